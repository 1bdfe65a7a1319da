/*
 * Copies the zone and role strings and parses level, VIP level and balance with Integer.parseInt,
 * so "30" becomes 30. A missing or non-numeric value throws NumberFormatException and no SRoleInfo
 * is built.
 */
package com.s.plugin.platform.entity;

import java.util.Map;

/**
 * 角色信息，取自 setRoleInfo 的参数。
 */
public final class SRoleInfo {

	public final String zoneId;
	public final String zoneName;
	public final String roleId;
	public final String roleName;
	public final int roleLevel;
	public final int roleVipLevel;
	public final int balance;

	public SRoleInfo(Map<String, String> extras) {
		zoneId = extras.get("zone_id");
		zoneName = extras.get("zone_name");
		roleId = extras.get("role_id");
		roleName = extras.get("role_name");
		roleLevel = Integer.parseInt(extras.get("role_level"));
		roleVipLevel = Integer.parseInt(extras.get("role_vip_level"));
		balance = Integer.parseInt(extras.get("balance"));
	}
}

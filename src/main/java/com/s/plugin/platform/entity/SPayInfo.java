/*
 * Copies seven keys from the map given to doPay. An absent key leaves its field null, and nothing
 * is parsed, so the price stays the string the game sent, for example "6".
 */
package com.s.plugin.platform.entity;

import java.util.Map;

/**
 * 支付信息，取自 doPay 的参数。
 */
public final class SPayInfo {

	public final String productName;
	public final String productDesc;
	public final String productPrice;
	public final String zoneId;
	public final String zoneName;
	public final String roleId;
	public final String roleName;

	public SPayInfo(Map<String, String> extras) {
		productName = extras.get("product_name");
		productDesc = extras.get("product_desc");
		productPrice = extras.get("product_price");
		zoneId = extras.get("zone_id");
		zoneName = extras.get("zone_name");
		roleId = extras.get("role_id");
		roleName = extras.get("role_name");
	}
}

/*
 * Immutable code and message. The factories fix one code per step: 1 init, 2 login, 3 account
 * switch, 4 pay. Only the init failure takes the caller's message; the others carry a fixed text.
 */
package com.s.plugin.platform.entity;

/**
 * 平台错误：错误码与说明。
 */
public final class SErrorPlatform {

	public final int code;
	public final String message;

	public SErrorPlatform(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public static SErrorPlatform getInitFailure(String message) {
		return new SErrorPlatform(1, message);
	}

	public static SErrorPlatform getLoginFailure() {
		return new SErrorPlatform(2, "登录失败");
	}

	public static SErrorPlatform getAccountSwitchFailure() {
		return new SErrorPlatform(3, "切换账号失败");
	}

	public static SErrorPlatform getPayFailure() {
		return new SErrorPlatform(4, "支付失败");
	}
}

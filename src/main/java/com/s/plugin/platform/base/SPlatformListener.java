/*
 * Callbacks the game implements, each one fed by a single helper in SBasePlatform. Every failure
 * carries an SErrorPlatform whose code names the step that failed (1 to 4).
 */
package com.s.plugin.platform.base;

import com.s.plugin.platform.entity.SErrorPlatform;

import java.util.Map;

/**
 * 游戏实现的监听，接收平台的各项结果。
 */
public interface SPlatformListener {

	void onInitSuccess();

	void onInitFailure(SErrorPlatform error);

	/**
	 * @param values user_id 与 token，交给游戏服务器验证
	 */
	void onLoginSuccess(Map<String, String> values);

	void onLoginFailure(SErrorPlatform error);

	void onLogout();

	void onAccountSwitchFailure(SErrorPlatform error);

	void onPaySuccess();

	void onPayFailure(SErrorPlatform error);

	/**
	 * The int is passed on unchanged from the subclass.
	 */
	void onAntiAddictionQuerySuccess(int result);
}

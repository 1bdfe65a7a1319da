/*
 * Base class for one channel adapter. The game calls the public do* methods, and a subclass fills
 * in initSDK, doPay(SPayOrder), doPlatformAntiAddiction and the key and version getters. The
 * subclass reports outcomes through the protected doXxxSuccess/Failure helpers, which pass them on
 * to the listener stored by doInit. doInit must therefore run before anything else, since every
 * helper uses that listener.
 */
package com.s.plugin.platform.base;

import android.app.Activity;
import android.content.Intent;

import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayInfo;
import com.s.plugin.platform.entity.SPayOrder;
import com.s.plugin.platform.entity.SRoleInfo;

import java.util.Map;

/**
 * 平台基类。<br>
 * 游戏只通过本类调用渠道，结果经 {@link SPlatformListener} 回到游戏。
 */
public abstract class SBasePlatform {

	protected boolean isDidCallInitSDK;
	/**
	 * Set true by doInitSDKSuccess and false by doInitSDKFailure; it is false until the first
	 * answer arrives.
	 */
	protected boolean isInitSucceed;
	/**
	 * Read by doInitSDKSuccess: when true, a successful init goes straight on to doLogin().
	 */
	protected boolean isDidCallLogin;
	/**
	 * Replaced by each setRoleInfo call; it stays null until the first one.
	 */
	protected SRoleInfo roleInfo;
	/**
	 * Set by doPay(Map) before the subclass's doPay(SPayOrder) runs, so the subclass reads the
	 * current order's product and role here.
	 */
	protected SPayInfo payInfo;

	private Activity activity;
	private SPlatformListener listener;

	/**
	 * The activity and listener are stored before initSDK because the SDK may answer
	 * synchronously, and the success and failure helpers need the listener at once.
	 */
	public void doInit(Activity activity, SPlatformListener listener) {
		this.activity = activity;
		this.listener = listener;
		initSDK();
	}

	public Activity getActivity() {
		return activity;
	}

	// 初始化

	protected abstract void initSDK();

	protected void doInitSDKSuccess() {
		isInitSucceed = true;
		// The game hears onInitSuccess before any login result that the replayed doLogin produces.
		listener.onInitSuccess();
		// 游戏已调用过 doLogin()：登录继续
		if (isDidCallLogin) {
			doLogin();
		}
	}

	protected void doInitSDKFailure(SErrorPlatform error) {
		isInitSucceed = false;
		listener.onInitFailure(error);
	}

	// 登录

	public void doLogin() {
	}

	protected void doLoginVerify(Map<String, String> values) {
		listener.onLoginSuccess(values);
	}

	protected void doLoginFailure(SErrorPlatform error) {
		listener.onLoginFailure(error);
	}

	/**
	 * SRoleInfo parses three integers, so a missing or non-numeric level, VIP or balance throws
	 * NumberFormatException here, and roleInfo keeps its previous value.
	 */
	public void setRoleInfo(Map<String, String> extras) {
		roleInfo = new SRoleInfo(extras);
	}

	// 切换账号

	public void doAccountSwitch() {
	}

	protected void doAccountSwitchLogoutSuccess() {
		listener.onLogout();
	}

	protected void doAccountSwitchFailure(SErrorPlatform error) {
		listener.onAccountSwitchFailure(error);
	}

	// 支付

	public void doPay(Map<String, String> extras) {
		// A missing "order_id" gives an SPayOrder whose orderId is null.
		payInfo = new SPayInfo(extras);
		// The SPayOrder argument selects the abstract overload, so this is not recursion.
		doPay(new SPayOrder(extras.get("order_id")));
	}

	protected abstract void doPay(SPayOrder payOrder);

	protected void doPaySuccess() {
		listener.onPaySuccess();
	}

	protected void doPayFailure(SErrorPlatform error) {
		listener.onPayFailure(error);
	}

	// 防沉迷

	public void doAntiAddictionQuery() {
		// Has no failure path: a result reaches the game only through doAntiAddictionQuerySuccess.
		doPlatformAntiAddiction();
	}

	protected abstract void doPlatformAntiAddiction();

	protected void doAntiAddictionQuerySuccess(int result) {
		listener.onAntiAddictionQuerySuccess(result);
	}

	// 其它

	public void doExit() {
	}

	/**
	 * 游戏的 Activity 把 onActivityResult 转到这里。
	 */
	public void doActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards to a hook that does nothing unless a subclass overrides it.
		onActivityResult(requestCode, resultCode, data);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public abstract String getPlatformKey();

	public abstract String getPlatformSDKVersion();
}

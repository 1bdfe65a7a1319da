// Stand-in for the xiantu channel SDK: one shared instance that answers at once on the caller's
// thread, and keeps what it is given so that a test can answer again or read what was sent.
package com.xiantu.sdk.open;

import android.app.Activity;
import android.content.Intent;

import com.xiantu.sdk.open.api.OnAntiAddictionCallbacks;
import com.xiantu.sdk.open.api.OnAuthCallbacks;
import com.xiantu.sdk.open.api.OnExitGameCallbacks;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.api.OnLogoutCallbacks;
import com.xiantu.sdk.open.api.OnRealNameAuthCallbacks;
import com.xiantu.sdk.open.api.OnRechargeResultCallbacks;
import com.xiantu.sdk.open.api.OnUserPlayerCharactersCallbacks;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.OrderBody;
import com.xiantu.sdk.open.data.RoleBody;

import java.util.UUID;

public final class XTSDKApi {

	private static final XTSDKApi instance = new XTSDKApi();

	public Activity activity;
	public OnInitCallbacks onInitCallbacks;
	public OnAuthCallbacks onAuthCallbacks;
	public OnLogoutCallbacks onLogoutCallbacks;
	public OnAntiAddictionCallbacks onAntiAddictionCallbacks;
	public OnRealNameAuthCallbacks onRealNameAuthCallbacks;
	public OnExitGameCallbacks onExitGameCallbacks;
	public OnRechargeResultCallbacks onRechargeResultCallbacks;
	public RoleBody roleBody;
	public OrderBody orderBody;
	public int requestCode;

	private int logins;

	public static XTSDKApi with() {
		return instance;
	}

	public void register(Activity activity, String configName, OnInitCallbacks callbacks) {
		this.activity = activity;
		onInitCallbacks = callbacks;
		callbacks.onInitSuccess();
	}

	// Each login is another user: "xt" and the number of logins answered before it.
	public void login(OnAuthCallbacks callbacks) {
		onAuthCallbacks = callbacks;
		callbacks.onAuthSuccess(new AuthResult(1, "xt" + logins++, UUID.randomUUID().toString()));
	}

	public void logout() {
		onLogoutCallbacks.onCallback(1);
	}

	public void setUserPlayerCharacters(RoleBody roleBody, OnUserPlayerCharactersCallbacks callbacks) {
		this.roleBody = roleBody;
		callbacks.onSuccess();
	}

	// A billing stand-in answers unpaid.
	public void recharge(OrderBody orderBody, OnRechargeResultCallbacks callbacks) {
		this.orderBody = orderBody;
		onRechargeResultCallbacks = callbacks;
		callbacks.onResult(0);
	}

	// The player confirms the exit at once.
	public void showExitGameAlertDialog() {
		onExitGameCallbacks.onCallback();
	}

	public void exit() {
		activity.finish();
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		this.requestCode = requestCode;
	}

	public void setOnLogoutCallbacks(OnLogoutCallbacks callbacks) {
		onLogoutCallbacks = callbacks;
	}

	public void setOnAntiAddictionCallbacks(OnAntiAddictionCallbacks callbacks) {
		onAntiAddictionCallbacks = callbacks;
	}

	public void setOnRealNameAuthCallbacks(OnRealNameAuthCallbacks callbacks) {
		onRealNameAuthCallbacks = callbacks;
	}

	public void setOnExitGameCallbacks(OnExitGameCallbacks callbacks) {
		onExitGameCallbacks = callbacks;
	}
}

// Stand-in for the xiantu channel SDK.
package com.xiantu.sdk.open.api;

public interface OnAntiAddictionCallbacks {
	void onCallback(int code);
}

// Stand-in for the xiantu channel SDK.
package com.xiantu.sdk.open.api;

public interface OnInitCallbacks {
	void onInitSuccess();

	void onInitFailure(String message);
}

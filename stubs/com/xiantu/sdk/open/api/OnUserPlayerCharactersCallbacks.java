// Stand-in for the xiantu channel SDK.
package com.xiantu.sdk.open.api;

public interface OnUserPlayerCharactersCallbacks {
	void onSuccess();

	void onFailure(String message);
}

// Stand-in for the xiantu channel SDK.
package com.xiantu.sdk.open.api;

import com.xiantu.sdk.open.data.AuthResult;

public interface OnRealNameAuthCallbacks {
	void onCallback(AuthResult authResult);
}

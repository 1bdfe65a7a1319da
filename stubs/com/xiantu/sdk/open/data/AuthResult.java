// Stand-in for the xiantu channel SDK.
package com.xiantu.sdk.open.data;

public final class AuthResult {
	private final int code;
	private final String uid;
	private final String token;

	public AuthResult(int code, String uid, String token) {
		this.code = code;
		this.uid = uid;
		this.token = token;
	}

	public int getCode() {
		return code;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}

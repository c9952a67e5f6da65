/*
 * Immutable outcome handed to PPLoginCallBack: code 1001 with the server's uid and token, or 1002
 * with uid 0 and a null token.
 */
package com.calrarex.pay.pa.business;

public class LoginResult {
	private final int code;
	private final int openUid;
	private final String token;

	public LoginResult(int code, int openUid, String token) {
		this.code = code;
		this.openUid = openUid;
		this.token = token;
	}

	public int getCode() {
		return code;
	}

	public int getOpenUid() {
		return openUid;
	}

	public String getToken() {
		return token;
	}
}

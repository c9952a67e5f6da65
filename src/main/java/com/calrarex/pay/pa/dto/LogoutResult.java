/*
 * Code for PpaLogoutCallback: 1001 when the server accepted the logout, otherwise 1002.
 */
package com.calrarex.pay.pa.dto;

public class LogoutResult {
	private final int code;

	public LogoutResult(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}

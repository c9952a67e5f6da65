package com.calrarex.pay.pa.dto;

// The sign-in service's data: the account and, when there is one, the ad to show.
public class LoginResponse {
	private int openUid;
	private String token;
	private LoginAd ad;

	public int getOpenUid() {
		return openUid;
	}

	public String getToken() {
		return token;
	}

	public LoginAd getAd() {
		return ad;
	}
}

/*
 * Login ad read by Gson from the sign-in answer and passed to AdvertActivity as a Serializable
 * intent extra; its sk_id becomes PPayCenter.sk_id, and jump_url is what a tap opens.
 */
package com.calrarex.pay.pa.dto;

import java.io.Serializable;

// The ad shown after login by AdvertActivity.
public class LoginAd implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sk_id;
	private String close_img;
	private String horizontal_img;
	private String vertical_img;
	private String jump_url;

	public String getSk_id() {
		return sk_id;
	}

	public String getClose_img() {
		return close_img;
	}

	public String getHorizontal_img() {
		return horizontal_img;
	}

	public String getVertical_img() {
		return vertical_img;
	}

	public String getJump_url() {
		return jump_url;
	}
}

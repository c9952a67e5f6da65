/*
 * Data of the ad service's answer: a success flag and the ad.
 */
package com.calrarex.pay.pa.dto;

public class AdUrlResponse {
	private boolean is_success;
	private AdUrlData ad;

	public boolean isIs_success() {
		return is_success;
	}

	public AdUrlData getAd() {
		return ad;
	}
}

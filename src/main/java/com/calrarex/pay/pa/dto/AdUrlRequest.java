/*
 * Request body for RPCClient.getAdUrl; Gson sends the three fields under these names and by
 * default leaves out any that are null.
 */
package com.calrarex.pay.pa.dto;

public class AdUrlRequest {
	private String ad_id;
	private String appKey;
	private String imei;

	public void setAd_id(String ad_id) {
		this.ad_id = ad_id;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}
}

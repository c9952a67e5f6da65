/*
 * The ad's icon address, read from the ad service's data.
 */
package com.calrarex.pay.pa.dto;

public class AdUrlData {
	private String icon;

	public String getIcon() {
		return icon;
	}
}

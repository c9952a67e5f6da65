/*
 * Stores SDK data in the private "papasdk" preferences; apply updates memory at once and writes to
 * disk in the background.
 */
package com.calrarex.pay.core;

import android.content.Context;

public class PrefUtil {

	public static final String PREFS = "papasdk";

	// the last ad fetched, as JSON
	public static void setAd(Context context, String adJson) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("ad", adJson).apply();
	}
}

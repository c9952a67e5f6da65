/*
 * Hands a URL to the system as an ACTION_VIEW intent, through one instance shared by every caller.
 */
package com.calrarex.pay.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

	private static final IntentUtil sInstance = new IntentUtil();

	public static IntentUtil getInstance(Context context) {
		return sInstance;
	}

	// Opens url in whatever app views it.
	public void start(Context context, String url) {
		// startActivity throws ActivityNotFoundException when no app can view the URL.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

/*
 * Stand-in for the ad conversion tracking SDK: the call is written to the log.
 */
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

public class AdWordsConversionReporter {

	public static void reportWithConversionId(Context context, String conversionId, String label,
			String value, boolean isRepeatable) {
		Log.i("AdWordsConversionReporter", "reportWithConversionId " + conversionId + " " + label);
	}
}

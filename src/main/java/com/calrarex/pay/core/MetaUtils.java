/*
 * Reads the SDK's settings from the manifest's application meta-data; a missing one is "".
 */
package com.calrarex.pay.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MetaUtils {

	public static String getQdCode(Context context) {
		return getMeta(context, "PPAY_QD_CODE");
	}

	public static String getMeta(Context context, String name) {
		try {
			// metaData is null when the application declares no meta-data at all, hence the null
			// check below.
			Bundle meta = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = meta == null ? null : meta.get(name);
			// String.valueOf turns entries that are not strings into text, so an integer entry 42
			// comes back as "42".
			return value == null ? "" : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup is also reported as "".
			return "";
		}
	}
}

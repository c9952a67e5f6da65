/*
 * Stand-in for the app activation tracker: the call is written to the log.
 */
package com.baidu.mobile.appmon;

import android.content.Context;
import android.util.Log;

public class ActiveManager {

	public static void sendActive(Context context, String appKey) {
		Log.i("ActiveManager", "sendActive");
	}
}

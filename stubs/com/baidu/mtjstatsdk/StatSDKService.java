/*
 * Stand-in for the mobile statistics service's SDK: each call is written to the log.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.util.Log;

public class StatSDKService {

	private static final String TAG = "StatSDKService";

	public static void setDebugOn(boolean on, String appKey) {
		Log.i(TAG, "setDebugOn " + on);
	}

	public static void setAppChannel(Context context, String channel, boolean save, String appKey) {
		Log.i(TAG, "setAppChannel " + channel);
	}

	public static void onResume(Context context, String appKey) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context, String appKey) {
		Log.i(TAG, "onPause");
	}
}

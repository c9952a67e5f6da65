/*
 * Stand-in for the voice chat SDK: the call is written to the log.
 */
package com.yunva.im.sdk.lib;

import android.app.Application;
import android.util.Log;

public class YvLoginInit {

	public static void initApplicationOnCreate(Application application, String appId) {
		Log.i("YvLoginInit", "initApplicationOnCreate " + appId);
	}
}

/*
 * The game's entry to Java. Init loads the shell's settings and keeps the SDK delegate; the Lua
 * scripts then reach the delegate through the static sdk* methods (the Lua-Java bridge calls only
 * statics), each of which runs on the UI thread.
 */
package com.xf;

import android.app.Activity;

import com.xf.Plugins.sdk.XFSdkDelegate;

public class XFGame {

	private static Activity sActivity = null;
	private static XFSdkDelegate sSdkDelegate = null;

	// trackingDelegate stands for the XF_TRACKING plugin; this shell has none.
	public static void Init(Activity activity, XFSdkDelegate sdkDelegate, Object trackingDelegate) {
		sActivity = activity;
		sSdkDelegate = sdkDelegate;
		XFConfigManager.getInstance().loadConfig(activity);
	}

	public static void sdkInit(final int ref_id) {
		sActivity.runOnUiThread(() -> sSdkDelegate.sdkInit(ref_id));
	}

	public static void sdkLogin(final int id, final String msg) {
		sActivity.runOnUiThread(() -> sSdkDelegate.sdkLogin(id, msg));
	}

	public static void sdkLogout(final int id) {
		sActivity.runOnUiThread(() -> sSdkDelegate.sdkLogout(id));
	}

	public static void sdkPay(final int id, final String msg) {
		sActivity.runOnUiThread(() -> sSdkDelegate.sdkPay(id, msg));
	}

	public static void sdkExit(final int ref_id) {
		sActivity.runOnUiThread(() -> sSdkDelegate.sdkExit(ref_id));
	}

	public static void sdkMiscellany(final int funcId, final String params) {
		sActivity.runOnUiThread(() -> sSdkDelegate.sdkMiscellany(funcId, params));
	}
}

/*
 * What the game shell asks of a login/payment SDK plugin: the activity lifecycle, and the requests
 * that the game's Lua scripts make through XFGame, each with its Lua callback ref.
 */
package com.xf.Plugins.sdk;

import android.content.Context;
import android.content.Intent;

public interface XFSdkDelegate {
	void onCreate(Context context);
	void onStart();
	void onStop();
	void onResume();
	void onRestart();
	void onPause();
	void onDestroy();
	void onNewIntent(Intent intent);
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void sdkInit(int ref_id);
	void sdkLogin(int id, String msg);
	void sdkLogout(int id);
	void sdkPay(int id, String msg);
	void sdkExit(int ref_id);
	void sdkMiscellany(int funcId, String params);
}

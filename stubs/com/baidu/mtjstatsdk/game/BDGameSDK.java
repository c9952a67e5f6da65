/*
 * Stand-in for the game statistics SDK: each call is written to the log.
 */
package com.baidu.mtjstatsdk.game;

import android.content.Context;
import android.util.Log;

/**
 * Each call only writes its name and some arguments to the log.
 */
public class BDGameSDK {

	private static final String TAG = "BDGameSDK";

	public static void initGame(Context context, String appKey) {
		Log.i(TAG, "initGame");
	}

	public static void setAccount(Context context, String account, String appKey) {
		Log.i(TAG, "setAccount " + account);
	}

	public static void onRechargeRequest(String orderId, String currencyAmountDesc, double currencyAmount,
			int coinAmount, int coinPerCurrency, String appKey) {
		Log.i(TAG, "onRechargeRequest " + orderId + " " + currencyAmount + " " + coinAmount);
	}

	public static void onRechargeSuccess(String orderId, String appKey) {
		Log.i(TAG, "onRechargeSuccess " + orderId);
	}
}

/*
 * Reports the login ad's views and clicks to the server's stats service.
 */
package com.calrarex.pay.pa.business;

import android.content.Context;

import com.calrarex.pay.pa.http.RPCClient;

public class StatFactory {

	public static void showLoginBigImag(Context context, String sk_id) {
		report("show_login_big_img", sk_id);
	}

	public static void clickLoginBigImag(Context context, String sk_id) {
		report("click_login_big_img", sk_id);
	}

	private static void report(String event, String sk_id) {
		RPCClient.post("stat", PPayCenter.params("event", event, "sk_id", sk_id), Object.class, null);
	}
}

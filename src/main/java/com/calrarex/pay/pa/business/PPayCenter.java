/*
 * The SDK's centre: login, pay and loginOut ask the server and call back on the main thread, 1001
 * for a successful login or logout, 5000 for a paid order. A login's ad is shown in AdvertActivity.
 */
package com.calrarex.pay.pa.business;

import android.app.Activity;
import android.content.Intent;

import com.calrarex.pay.callback.PPLoginCallBack;
import com.calrarex.pay.callback.PPayCallback;
import com.calrarex.pay.callback.PpaLogoutCallback;
import com.calrarex.pay.core.MetaUtils;
import com.calrarex.pay.pa.Utile.AdUtil;
import com.calrarex.pay.pa.activity.AdvertActivity;
import com.calrarex.pay.pa.dto.AccountCommonResponse;
import com.calrarex.pay.pa.dto.LoginResponse;
import com.calrarex.pay.pa.dto.LogoutResult;
import com.calrarex.pay.pa.http.HttpCallback;
import com.calrarex.pay.pa.http.RPCClient;
import com.pribetra.plugin.device.DeviceIdentifier;
import com.pribetra.plugin.exception.IdentifierException;

import java.util.HashMap;

public class PPayCenter {

	/**
	 * Result codes for the login and logout callbacks; pay reports the server's own status
	 * instead, or 5001 on failure.
	 */
	public static final int SUCCESS = 1001;
	public static final int FAILED = 1002;
	public static final int PAY_FAILED = 5001;

	// the id of the login ad last shown, sent with each order
	public static String sk_id = "";

	/**
	 * Starts the login ad; init, login and onResume replace it and destroy clears it, and no ad is
	 * started while it is null.
	 */
	private static Activity sActivity = null;
	private static String sAppKey = "";
	private static String sImei = "";
	/**
	 * Sent as openUid in every request; a successful login sets it, and a successful logout or
	 * destroy resets it to 0.
	 */
	private static int sOpenUid = 0;

	/**
	 * Call this before the others: it sets the app key and the server, and RPCClient addresses
	 * each post as the server plus the service name.
	 */
	public static void init(Activity activity) {
		sActivity = activity;
		sAppKey = MetaUtils.getMeta(activity, "PPAY_APP_KEY");
		RPCClient.setServer(MetaUtils.getMeta(activity, "PPAY_SERVER"));
		try {
			sImei = DeviceIdentifier.getDeviceId(activity, false);
		} catch (IdentifierException e) {
			sImei = "";
		}
		AdUtil.requestData(activity);
	}

	public static void onResume(Activity activity) {
		sActivity = activity;
	}

	public static void destroy() {
		sActivity = null;
		sOpenUid = 0;
	}

	public static String getAppKey() {
		return sAppKey;
	}

	public static String getImei() {
		return sImei;
	}

	/**
	 * The given activity becomes sActivity, but the ad starts from whatever sActivity is when the
	 * answer arrives.
	 */
	public static void login(Activity activity, final PPLoginCallBack callBack) {
		sActivity = activity;
		RPCClient.post("login", params(), LoginResponse.class, new HttpCallback() {
			@Override
			public void onSuccess(Object result) {
				AccountCommonResponse<LoginResponse> res = (AccountCommonResponse<LoginResponse>) result;
				LoginResponse data = res.getData();
				// An error code or missing data is handled like a network failure, so the callback
				// gets 1002, uid 0 and a null token.
				if (res.getError() != 0 || data == null) {
					onFailed(null);
					return;
				}
				// Stored before the callback runs, so requests made from inside the callback
				// already carry the new uid.
				sOpenUid = data.getOpenUid();
				if (data.getAd() != null && sActivity != null)
					sActivity.startActivity(new Intent(sActivity, AdvertActivity.class).putExtra("ad", data.getAd()));
				callBack.onLoginFinish(new LoginResult(SUCCESS, data.getOpenUid(), data.getToken()));
			}

			@Override
			public void onFailed(Exception e) {
				callBack.onLoginFinish(new LoginResult(FAILED, 0, null));
			}
		});
	}

	public static void pay(PaayArg arg, final PPayCallback callback) {
		RPCClient.post("pay", params("order", arg, "sk_id", sk_id), Integer.class, new HttpCallback() {
			@Override
			public void onSuccess(Object result) {
				AccountCommonResponse<Integer> res = (AccountCommonResponse<Integer>) result;
				// For example, error 0 with data 5000 reports 5000, while error 3, or error 0
				// without data, reports 5001.
				callback.onPayFinished(res.getError() == 0 && res.getData() != null ? res.getData() : PAY_FAILED);
			}

			@Override
			public void onFailed(Exception e) {
				callback.onPayFinished(PAY_FAILED);
			}
		});
	}

	public static void loginOut(Activity activity, int openUid, final PpaLogoutCallback callback) {
		// The passed openUid replaces the stored one in the request map, because params puts the
		// given pairs after the defaults.
		RPCClient.post("logout", params("openUid", openUid), Object.class, new HttpCallback() {
			@Override
			public void onSuccess(Object result) {
				boolean done = ((AccountCommonResponse<?>) result).getError() == 0;
				if (done)
					sOpenUid = 0;
				callback.onLoginOut(new LogoutResult(done ? SUCCESS : FAILED));
			}

			@Override
			public void onFailed(Exception e) {
				callback.onLoginOut(new LogoutResult(FAILED));
			}
		});
	}

	public static void enterGame(String roleName, int roleLevel, int sid) {
		reportRole("enter", roleName, roleLevel, sid);
	}

	public static void createRole(String roleName, int roleLevel, int sid) {
		reportRole("create", roleName, roleLevel, sid);
	}

	private static void reportRole(String type, String roleName, int roleLevel, int sid) {
		// No callback is passed, so RPCClient posts nothing back and the answer is dropped.
		RPCClient.post("role", params("type", type, "roleName", roleName, "roleLevel", roleLevel, "sid", sid),
				Object.class, null);
	}

	// A request: the app key, the imei, the signed-in uid and the given key-value pairs.
	static HashMap<String, Object> params(Object... keyValues) {
		// Given pairs go in after the three defaults, so a key such as openUid overrides its
		// default; keyValues must hold an even count, or keyValues[i + 1] throws.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("appKey", sAppKey);
		map.put("imei", sImei);
		map.put("openUid", sOpenUid);
		for (int i = 0; i < keyValues.length; i += 2)
			map.put((String) keyValues[i], keyValues[i + 1]);
		return map;
	}
}

/*
 * Bridges a Lua game layer to a login/payment SDK and analytics SDKs. Activity lifecycle events
 * are forwarded to PPayCenter and StatSDKService. onCreate must run first because it stores the
 * Activity that every other method uses. A successful login stores the open uid in muid, which pay
 * and exit later parse as an integer. Each Lua request carries a callback ref that is either
 * answered with an empty string or released, and real results arrive later through a global Lua
 * function.
 */
package com.ixbevo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.mobile.appmon.ActiveManager;
import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.mtjstatsdk.game.BDGameSDK;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.calrarex.pay.callback.PPLoginCallBack;
import com.calrarex.pay.callback.PPayCallback;
import com.calrarex.pay.callback.PpaLogoutCallback;
import com.calrarex.pay.pa.business.LoginResult;
import com.calrarex.pay.pa.business.PPayCenter;
import com.calrarex.pay.pa.business.PaayArg;
import com.calrarex.pay.pa.dto.LogoutResult;
import com.xf.Plugins.sdk.XFSdkDelegate;
import com.xf.luaJava.XFLuaJavaThreadSafer;

import java.util.Date;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PapaSdkImplement implements XFSdkDelegate {

	private Activity mActivity;
	/**
	 * Stays "0" until login succeeds, and must remain a decimal integer string because
	 * Integer.valueOf parses it.
	 */
	private String muid = "0";
	private final static String key = "YOUR_BAIDU_APP_KEY";

	@Override
	public void onCreate(Context context) {
		// The context must be an Activity, or this cast throws ClassCastException.
		mActivity = (Activity) context;
		// 该接口与Activity的生命周期对应，必须添加
		PPayCenter.init(mActivity);

		/**
		 * ca注册获取：google添加
		 */
		AdWordsConversionReporter.reportWithConversionId(
				mActivity.getApplicationContext(), "YOUR_CONVERSION_ID",
				"YOUR_CONVERSION_LABEL", "0.00", true);

		BDGameSDK.initGame(mActivity, key);

		StatSDKService.setDebugOn(true, key);
		StatSDKService.setAppChannel(mActivity, "Baidu-Mobads", true, key);
		ActiveManager.sendActive(mActivity.getApplicationContext(), key);

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onResume() {
		// 该接口与Activity的生命周期对应，必须添加
		PPayCenter.onResume(mActivity);

		StatSDKService.onResume(mActivity, key);

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onPause() {
		// 该接口与Activity的生命周期对应，必须添加
		PPayCenter.onResume(mActivity);
		StatSDKService.onPause(mActivity, key);
	}

	@Override
	public void onDestroy() {
		// 该接口与Activity的生命周期对应，必须添加
		PPayCenter.destroy();

	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void sdkInit(int ref_id) {

		// Init does no SDK work; it only frees the Lua callback ref.
		XFLuaJavaThreadSafer.getInstance().releaseLuaFunction(mActivity, ref_id);

	}

	@Override
	public void sdkLogin(int id, String msg) {

		PPayCenter.login(mActivity, new PPLoginCallBack() {
			@Override
			public void onLoginFinish(LoginResult result) {
				// Only code 1001 is handled; any other code leaves muid unchanged and sends
				// nothing to Lua.
				switch (result.getCode()) {
				case PPayCenter.SUCCESS: {

					muid = String.valueOf(result.getOpenUid());

					BDGameSDK.setAccount(mActivity, muid, key);

					// For uid 42 and token abc this builds "SDK_LOGIN_SUCCESS||42|abc", with two
					// bars after the tag.
					String returnToLua = "SDK_LOGIN_SUCCESS||"
							+ result.getOpenUid() + "|"
							+ result.getToken();
					XFLuaJavaThreadSafer.getInstance()
							.callLuaGlobalFunctionWithString(mActivity,
									"OnSdkJavaCallLua", returnToLua);
				}
					break;
				default:
					// do nothing
				}
			}
		});
		// must， return to lua
		XFLuaJavaThreadSafer.getInstance().callLuaFunctionWithString(mActivity, id, "");
	}

	@Override
	public void sdkLogout(int id) {
		// Logout only notifies Lua and makes no SDK call.
		XFLuaJavaThreadSafer.getInstance().callLuaGlobalFunctionWithString(mActivity,
				"OnSdkLogOutCallLua", "");
		XFLuaJavaThreadSafer.getInstance().releaseLuaFunction(mActivity, id);
	}

	private void doSdkPay(String str) {

		// 解析从lua获得的四个参数:订单号,角色ID/区服ID,角色名称,金额
		String[] arryParams = str.split("\\|");
		// Needs exactly four fields, such as "A100|7|Hero|6.00"; any other count is ignored. split
		// drops trailing empty fields, so "A100|7|Hero|" gives three fields and is also ignored.
		if (arryParams.length == 4) {
			/**
			 * 获取第一个参数：订单号
			 */
			String extern = arryParams[0];
			/**
			 * 获取第二个参数：角色ID
			 */
			String playerid = arryParams[1];
			/**
			 * 获取第三个参数：角色名称
			 */
			String playername = arryParams[2];
			/**
			 * 获取第四个参数：金额
			 */
			String money = arryParams[3];

			// The amount is scaled by 100 and rounded, so "19.99" becomes 1999. Non-numeric money
			// throws NumberFormatException.
			int nYuanBao = (int) Math.round(Double.parseDouble(money) * 100.0);

			// Appends a 13-digit millisecond timestamp to the first field, so repeated requests
			// get distinct order ids.
			final String order = extern
					+ String.valueOf(new Date().getTime()).substring(0, 13);

			PaayArg arg = new PaayArg();
			// 必须，sdk后台管理系统的游戏名称；
			arg.APP_NAME = "龙城之怒";

			// 必须，生成订单号必须保证每个订单号唯一
			arg.APP_ORDER_ID = order;

			arg.APP_USER_ID = playerid;// 接入方用户ID，大区较多的可拼接大区ID和用户ID

			arg.APP_USER_NAME = playername;// 用户名称

			arg.MONEY_AMOUNT = money; // 支付金额单位为元

			arg.NOTIFY_URI = "http://pay.example:8080/payment/callback/papa";

			// With "6.00", the product id is "id6.00" and the product name is "600元宝".
			arg.PRODUCT_ID = "id" + money; // 必须，商品id

			arg.PRODUCT_NAME = nYuanBao + "元宝"; // 必须，商品名称

			// 爬爬账号，等于SDK登录成功返回的UID，未登录时为0
			arg.PA_OPEN_UID = Integer.valueOf(muid);

			// 扩展字段
			arg.APP_EXT1 = extern;

			// The recharge is reported to analytics before payment starts, using the same
			// 100-per-yuan ratio as nYuanBao.
			BDGameSDK.onRechargeRequest(order,
					money /* 以元为单位 */,
					Double.valueOf(money),
					nYuanBao, 100 /* 每元兑换的元宝数 */,
					key);

			PPayCenter.pay(arg, new PPayCallback() {

				@Override
				public void onPayFinished(int status) {

					Log.e("支付结果", "" + status);

					// Only status 5000 reports success, sending "SDK_PAY_SUCCESS||" followed by
					// the order id.
					switch (status) {
					case 5000:

						String returnToLua = "SDK_PAY_SUCCESS|" + "|" + order;

						BDGameSDK.onRechargeSuccess(order, key);

						XFLuaJavaThreadSafer.getInstance()
								.callLuaGlobalFunctionWithString(mActivity,
										"OnSdkJavaCallLua", returnToLua);

						break;

					default:
						// do nothing
						break;
					}
				}
			});

		}
	}

	@Override
	public void sdkPay(int id, String msg) {
		// The Lua callback is answered at once, before payment finishes.
		doSdkPay(msg);
		XFLuaJavaThreadSafer.getInstance().callLuaFunctionWithString(mActivity, id, "");
	}

	@Override
	public void sdkExit(int ref_id) {

		// The process ends only when logout returns code 1001; the ref is released without waiting
		// for that result.
		PPayCenter.loginOut(mActivity, Integer.valueOf(muid),
				new PpaLogoutCallback() {
					@Override
					public void onLoginOut(LogoutResult logoutResult) {
						switch (logoutResult.getCode()) {
						case PPayCenter.SUCCESS:
							// 注销成功后结束进程
							Cocos2dxHelper.terminateProcess();
							break;

						default:
							// do nothing
							break;
						}
					}

				});

		XFLuaJavaThreadSafer.getInstance().releaseLuaFunction(mActivity, ref_id);

	}
	
	private void doSdkTrack(String str) {

		String[] arryParams = str.split("\\|");
		
		// Expects "type|roleName|sid": "1|Hero|3" calls enterGame("Hero", 0, 3), type "2" calls
		// createRole, and other types are ignored. sid must parse as an int.
		if (arryParams.length == 3) {
			
			String type = arryParams[0];
			String roleName = arryParams[1];
			String sid = arryParams[2];
			
			if (type.equals("1")) {

				PPayCenter.enterGame(roleName, 0, Integer.valueOf(sid));

			} else if (type.equals("2")){

				PPayCenter.createRole(roleName, 0, Integer.valueOf(sid));
			
			}
		}
		
		
	}

	@Override
	public void sdkMiscellany(int funcId, String params) {
		doSdkTrack(params);
		// The funcId is released without any reply to Lua.
		XFLuaJavaThreadSafer.getInstance().releaseLuaFunction(mActivity, funcId);
	}
	
}

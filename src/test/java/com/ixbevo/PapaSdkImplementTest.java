/*
 * End-to-end Robolectric tests that drive the Lua-facing XFGame calls against a local SdkServer,
 * or against none, and check what reaches Lua, what the server recorded and what was logged or
 * stored.
 */
package com.ixbevo;

import static com.xf.TestSupport.await;
import static com.xf.TestSupport.logged;
import static com.xf.TestSupport.luaGot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.calrarex.pay.core.PrefUtil;
import com.calrarex.pay.pa.activity.AdvertActivity;
import com.google.gson.JsonObject;
import com.xf.AppActivity;
import com.xf.TestSupport;
import com.xf.XFGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class PapaSdkImplementTest {

	private SdkServer server;

	private AppActivity start(SdkServer sdkServer) throws Exception {
		// A null server leaves nothing listening, which serverDownChangesNothing relies on;
		// tearDown stops only a server that was started.
		server = sdkServer == null ? null : sdkServer.start();
		return TestSupport.launch().get();
	}

	@After
	public void tearDown() {
		if (server != null)
			server.stop();
	}

	private List<String> received(String service) {
		// Keeps the recorded requests whose text starts with the service name and a space.
		return server.received.stream().filter(r -> r.startsWith(service + " ")).collect(Collectors.toList());
	}

	@Test
	public void loginSendsUidAndTokenToLuaAndShowsAd() throws Exception {
		AppActivity activity = start(new SdkServer());
		XFGame.sdkLogin(3, "");
		// Login must send SDK_LOGIN_SUCCESS||uid|token to the global OnSdkJavaCallLua, with a
		// token of 36 hex digits and dashes, and also answer ref 3.
		await(() -> luaGot("callLuaGlobalFunctionWithString OnSdkJavaCallLua SDK_LOGIN_SUCCESS\\|\\|\\d+\\|[0-9a-f-]{36}"));
		assertTrue(luaGot("callLuaFunctionWithString 3 "));
		assertEquals(AdvertActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unpaidOrderSendsNothingToLua() throws Exception {
		start(new SdkServer());
		XFGame.sdkPay(4, "A100|7|Hero|6.00");
		// With the default server the log shows 5001 and no success event reaches Lua, yet ref 4
		// is still answered.
		await(() -> logged("支付结果", "5001"));
		assertFalse(luaGot(".*SDK_PAY_SUCCESS.*"));
		assertTrue(luaGot("callLuaFunctionWithString 4 "));
	}

	@Test
	public void paidOrderReachesLua() throws Exception {
		start(new SdkServer() {
			@Override
			protected int payStatus(JsonObject order) {
				return 5000;
			}
		});
		// For price 19.99 the order must carry PRODUCT_ID id19.99 and PRODUCT_NAME 1999元宝, and the
		// success event must carry A100 followed by 13 digits.
		XFGame.sdkPay(4, "A100|7|Hero|19.99");
		await(() -> luaGot("callLuaGlobalFunctionWithString OnSdkJavaCallLua SDK_PAY_SUCCESS\\|\\|A100\\d{13}"));
		String order = received("pay").get(0);
		assertTrue(order.contains("\"PRODUCT_ID\":\"id19.99\"") && order.contains("\"PRODUCT_NAME\":\"1999元宝\""));
	}

	@Test
	public void payWithThreeFieldsSendsNothing() throws Exception {
		start(new SdkServer());
		XFGame.sdkPay(4, "A100|7|Hero");
		await(() -> luaGot("callLuaFunctionWithString 4 "));
		// Waits briefly after the ref is answered, so that a late pay request would have time to
		// arrive.
		Thread.sleep(300);
		assertTrue(received("pay").isEmpty());
	}

	@Test
	public void roleReportsReachServer() throws Exception {
		start(new SdkServer());
		// The two calls must produce one enter and one create role report, each with roleName Hero
		// and sid 3.
		XFGame.sdkMiscellany(8, "1|Hero|3");
		XFGame.sdkMiscellany(9, "2|Hero|3");
		await(() -> received("role").size() == 2);
		String roles = String.join("\n", received("role"));
		for (String part : new String[] { "\"type\":\"enter\"", "\"type\":\"create\"", "\"roleName\":\"Hero\"", "\"sid\":3" })
			assertTrue(part, roles.contains(part));
	}

	@Test
	public void adFetchStoresAdJson() throws Exception {
		AppActivity activity = start(new SdkServer());
		SharedPreferences prefs = activity.getSharedPreferences(PrefUtil.PREFS, 0);
		// Starting the activity alone must fetch the ad and save JSON that holds only the icon
		// address.
		await(() -> prefs.getString("ad", null) != null);
		assertTrue(prefs.getString("ad", "").matches("\\{\"icon\":\"http://127.0.0.1:\\d+/img/icon_qd_papa.png\"\\}"));
	}

	@Test
	public void serverDownChangesNothing() throws Exception {
		AppActivity activity = start(null);
		XFGame.sdkLogin(3, "");
		await(() -> luaGot("callLuaFunctionWithString 3 "));
		// Sleeps and then drains the main looper, so any late success callback would already have
		// run.
		Thread.sleep(500);
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(luaGot(".*SDK_LOGIN_SUCCESS.*"));
		assertNull(activity.getSharedPreferences(PrefUtil.PREFS, 0).getString("ad", null));
	}
}

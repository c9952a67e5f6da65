/*
 * Drives AppActivity under Robolectric against a local SdkServer that the up rule starts for each
 * test, and checks the effects through the log lines the SDK classes and the Lua bridge write, and
 * through the requests the server records.
 */
package com.xf;

import static com.xf.TestSupport.await;
import static com.xf.TestSupport.logged;
import static com.xf.TestSupport.luaGot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Rule
	public final TestSupport.Server up = new TestSupport.Server();

	@Test
	public void startKeepsScreenOnShowsSplashLoadsConfigAndInitsSdk() throws Exception {
		AppActivity activity = TestSupport.launch().get();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The frame holds two children here: the GL view and the splash image laid over it.
		assertEquals(2, frame.getChildCount());
		// Two seconds of fake clock must cover the splash's delayed removal for the count to drop
		// to one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(1, frame.getChildCount());
		assertEquals("1001", XFConfigManager.getInstance().getChannelID());
		assertTrue(logged("YvLoginInit", ".*"));
		// await idles the main looper until the server has recorded an ad request, or fails after
		// ten seconds.
		await(() -> up.server.received.stream().anyMatch(r -> r.startsWith("ad ")));
	}

	@Test
	public void lifecycleReachesDelegate() {
		ActivityController<AppActivity> controller = TestSupport.launch();
		assertTrue(logged("StatSDKService", "onResume"));
		controller.pause();
		assertTrue(logged("StatSDKService", "onPause"));
	}

	@Test
	public void luaInitAndLogoutReachLua() throws Exception {
		TestSupport.launch();
		XFGame.sdkInit(5);
		XFGame.sdkLogout(6);
		// matches() must match the whole message, so the logout global must be given an empty
		// string, since a null value would log as "null".
		await(() -> luaGot("releaseLuaFunction 5") && luaGot("releaseLuaFunction 6")
				&& luaGot("callLuaGlobalFunctionWithString OnSdkLogOutCallLua "));
	}

	@Test
	public void backKeyEndsProcessAfterLogout() throws Exception {
		AppActivity activity = TestSupport.launch().get();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Under Robolectric, killing the process is only recorded by ShadowProcess, so the test
		// can wait for it and then inspect the server's requests.
		await(() -> ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(up.server.received.stream().anyMatch(r -> r.startsWith("logout ")));
	}
}

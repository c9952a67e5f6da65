/*
 * Shared helpers for the com.xf tests: a JUnit rule that runs one SdkServer for each test, setup
 * of an AppActivity through the resumed state, and regex queries over Robolectric's captured log.
 */
package com.xf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;

public class TestSupport {

	// Runs the main looper until cond holds, for answers that come from worker threads.
	public static void await(BooleanSupplier cond) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling first runs any main-thread work that has been posted, so callbacks queued by
			// workers count before the check.
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out");
			// The short sleep lets worker threads progress between polls, and the ten-second
			// deadline is wall time, not looper time.
			Thread.sleep(20);
		}
	}

	public static boolean logged(String tag, String regex) {
		// The regex must match the whole message, as String.matches requires.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.matches(regex));
	}

	public static boolean luaGot(String regex) {
		return logged("Cocos2dxLuaJavaBridge", regex);
	}

	// keeps the server stand-in up during each test
	public static class Server extends ExternalResource {
		public SdkServer server;

		@Override
		protected void before() throws Throwable {
			server = new SdkServer().start();
		}

		@Override
		protected void after() {
			server.stop();
		}
	}

	public static ActivityController<AppActivity> launch() {
		return Robolectric.buildActivity(AppActivity.class).setup();
	}
}

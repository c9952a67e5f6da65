/*
 * Tests DeviceIdentifier.getDeviceId, called with false, under Robolectric: it returns the secure
 * Android ID, keeps that first value in a static cache, and throws IdentifierException when no ID
 * is set.
 */
package com.pribetra.plugin.device;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import com.pribetra.plugin.exception.IdentifierException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void clearCache() throws Exception {
		// The static cache is reset by reflection before each test, because a value kept by an
		// earlier test would hide the Settings change; if the field is renamed, every test here
		// errors.
		Field cache = DeviceIdentifier.class.getDeclaredField("cachedDeviceId");
		cache.setAccessible(true);
		cache.set(null, null);
	}

	@Test
	public void fallsBackToAndroidIdAndKeepsIt() throws Exception {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", DeviceIdentifier.getDeviceId(context, false));
		// The ID changes after the first call, yet the same value comes back, which shows it is
		// served from the cache.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "other");
		assertEquals("a1b2c3", DeviceIdentifier.getDeviceId(context, false));
	}

	@Test(expected = IdentifierException.class)
	public void throwsWithoutAnyId() throws Exception {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		DeviceIdentifier.getDeviceId(context, false);
	}
}

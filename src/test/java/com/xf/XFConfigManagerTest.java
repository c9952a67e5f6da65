/*
 * Checks that XFConfigManager, rebuilt through destroy, loads plugin, type and key-value settings
 * from the test application and stores the frame string.
 */
package com.xf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XFConfigManagerTest {

	@Test
	public void readsIniKeyValuesAndFrame() {
		XFConfigManager.destroy();
		XFConfigManager config = XFConfigManager.getInstance();
		config.loadConfig(RuntimeEnvironment.getApplication());
		assertEquals("PapaSdkImplement", config.getPlugins().get("XF_SDK"));
		assertEquals("1", config.getPackageType());
		assertEquals("papa", config.getLoginType());
		assertEquals("60", config.getInterval());
		assertEquals("1001", config.getKeyValueConfig("xfConfig.ini", "XF_CHANNEL_ID"));
		// A file that is not found yields an empty string, not null.
		assertEquals("", config.getKeyValueConfig("missing.txt", "XF_CHANNEL_ID"));
		// Before setFrame, the frame reads as the text null.
		assertEquals("null", config.getFrame());
		config.setFrame("frame 1");
		assertEquals("frame 1", config.getFrame());
	}
}

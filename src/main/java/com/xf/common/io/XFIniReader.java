/*
 * Reads an INI file from the app's assets; getValue(section, key) gives "" when either is absent.
 */
package com.xf.common.io;

import android.content.Context;

import java.io.IOException;

public class XFIniReader extends XFKeyValueReader {

	public XFIniReader(Context ctx, String name) throws IOException {
		super(ctx, name);
	}

	@Override
	protected String keyOf(String section, String key) {
		return section + "." + key;
	}

	public String getValue(String section, String key) {
		return getValue(keyOf(section, key));
	}
}

/*
 * Reads "key=value" lines from a file in the app's assets, storing each under keyOf(section, key),
 * where section is the last "[section]" line before it; getValue gives "" for a missing key.
 */
package com.xf.common.io;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public class XFKeyValueReader {

	private final HashMap<String, String> mValues = new HashMap<String, String>();

	public XFKeyValueReader(Context ctx, String path) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(ctx.getAssets().open(path), "UTF-8"));
		try {
			String section = "", line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				int eq = line.indexOf('=');
				if (line.startsWith("[") && line.endsWith("]"))
					section = line.substring(1, line.length() - 1).trim();
				else if (eq > 0)
					mValues.put(keyOf(section, line.substring(0, eq).trim()), line.substring(eq + 1).trim());
			}
		} finally {
			reader.close();
		}
	}

	// Plain key-value files ignore sections.
	protected String keyOf(String section, String key) {
		return key;
	}

	public String getValue(String name) {
		String value = mValues.get(name);
		return value == null ? "" : value;
	}
}

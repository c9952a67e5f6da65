/*
 * Keeps one text in a file of the app's private files.
 */
package com.xf.common.io;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class XFDataReader {

	private final File mFile;

	public XFDataReader(Context ctx, String name) throws IOException {
		// Canonicalizing resolves ".." and symbolic links up front and can throw IOException.
		mFile = new File(ctx.getFilesDir(), name).getCanonicalFile();
	}

	public String readFileData(String fallback) {
		try {
			// A missing or unreadable file gives fallback; existing content is decoded as UTF-8.
			return mFile.exists() ? new String(Files.readAllBytes(mFile.toPath()), StandardCharsets.UTF_8) : fallback;
		} catch (IOException e) {
			e.printStackTrace();
			return fallback;
		}
	}

	public void writeFileData(String data) {
		try {
			// Creates the file or replaces its whole content; a failed write is printed and not
			// rethrown.
			Files.write(mFile.toPath(), data.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

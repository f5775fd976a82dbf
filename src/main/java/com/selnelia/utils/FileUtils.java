/*
 * Reads a whole byte stream into a UTF-8 string; readAssetFile feeds it an app asset, and
 * HttpUtils reuses readStream for HTTP response bodies.
 */
package com.selnelia.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/** The asset's text (UTF-8), or null when it can't be read. */
	public static String readAssetFile(Context context, String fileName) {
		try {
			return readStream(context.getAssets().open(fileName));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		try {
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			// The stream is always closed here, even when a read throws, so a caller must not use
			// it afterwards.
			in.close();
		}
		return out.toString("UTF-8");
	}
}

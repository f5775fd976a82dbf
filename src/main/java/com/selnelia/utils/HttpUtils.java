/*
 * Sends a GET, or a form POST when parameters are given, through HttpURLConnection and returns the
 * body as read by FileUtils.readStream.
 */
package com.selnelia.utils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** Each request returns the answer's body (UTF-8), or null when it fails. */
public class HttpUtils {

	public static String get(String url) {
		return request(url, null);
	}

	public static String post(String url, Map paras) {
		return request(url, paras);
	}

	private static String request(String url, Map paras) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Ten-second connect and read limits; a timeout throws and so ends as null.
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(10 * 1000);
			if (paras != null) {
				String body = "";
				for (Object key : paras.keySet()) {
					// Each value is URL-encoded as UTF-8, while keys are appended as they are;
					// every pair gets a leading & that substring(1) trims, so {a=1, b=x y} becomes
					// "a=1&b=x+y".
					body += "&" + key + "=" + URLEncoder.encode(String.valueOf(paras.get(key)), "UTF-8");
				}
				// With doOutput set, HttpURLConnection sends the request as a POST.
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(body.substring(1).getBytes());
				out.close();
			}
			return FileUtils.readStream(conn.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

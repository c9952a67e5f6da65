/*
 * Posts JSON requests to the SDK's server on a worker thread and calls back on the main thread with
 * its AccountCommonResponse; a failed connection or an unreadable answer goes to onFailed.
 */
package com.calrarex.pay.pa.http;

import android.os.Handler;
import android.os.Looper;

import com.calrarex.pay.core.JsonMapper;
import com.calrarex.pay.pa.dto.AccountCommonResponse;
import com.calrarex.pay.pa.dto.AdUrlRequest;
import com.calrarex.pay.pa.dto.AdUrlResponse;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RPCClient {

	private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
	private static String sServer = "";

	// the server's base address, ending in "/"
	public static void setServer(String server) {
		sServer = server;
	}

	public static void getAdUrl(AdUrlRequest request, HttpCallback callback) {
		post("ad", request, AdUrlResponse.class, callback);
	}

	// callback may be null when the answer doesn't matter
	public static void post(final String service, final Object request, final Type dataType,
			final HttpCallback callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		sExecutor.execute(() -> {
			Object result;
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(sServer + service).openConnection();
				conn.setConnectTimeout(5000);
				conn.setReadTimeout(10000);
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = conn.getOutputStream();
				out.write(JsonMapper.getInstance().toJson(request).getBytes("UTF-8"));
				out.close();
				Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
				String body = in.hasNext() ? in.next() : "";
				in.close();
				result = JsonMapper.getInstance().fromJson(body,
						TypeToken.getParameterized(AccountCommonResponse.class, dataType).getType());
				if (result == null)
					throw new IOException("empty answer from " + service);
			} catch (Exception e) {
				result = e;
			}
			final Object answer = result;
			if (callback != null) {
				main.post(() -> {
					if (answer instanceof Exception)
						callback.onFailed((Exception) answer);
					else
						callback.onSuccess(answer);
				});
			}
		});
	}
}

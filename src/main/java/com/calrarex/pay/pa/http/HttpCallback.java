package com.calrarex.pay.pa.http;

public interface HttpCallback {
	// result is the AccountCommonResponse read from the server
	void onSuccess(Object result);

	void onFailed(Exception e);
}

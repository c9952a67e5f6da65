package com.calrarex.pay.callback;

public interface PPayCallback {
	// status 5000 means paid
	void onPayFinished(int status);
}

/*
 * Receives the outcome of PPayCenter.login on the main thread.
 */
package com.calrarex.pay.callback;

import com.calrarex.pay.pa.business.LoginResult;

public interface PPLoginCallBack {
	void onLoginFinish(LoginResult result);
}

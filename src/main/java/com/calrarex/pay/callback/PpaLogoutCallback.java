/*
 * Receives PPayCenter.loginOut's outcome on the main thread, coded 1001 or 1002.
 */
package com.calrarex.pay.callback;

import com.calrarex.pay.pa.dto.LogoutResult;

public interface PpaLogoutCallback {
	void onLoginOut(LogoutResult logoutResult);
}

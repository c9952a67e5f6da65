/*
 * Calls into Lua from any thread by running each call on the game's GL thread. A callback ref is
 * answered once and then released.
 */
package com.xf.luaJava;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class XFLuaJavaThreadSafer {

	private static final XFLuaJavaThreadSafer sInstance = new XFLuaJavaThreadSafer();

	public static XFLuaJavaThreadSafer getInstance() {
		return sInstance;
	}

	public void callLuaFunctionWithString(Activity activity, final int ref, final String value) {
		((Cocos2dxActivity) activity).runOnGLThread(() -> {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(ref, value);
			Cocos2dxLuaJavaBridge.releaseLuaFunction(ref);
		});
	}

	public void callLuaGlobalFunctionWithString(Activity activity, final String name, final String value) {
		((Cocos2dxActivity) activity).runOnGLThread(() -> Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(name, value));
	}

	public void releaseLuaFunction(Activity activity, final int ref) {
		((Cocos2dxActivity) activity).runOnGLThread(() -> Cocos2dxLuaJavaBridge.releaseLuaFunction(ref));
	}
}

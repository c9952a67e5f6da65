/*
 * Stand-in for the Cocos2d-x engine's activity: it shows onCreateView()'s GL view, lays a splash
 * image over it for a while, and runs "GL thread" work on the UI thread (no engine renders here).
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class Cocos2dxActivity extends Activity {

	private FrameLayout mFrameLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFrameLayout = new FrameLayout(this);
		mFrameLayout.addView(onCreateView());
		setContentView(mFrameLayout);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	public void addSplashView(int drawable, long millis) {
		final ImageView splash = new ImageView(this);
		splash.setImageResource(drawable);
		splash.setScaleType(ImageView.ScaleType.FIT_XY);
		mFrameLayout.addView(splash);
		mFrameLayout.postDelayed(() -> mFrameLayout.removeView(splash), millis);
	}

	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}

/*
 * Hosts the Cocos2d-x game and passes every Android lifecycle callback, new intent and activity
 * result to xfSdkDelegate. onCreate sets the order: keep the screen on, create the delegate, hand
 * it to XFGame.Init, start the voice SDK, then show the splash. Each later callback runs the
 * Cocos2dx base first and then the delegate, and the back key becomes an SDK exit request.
 */
package com.xf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.ixbevo.PapaSdkImplement;
import com.xf.Plugins.sdk.XFSdkDelegate;
import com.xf.lcby.papa.R;
import com.yunva.im.sdk.lib.YvLoginInit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity{

    private XFSdkDelegate xfSdkDelegate;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
        
        //创建并初始化SDK实例
        xfSdkDelegate = new PapaSdkImplement();
        // Runs before XFGame.Init, which receives this delegate; every other callback dereferences
        // it, so it must be set here.
        xfSdkDelegate.onCreate(this);
        
        //该函数用于初始化配置并回调游戏默认接口，请不要修改
        XFGame.Init(this, xfSdkDelegate, null);
        
        // SDK初始化
        YvLoginInit.initApplicationOnCreate(getApplication(), "YOUR_YUNVA_APP_ID");

        //(可选)设置启动画面, 忽略该段代码则无启动画面
        addSplashView( R.drawable.gamesplash, 1000*2);
    }
    
    public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests a 5-6-5 RGB surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
    
	@Override
	protected void onStart() {
		super.onStart();
		xfSdkDelegate.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		xfSdkDelegate.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		xfSdkDelegate.onResume();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		xfSdkDelegate.onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		xfSdkDelegate.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		xfSdkDelegate.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		xfSdkDelegate.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		xfSdkDelegate.onActivityResult(requestCode, resultCode, data);
	}
	
	//退出游戏功能，退出时调用此函数
	//点击退出按钮返回true，其他返回false
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed after sdkExit(0); any other key returns false, so it is reported as
		// unhandled.
		boolean bRet = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			xfSdkDelegate.sdkExit(0);
			bRet = true;
			break;
		default:
			break;
		}
		return bRet;
	}
}

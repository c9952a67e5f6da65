/*
 * Shows a full-screen login ad passed in the intent extra "ad", reporting a view on start and a
 * click when the image is tapped. onCreate copies the ad's sk_id into PPayCenter, builds the
 * layout and posts a message that closes the activity after 4 seconds unless hasDestroy is already
 * set. Tapping the image opens the ad's jump URL, while the close button and back simply finish.
 * Each of these sets hasDestroy so the delayed message then does nothing. A configuration change
 * rebuilds the layout and picks the landscape or portrait image.
 */
package com.calrarex.pay.pa.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.calrarex.pay.R;
import com.calrarex.pay.core.ImageLoader;
import com.calrarex.pay.core.IntentUtil;
import com.calrarex.pay.pa.business.PPayCenter;
import com.calrarex.pay.pa.business.StatFactory;
import com.calrarex.pay.pa.dto.LoginAd;

public class AdvertActivity extends Activity {
	private LoginAd ad;
	private ImageView img;
	private ImageView close;
	/**
	 * Any message finishes the activity, because msg.what is not checked.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (!hasDestroy) {
				AdvertActivity.this.finish();
			}
		}

	};
	private boolean hasDestroy = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present, or the next line throws on a null ad.
		ad = (LoginAd) this.getIntent().getSerializableExtra("ad");
		StatFactory.showLoginBigImag(this, ad.getSk_id());
		PPayCenter.sk_id=ad.getSk_id();
		init();
		// The 4000 ms auto-close timer.
		handler.sendEmptyMessageDelayed(1, 4000);
	}

	private void init() {
		setContentView(R.layout.papasdk_papasdk_advert_layout);
		img = findViewById(R.id.img);
		close = findViewById(R.id.close);

		ImageLoader.load(close, R.drawable.papasdk_ad_close, ad.getClose_img());

		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				StatFactory.clickLoginBigImag(AdvertActivity.this, ad.getSk_id());
				PPayCenter.sk_id=ad.getSk_id();
				IntentUtil.getInstance(AdvertActivity.this).start(AdvertActivity.this, ad.getJump_url());
				AdvertActivity.this.finish();
				hasDestroy = true;
			}
		});
		isScreenChange();
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AdvertActivity.this.finish();
				hasDestroy = true;
			}
		});
	}

	/**
	 * Loads the horizontal image in landscape and the vertical one in portrait; in any other
	 * orientation it loads nothing. init ignores the returned flag.
	 */
	public boolean isScreenChange() {
		Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
		int ori = mConfiguration.orientation; //获取屏幕方向
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			//横屏
			ImageLoader.load(img, -1, ad.getHorizontal_img());
			return true;
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			//竖屏
			ImageLoader.load(img, -1, ad.getVertical_img());
			return false;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		hasDestroy = true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Inflating the layout again replaces the views, so the listeners and images are set up
		// anew.
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hasDestroy = true;
	}
}

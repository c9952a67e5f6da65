package com.calrarex.pay.core;

import android.widget.ImageView;

import com.calrarex.pay.pa.Utile.AsyncBitmapLoader;

public class ImageLoader {

	// Shows defaultRes (unless it is -1) until the image at url has loaded.
	public static void load(ImageView view, int defaultRes, String url) {
		if (defaultRes != -1)
			view.setImageResource(defaultRes);
		if (url != null)
			new AsyncBitmapLoader().loadBitmap(view, url, null);
	}
}

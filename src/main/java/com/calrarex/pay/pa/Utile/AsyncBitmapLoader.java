/*
 * Downloads images on worker threads into a memory cache that every loader shares, then sets each
 * on its view (when one is given) and tells the callback (when one is given) on the main thread.
 */
package com.calrarex.pay.pa.Utile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncBitmapLoader {

	public interface ImageCallBack {
		void imageLoad(ImageView imageView, Bitmap bitmap);
	}

	private static final LruCache<String, Bitmap> sCache = new LruCache<String, Bitmap>(32);
	private static final ExecutorService sExecutor = Executors.newFixedThreadPool(2);

	public void loadBitmap(final ImageView imageView, final String url, final ImageCallBack callBack) {
		Bitmap cached = sCache.get(url);
		if (cached != null) {
			show(imageView, cached, callBack);
			return;
		}
		final Handler main = new Handler(Looper.getMainLooper());
		sExecutor.execute(() -> {
			try {
				InputStream in = new URL(url).openStream();
				final Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				if (bitmap != null) {
					sCache.put(url, bitmap);
					main.post(() -> show(imageView, bitmap, callBack));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
	}

	private static void show(ImageView imageView, Bitmap bitmap, ImageCallBack callBack) {
		if (imageView != null)
			imageView.setImageBitmap(bitmap);
		if (callBack != null)
			callBack.imageLoad(imageView, bitmap);
	}
}

/*
 * Loads a drawable resource at a size near a requested box. A bounds-only decode reads the full
 * size, a power-of-two sample factor shrinks the real decode, and a final scale fits the result to
 * the box. decode opens and closes the raw stream for each pass, so the resource is read twice.
 */
package com.gardavex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取
 */
public class BitmapUtil {

	/**
	 * Decodes a resource in RGB_565, sampled down and then scaled to fit inside width x height,
	 * keeping its aspect ratio. A width or height of 0 or less keeps the decoded size.
	 */
	public static Bitmap ReadBitmapById(Context context, int resId, int width, int height) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		decode(context, resId, opt);
		int sample = 1;
		if (width > 0 && height > 0) {
			// Doubles the sample while both halved sides still reach the target; for example,
			// 800x600 into 200x150 gives a sample of 4 and decodes at 200x150.
			while (opt.outWidth / (sample * 2) >= width && opt.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
		}
		opt.inJustDecodeBounds = false;
		opt.inSampleSize = sample;
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bitmap = decode(context, resId, opt);
		if (bitmap == null || width <= 0 || height <= 0) {
			return bitmap;
		}
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
		int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
		if (w == bitmap.getWidth() && h == bitmap.getHeight()) {
			return bitmap;
		}
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
		// createScaledBitmap can hand back the same object, so the source is recycled only when a
		// new bitmap was made.
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	private static Bitmap decode(Context context, int resId, BitmapFactory.Options opt) {
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}

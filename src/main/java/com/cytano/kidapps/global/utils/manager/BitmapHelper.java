package com.cytano.kidapps.global.utils.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Image sizes, the scaled images of the disk cache, and image views placed in a RelativeLayout.
 */
public class BitmapHelper {

	/**
	 * The image's size only; no pixels are decoded.
	 */
	public static BitmapFactory.Options getBitmapOptions(Resources resources, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, resId, options);
		return options;
	}

	public static Point getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * The image's size times ratio, truncated.
	 */
	public static Point getImageNewSize(Context context, int resId, float ratio) {
		BitmapFactory.Options options = getBitmapOptions(context.getResources(), resId);
		return new Point((int) (options.outWidth * ratio), (int) (options.outHeight * ratio));
	}

	public static int getIdByString(String name, Context context) {
		return SettingsHelper.getId("R.drawable." + name, context);
	}

	private static Bitmap decodeScaled(Resources resources, int resId, Point size) {
		Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
		if (bitmap.getWidth() == size.x && bitmap.getHeight() == size.y) {
			return bitmap;
		}
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, size.x), Math.max(1, size.y), true);
		bitmap.recycle();
		return scaled;
	}

	/**
	 * The image at this size: from the memory cache, else from the disk cache, else decoded and
	 * scaled.
	 */
	public static Bitmap getBitmap(Context context, int resId, Point size) {
		Bitmap bitmap = CacheUtil.getInstance().getBitmap(resId, size);
		return bitmap != null ? bitmap : decodeScaled(context.getResources(), resId, size);
	}

	/**
	 * Writes the image, scaled to size, to the disk cache; an image already there is kept unless
	 * overwrite is set.
	 */
	public static void addImageToDiskCache(Activity activity, int resId, Point size, CompressFormat format, boolean overwrite) {
		File file = CacheUtil.getInstance().getFile(activity, resId, size);
		if (file.exists() && !overwrite) {
			return;
		}
		Bitmap bitmap = decodeScaled(activity.getResources(), resId, size);
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(format, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Can't write the image cache", e);
		} finally {
			bitmap.recycle();
		}
	}

	/**
	 * Caches the image at ratio times its size and moves the bar one step; returns that size.
	 */
	public static Point cacheImage(Activity activity, int resId, float ratio, ProgressBar progressBar) {
		Point size = getImageNewSize(activity, resId, ratio);
		cacheImage(activity, resId, size, progressBar);
		return size;
	}

	public static void cacheImage(Activity activity, int resId, Point size, ProgressBar progressBar) {
		addImageToDiskCache(activity, resId, size, CompressFormat.PNG, false);
		CacheUtil.getInstance().increaseProgressBar(progressBar);
	}

	public static ImageView addImageViewToLayout(Activity activity, RelativeLayout layout, int resId, Point size,
			ImageView.ScaleType scaleType, List<Integer> rules, int width, int height) {
		return addImageViewToLayout(activity, layout, resId, 0, size, scaleType, rules, width, height, 0, 0, 0, 0);
	}

	public static ImageView addImageViewToLayout(Activity activity, RelativeLayout layout, int resId, Point size,
			ImageView.ScaleType scaleType, List<Integer> rules, int width, int height, int left, int top, int right,
			int bottom) {
		return addImageViewToLayout(activity, layout, resId, 0, size, scaleType, rules, width, height, left, top, right,
				bottom);
	}

	/**
	 * Adds an image view (with the view id, unless 0) showing the image at size, laid out by the
	 * rules with these width, height and margins, and returns it.
	 */
	public static ImageView addImageViewToLayout(Activity activity, RelativeLayout layout, int resId, int viewId,
			Point size, ImageView.ScaleType scaleType, List<Integer> rules, int width, int height, int left, int top,
			int right, int bottom) {
		ImageView view = new ImageView(activity);
		if (viewId != 0) {
			view.setId(viewId);
		}
		view.setImageBitmap(getBitmap(activity, resId, size));
		if (scaleType != null) {
			view.setScaleType(scaleType);
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		if (rules != null) {
			for (int rule : rules) {
				params.addRule(rule);
			}
		}
		params.setMargins(left, top, right, bottom);
		layout.addView(view, params);
		return view;
	}
}

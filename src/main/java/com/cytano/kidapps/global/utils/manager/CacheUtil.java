package com.cytano.kidapps.global.utils.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.widget.ProgressBar;

import com.cytano.kidapps.global.kidsgamecore.dialog.AlertMessageDialog;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The image cache: scaled images in a folder of the app's cache, one file per image and size, and
 * the ones kept in memory.
 */
public class CacheUtil {

	private static final String FOLDER = "images";
	private static CacheUtil sInstance;
	private final Map<String, Bitmap> mMemCache = new ConcurrentHashMap<String, Bitmap>();
	private File mFolder;

	public static synchronized CacheUtil getInstance() {
		if (sInstance == null) {
			sInstance = new CacheUtil();
		}
		return sInstance;
	}

	/**
	 * Drops the instance, so the next one starts with an empty memory cache.
	 */
	public static synchronized void clear() {
		sInstance = null;
	}

	/**
	 * Makes the cache folder; false when it can't be made.
	 */
	public boolean init(Context context) {
		mFolder = new File(context.getCacheDir(), FOLDER);
		return mFolder.isDirectory() || mFolder.mkdirs();
	}

	private static String getName(int resId, Point size) {
		return resId + "_" + size.x + "x" + size.y;
	}

	File getFile(Context context, int resId, Point size) {
		if (mFolder == null) {
			init(context);
		}
		return new File(mFolder, getName(resId, size));
	}

	/**
	 * The cached image at this size, or null when it is not cached.
	 */
	Bitmap getBitmap(int resId, Point size) {
		String name = getName(resId, size);
		Bitmap bitmap = mMemCache.get(name);
		if (bitmap == null && mFolder != null && new File(mFolder, name).exists()) {
			bitmap = BitmapFactory.decodeFile(new File(mFolder, name).getPath());
		}
		return bitmap;
	}

	/**
	 * Keeps every cached size of the image in memory.
	 */
	public static void setImageToMemCache(int resId) {
		CacheUtil cache = getInstance();
		File[] files = cache.mFolder == null ? null : cache.mFolder.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].getName().startsWith(resId + "_")) {
				cache.mMemCache.put(files[i].getName(), BitmapFactory.decodeFile(files[i].getPath()));
			}
		}
	}

	public void clearMemCache() {
		mMemCache.clear();
	}

	public int getImageCount() {
		String[] names = mFolder == null ? null : mFolder.list();
		return names == null ? 0 : names.length;
	}

	/**
	 * Stores the cache's size in bytes; false when it can't be stored.
	 */
	public boolean saveCurrentCacheSize(Activity activity) {
		long size = 0;
		File[] files = mFolder == null ? null : mFolder.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			size += files[i].length();
		}
		return SettingsHelper.getPreferences(activity).edit().putLong("_cache_size_", size).commit();
	}

	/**
	 * Empties the memory cache and deletes the cached files.
	 */
	public void clearCacheAll(Activity activity) {
		clearMemCache();
		File[] files = new File(activity.getCacheDir(), FOLDER).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
	}

	/**
	 * Tells that the app can't go on (not_enough_permis) and closes it once the alert is closed.
	 */
	public void terminalAlertMsg(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertMessageDialog(activity, activity.getString(SettingsHelper.getId("R.string.not_enough_permis",
						activity)), true).show();
			}
		});
	}

	public void increaseProgressBar(ProgressBar progressBar) {
		if (progressBar != null) {
			progressBar.incrementProgressBy(1);
		}
	}
}

package com.cytano.kidapps.global.kidsgamecore.smallslider;

import android.app.Activity;
import android.widget.ProgressBar;

import com.cytano.kidapps.global.kidsgamecore.game.GameSettings;
import com.cytano.kidapps.global.kidsgamecore.main.BaseActivity;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;

/**
 * The small slider of the level pictures. This app has none, but its pictures are cached.
 */
public class SmallSliderMenuActivity extends BaseActivity {

	/**
	 * Caches the type's twenty pictures at a third of the screen height, a bar step each.
	 */
	public static void setImageToCache(Activity activity, ProgressBar progressBar, int type) {
		float height = BitmapHelper.getScreenSize(activity).y / 3f;
		for (int level = 1; level <= 20; level++) {
			int resId = BitmapHelper.getIdByString("level" + level + GameSettings.getSuffix(type), activity);
			BitmapHelper.cacheImage(activity, resId, height / BitmapHelper.getBitmapOptions(activity.getResources(), resId).outHeight,
					progressBar);
		}
	}
}

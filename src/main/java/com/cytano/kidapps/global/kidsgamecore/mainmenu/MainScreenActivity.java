package com.cytano.kidapps.global.kidsgamecore.mainmenu;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cytano.kidapps.global.kidsgamecore.main.BaseActivity;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.global.utils.manager.SoundsGameHelper;

/**
 * The main screen: its background, the main scene and, when opened, the settings box.
 */
public class MainScreenActivity extends BaseActivity {

	/**
	 * Cache for getRatio; 0 means not yet computed.
	 */
	public static float ratio = 0;
	private RelativeLayout mContainer;
	private SceneMain mSceneMain;
	private SceneSettings mSceneSettings;

	/**
	 * The screen height over the main background's height.
	 */
	public static float getRatio(Activity activity) {
		if (ratio == 0) {
			Point screenSize = BitmapHelper.getScreenSize(activity);
			ratio = (float) screenSize.y / BitmapHelper.getBitmapOptions(activity.getResources(),
					SettingsHelper.getId("R.drawable.background_main", activity)).outHeight;
		}
		return ratio;
	}

	/**
	 * Caches the main screen's images at the sizes its scenes show them, a bar step each.
	 */
	public static void setImageToCache(Activity activity, ProgressBar progressBar) {
		float ratio = getRatio(activity);
		float boxRatio = SceneSettings.getBoxPositionRatio(activity);
		BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable.background_main", activity), ratio, progressBar);
		BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable.settings", activity), ratio * 1.5f, progressBar);
		BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable.cloadbuble", activity), ratio * 1.5f, progressBar);
		BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable.arrow", activity), ratio * 1.3f, progressBar);
		BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable.boxes", activity), boxRatio, progressBar);
		for (String name : SceneSettings.BUTTONS) {
			BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable." + name, activity),
					boxRatio * SceneSettings.BUTTON_SCALE, progressBar);
		}
	}

	public RelativeLayout getContainer() {
		return mContainer;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreenContentView("R.layout.activity_main_menu");
		mContainer = findViewById(getId("R.id.mainMenuContainer"));

		int background = getId("R.drawable.background_main");
		BitmapHelper.addImageViewToLayout(this, mContainer, background,
				BitmapHelper.getImageNewSize(this, background, getRatio(this)), ImageView.ScaleType.CENTER_CROP, null, -1, -1);
		mSceneMain = new SceneMain(this, getRatio(this));
		mSceneMain.show();

		// On the first opening the bubble points at the settings button once it is laid out.
		if ("init".equals(SettingsHelper.getString("_first_", "", this))) {
			mContainer.post(new Runnable() {
				@Override
				public void run() {
					mSceneMain.showBubbleWithLabel();
				}
			});
		}
	}

	/**
	 * Opens the settings box, or closes it when it is open.
	 */
	public void toggleSettings() {
		if (mSceneSettings == null) {
			mSceneSettings = new SceneSettings(this, SceneSettings.getBoxPositionRatio(this));
			mSceneSettings.show();
		} else {
			mSceneSettings.destroy();
			mSceneSettings = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundsGameHelper.getInstance().startMusic(this);
	}

	@Override
	protected void onPause() {
		SoundsGameHelper.getInstance().stopMusic();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (mSceneSettings != null) {
			mSceneSettings.destroy();
		}
		mSceneMain.destroy();
		destroyAllImages(getId("R.id.mainMenuContainer"), false);
		super.onDestroy();
	}
}

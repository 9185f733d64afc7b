/*
 * Recomputes the cached scale ratios of the main screen, the slider menu and the settings box for
 * the screen of the given activity.
 */
package com.cytano.kidapps.config;

import android.app.Activity;

import com.cytano.kidapps.global.kidsgamecore.mainmenu.MainScreenActivity;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.SceneSettings;
import com.cytano.kidapps.global.kidsgamecore.slidermenu.SliderMenuActivity;

/**
 * Computes the menus' ratios anew from this activity's screen.
 */
public class RatioConfigApp {

	public RatioConfigApp(Activity activity) {
		// MainScreenActivity.getRatio recomputes only while ratio is 0, so without this reset it
		// would keep the previous screen's value.
		MainScreenActivity.ratio = 0;
		SliderMenuActivity.ratio = 0;
		SceneSettings.boxPositionRatio = 0;
		MainScreenActivity.getRatio(activity);
		SliderMenuActivity.getRatio(activity);
		SceneSettings.getBoxPositionRatio(activity);
	}
}

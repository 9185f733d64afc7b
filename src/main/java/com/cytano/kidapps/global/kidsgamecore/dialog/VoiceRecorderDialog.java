package com.cytano.kidapps.global.kidsgamecore.dialog;

import android.app.Activity;
import android.widget.ProgressBar;

import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

/**
 * The voice recorder is off in this app; only its image is cached when an app has it.
 */
public class VoiceRecorderDialog {

	public static void setImageToCache(Activity activity, ProgressBar progressBar) {
		BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable.trash", activity),
				AlertMessageDialog.getRatioForBackButton(activity), progressBar);
	}
}

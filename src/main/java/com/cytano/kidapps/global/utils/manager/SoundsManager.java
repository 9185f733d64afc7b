/*
 * Opens click.wav and then music.wav from the assets, hands each to the shared SoundsGameHelper
 * and advances the progress bar by one after each, so a full load adds two.
 */
package com.cytano.kidapps.global.utils.manager;

import android.content.Context;
import android.widget.ProgressBar;

import java.io.IOException;

/**
 * Loads the app's sounds from its assets into SoundsGameHelper.
 */
public class SoundsManager {

	private final Context mContext;

	public SoundsManager(Context context) {
		mContext = context;
	}

	public void loadMainSounds(ProgressBar progressBar) throws IOException {
		SoundsGameHelper sounds = SoundsGameHelper.getInstance();
		// An IOException here stops the load before the music is opened or the bar moves.
		sounds.loadClick(mContext.getAssets().openFd("click.wav"));
		CacheUtil.getInstance().increaseProgressBar(progressBar);
		sounds.loadMusic(mContext.getAssets().openFd("music.wav"));
		CacheUtil.getInstance().increaseProgressBar(progressBar);
	}
}

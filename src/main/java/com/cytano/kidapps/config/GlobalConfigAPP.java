package com.cytano.kidapps.config;

import android.content.Context;

import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

/**
 * This app's build: the free China build with the sub-splash.
 */
public class GlobalConfigAPP {

	/**
	 * Stores the app's flags and puts them in ConfigurationAPP.
	 */
	public void save(Context context) {
		SettingsHelper.saveBoolean(ConfigurationAPP.FREE_APP, true, context);
		SettingsHelper.saveBoolean(ConfigurationAPP.CHINA_MODE, true, context);
		SettingsHelper.saveBoolean(ConfigurationAPP.AMAZON, false, context);
		SettingsHelper.saveBoolean(ConfigurationAPP.SUB_SPLASH, true, context);
		SettingsHelper.saveBoolean(ConfigurationAPP.HAVE_RECORDER, false, context);
		SettingsHelper.saveBoolean(ConfigurationAPP.HIDE_TITLE, false, context);
		SettingsHelper.saveBoolean(ConfigurationAPP.DROPPED_BOX, false, context);
		SettingsHelper.initConfig(context);
	}
}

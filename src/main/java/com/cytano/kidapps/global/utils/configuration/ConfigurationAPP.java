/*
 * Holds the app's build flags in static fields that load fills from saved booleans, plus the
 * dialog positions that are set from outside. The getters only return these fields, so until load
 * runs they give the defaults: free is true and every other flag is false.
 */
package com.cytano.kidapps.global.utils.configuration;

import android.content.Context;

import com.cytano.kidapps.global.utils.manager.SettingsHelper;

/**
 * The app's build flags, read from the settings that the app's GlobalConfigAPP saved, and the
 * dialog layouts. An app that has saved no flags counts as free.
 */
public class ConfigurationAPP {

	public static final String FREE_APP = "config_free_app";
	public static final String CHINA_MODE = "config_china_mode";
	public static final String AMAZON = "config_amazon";
	public static final String SUB_SPLASH = "config_sub_splash";
	public static final String HAVE_RECORDER = "config_have_recorder";
	public static final String HIDE_TITLE = "config_hide_title";
	public static final String DROPPED_BOX = "config_dropped_box";

	/**
	 * True before load runs, so the code treats the app as free until the saved flags are read.
	 */
	private static boolean sFreeApp = true;
	private static boolean sChinaMode;
	private static boolean sAmazon;
	private static boolean sSubSplash;
	private static boolean sHaveRecorder;
	private static boolean sHideTitle;
	private static boolean sDroppedBox;
	/**
	 * Null until setDialogSettings is called; nothing here fills it.
	 */
	private static ConfigurationDialogsObject sDialogSettings;

	/**
	 * Each flag falls back to the same default as its field when nothing is saved under its key.
	 */
	public static void load(Context context) {
		sFreeApp = SettingsHelper.getBoolean(FREE_APP, true, context);
		sChinaMode = SettingsHelper.getBoolean(CHINA_MODE, false, context);
		sAmazon = SettingsHelper.getBoolean(AMAZON, false, context);
		sSubSplash = SettingsHelper.getBoolean(SUB_SPLASH, false, context);
		sHaveRecorder = SettingsHelper.getBoolean(HAVE_RECORDER, false, context);
		sHideTitle = SettingsHelper.getBoolean(HIDE_TITLE, false, context);
		sDroppedBox = SettingsHelper.getBoolean(DROPPED_BOX, false, context);
	}

	public static boolean IS_FREE_APP() {
		return sFreeApp;
	}

	public static boolean IS_CHINA_MODE() {
		return sChinaMode;
	}

	public static boolean IS_AMAZON() {
		return sAmazon;
	}

	public static boolean SUB_SPLASH() {
		return sSubSplash;
	}

	public static boolean IS_HAVE_RECORDER() {
		return sHaveRecorder;
	}

	public static boolean IS_HIDE_TITLE() {
		return sHideTitle;
	}

	public static boolean IS_DROPPED_BOX() {
		return sDroppedBox;
	}

	public static ConfigurationDialogsObject getDialogSettings() {
		return sDialogSettings;
	}

	public static void setDialogSettings(ConfigurationDialogsObject dialogSettings) {
		sDialogSettings = dialogSettings;
	}
}

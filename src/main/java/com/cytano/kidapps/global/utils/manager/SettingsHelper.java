package com.cytano.kidapps.global.utils.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytano.kidapps.global.kidsgamecore.main.SubSplashActivity;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.configuration.ConfigurationBoxMenuObject;

/**
 * The app's stored settings and resource lookups by name.
 */
public class SettingsHelper {

	/** The boards state (SubSplashActivity.cur_state). */
	public static final String BOARDS_STATE = "_boards_state_";

	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static String getString(String key, String defValue, Context context) {
		return getPreferences(context).getString(key, defValue);
	}

	public static void saveString(String key, String value, Context context) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static long getLong(String key, long defValue, Context context) {
		return getPreferences(context).getLong(key, defValue);
	}

	public static void saveLong(String key, long value, Context context) {
		getPreferences(context).edit().putLong(key, value).commit();
	}

	public static boolean getBoolean(String key, boolean defValue, Context context) {
		return getPreferences(context).getBoolean(key, defValue);
	}

	public static void saveBoolean(String key, boolean value, Context context) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static String getString(Context context, int resId) {
		return context.getString(resId);
	}

	/**
	 * The id of a resource of the app's package, given as "R.type.name"; 0 when there is none.
	 */
	public static int getId(String name, Context context) {
		String[] parts = name.split("\\.");
		return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
	}

	/**
	 * Sets and stores the boards state.
	 */
	public static void saveBoardsState(int state, Context context) {
		SubSplashActivity.cur_state = state;
		saveLong(BOARDS_STATE, state, context);
	}

	/**
	 * Restores the app's flags, the boards state and the box menu from the stored settings.
	 */
	public static void initConfig(Context context) {
		ConfigurationAPP.load(context);
		SubSplashActivity.cur_state = (int) getLong(BOARDS_STATE, 0, context);
		ConfigurationBoxMenuObject.load(context);
	}
}

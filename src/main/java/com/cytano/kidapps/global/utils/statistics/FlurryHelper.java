package com.cytano.kidapps.global.utils.statistics;

import android.util.Log;

/**
 * Statistics events. This build carries no Flurry SDK, so each event is written to the log.
 */
public class FlurryHelper {

	public static void addLog(String event, String value) {
		Log.d("Flurry", event + ": " + value);
	}
}

package com.cytano.kidapps.global.utils;

import android.content.Context;

/**
 * The one instance, made on first use, holds the application context.
 */
public class NotificationsUtils {

	private static NotificationsUtils sInstance;
	private final Context mContext;

	private NotificationsUtils(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized NotificationsUtils getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new NotificationsUtils(context);
		}
		return sInstance;
	}
}

package com.cytano.kidapps.global.utils.configuration;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.HashMap;

/**
 * Positions in the settings and alert dialogs, keyed by resource name ("R.id.music_on").
 */
public class ConfigurationDialogsObject {

	public Rect ALERT_TEXT_POSITION;
	public HashMap<String, Point> ALERT_POSITIONS;
	public HashMap<String, Point> SETTINGS_POSITIONS;
	/** The alert's text size; 0 keeps the default size. */
	public int SIZE_TEXT;
}

/*
 * Keeps three static maps keyed by cell: the box positions, the inside points and the button
 * names. save writes each map as one string setting, and load rebuilds the maps from those strings
 * when no buttons are held. The maps are shared process-wide, so every screen reads the same
 * cells.
 */
package com.cytano.kidapps.global.utils.configuration;

import android.content.Context;
import android.graphics.Point;

import com.cytano.kidapps.global.utils.manager.SettingsHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The box menu's cells: each cell's box position, its inside point (where its button stands) and
 * the name of its button, keyed by "row_col". save stores them and load restores them.
 */
public class ConfigurationBoxMenuObject {

	private static final String POSITIONS = "box_menu_positions";
	private static final String INSIDE = "box_menu_inside";
	private static final String BUTTONS = "box_menu_buttons";

	private static final HashMap<String, Point> sPositions = new HashMap<String, Point>();
	private static final HashMap<String, Point> sInside = new HashMap<String, Point>();
	private static final HashMap<String, String> sButtons = new HashMap<String, String>();

	/**
	 * Row 1, column 2 gives "1_2"; SceneSettings splits the key on "_" to get the row and column
	 * back.
	 */
	private static String cell(int row, int col) {
		return row + "_" + col;
	}

	public static void setPos(int row, int col, Point position) {
		sPositions.put(cell(row, col), position);
	}

	public static void setPosInside(int row, int col, Point position) {
		sInside.put(cell(row, col), position);
	}

	public static Point getPosInside(int row, int col) {
		return sInside.get(cell(row, col));
	}

	public static void clearPosButtonsCollection() {
		sButtons.clear();
	}

	public static void setPosButton(String name, int row, int col) {
		sButtons.put(cell(row, col), name);
	}

	/**
	 * The buttons by cell: "row_col" to the button's name.
	 */
	public static Map<String, String> getPosButtons() {
		// Returns the map itself, not a copy, so changes made through it reach the stored buttons.
		return sButtons;
	}

	public static void save(Context context) {
		SettingsHelper.saveString(POSITIONS, join(sPositions), context);
		SettingsHelper.saveString(INSIDE, join(sInside), context);
		SettingsHelper.saveString(BUTTONS, join(sButtons), context);
	}

	/**
	 * Restores the saved cells when this process has none, as in a screen recreated without the
	 * launcher.
	 */
	public static void load(Context context) {
		// The check is on the buttons only; when they are present, the positions and inside points
		// are not reloaded either.
		if (!sButtons.isEmpty()) {
			return;
		}
		for (String[] entry : split(SettingsHelper.getString(POSITIONS, "", context))) {
			sPositions.put(entry[0], toPoint(entry[1]));
		}
		for (String[] entry : split(SettingsHelper.getString(INSIDE, "", context))) {
			sInside.put(entry[0], toPoint(entry[1]));
		}
		for (String[] entry : split(SettingsHelper.getString(BUTTONS, "", context))) {
			sButtons.put(entry[0], entry[1]);
		}
	}

	/**
	 * Writes each entry as key=value; with a Point written as x,y. For example, cell 1_2 at (40,
	 * 60) becomes "1_2=40,60;".
	 */
	private static String join(Map<String, ?> map) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Point) {
				value = ((Point) value).x + "," + ((Point) value).y;
			}
			text.append(entry.getKey()).append('=').append(value).append(';');
		}
		return text.toString();
	}

	private static String[][] split(String text) {
		// An empty string would split into one empty entry and then fail on entry[1], so it gives
		// no entries.
		String[] entries = text.isEmpty() ? new String[0] : text.split(";");
		String[][] pairs = new String[entries.length][];
		for (int i = 0; i < entries.length; i++) {
			// Names must contain neither ';' nor '=', or the saved text splits into the wrong
			// pairs.
			pairs[i] = entries[i].split("=");
		}
		return pairs;
	}

	private static Point toPoint(String text) {
		String[] xy = text.split(",");
		// Reads "40,60" back as the Point (40, 60); a malformed value throws
		// NumberFormatException.
		return new Point(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
	}
}

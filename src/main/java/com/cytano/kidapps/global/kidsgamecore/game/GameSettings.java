package com.cytano.kidapps.global.kidsgamecore.game;

import android.app.Activity;

import com.cytano.kidapps.global.utils.manager.BitmapHelper;

import java.util.HashMap;

/**
 * The levels' piece counts, found from the pieces' drawables (l{level}{a|b}p{piece}).
 */
public class GameSettings {

	public static final int LEVELS = 20;
	private static final HashMap<String, Integer> sPieces = new HashMap<String, Integer>();

	/** The drawables' letter of the game type: "a" for type 1, "b" for type 2. */
	public static String getSuffix(int type) {
		return type == 2 ? "b" : "a";
	}

	public static String getPieceName(int type, int level, int piece) {
		return "l" + level + getSuffix(type) + "p" + piece;
	}

	public static void loadSettings(Activity activity) {
		for (int type = 1; type <= 2; type++) {
			for (int level = 1; level <= LEVELS; level++) {
				int pieces = 0;
				while (BitmapHelper.getIdByString(getPieceName(type, level, pieces + 1), activity) != 0) {
					pieces++;
				}
				sPieces.put(type + "_" + level, pieces);
			}
		}
	}

	public static int getPieceCount(Activity activity, int type, int level) {
		if (sPieces.isEmpty()) {
			loadSettings(activity);
		}
		return sPieces.get(type + "_" + level);
	}
}

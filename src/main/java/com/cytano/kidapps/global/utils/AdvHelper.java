package com.cytano.kidapps.global.utils;

import com.cytano.kidapps.global.utils.interfaces.IAdvHelper;

/**
 * Keeps whether this launch is the app's first opening; no interstitial is shown on it.
 */
public class AdvHelper implements IAdvHelper {

	private static boolean sFirst;

	public static void setFirst(boolean first) {
		sFirst = first;
	}

	public static boolean isFirst() {
		return sFirst;
	}
}

/*
 * Static lookup of the same scaled menu box grid as BoxMenuConfigApp, taking the ratio on each
 * call.
 */
package com.cytano.kidapps.config;

import android.graphics.Point;

public class BoxMenuPosition {
	final int originalSizeBoxInPx = 380;
	static float ratio;
	
	private static Point getPoint(int x, int y) {
		return new Point((int) (x * ratio), (int) (y * ratio));
	}

	public static Point getPositionBox(int row, int col, float ratioIn) {
		// The ratio is kept in a static field that getPoint reads, so each call overwrites it for
		// every caller.
		ratio = ratioIn;
		// first row
		if (row == 1) {
			if (col == 1) {
				return getPoint(5, 5);
			} else if (col == 2) {
				return getPoint(300, 5);
			} else if (col == 3) {
				return getPoint(595, 5);
			}
		}

		// second row
		if (row == 2) {
			if (col == 1) {
				return getPoint(5, 261);
			} else if (col == 2) {
				return getPoint(300, 261);
			} else if (col == 3) {
				return getPoint(595, 261);
			}
		}
		return new Point(0, 0);
	}
}

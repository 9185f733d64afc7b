/*
 * Fills the static ConfigurationBoxMenuObject with screen positions for the main menu boxes, a
 * point inside each box and the button placed in each, then persists it on save. Every coordinate
 * is a pixel value from a fixed layout, multiplied by the ratio from
 * SceneSettings.getBoxPositionRatio and truncated to int. The constructor does all the work, so
 * save only makes sense after construction, and the values land in shared static state.
 */
package com.cytano.kidapps.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.cytano.kidapps.global.kidsgamecore.mainmenu.SceneSettings;
import com.cytano.kidapps.global.utils.configuration.ConfigurationBoxMenuObject;

public class BoxMenuConfigApp {
	private float mRatio;
	private Context mContext;

	public BoxMenuConfigApp(Activity context) {
		mContext = context;
		// mRatio must be set before any getPositionBox call, since every point is scaled by it.
		mRatio = SceneSettings.getBoxPositionRatio(context);
		
		// Rows 0 and 3 are not in getPositionBox's table, so these boxes get (0, 0), and their
		// inside points are just the scaled offsets.
		ConfigurationBoxMenuObject.setPos(0, 0, getPositionBox(0, 0));
		
		ConfigurationBoxMenuObject.setPos(1, 1, getPositionBox(1, 1));
		ConfigurationBoxMenuObject.setPos(1, 2, getPositionBox(1, 2));
		ConfigurationBoxMenuObject.setPos(1, 3, getPositionBox(1, 3));

		ConfigurationBoxMenuObject.setPos(2, 1, getPositionBox(2, 1));
		ConfigurationBoxMenuObject.setPos(2, 2, getPositionBox(2, 2));
		ConfigurationBoxMenuObject.setPos(2, 3, getPositionBox(2, 3));

		ConfigurationBoxMenuObject.setPos(3, 1, getPositionBox(3, 1));
		ConfigurationBoxMenuObject.setPos(3, 2, getPositionBox(3, 2));
    	
    	// Each inside point is the box origin plus a scaled offset, mostly (92, 64). With ratio
    	// 0.5, box (1, 2) sits at (150, 2) because 2.5 truncates, and its inside point is (196,
    	// 34).
    	ConfigurationBoxMenuObject.setPosInside(0, 0, new Point((int) (getPositionBox(0, 0).x + 92*mRatio), (int) (getPositionBox(0, 0).y + 64*mRatio)));
    	
    	ConfigurationBoxMenuObject.setPosInside(1, 1, new Point((int) (getPositionBox(1, 1).x + 92*mRatio), (int) (getPositionBox(1, 1).y + 64*mRatio)));
    	ConfigurationBoxMenuObject.setPosInside(1, 2, new Point((int) (getPositionBox(1, 2).x + 92*mRatio), (int) (getPositionBox(1, 2).y + 64*mRatio)));
    	ConfigurationBoxMenuObject.setPosInside(1, 3, new Point((int) (getPositionBox(1, 3).x + 92*mRatio), (int) (getPositionBox(1, 3).y + 64*mRatio)));
    	
    	ConfigurationBoxMenuObject.setPosInside(2, 1, new Point((int) (getPositionBox(2, 1).x + 83*mRatio), (int) (getPositionBox(2, 1).y + 72*mRatio)));
    	ConfigurationBoxMenuObject.setPosInside(2, 2, new Point((int) (getPositionBox(2, 2).x + 92*mRatio), (int) (getPositionBox(2, 2).y + 64*mRatio)));
    	ConfigurationBoxMenuObject.setPosInside(2, 3, new Point((int) (getPositionBox(2, 3).x + 92*mRatio), (int) (getPositionBox(2, 3).y + 64*mRatio)));

    	ConfigurationBoxMenuObject.setPosInside(3, 1, new Point((int) (getPositionBox(3, 1).x + 92*mRatio), (int) (getPositionBox(3, 1).y + 64*mRatio)));
    	ConfigurationBoxMenuObject.setPosInside(3, 2, new Point((int) (getPositionBox(3, 2).x + 92*mRatio), (int) (getPositionBox(3, 2).y + 64*mRatio)));

    	// Clearing first means each construction starts from an empty button map rather than
    	// adding to earlier entries.
    	ConfigurationBoxMenuObject.clearPosButtonsCollection();
    	
		ConfigurationBoxMenuObject.setPosButton("settings", 0, 0);

		ConfigurationBoxMenuObject.setPosButton("heart", 1, 1);
		ConfigurationBoxMenuObject.setPosButton("plus", 1, 2);
		ConfigurationBoxMenuObject.setPosButton("rating", 1, 3);

		ConfigurationBoxMenuObject.setPosButton("sharing", 2, 1);
		ConfigurationBoxMenuObject.setPosButton("hand", 2, 2);
		ConfigurationBoxMenuObject.setPosButton("settings", 2, 3);
	}
	
	private Point getPoint(int x, int y) {
		return new Point((int) (x * mRatio), (int) (y * mRatio));
	}

	/**
	 * Rows 1 and 2 each have columns 1 to 3, laid out at x 5, 300 and 595 and at y 5 or 261 before
	 * scaling. Any other row or column falls through to (0, 0), unscaled.
	 */
	private Point getPositionBox(int row, int col) {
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
	
	public void save() {
		ConfigurationBoxMenuObject.save(mContext);
	}
}

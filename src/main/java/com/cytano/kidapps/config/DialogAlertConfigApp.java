/*
 * Computes pixel positions for the alert dialog's text area and back button and stores them in the
 * shared dialog configuration object. The constructor scales a fixed layout by
 * AlertMessageDialog.mDiff times the given ratio and reuses the object from ConfigurationAPP when
 * there is one. save hands that object back.
 */
package com.cytano.kidapps.config;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;

import com.cytano.kidapps.global.kidsgamecore.dialog.AlertMessageDialog;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.configuration.ConfigurationDialogsObject;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.jigsaw.princess.free.china.R;

import java.util.HashMap;

public class DialogAlertConfigApp {
	private float mRatio;
	private Activity mContext;
	private ConfigurationDialogsObject mConfig;

	public DialogAlertConfigApp(float ratio, Activity context) {
		mContext = context;
		mRatio = AlertMessageDialog.mDiff * ratio;
		mConfig = ConfigurationAPP.getDialogSettings();
		if (mConfig == null) {
			mConfig = new ConfigurationDialogsObject();
		}
		
		mConfig.ALERT_TEXT_POSITION = getAreaForTextBox();
		// The map is replaced on each construction, so only the back button position is present
		// afterwards.
		mConfig.ALERT_POSITIONS = new HashMap<String, Point>();
		
		mConfig.ALERT_POSITIONS.put("R.drawable.back_button_alert", getBoxPosition());
		
		mConfig.SIZE_TEXT = 0;
		if (ratio < 1) {
			mConfig.SIZE_TEXT *= ratio;
		}
	}
	
	/**
	 * Centres the back button horizontally in the button area and puts its top at the area's
	 * bottom edge. With scale 1 the area is (65, 275)-(315, 346), so a 100 px wide image gets x =
	 * 125 - 50 + 65 = 140 and y = 346.
	 */
	private Point getBoxPosition() {
		Rect realPositionBox = getAreaForButtons();
    	Point margin = new Point();
    	float ratio = AlertMessageDialog.getRatioForBackButton(mContext);
    	Point imageSize = BitmapHelper.getImageNewSize(mContext, R.drawable.back_button_alert, ratio);
    	margin.x = realPositionBox.width() / 2 - imageSize.x / 2 + realPositionBox.left;
    	margin.y = realPositionBox.bottom;
    	return margin;
	}

	private Rect getAreaForTextBox() {
		int left = (int) (80 * mRatio);
		int top = (int) (195 * mRatio);
		int right = (int) (300 * mRatio) + left;
		int bottom = (int) (60 * mRatio) + top;
		return new Rect(left, top, right, bottom);
	}

	private Rect getAreaForButtons() {
		int left = (int) (65 * mRatio);
		int top = (int) (275 * mRatio);
		int right = (int) (250 * mRatio) + left;
		int bottom = (int) (71 * mRatio) + top;
		return new Rect(left, top, right, bottom);
	}
	
	public void save() {
		ConfigurationAPP.setDialogSettings(mConfig);
	}
}

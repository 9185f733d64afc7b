/*
 * Computes pixel positions for the music, sound and close buttons of the settings dialog and
 * stores them in the shared dialog configuration object. The constructor scales a fixed box by
 * SettingsDialog.mDiff times the given ratio, splits the box into a 2 by 2 grid and places each
 * image in a cell. save hands the object back to ConfigurationAPP.
 */
package com.cytano.kidapps.config;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.cytano.kidapps.global.kidsgamecore.dialog.SettingsDialog;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.configuration.ConfigurationDialogsObject;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.jigsaw.princess.free.china.R;

import java.util.HashMap;

public class DialogSettingsConfigApp {
	private float mRatio;
	private ConfigurationDialogsObject mConfig;
	private Context mContext;

	public DialogSettingsConfigApp(float ratio, Context context) {
		mRatio = SettingsDialog.mDiff * ratio;
		mConfig = ConfigurationAPP.getDialogSettings();
		mContext = context;
		if (mConfig == null) {
			mConfig = new ConfigurationDialogsObject();
		}
		setSettingsPosition();
	}
	
	private Rect getRealPositionOfBox() {
		int left = (int) (47 * mRatio);
		int top = (int) (160 * mRatio);
		int right = (int) (365 * mRatio) + left;
		int bottom = (int) (259 * mRatio) + top;
		return new Rect(left, top, right, bottom);
	}
	
	private void setSettingsPosition() {
		mConfig.SETTINGS_POSITIONS = new HashMap<String, Point>();
		
		mConfig.SETTINGS_POSITIONS.put("R.id.music_on", getMargin(R.drawable.music_on, 1, 1));
		mConfig.SETTINGS_POSITIONS.put("R.id.sound_on", getMargin(R.drawable.sound_on, 1, 2));
		mConfig.SETTINGS_POSITIONS.put("R.id.close_btn", getMargin(com.cytano.kidapps.global.kidsgamecore.R.drawable.close_btn, 2, 0));
	}
	
	/**
	 * Rows and columns count from 1, and the image is centred in its cell; column 0 instead
	 * centres it on the box's vertical midline. With scale 1 the box is (47, 160)-(412, 419) and
	 * the cells are 182 by 129, so a 100 px image at (1, 1) gets (88, 174) and at (2, 0) gets
	 * (179, 303).
	 */
	private Point getMargin(int resId, int row, int col) {
    	Point imageSize = BitmapHelper.getImageNewSize(mContext, resId, mRatio);
    	Rect sizeOfBox = getRealPositionOfBox();
		int amountRows = 2;
		int amountCols = 2;
    	int celWidth = sizeOfBox.width() / amountCols;
    	int celHeight = sizeOfBox.height() / amountRows;
    	int leftMargin = (col - 1) * celWidth + celWidth / 2 - imageSize.x / 2 + sizeOfBox.left;
    	int topMargin = (row - 1) * celHeight + celHeight / 2 - imageSize.y / 2 + sizeOfBox.top;
    	
    	if (col == 0) {
    		leftMargin = 1 * celWidth - imageSize.x / 2 + sizeOfBox.left;
    	}
    	return new Point(leftMargin, topMargin);
	}
	
	public void save() {
		ConfigurationAPP.setDialogSettings(mConfig);
	}
}

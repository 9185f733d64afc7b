/*
 * Serves as the touch listener of image buttons that also have a click listener. It tints the
 * image with translucent black and plays the click sound on touch-down, and clears the tint on
 * lift or cancel.
 */
package com.cytano.kidapps.global.kidsgamecore.mainmenu;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cytano.kidapps.global.utils.manager.SoundsGameHelper;

/**
 * Darkens a button while it is pressed and plays the click as it is pressed.
 */
public class ButtonHighlighterOnTouchListener implements View.OnTouchListener {

	private static final int PRESSED = Color.argb(110, 0, 0, 0);
	private final ImageView mImageView;

	public ButtonHighlighterOnTouchListener(ImageView imageView) {
		mImageView = imageView;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mImageView.setColorFilter(PRESSED, PorterDuff.Mode.SRC_ATOP);
			SoundsGameHelper.getInstance().playClick(view.getContext());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mImageView.clearColorFilter();
			break;
		}
		// Returning false leaves the touch to the view, so its click listener still fires.
		return false;
	}
}

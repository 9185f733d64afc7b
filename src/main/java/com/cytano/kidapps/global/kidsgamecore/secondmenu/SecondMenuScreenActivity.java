/*
 * Builds the game-type choice screen and preloads its pictures. setImageToCache writes the
 * background at screen size and the three buttons at the slider's ratio to the disk cache, and
 * setImageToMemory keeps the background in memory. onCreate then lays the same pictures at those
 * same sizes into the container. Each button's view id is what ButtonsOnClickListener checks to
 * pick its action.
 */
package com.cytano.kidapps.global.kidsgamecore.secondmenu;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cytano.kidapps.global.kidsgamecore.main.BaseActivity;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.ButtonHighlighterOnTouchListener;
import com.cytano.kidapps.global.kidsgamecore.slidermenu.SliderMenuActivity;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.CacheUtil;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

import java.util.Arrays;

/**
 * The choice of the game type: the first and second type side by side, and back.
 */
public class SecondMenuScreenActivity extends BaseActivity {

	/**
	 * Names of both the drawables and the view ids of the buttons; setImageToCache caches them in
	 * this order.
	 */
	private static final String[] BUTTONS = { "first_type_game", "second_type_game", "back_button" };

	/**
	 * Moves the bar four steps in all: one for the background and one for each of the three
	 * buttons.
	 */
	public static void setImageToCache(Activity activity, ProgressBar progressBar) {
		// Cached at the full screen size, the same size onCreate later asks for, so the picture
		// must match that size to be reused.
		BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable.backgroud_second_menu", activity),
				BitmapHelper.getScreenSize(activity), progressBar);
		for (String name : BUTTONS) {
			// Each button is cached at the slider's ratio, the ratio onCreate uses when it adds
			// the buttons.
			BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable." + name, activity),
					SliderMenuActivity.getRatio(activity), progressBar);
		}
	}

	/**
	 * Keeps the background, which the second menu, the slider and the game share, in memory.
	 */
	public static void setImageToMemory(ProgressBar progressBar, Activity activity) {
		// One picture only, so the bar moves one step.
		CacheUtil.setImageToMemCache(SettingsHelper.getId("R.drawable.backgroud_second_menu", activity));
		CacheUtil.getInstance().increaseProgressBar(progressBar);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreenContentView("R.layout.activity_second_menu");
		RelativeLayout layout = findViewById(getId("R.id.secondMenuContainer"));
		Point screenSize = BitmapHelper.getScreenSize(this);
		// Width and height of -1 are MATCH_PARENT, so the background fills the container, cropped
		// to keep its shape.
		BitmapHelper.addImageViewToLayout(this, layout, getId("R.drawable.backgroud_second_menu"), screenSize,
				ImageView.ScaleType.CENTER_CROP, null, -1, -1);

		float ratio = SliderMenuActivity.getRatio(this);
		Point size = BitmapHelper.getImageNewSize(this, getId("R.drawable.first_type_game"), ratio);
		// Centred in the left and right quarters of the screen, both using the first picture's
		// size; e.g. a 1280x720 screen with a 200x150 picture gives left 220 and 860, top 285.
		addButton(layout, "first_type_game", ratio, screenSize.x / 4 - size.x / 2, screenSize.y / 2 - size.y / 2);
		addButton(layout, "second_type_game", ratio, screenSize.x * 3 / 4 - size.x / 2, screenSize.y / 2 - size.y / 2);
		size = BitmapHelper.getImageNewSize(this, getId("R.drawable.back_button"), ratio);
		// Both margins are half the back button's height, so it sits that far from the top left
		// corner.
		addButton(layout, "back_button", ratio, size.y / 2, size.y / 2);
	}

	/**
	 * Adds the named button, with the view id of the same name, at (left, top).
	 */
	private void addButton(RelativeLayout layout, String name, float ratio, int left, int top) {
		int resId = getId("R.drawable." + name);
		Point size = BitmapHelper.getImageNewSize(this, resId, ratio);
		// The view id of the same name as the drawable is what ButtonsOnClickListener compares
		// against, so a button added without it would do nothing on click.
		ImageView button = BitmapHelper.addImageViewToLayout(this, layout, resId, getId("R.id." + name), size, null,
				Arrays.asList(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP), size.x, size.y, left, top,
				0, 0);
		button.setOnTouchListener(new ButtonHighlighterOnTouchListener(button));
		button.setOnClickListener(new ButtonsOnClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Frees the container's images before the base activity's own teardown runs.
		destroyAllImages(getId("R.id.secondMenuContainer"), false);
		super.onDestroy();
	}
}

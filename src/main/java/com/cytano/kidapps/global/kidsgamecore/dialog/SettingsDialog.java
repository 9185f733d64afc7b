/*
 * Builds a dialog with one background and one button for each entry of SETTINGS_POSITIONS, which
 * is keyed by view id names such as "R.id.music_on". The part after "R.id." serves as the button's
 * tag and as the base of its drawable name. A tag ending in "_on" marks a toggle for the setting
 * named by the rest of the tag, and that setting's stored state picks the "_on" or "_off" picture.
 * Any other tag closes the dialog. Music is the only setting whose playback changes live.
 */
package com.cytano.kidapps.global.kidsgamecore.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cytano.kidapps.global.kidsgamecore.mainmenu.ButtonHighlighterOnTouchListener;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.MainScreenActivity;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.global.utils.manager.SoundsGameHelper;

import java.util.Arrays;
import java.util.Map;

/**
 * The music and sound toggles and the close button, at the positions DialogSettingsConfigApp
 * saved. Each toggle is stored and takes effect at once.
 */
public class SettingsDialog extends Dialog implements View.OnClickListener {

	/** The dialogs' scale over the main screen's. */
	public static float mDiff = 1;
	/**
	 * Lists both states of each toggle, so either picture is cached whatever the current state is.
	 */
	private static final String[] IMAGES = { "settings_background_main", "music_on", "music_off", "sound_on", "sound_off",
			"close_btn" };
	private final Activity mActivity;

	public SettingsDialog(Activity activity) {
		super(activity, SettingsHelper.getId("R.style.DialogSlideAnim", activity));
		mActivity = activity;
	}

	/**
	 * Uses the same formula as AlertMessageDialog, but with this class's own mDiff.
	 */
	private static float getRatio(Activity activity) {
		return mDiff * MainScreenActivity.getRatio(activity);
	}

	public static void setImageToCache(Activity activity, ProgressBar progressBar) {
		for (String name : IMAGES) {
			BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable." + name, activity), getRatio(activity),
					progressBar);
		}
	}

	private int getId(String name) {
		return SettingsHelper.getId(name, mActivity);
	}

	/**
	 * The picture of a button: the close button's own, a toggle's for its setting's state.
	 */
	private int getPicture(String name) {
		if (!name.endsWith("_on")) {
			return getId("R.drawable." + name);
		}
		// Drops the three characters of "_on"; for example, "music_on" gives "music", which maps
		// to R.drawable.music_off while music is off.
		String setting = name.substring(0, name.length() - 3);
		return getId("R.drawable." + setting + (SoundsGameHelper.isOn(setting, mActivity) ? "_on" : "_off"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getId("R.layout.dialog_settings"));
		RelativeLayout layout = findViewById(getId("R.id.settingsDialog"));
		float ratio = getRatio(mActivity);
		int background = getId("R.drawable.settings_background_main");
		Point size = BitmapHelper.getImageNewSize(mActivity, background, ratio);
		BitmapHelper.addImageViewToLayout(mActivity, layout, background, size, null, null, size.x, size.y);

		// Buttons are added in the map's iteration order, and their positions come from the map,
		// not from the layout.
		for (Map.Entry<String, Point> position : ConfigurationAPP.getDialogSettings().SETTINGS_POSITIONS.entrySet()) {
			String name = position.getKey().substring("R.id.".length());
			int picture = getPicture(name);
			size = BitmapHelper.getImageNewSize(mActivity, picture, ratio);
			ImageView button = BitmapHelper.addImageViewToLayout(mActivity, layout, picture, getId(position.getKey()), size,
					null, Arrays.asList(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP), size.x, size.y,
					position.getValue().x, position.getValue().y, 0, 0);
			// The tag keeps the "_on" name in either state, so onClick can always recover the
			// setting from it.
			button.setTag(name);
			button.setOnTouchListener(new ButtonHighlighterOnTouchListener(button));
			button.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		String name = (String) view.getTag();
		if (!name.endsWith("_on")) {
			dismiss();
			return;
		}
		String setting = name.substring(0, name.length() - 3);
		// The new state is the reverse of the stored one read now, so repeated taps alternate.
		boolean on = !SoundsGameHelper.isOn(setting, mActivity);
		SettingsHelper.saveBoolean(setting, on, mActivity);
		// Looked up after saving, so the picture shows the state just stored.
		int picture = getPicture(name);
		((ImageView) view).setImageBitmap(BitmapHelper.getBitmap(mActivity, picture,
				BitmapHelper.getImageNewSize(mActivity, picture, getRatio(mActivity))));
		// Every other setting is only stored here.
		if (SoundsGameHelper.MUSIC.equals(setting)) {
			if (on) {
				SoundsGameHelper.getInstance().startMusic(mActivity);
			} else {
				SoundsGameHelper.getInstance().stopMusic();
			}
		}
	}
}

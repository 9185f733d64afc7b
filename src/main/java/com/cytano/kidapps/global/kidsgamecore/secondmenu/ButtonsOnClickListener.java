package com.cytano.kidapps.global.kidsgamecore.secondmenu;

import android.app.Activity;
import android.view.View;

import com.cytano.kidapps.global.kidsgamecore.main.BaseActivity;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

/**
 * The menus' buttons, by view id: back closes the screen, a game type opens the next screen with
 * that type.
 */
public class ButtonsOnClickListener implements View.OnClickListener {

	private final Activity mActivity;

	public ButtonsOnClickListener(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == SettingsHelper.getId("R.id.back_button", mActivity)) {
			mActivity.finish();
		} else if (id == SettingsHelper.getId("R.id.first_type_game", mActivity)) {
			((BaseActivity) mActivity).openNextActivity(1, 0);
		} else if (id == SettingsHelper.getId("R.id.second_type_game", mActivity)) {
			((BaseActivity) mActivity).openNextActivity(2, 0);
		}
	}
}

/*
 * Maps a view's tag to an action on the main screen. "forward" opens the next activity,
 * "settings_open" toggles the settings box, and "settings" opens the settings dialog. The
 * remaining tags open an address from a string resource, a share chooser or a mail composer. Every
 * text and address is a string resource looked up by name at run time.
 */
package com.cytano.kidapps.global.kidsgamecore.mainmenu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cytano.kidapps.global.kidsgamecore.dialog.SettingsDialog;

/**
 * The main screen's buttons, by tag.
 */
public class ButtonsOnClickListener implements View.OnClickListener {

	private final MainScreenActivity mActivity;

	public ButtonsOnClickListener(MainScreenActivity activity) {
		mActivity = activity;
	}

	private String getString(String name) {
		return mActivity.getString(mActivity.getId("R.string." + name));
	}

	@Override
	public void onClick(View view) {
		// String.valueOf turns a missing tag into "null", which matches no case, so untagged views
		// do nothing instead of throwing.
		switch (String.valueOf(view.getTag())) {
		case "forward":
			// The zeros add no type or level extras.
			mActivity.openNextActivity(0, 0);
			break;
		case "settings_open":
			mActivity.toggleSettings();
			break;
		case "heart":
			openAddress("facebook_page");
			break;
		case "plus":
			openAddress("market_company_url");
			break;
		case "rating":
			openAddress("store_url");
			break;
		case "sharing":
			Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
					.putExtra(Intent.EXTRA_TEXT, getString("share_message"));
			mActivity.startActivity(Intent.createChooser(share, null));
			break;
		case "hand":
			sendMail();
			break;
		case "settings":
			new SettingsDialog(mActivity).show();
			break;
		}
	}

	private void openAddress(String name) {
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(name))));
	}

	private void sendMail() {
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
				.putExtra(Intent.EXTRA_SUBJECT, getString("email_subject"))
				.putExtra(Intent.EXTRA_TEXT, getString("email_content"));
		// When no app handles mailto, a toast explains instead of opening an empty chooser.
		if (mail.resolveActivity(mActivity.getPackageManager()) == null) {
			Toast.makeText(mActivity, getString("no_app_for_email"), Toast.LENGTH_LONG).show();
		} else {
			mActivity.startActivity(Intent.createChooser(mail, getString("select_mail_application_title")));
		}
	}
}

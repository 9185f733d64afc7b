/*
 * Builds a modal alert whose layout, style and drawables are looked up by name at run time through
 * SettingsHelper.getId. Its images are sized by mDiff times the main screen's ratio, and
 * setImageToCache caches both of its bitmaps at that same ratio. onCreate lays out three things in
 * order: the background, the text in the configured rectangle, and the back button at its
 * configured point.
 */
package com.cytano.kidapps.global.kidsgamecore.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytano.kidapps.global.kidsgamecore.mainmenu.ButtonHighlighterOnTouchListener;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.MainScreenActivity;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.configuration.ConfigurationDialogsObject;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

import java.util.Arrays;

/**
 * A message with a back button, at the positions DialogAlertConfigApp saved. Back closes it, and
 * closes the app too when the message is terminal.
 */
public class AlertMessageDialog extends Dialog implements View.OnClickListener {

	/** The dialogs' scale over the main screen's. */
	public static float mDiff = 1;
	private final Activity mActivity;
	private final String mMessage;
	private final boolean mCloseApp;

	/**
	 * A closing alert is made non-cancelable, so the back key and outside taps cannot dismiss it
	 * without finishing the app.
	 */
	public AlertMessageDialog(Activity activity, String message, boolean closeApp) {
		super(activity, SettingsHelper.getId("R.style.DialogSlideAnim", activity));
		mActivity = activity;
		mMessage = message;
		mCloseApp = closeApp;
		setCancelable(!closeApp);
	}

	/**
	 * Used both for caching and for laying out, so the cached and shown sizes agree; for example,
	 * mDiff 1 and a main ratio of 0.5 halve every image.
	 */
	public static float getRatioForBackButton(Activity activity) {
		return mDiff * MainScreenActivity.getRatio(activity);
	}

	public static void setImageToCache(Activity activity, ProgressBar progressBar) {
		for (String name : new String[] { "alert_background", "back_button_alert" }) {
			BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable." + name, activity),
					getRatioForBackButton(activity), progressBar);
		}
	}

	private int getId(String name) {
		return SettingsHelper.getId(name, mActivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getId("R.layout.dialog_alert"));
		RelativeLayout layout = findViewById(getId("R.id.alertDialog"));
		ConfigurationDialogsObject config = ConfigurationAPP.getDialogSettings();
		float ratio = getRatioForBackButton(mActivity);
		int background = getId("R.drawable.alert_background");
		Point size = BitmapHelper.getImageNewSize(mActivity, background, ratio);
		BitmapHelper.addImageViewToLayout(mActivity, layout, background, size, null, null, size.x, size.y);

		TextView text = findViewById(getId("R.id.alertText"));
		// The rectangle is in layout pixels: its left and top become margins, and its width and
		// height become the text view's size.
		Rect area = config.ALERT_TEXT_POSITION;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(area.width(), area.height());
		params.setMargins(area.left, area.top, 0, 0);
		text.setLayoutParams(params);
		text.setText(mMessage);
		// A SIZE_TEXT of 0 or less keeps the text size the layout gives.
		if (config.SIZE_TEXT > 0) {
			text.setTextSize(config.SIZE_TEXT);
		}
		// Raised so the background image added to the same layout above does not cover the
		// message.
		text.bringToFront();

		String name = "R.drawable.back_button_alert";
		// The position is keyed by the drawable's name, and that key must exist because the point
		// is dereferenced below.
		Point position = config.ALERT_POSITIONS.get(name);
		size = BitmapHelper.getImageNewSize(mActivity, getId(name), ratio);
		ImageView back = BitmapHelper.addImageViewToLayout(mActivity, layout, getId(name), getId("R.id.back_button_alert"),
				size, null, Arrays.asList(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP), size.x, size.y,
				position.x, position.y, 0, 0);
		// The highlighter returns false, so the click listener set next still receives the tap.
		back.setOnTouchListener(new ButtonHighlighterOnTouchListener(back));
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		dismiss();
		// finishAffinity closes this activity together with the activities below it in the task
		// that share its affinity.
		if (mCloseApp) {
			mActivity.finishAffinity();
		}
	}
}

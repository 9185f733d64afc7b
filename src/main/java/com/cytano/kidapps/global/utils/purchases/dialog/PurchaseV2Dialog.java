/*
 * Shows a dialog over the level slider with a background image scaled by the dialogs' scale times
 * the main screen's ratio, and three buttons that all dismiss it first. The free button calls the
 * slider's openFBBoards. The purchase button asks the base's purchase helper to buy all boards,
 * calls openAllBoards only when that returns true, and then shows an alert saying buy_succesful or
 * buy_fail. Close does nothing more. The activity behind the dialog must be a SliderMenuActivity,
 * since onClick casts to it. setImageToCache caches the background at the same ratio that onCreate
 * asks for.
 */
package com.cytano.kidapps.global.utils.purchases.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cytano.kidapps.global.kidsgamecore.dialog.AlertMessageDialog;
import com.cytano.kidapps.global.kidsgamecore.dialog.SettingsDialog;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.MainScreenActivity;
import com.cytano.kidapps.global.kidsgamecore.slidermenu.SliderMenuActivity;
import com.cytano.kidapps.global.utils.interfaces.IPurchaseActivity;
import com.cytano.kidapps.global.utils.interfaces.IPurchaseDialog;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

/**
 * The offers for the locked boards of the level slider: the two boards for free, all boards for
 * purchase, and close.
 */
public class PurchaseV2Dialog extends Dialog implements IPurchaseDialog, View.OnClickListener {

	private final IPurchaseActivity mActivity;

	public PurchaseV2Dialog(IPurchaseActivity activity, int style) {
		super(activity.getActivity(), style);
		mActivity = activity;
	}

	private int getId(String name) {
		return SettingsHelper.getId(name, getContext());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getId("R.layout.dialog_purchasev2"));
		RelativeLayout layout = findViewById(getId("R.id.purchesDialog"));
		int background = getId("R.drawable.purchase_dialog_background");
		Activity activity = mActivity.getActivity();
		// The image size comes from the same ratio that setImageToCache uses, so both ask for the
		// background at one scale.
		Point size = BitmapHelper.getImageNewSize(activity, background, getRatio(activity));
		BitmapHelper.addImageViewToLayout(activity, layout, background, size, null, null, size.x, size.y);
		// The background view has just been added to the layout, so the container is raised above
		// it to keep the buttons visible and clickable.
		findViewById(getId("R.id.purchesContainerDialog")).bringToFront();
		findViewById(getId("R.id.dialog_purchase_free_action")).setOnClickListener(this);
		findViewById(getId("R.id.dialog_purchase_40_boards_action")).setOnClickListener(this);
		findViewById(getId("R.id.purchase_btn_close")).setOnClickListener(this);
	}

	/**
	 * The dialogs' scale.
	 */
	private static float getRatio(Activity activity) {
		return SettingsDialog.mDiff * MainScreenActivity.getRatio(activity);
	}

	@Override
	public void setImageToCache(Activity activity, ProgressBar progressBar) {
		BitmapHelper.cacheImage(activity, SettingsHelper.getId("R.drawable.purchase_dialog_background", activity),
				getRatio(activity), progressBar);
	}

	@Override
	public void onClick(View view) {
		// Dismissing before any branch means the close button needs no branch of its own.
		dismiss();
		SliderMenuActivity slider = (SliderMenuActivity) mActivity.getActivity();
		if (view.getId() == getId("R.id.dialog_purchase_free_action")) {
			slider.openFBBoards();
		} else if (view.getId() == getId("R.id.dialog_purchase_40_boards_action")) {
			// Only a true result opens the boards, but the alert shows either way, with the
			// message chosen by that result.
			boolean paid = slider.getBase().getPurchaseHelper().buyAllBoards();
			if (paid) {
				slider.openAllBoards();
			}
			new AlertMessageDialog(slider, slider.getString(getId(paid ? "R.string.buy_succesful" : "R.string.buy_fail")),
					false).show();
		}
	}
}

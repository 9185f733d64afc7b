package com.cytano.kidapps.global.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.adsmogo.adview.AdsMogoLayout;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

import java.util.WeakHashMap;

/**
 * Banner and interstitial ads of the China build, shown in AdsMogo views.
 */
public class AdsMogoHelper {

	private static final int BANNER_HEIGHT_DP = 50;
	private static AdsMogoHelper sInstance;
	private final WeakHashMap<Activity, Dialog> mInterstitials = new WeakHashMap<Activity, Dialog>();

	public static synchronized AdsMogoHelper getInstance() {
		if (sInstance == null) {
			sInstance = new AdsMogoHelper();
		}
		return sInstance;
	}

	public static int getBannerHeight(Activity activity) {
		return (int) (BANNER_HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
	}

	/**
	 * Adds a banner across the bottom of the activity's screen and returns it.
	 */
	public AdsMogoLayout showMogoBannerAds(Activity activity) {
		AdsMogoLayout banner = new AdsMogoLayout(activity);
		activity.addContentView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				getBannerHeight(activity), Gravity.BOTTOM));
		return banner;
	}

	/**
	 * Prepares the activity's interstitial: the interstitial layout in a full-screen dialog that
	 * its close button dismisses.
	 */
	public void initMogoInterstitialAds(Activity activity) {
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(SettingsHelper.getId("R.layout.interstitial", activity));
		dialog.findViewById(SettingsHelper.getId("R.id.appx_interstitial_btn", activity)).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		mInterstitials.put(activity, dialog);
	}

	/**
	 * Shows the prepared interstitial, except on the app's first opening.
	 */
	public void showMogoInterstitialAds(Activity activity) {
		Dialog dialog = mInterstitials.get(activity);
		if (dialog != null && !AdvHelper.isFirst() && !activity.isFinishing()) {
			dialog.show();
		}
	}

	public void closeMogoInterstitialAds(Activity activity) {
		Dialog dialog = mInterstitials.remove(activity);
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}

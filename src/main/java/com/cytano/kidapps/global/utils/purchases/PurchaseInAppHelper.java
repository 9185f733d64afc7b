package com.cytano.kidapps.global.utils.purchases;

import android.app.Activity;

import com.cytano.kidapps.global.kidsgamecore.main.SubSplashActivity;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.interfaces.IPurchaseHelper;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

import billing.BillingStore;

/**
 * The in-app purchase of all boards, through the app store's billing.
 */
public class PurchaseInAppHelper implements IPurchaseHelper {

	public static final String ALL_BOARDS = "all_boards";
	private Activity mActivity;

	@Override
	public boolean isNeedUpdate() {
		return ConfigurationAPP.IS_FREE_APP();
	}

	@Override
	public void onCreate(Activity activity, Runnable onChecked, boolean restore) {
		mActivity = activity;
		onResume(onChecked, restore);
	}

	/**
	 * Asks the store whether all boards are paid; when they are and restore is set, all boards
	 * open.
	 */
	@Override
	public void onResume(Runnable onChecked, boolean restore) {
		if (restore && BillingStore.isPaid(mActivity, ALL_BOARDS)) {
			SettingsHelper.saveBoardsState(SubSplashActivity.proo_app, mActivity);
		}
		onChecked.run();
	}

	@Override
	public boolean buyAllBoards() {
		return BillingStore.buy(mActivity, ALL_BOARDS);
	}

	@Override
	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void OnDestroy() {
		mActivity = null;
	}
}

/*
 * Holds the services each core screen needs: an in-app purchase helper, a purchase dialog and the
 * class of the screen to open next. Both constructors go through setElements, which initialises
 * SettingsHelper from an activity and creates the helper and the dialog. When an explicit Activity
 * was given, setElements also attaches that activity to the purchase activity and registers this
 * object with it.
 */
package com.cytano.kidapps.base;

import android.app.Activity;

import com.cytano.kidapps.global.utils.interfaces.IAdvHelper;
import com.cytano.kidapps.global.utils.interfaces.IBaseActivity;
import com.cytano.kidapps.global.utils.interfaces.IPurchaseActivity;
import com.cytano.kidapps.global.utils.interfaces.IPurchaseDialog;
import com.cytano.kidapps.global.utils.interfaces.IPurchaseHelper;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.global.utils.purchases.PurchaseInAppHelper;
import com.cytano.kidapps.global.utils.purchases.dialog.PurchaseV2Dialog;

public class BaseActivity implements IBaseActivity {

	private IPurchaseHelper mPurchaseHelper;
	private IPurchaseDialog mPurchaseDialog;
	private IAdvHelper mAdvHelper;
	private Class<?> mNextActivity;
	private Activity mActivity = null;

	public BaseActivity(IPurchaseActivity activity, Class<?> nextActivity) {
		setElements(activity, nextActivity);
	}
	
	public BaseActivity(IPurchaseActivity activity, Class<?> nextActivity, Activity activity_) {
		// mActivity must be set before setElements, which branches on it.
		mActivity = activity_;
		setElements(activity, nextActivity);
	}

	@SuppressWarnings("deprecation")
	private void setElements(IPurchaseActivity activity, Class<?> nextActivity) {
		if (mActivity != null) {
			activity.setActivity(mActivity);
			SettingsHelper.initConfig(mActivity);
		} else {
			SettingsHelper.initConfig(activity.getActivity());
		}
		mPurchaseHelper = new PurchaseInAppHelper();
		// The dialog style is looked up by its resource name through SettingsHelper rather than by
		// a compiled id.
		mPurchaseDialog = new PurchaseV2Dialog(activity, 
				SettingsHelper.getId("R.style.DialogSlideAnim", activity.getActivity()));
		mNextActivity = nextActivity;
		// Only the three-argument constructor registers this object with the purchase activity;
		// the activities shown call setBase themselves after using the two-argument form.
		if (mActivity != null) {
			activity.setBase(this);
		}
	}
	
	@Override
	public void setAdditionalElement(Activity activity, float ratio) {
		
	}
	
	@Override
	public IPurchaseHelper getPurchaseHelper() {
		return mPurchaseHelper;
	}
	
	@Override
	public IAdvHelper getAdvHelper() {
		return mAdvHelper;
	}


	@Override
	public IPurchaseDialog getPurchaseDialog() {
		return mPurchaseDialog;
	}

	@Override
	public Class<?> getNextActivity() {
		return mNextActivity;
	}
}

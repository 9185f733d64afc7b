/*
 * What a base activity provides: the purchase helper, ad helper and purchase dialog, plus the
 * class of its next activity.
 */
package com.cytano.kidapps.global.utils.interfaces;

import android.app.Activity;

public interface IBaseActivity {

	void setAdditionalElement(Activity activity, float ratio);

	IPurchaseHelper getPurchaseHelper();

	IAdvHelper getAdvHelper();

	IPurchaseDialog getPurchaseDialog();

	Class<?> getNextActivity();
}

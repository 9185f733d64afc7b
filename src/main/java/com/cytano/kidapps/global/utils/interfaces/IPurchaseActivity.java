/*
 * Holds a purchase screen's activity and its IBaseActivity base; both can be set.
 */
package com.cytano.kidapps.global.utils.interfaces;

import android.app.Activity;

public interface IPurchaseActivity {

	void setActivity(Activity activity);

	Activity getActivity();

	void setBase(IBaseActivity base);
}

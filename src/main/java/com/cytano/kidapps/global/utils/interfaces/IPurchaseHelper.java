package com.cytano.kidapps.global.utils.interfaces;

import android.app.Activity;

public interface IPurchaseHelper {

	void OnDestroy();

	/** Whether the purchases must be checked with the store. */
	boolean isNeedUpdate();

	/** Checks the purchases with the store (restoring them when asked), then runs onChecked. */
	void onCreate(Activity activity, Runnable onChecked, boolean restore);

	void setActivity(Activity activity);

	void onResume(Runnable onChecked, boolean restore);

	/** Buys all boards; returns whether they are paid. */
	boolean buyAllBoards();
}

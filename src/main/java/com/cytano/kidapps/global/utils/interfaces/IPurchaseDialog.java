/*
 * A dialog whose pictures are cached with a progress bar, and which can then be shown.
 */
package com.cytano.kidapps.global.utils.interfaces;

import android.app.Activity;
import android.widget.ProgressBar;

public interface IPurchaseDialog {

	void setImageToCache(Activity activity, ProgressBar progressBar);

	void show();
}

/*
 * Stand-in for the AdsMogo SDK's ad view (the ad network is not part of this build): a plain
 * coloured strip in the place an ad would take. It loads and shows no ads.
 */
package com.adsmogo.adview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdsMogoLayout extends FrameLayout {

	public AdsMogoLayout(Context context) {
		this(context, null);
	}

	public AdsMogoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(255, 236, 179));
	}

	/**
	 * Stops the view's ad refresh. The stand-in refreshes nothing, so it only logs the call.
	 */
	public void clearThread() {
		Log.d("AdsMogo", "clearThread");
	}
}

package com.cytano.kidapps.global.utils.purchases.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytano.kidapps.global.utils.interfaces.IBaseActivity;
import com.cytano.kidapps.global.utils.interfaces.IPurchaseActivity;

/**
 * Binds the purchase parts to an activity that is not a purchase activity itself.
 */
public class PurchaseActivity implements IPurchaseActivity {

	private Activity mActivity;
	private IBaseActivity mBase;

	@Override
	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	@Override
	public Activity getActivity() {
		return mActivity;
	}

	@Override
	public void setBase(IBaseActivity base) {
		mBase = base;
	}

	/**
	 * Frees the images of the image views under the view with this id.
	 */
	public void destroyAllImages(int containerId, Activity activity) {
		freeImages(activity.findViewById(containerId), false);
	}

	/**
	 * Frees the images of the image views under view and, when removeViews is set, removes them.
	 */
	public static void freeImages(View view, boolean removeViews) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View child = group.getChildAt(i);
				freeImages(child, removeViews);
				if (removeViews && child instanceof ImageView) {
					group.removeViewAt(i);
				}
			}
		}
	}
}

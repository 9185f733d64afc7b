package com.cytano.kidapps.global.kidsgamecore.mainmenu;

import android.graphics.Point;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytano.kidapps.global.utils.configuration.ConfigurationBoxMenuObject;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A scene of the main screen: the views it adds to the screen's layout, faded in together and
 * removed together.
 */
public class SceneCore {

	private final MainScreenActivity mActivity;
	private final float mRatio;
	private final List<View> mViews = new ArrayList<View>();

	public SceneCore(MainScreenActivity activity, float ratio) {
		mActivity = activity;
		mRatio = ratio;
	}

	public MainScreenActivity getActivity() {
		return mActivity;
	}

	public float getRatio() {
		return mRatio;
	}

	public RelativeLayout getRelativeLayout() {
		return mActivity.getContainer();
	}

	public View findViewByTag(String tag) {
		return getRelativeLayout().findViewWithTag(tag);
	}

	public Animation getAnimationAlpha(AnimationListener listener, float from, float to, long duration) {
		Animation animation = new AlphaAnimation(from, to);
		animation.setDuration(duration);
		animation.setAnimationListener(listener);
		return animation;
	}

	protected void addSceneView(View view) {
		mViews.add(view);
	}

	/**
	 * Fades in the views the scene added.
	 */
	public void startAnimation() {
		for (View view : mViews) {
			view.startAnimation(getAnimationAlpha(null, 0, 1, 500));
		}
	}

	/**
	 * Removes the views the scene added.
	 */
	public void destroy() {
		for (View view : mViews) {
			view.clearAnimation();
			getRelativeLayout().removeView(view);
		}
		mViews.clear();
	}

	public ImageView addButton(RelativeLayout layout, List<Integer> rules, String name, String tag, int row, int col,
			float ratio) {
		return addButton(layout, rules, name, tag, row, col, ratio, 0, 0);
	}

	/**
	 * Adds the named button at the inside point of the box menu's cell, moved by (dx, dy). The
	 * point's y is the margin from the bottom when the rules align the button to the bottom, else
	 * from the top.
	 */
	public ImageView addButton(RelativeLayout layout, List<Integer> rules, String name, String tag, int row, int col,
			float ratio, int dx, int dy) {
		int resId = mActivity.getId("R.drawable." + name);
		Point size = BitmapHelper.getImageNewSize(mActivity, resId, ratio);
		Point inside = ConfigurationBoxMenuObject.getPosInside(row, col);
		int y = inside.y + dy;
		boolean fromBottom = rules.contains(RelativeLayout.ALIGN_PARENT_BOTTOM);
		ImageView button = BitmapHelper.addImageViewToLayout(mActivity, layout, resId, size, null, rules, size.x, size.y,
				inside.x + dx, fromBottom ? 0 : y, 0, fromBottom ? y : 0);
		button.setTag(tag);
		button.setOnTouchListener(new ButtonHighlighterOnTouchListener(button));
		button.setOnClickListener(new ButtonsOnClickListener(mActivity));
		addSceneView(button);
		return button;
	}
}

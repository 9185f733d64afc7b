package com.cytano.kidapps.global.kidsgamecore.slidermenu;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytano.kidapps.global.kidsgamecore.main.BaseActivity;
import com.cytano.kidapps.global.kidsgamecore.main.SubSplashActivity;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.ButtonHighlighterOnTouchListener;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.global.utils.purchases.activity.PurchaseActivity;

import java.util.ArrayList;

/**
 * The row of level posters: the border stands behind the current level's poster, and a locked
 * level carries its lock. An open level opens the base's next activity; a locked one opens the
 * purchase dialog.
 */
public class SliderMenuView extends HorizontalScrollView {

	/** The levels open in the free app, and those the free offer opens too. */
	public static final int FREE_LEVELS = 5;
	public static final int FB_LEVELS = 7;

	/** The current level's index, from 0. */
	public int mActiveFeature = 0;
	private final BaseActivity mActivity;
	private final float mRatio;
	private final LinearLayout mItems;
	private final ImageView mBorder;
	private final ArrayList<ImageView> mLocks = new ArrayList<ImageView>();
	private int mType;

	public SliderMenuView(Activity activity, float ratio) {
		super(activity);
		mActivity = (BaseActivity) activity;
		mRatio = ratio;
		mItems = new LinearLayout(activity);
		addView(mItems);
		mBorder = new ImageView(activity);
	}

	/**
	 * The lock of a level: null when it is open, else the name of its lock's picture.
	 */
	public static String getLock(int level) {
		int state = SubSplashActivity.cur_state;
		if (!ConfigurationAPP.IS_FREE_APP() || state == SubSplashActivity.proo_app || level <= FREE_LEVELS) {
			return null;
		}
		if (level <= FB_LEVELS) {
			return state == SubSplashActivity.free_with_fb ? null : "fb_lock";
		}
		return "lock";
	}

	/**
	 * Shows a poster for each picture, from level 1, at the sizes SliderMenuActivity cached.
	 */
	public void setFeatureItems(ArrayList<Integer> items, int type) {
		mType = type;
		Point sizeBorder = BitmapHelper.getImageNewSize(mActivity, items.get(0), mRatio);
		int margin = (int) (18 * mRatio);
		Point sizePoster = new Point(sizeBorder.x - margin * 3, sizeBorder.y - margin * 3);
		mBorder.setImageBitmap(BitmapHelper.getBitmap(mActivity, mActivity.getId("R.drawable.border"), sizeBorder));

		for (int i = 0; i < items.size(); i++) {
			final int level = i + 1;
			FrameLayout item = new FrameLayout(mActivity);
			ImageView poster = new ImageView(mActivity);
			poster.setImageBitmap(BitmapHelper.getBitmap(mActivity, items.get(i), sizePoster));
			poster.setOnTouchListener(new ButtonHighlighterOnTouchListener(poster));
			poster.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					openLevel(level);
				}
			});
			item.addView(poster, new FrameLayout.LayoutParams(sizePoster.x, sizePoster.y, Gravity.CENTER));
			ImageView lock = new ImageView(mActivity);
			item.addView(lock, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			mLocks.add(lock);
			mItems.addView(item, new LinearLayout.LayoutParams(sizeBorder.x, sizeBorder.y));
		}
		showLocks();
		moveBorderTo(mActiveFeature + 1);
	}

	private void showLocks() {
		for (int i = 0; i < mLocks.size(); i++) {
			String lock = getLock(i + 1);
			ImageView view = mLocks.get(i);
			view.setVisibility(lock == null ? View.GONE : View.VISIBLE);
			if (lock != null) {
				int resId = mActivity.getId("R.drawable." + lock);
				view.setImageBitmap(BitmapHelper.getBitmap(mActivity, resId, BitmapHelper.getImageNewSize(mActivity, resId,
						mRatio / 3)));
			}
		}
	}

	private void openLevel(int level) {
		if (getLock(level) == null) {
			mActivity.openNextActivity(mType, level);
		} else {
			mActivity.getBase().getPurchaseDialog().show();
		}
	}

	/**
	 * Puts the border behind the poster of the level (from 1) and scrolls to it.
	 */
	public void moveBorderTo(int level) {
		mActiveFeature = level - 1;
		if (mBorder.getParent() != null) {
			((ViewGroup) mBorder.getParent()).removeView(mBorder);
		}
		ViewGroup item = (ViewGroup) mItems.getChildAt(mActiveFeature);
		item.addView(mBorder, 0);
		scrollTo(mActiveFeature * item.getLayoutParams().width, 0);
	}

	/**
	 * Frees the images under view (the whole slider when it is null) and, when removeViews is set,
	 * removes their views.
	 */
	public void removeImages(View view, boolean removeViews) {
		PurchaseActivity.freeImages(view == null ? mItems : view, removeViews);
	}

	public void openAllBoards() {
		setState(SubSplashActivity.proo_app);
	}

	public void openFBBoards() {
		if (SubSplashActivity.cur_state != SubSplashActivity.proo_app) {
			setState(SubSplashActivity.free_with_fb);
		}
	}

	public void openTapJoyBoards() {
		openFBBoards();
	}

	private void setState(int state) {
		SettingsHelper.saveBoardsState(state, mActivity);
		showLocks();
	}
}

/*
 * Shows a slider of 20 level images inside secondMenuContainer, with a background and a back
 * button. onCreate reads the "type" and "level" extras, and drawContent builds the background, the
 * extra elements and the back button. The back button's height gives the top margin that sizes the
 * SliderMenuView. The static helpers setImageToCache and setImageToMemory pre-scale and cache the
 * same drawables with the same sizing formula, advancing a progress bar per image. Static state is
 * shared across instances: ratio is computed once, and mCurrentLevel, set by onCreate or
 * setCurrentLevel, is used in onResume to move the slider border.
 */
package com.cytano.kidapps.global.kidsgamecore.slidermenu;

import android.app.Activity;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cytano.kidapps.global.kidsgamecore.main.BaseActivity;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.ButtonHighlighterOnTouchListener;
import com.cytano.kidapps.global.kidsgamecore.secondmenu.ButtonsOnClickListener;
import com.cytano.kidapps.global.kidsgamecore.secondmenu.SecondMenuScreenActivity;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.CacheUtil;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.global.utils.statistics.FlurryHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SliderMenuActivity extends BaseActivity
{
	private static String TAG = SecondMenuScreenActivity.class.getName();
	/**
	 * Zero means not yet computed; getRatio fills it once and every instance and static helper
	 * then reuses it.
	 */
	public static float ratio = 0;
	/**
	 * The 1-based level whose border the slider should show; static so setCurrentLevel can change
	 * it without an instance.
	 */
	private static int mCurrentLevel = 1;
	private int mType;
	public static boolean needToShow = false;
	private SliderMenuView mSliderView;

	@Override
	protected void onResume()
	{
		// On low-memory devices onPause tears down the slider and images, so the content is drawn
		// again here when the base class reports it is not created.
		if (BaseActivity.isLowMemoryDevice() && !super.isCreated())
		{
			drawContent();
		}

		// After a 50 ms delay the check runs on the UI thread. mActiveFeature + 1 is compared with
		// the 1-based level, e.g. active 1 and level 3 calls moveBorderTo(3).
		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				// The task runs once, so its timer thread ends with it.
				timer.cancel();
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (mSliderView.mActiveFeature + 1 != mCurrentLevel)
						{
							mSliderView.moveBorderTo(mCurrentLevel);
						}

					}
				});
			}
		}, 50);
		super.onResume();

		if (needToShow)
		{
			needToShow = false;
		}
	}

	@Override
	protected void onDestroy()
	{
		// Slider images are released first, then every image in the container, before the base
		// teardown.
		mSliderView.removeImages(null, true);
		destroyAllImages(getId("R.id.secondMenuContainer"), false);

		super.onDestroy();
	}

	@Override
	protected void onPause()
	{

		// On low-memory devices images are freed and the slider is detached on every pause;
		// onResume rebuilds them.
		if (BaseActivity.isLowMemoryDevice())
		{
			mSliderView.removeImages(null, true);
			destroyAllImages(getId("R.id.secondMenuContainer"), true);

			RelativeLayout rl = findViewById(getId("R.id.secondMenuContainer"));
			rl.removeView(mSliderView);
		}

		super.onPause();
	}

	/**
	 * setMenuButtons must run before setMenuView because it returns the top margin the slider is
	 * sized from.
	 */
	private void drawContent()
	{
		setBackground();

		setAdditionalElements(getRatio(this));
		int topMargin = setMenuButtons();

		setMenuView(topMargin, mType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The intent must carry extras; a missing or zero "level" reads as 0 and becomes level 1.
		mType = getIntent().getExtras().getInt("type");
		int level = getIntent().getExtras().getInt("level");
		if (level == 0)
		{
			level = 1;
		}
		mCurrentLevel = level;

		setContentView(getId("R.layout.activity_second_menu"));

		drawContent();
		super.addAdMob(getId("R.id.secondMenuContainer"));
		FlurryHelper.addLog("Slider Boarders", "Showed");
	}

	public static void setCurrentLevel(int level)
	{
		mCurrentLevel = level;
	}

	/**
	 * Repeats the sizing of setMenuButtons and setMenuView: topMargin is twice the back button
	 * height, and ratioPoster is (screen height - 2 * topMargin) / level1ai height. E.g. back
	 * height 100, screen 1080 and level1ai height 680 give (1080 - 400) / 680 = 1.0. Type 1 caches
	 * the "ai" images and any other type the "bi" images. The progress bar advances 24 times: 4
	 * shared images plus 20 posters.
	 */
	public static void setImageToCache(Activity activity, ProgressBar progressBar, int type)
	{
		String[] pref;

		BitmapHelper.getScreenSize(activity);
		float ratio = getRatio(activity);
		Point sizeBack = BitmapHelper.getImageNewSize(activity, SettingsHelper.getId("R.drawable.back_button", activity), ratio);
		
		// Both coordinates use half the height, matching the back button position in
		// setMenuButtons.
		Point positionBack = new Point(sizeBack.y / 2, sizeBack.y / 2);

		int topMargin = sizeBack.y + 2 * (positionBack.y);

		Point screenSize = BitmapHelper.getScreenSize(activity);

		BitmapFactory.Options realSize = BitmapHelper.getBitmapOptions(activity.getResources(), SettingsHelper.getId("R.drawable.level1ai", activity));
		float ratioPoster = (float) (screenSize.y - topMargin * 2) / realSize.outHeight;
		// Arrow, lock images are cached at a third of the poster scale.
		Point pictureSize = BitmapHelper.getImageNewSize(activity, SettingsHelper.getId("R.drawable.arrow_2", activity), ratioPoster / 3);
		BitmapHelper.addImageToDiskCache(activity, SettingsHelper.getId("R.drawable.arrow_2", activity), pictureSize, CompressFormat.PNG, false);

		CacheUtil.getInstance().increaseProgressBar(progressBar);

		pictureSize = BitmapHelper.getImageNewSize(activity, SettingsHelper.getId("R.drawable.fb_lock", activity), ratioPoster / 3);
		BitmapHelper.addImageToDiskCache(activity, SettingsHelper.getId("R.drawable.fb_lock", activity), pictureSize, CompressFormat.PNG, false);

		CacheUtil.getInstance().increaseProgressBar(progressBar);
		
		pictureSize = BitmapHelper.getImageNewSize(activity, SettingsHelper.getId("R.drawable.lock", activity), ratioPoster / 3);
		BitmapHelper.addImageToDiskCache(activity, SettingsHelper.getId("R.drawable.lock", activity), pictureSize, CompressFormat.PNG, false);

		CacheUtil.getInstance().increaseProgressBar(progressBar);

		Point sizeBorder = BitmapHelper.getImageNewSize(activity, SettingsHelper.getId("R.drawable.level1ai", activity), ratioPoster);

		BitmapHelper.addImageToDiskCache(activity, SettingsHelper.getId("R.drawable.border", activity), sizeBorder, CompressFormat.PNG, false);

		CacheUtil.getInstance().increaseProgressBar(progressBar);

		// Posters are the border size minus three margins, e.g. an 18 px margin turns 500x680 into
		// 446x626.
		int margin = (int) (18 * ratioPoster);

		Point sizePoster = new Point(sizeBorder.x - margin * 3, sizeBorder.y - margin * 3);

		if (type == 1)
		{
			pref = new String[]
			{ "ai" };
		}
		else
		{
			pref = new String[]
			{ "bi" };
		}

		for (int i = 1; i <= 20; i++)
		{
			for (int j = 0; j < pref.length; j++)
			{
				String name = "level" + i + pref[j];
				int resId = BitmapHelper.getIdByString(name, activity);

				BitmapHelper.addImageToDiskCache(activity, resId, sizePoster, CompressFormat.JPEG, false);

				CacheUtil.getInstance().increaseProgressBar(progressBar);
			}
		}
	}

	/**
	 * Puts the border and arrow_2 into the memory cache, advancing the progress bar once after
	 * each.
	 */
	public static void setImageToMemory(ProgressBar progressBar, Activity activity)
	{
		CacheUtil.setImageToMemCache(SettingsHelper.getId("R.drawable.border", activity));

		CacheUtil.getInstance().increaseProgressBar(progressBar);
		CacheUtil.setImageToMemCache(SettingsHelper.getId("R.drawable.arrow_2", activity));

		CacheUtil.getInstance().increaseProgressBar(progressBar);
	}

	/**
	 * Uses the same ratio formula as setImageToCache; type 2 picks the "bi" images and any other
	 * type "ai", collecting the ids of level1 to level20 in order.
	 */
	private void setMenuView(int topMargin, int type)
	{

		RelativeLayout rl = findViewById(getId("R.id.secondMenuContainer"));

		Point screenSize = BitmapHelper.getScreenSize(this);

		BitmapFactory.Options realSize = BitmapHelper.getBitmapOptions(this.getResources(), getId("R.drawable.level1ai"));

		float ratio = (float) (screenSize.y - topMargin * 2) / realSize.outHeight;

		mSliderView = new SliderMenuView(this, ratio);

		ArrayList<Integer> list = new ArrayList<Integer>();

		String pref;

		if (type == 2)
		{
			pref = "bi";
		}
		else
		{
			pref = "ai";
		}

		for (int i = 1; i <= 20; i++)
		{
			String name = "level" + i + pref;
			int resId = BitmapHelper.getIdByString(name, this);
			list.add(resId);
		}
		mSliderView.setFeatureItems(list, type);

		// Height is what the screen height leaves, e.g. 1080 - 1.5 * 200 = 780. The bottom margin is
		// half the top margin.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (screenSize.y - 1.5 * topMargin));
		params.setMargins(0, topMargin, 0, topMargin / 2);

		rl.addView(mSliderView, params);

	}

	/**
	 * The first call divides the screen height by the background image height, e.g. 1080 / 720 =
	 * 1.5; later calls return the stored value without rereading the screen size.
	 */
	public static float getRatio(Activity activity)
	{
		if (ratio == 0)
		{

			Point screenSize = BitmapHelper.getScreenSize(activity);

			BitmapFactory.Options realSize = BitmapHelper.getBitmapOptions(activity.getResources(), SettingsHelper.getId("R.drawable.backgroud_second_menu", activity));

			ratio = (float) screenSize.y / realSize.outHeight;
		}
		return ratio;
	}

	/**
	 * The background is scaled to the full screen size with centre-crop.
	 */
	private void setBackground()
	{
		RelativeLayout rl = findViewById(getId("R.id.secondMenuContainer"));

		Point screenSize = BitmapHelper.getScreenSize(this);

		BitmapHelper
				.addImageViewToLayout(this, rl, getId("R.drawable.backgroud_second_menu"), screenSize, ImageView.ScaleType.CENTER_CROP, null, -1, -1);

	}

	/**
	 * The back button is placed at the top left, inset by half its height on both axes. The return
	 * value is height + 2 * (height / 2) with integer division, e.g. 101 + 2 * 50 = 201.
	 */
	private int setMenuButtons()
	{

		RelativeLayout rl = findViewById(getId("R.id.secondMenuContainer"));

		Point screenSize = BitmapHelper.getScreenSize(this);

		Point sizeLevelMenu = BitmapHelper.getImageNewSize(this, getId("R.drawable.first_type_game"), getRatio(this));
		
		Point position = new Point(screenSize.x / 4 - sizeLevelMenu.x / 2, screenSize.y / 2 - sizeLevelMenu.y / 2);

		List<Integer> rules = new ArrayList<Integer>();
		rules.add(RelativeLayout.ALIGN_PARENT_TOP);
		rules.add(RelativeLayout.ALIGN_PARENT_LEFT);

		sizeLevelMenu = BitmapHelper.getImageNewSize(this, getId("R.drawable.back_button"), getRatio(this));		
		position = new Point(sizeLevelMenu.y / 2, sizeLevelMenu.y / 2);

		ImageView backMenu = BitmapHelper.addImageViewToLayout(this, rl, getId("R.drawable.back_button"), sizeLevelMenu, null, rules, sizeLevelMenu.x,
				sizeLevelMenu.y, position.x, position.y, 0, 0);
		setButtonEvents(backMenu, getId("R.id.back_button"));

		return sizeLevelMenu.y + 2 * (position.y);
	}

	/**
	 * Gives the view the resource id and attaches the shared highlight and click listeners; the
	 * click listener receives this activity.
	 */
	private void setButtonEvents(ImageView image, int id)
	{
		image.setId(id);
		image.setOnTouchListener(new ButtonHighlighterOnTouchListener(image));
		image.setOnClickListener(new ButtonsOnClickListener(this));
	}

	/**
	 * This and the next two methods delegate to the slider view, so drawContent must already have
	 * created it.
	 */
	public void openAllBoards() {
		mSliderView.openAllBoards();
	}
	
	public void openFBBoards() {
		mSliderView.openFBBoards();
	}
	
	public void openTapJoyBoards() {
		mSliderView.openTapJoyBoards();
	}

}

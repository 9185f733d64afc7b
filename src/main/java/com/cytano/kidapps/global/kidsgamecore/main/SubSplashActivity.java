/*
 * Shows a full-screen splash that cycles four loader images on a timer while a background thread
 * preloads images for the screen held in the static mNextActivity, then starts that screen and
 * closes itself. Callers set mNextActivity, and cur_state for games, before launching this
 * activity. The incoming intent's type, level and ratio extras are passed on to the next screen.
 * The worker thread hands mProgressBar to the preload helpers and saves a boolean under a key
 * built from the target class name, type and cur_state. On any exception it clears all caches and
 * shows an alert instead.
 */
package com.cytano.kidapps.global.kidsgamecore.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cytano.kidapps.global.kidsgamecore.game.GameLogic;
import com.cytano.kidapps.global.kidsgamecore.secondmenu.SecondMenuScreenActivity;
import com.cytano.kidapps.global.kidsgamecore.slidermenu.SliderMenuActivity;
import com.cytano.kidapps.global.kidsgamecore.smallslider.SmallSliderMenuActivity;
import com.cytano.kidapps.global.utils.NotificationsUtils;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.interfaces.IBaseActivity;
import com.cytano.kidapps.global.utils.manager.CacheUtil;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.global.utils.purchases.activity.PurchaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SubSplashActivity extends Activity {

	/**
	 * Must be set before this activity starts: the launcher thread builds its intent from it and
	 * compares it with the four class names.
	 */
	public static Class<?> mNextActivity;

	public static int free_with_fb = 2;
	public static int proo_app = 3;// all levels
	/**
	 * Compared with free_with_fb and proo_app to choose how many game levels to preload in a free
	 * build.
	 */
	public static int cur_state = 0;

	private ProgressBar mProgressBar;
	Context context;
	ImageView spl_img;
	Timer timer;
	int imageIndex = 0;

	private void clearResources() {

	}

	public void setBase(IBaseActivity base) {

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NotificationsUtils.getInstance(this);
		super.onCreate(savedInstanceState);
		context = this;
		clearResources();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(
		 WindowManager.LayoutParams.FLAG_FULLSCREEN,
		 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().getAttributes().format = PixelFormat.RGBA_8888;
		setContentView(SettingsHelper.getId("R.layout.activity_sub_splash", this));
		spl_img = findViewById(SettingsHelper.getId("R.id.splashscreen", this));

		this.mProgressBar = findViewById(SettingsHelper.getId("R.id.progressbar", this));
		this.mProgressBar.bringToFront();
		this.mProgressBar.setMax(553);
		  // Preloading starts before the image timer exists, so both run at the same time as the
		  // UI thread.
		  new IntentLauncher().start();
		
		timer = new Timer();

		// cycle through the loader images every 200 ms
		final TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (null != spl_img) {
							imageIndex++;
							// The index is raised before use, so the first tick shows loader_pic2,
							// then 3, 4, 1, 2 and so on, because the modulo maps any count to 1 to
							// 4.
							final String resStr = "R.drawable.loader_pic" + (imageIndex % 4 + 1);
							spl_img.setImageResource(SettingsHelper.getId(resStr, SubSplashActivity.this));
						}
					}
				});
			}
		};
		// Runs at once and then every 200 ms until onDestroy cancels the timer.
		timer.schedule(timerTask, 0L, 200L);

	}

	@Override
	public void onBackPressed() {
		// Do nothing
	}

	public static long timeTest = 0;

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Runs off the UI thread so the image preloading does not block the loader animation.
	 */
	private class IntentLauncher extends Thread {

		@Override
		public void run() {

			final Activity activity = SubSplashActivity.this;
			try {
				// -->DESCRIPTION -decide to which activity to go.
				// -->STORY -build the intent ,check if the intent has parameters send
				// them

				Intent intent = new Intent(SubSplashActivity.this, SubSplashActivity.mNextActivity);// The
																								// next
																								// activity
				String secondMenuScreenActivity_ = "com.cytano.kidapps.activity.SecondMenuScreenActivity_";
				String smallSliderMenuActivity_ = "com.cytano.kidapps.activity.SmallSliderMenuActivity_";
				String sliderMenuActivity_ = "com.cytano.kidapps.activity.SliderMenuActivity_";
				String gameActivity_ = "com.cytano.kidapps.activity.GameActivity_";
				String selectedActivity = "";

				// -->DESCRIPTION set the type . If type is null set it to -1,other
				// -->STORY get type from previous activity
				int type = getIntent().getIntExtra("type", -1);
				// Minus one marks an absent extra, so only extras that were actually given are
				// forwarded.
				if (type != -1) {
					intent.putExtra("type", type);
				}

				// -->DESCRIPTION set the level . If level is null set it to -1,other
				// -->STORY get level from previous activity
				int level = getIntent().getIntExtra("level", -1);
				if (level != -1) {
					intent.putExtra("level", level);
				}

				// -->DESCRIPTION
				// set the ratio . If ratio is null set it to -1,otherwise set to ratio
				// parameter
				// -->STORY
				// get ratio from previous activity
				float ratio = getIntent().getIntExtra("ratio", -1);
				// Read with getIntExtra, so an int extra is widened to float and forwarded as a
				// float extra.
				if (ratio != -1) {
					intent.putExtra("ratio", ratio);
				}

				// Becomes false when a slider or game target has no type, and the splash then
				// finishes without opening anything.
				boolean start = true;
				/**
				 * Also check if the activity is a SliderActivity or SmallSliderActivity
				 */
				if (mNextActivity.equals(Class.forName(secondMenuScreenActivity_))) {
					// The checks are separate ifs, not else-ifs. Class.forName throws for an
					// unknown name, which sends control to the catch block.
					selectedActivity = secondMenuScreenActivity_;
					SecondMenuScreenActivity.setImageToCache(activity, mProgressBar);
					SecondMenuScreenActivity.setImageToMemory(mProgressBar, activity);
				}

				if (mNextActivity.equals(Class.forName(smallSliderMenuActivity_))) {

					if (type == -1) {
						start = false;
					}
					selectedActivity = smallSliderMenuActivity_ + type;
					SmallSliderMenuActivity.setImageToCache(activity, mProgressBar, type);
				}

				if (mNextActivity.equals(Class.forName(sliderMenuActivity_))) {

					if (type == -1) {
						start = false;
					}
					selectedActivity = sliderMenuActivity_ + type;
					SliderMenuActivity.setImageToCache(activity, mProgressBar, type);
				}

				if (mNextActivity.equals(Class.forName(gameActivity_))) {
					if (type == -1) {
						start = false;
					}
					// The key includes cur_state, so type 3 with cur_state 2 gives
					// GameActivity_32.
					selectedActivity = gameActivity_ + type + cur_state;
					// A paid build loads 20 levels. A free build loads 5, raised to 7 when
					// cur_state is 2 or to 20 when it is 3.
					int lvls = 5;
					if (!ConfigurationAPP.IS_FREE_APP()) {
						lvls = 20;
					} else {
						if (cur_state == free_with_fb) {
							lvls = 7;
						}

						if (cur_state == proo_app) {
							lvls = 20;
						}

					}
					GameLogic.setImageToCache(activity, mProgressBar, type, lvls);

				}
				// Saved even when start is false. If no class matched, the key is the empty
				// string.
				SettingsHelper.saveBoolean(selectedActivity, true, activity);
				Log.d("COLOR", "saveBoolean " + selectedActivity);
				// -->DESCRIPTION start the new activity
				if (start) {
					activity.startActivity(intent);
				}
				// Finishes in every non-failing case, so the splash never stays behind the next
				// screen.
				activity.finish();
			} catch (Exception e) {
				CacheUtil.getInstance().clearCacheAll((Activity) context);
				CacheUtil.getInstance().terminalAlertMsg(activity);
			}
		}
	}

	

	@Override
	protected void onDestroy() {
		// Stops the image-cycling task so it no longer posts to this finished activity.
		timer.cancel();
		new PurchaseActivity().destroyAllImages(SettingsHelper.getId("R.id.splashScreen", this), this);
		super.onDestroy();
	}

}

package com.cytano.kidapps.global.kidsgamecore.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.cytano.kidapps.global.utils.AdsMogoHelper;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.interfaces.IBaseActivity;
import com.cytano.kidapps.global.utils.interfaces.IPurchaseActivity;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.global.utils.purchases.activity.PurchaseActivity;

/**
 * The core's screens: each gets its base (purchase parts and next activity) from the app before
 * onCreate.
 */
public class BaseActivity extends Activity implements IPurchaseActivity {

	private static boolean sLowMemoryDevice;
	private IBaseActivity mBase;
	private boolean mCreated;

	@Override
	public void setBase(IBaseActivity base) {
		mBase = base;
	}

	public IBaseActivity getBase() {
		return mBase;
	}

	/**
	 * This activity is its own purchase activity, so there is nothing to bind.
	 */
	@Override
	public void setActivity(Activity activity) {
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sLowMemoryDevice = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).isLowRamDevice();
		mCreated = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mCreated = false;
		mBase.getPurchaseHelper().setActivity(this);
	}

	/**
	 * Shows the layout ("R.layout.name") full screen, without a title.
	 */
	protected void setFullScreenContentView(String layout) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(getId(layout));
	}

	public static boolean isLowMemoryDevice() {
		return sLowMemoryDevice;
	}

	/**
	 * True only for the resume that follows onCreate.
	 */
	public boolean isCreated() {
		return mCreated;
	}

	public void destroyAllImages(int containerId, boolean removeViews) {
		PurchaseActivity.freeImages(findViewById(containerId), removeViews);
	}

	public int getId(String name) {
		return SettingsHelper.getId(name, this);
	}

	/**
	 * AdMob is not part of this China build: the app's screens add their AdsMogo banners
	 * themselves.
	 */
	public void addAdMob(int containerId) {
	}

	public void setAdditionalElements(float ratio) {
		mBase.setAdditionalElement(this, ratio);
	}

	public int getBannerHeight() {
		return ConfigurationAPP.IS_FREE_APP() || ConfigurationAPP.IS_CHINA_MODE() ? AdsMogoHelper.getBannerHeight(this) : 0;
	}

	/**
	 * Opens the base's next activity, through the sub-splash when it is on, with the type and the
	 * level unless they are 0.
	 */
	public void openNextActivity(int type, int level) {
		Class<?> next = mBase.getNextActivity();
		Intent intent = new Intent(this, next);
		if (ConfigurationAPP.SUB_SPLASH()) {
			SubSplashActivity.mNextActivity = next;
			intent = new Intent(this, SubSplashActivity.class);
		}
		if (type != 0) {
			intent.putExtra("type", type);
		}
		if (level != 0) {
			intent.putExtra("level", level);
		}
		startActivity(intent);
	}
}

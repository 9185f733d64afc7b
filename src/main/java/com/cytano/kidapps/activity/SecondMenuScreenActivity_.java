/*
 * Connects the core's second-menu screen to this app and reports its resume and pause to
 * MobclickAgent analytics. onCreate gives the screen a base from the app's own BaseActivity class,
 * and onResume rebuilds that base if the field is still null before the core's resume runs.
 */
package com.cytano.kidapps.activity;

import android.os.Bundle;

import com.cytano.kidapps.base.BaseActivity;
import com.cytano.kidapps.global.kidsgamecore.secondmenu.SecondMenuScreenActivity;
import com.cytano.kidapps.global.utils.interfaces.IBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class SecondMenuScreenActivity_ extends SecondMenuScreenActivity {

	private IBaseActivity base;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base is set before super.onCreate. Moving forward from here opens the slider menu.
		base = new BaseActivity(this, SliderMenuActivity_.class);
		setBase(base);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		if (base == null) {
			base = new BaseActivity(this, SliderMenuActivity_.class);
			setBase(base);
		}
		super.onResume();
		// Called after the core's resume here, and after the core's pause in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}

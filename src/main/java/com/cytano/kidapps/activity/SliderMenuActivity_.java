/*
 * Slider menu screen that leads into GameActivity_ and adds a banner ad and analytics to the
 * inherited menu. The BaseActivity is set before super.onCreate and is recreated in onResume if it
 * is missing. The banner is created on the UI thread, and its thread is stopped in onDestroy.
 */
package com.cytano.kidapps.activity;

import android.os.Bundle;

import com.adsmogo.adview.AdsMogoLayout;
import com.cytano.kidapps.base.BaseActivity;
import com.cytano.kidapps.global.kidsgamecore.slidermenu.SliderMenuActivity;
import com.cytano.kidapps.global.utils.AdsMogoHelper;
import com.cytano.kidapps.global.utils.interfaces.IBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class SliderMenuActivity_ extends SliderMenuActivity {
	
	private AdsMogoLayout adsMogoView;
	private IBaseActivity base;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		base = new BaseActivity(this, GameActivity_.class);
		setBase(base);
    	super.onCreate(savedInstanceState);
    	
    	runOnUiThread(new Runnable() {
    		public void run() {
	    		adsMogoView = AdsMogoHelper.getInstance().showMogoBannerAds(SliderMenuActivity_.this);
    		}
    	});
    	
    }
    
    @Override
    protected void onResume() {
		if (base == null) {
			base = new BaseActivity(this, GameActivity_.class);
			setBase(base);
		}
    	super.onResume();
    	MobclickAgent.onResume(this);
    	MobclickAgent.setDebugMode(true);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    	MobclickAgent.setDebugMode(true);
    }
    
    @Override
    protected void onDestroy() {
    	// adsMogoView is null until the banner runnable has run, so this guard covers a destroy
    	// that comes first.
    	if (adsMogoView != null) {
    		adsMogoView.clearThread();
    	}
    	super.onDestroy();
    }
    
}

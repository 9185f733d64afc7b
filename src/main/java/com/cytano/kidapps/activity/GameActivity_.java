/*
 * Runs the game screen and adds banner and interstitial ads and game analytics around the
 * inherited game logic. onCreate sets up a BaseActivity whose next screen is SliderMenuActivity_
 * before the superclass runs, then starts analytics, the banner and the interstitial. onDestroy
 * stops the banner's thread and closes the interstitial before the superclass tears down.
 */
package com.cytano.kidapps.activity;

import android.os.Bundle;
import android.os.Handler;

import com.adsmogo.adview.AdsMogoLayout;
import com.cytano.kidapps.base.BaseActivity;
import com.cytano.kidapps.global.kidsgamecore.game.GameActivity;
import com.cytano.kidapps.global.utils.AdsMogoHelper;
import com.cytano.kidapps.global.utils.interfaces.IBaseActivity;
import com.umeng.analytics.game.UMGameAgent;

public class GameActivity_ extends GameActivity {
	
	private IBaseActivity base;
	private AdsMogoLayout adsMogoView;
	Handler handler = new Handler();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		base = new BaseActivity(this, SliderMenuActivity_.class);
		setBase(base);
    	super.onCreate(savedInstanceState);
    	UMGameAgent.init(this);
    	// The banner is built on the UI thread and kept so onDestroy can stop it; the field stays
    	// null until this runnable has run.
    	runOnUiThread(new Runnable() {
    		public void run() {
	    		adsMogoView = AdsMogoHelper.getInstance().showMogoBannerAds(GameActivity_.this);
    		}
    	});
    	
		initMogoAds();
    }
    
    private void initMogoAds() {
		AdsMogoHelper.getInstance().initMogoInterstitialAds(this);
	}
    
    @Override
    public void showTapjoy() {
    	AdsMogoHelper.getInstance().showMogoInterstitialAds(this);
    }
    
    @Override
    protected void onResume() {
		if (base == null) {
			base = new BaseActivity(this, SliderMenuActivity_.class);
			setBase(base);
		}
    	super.onResume();
    	UMGameAgent.onResume(this);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	UMGameAgent.onPause(this);
    }
    
    @Override
    protected void onDestroy() {
    	if (adsMogoView != null) {
    		adsMogoView.clearThread();
    	}
    	AdsMogoHelper.getInstance().closeMogoInterstitialAds(this);
    	super.onDestroy();
    }

}

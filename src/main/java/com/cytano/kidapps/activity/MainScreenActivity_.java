/*
 * Main menu screen that adds ads and analytics to the inherited menu. onCreate sets up a
 * BaseActivity pointing to SecondMenuScreenActivity_ before the superclass runs and logs scale
 * values. It then prepares an interstitial and shows it half a second later through the handler.
 * onDestroy cancels that pending post, closes the interstitial and resets the stored "_count_"
 * value to zero.
 */
package com.cytano.kidapps.activity;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.util.Log;

import com.cytano.kidapps.base.BaseActivity;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.MainScreenActivity;
import com.cytano.kidapps.global.utils.AdsMogoHelper;
import com.cytano.kidapps.global.utils.interfaces.IBaseActivity;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.jigsaw.princess.free.china.R;
import com.umeng.analytics.MobclickAgent;

public class MainScreenActivity_ extends MainScreenActivity {

	private IBaseActivity base;
	Handler handler = new Handler();
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		base = new BaseActivity(this, SecondMenuScreenActivity_.class);
		setBase(base);
    	super.onCreate(savedInstanceState);
    	
    	Log.d("super ratio", " " + getRatio(this));
    	Log.d("ratio", " " + getR());
    	Log.d("game", "heap " + Debug.getNativeHeapSize());
    	
		initMogoAds();
		
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				AdsMogoHelper.getInstance().showMogoInterstitialAds(MainScreenActivity_.this);
			}
		}, 500);
    }
    
    private void initMogoAds() {
		AdsMogoHelper.getInstance().initMogoInterstitialAds(this);
	}
    
    /**
     * Returns the scale that makes the boxes drawable fill 1/2.2 of the screen height. With a 1100
     * px screen and a 400 px drawable, 1100 / 2.2 = 500 and 500 / 400 = 1.25.
     */
    public float getR() {
		BitmapFactory.Options realSize = BitmapHelper.getBitmapOptions(getResources(),
				R.drawable.boxes);
		Point size = BitmapHelper.getScreenSize(this);
		float partOfBoxes = (float) (size.y / 2.2);
		return partOfBoxes / realSize.outHeight;
	}

    @Override
    protected void onDestroy() {
    	// Removes the delayed interstitial post so it cannot fire after the activity is gone.
    	handler.removeCallbacksAndMessages(null);
    	AdsMogoHelper.getInstance().closeMogoInterstitialAds(this);
    	SettingsHelper.saveLong("_count_", 0L, getApplicationContext());
        super.onDestroy();
    }
    
    @Override
    protected void onResume() {
		if (base == null) {
			base = new BaseActivity(this, SecondMenuScreenActivity_.class);
			setBase(base);
		}
    	super.onResume();
    	MobclickAgent.onResume(this);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
    
}

/*
 * Splash screen that prepares app-wide layout settings before the splash logic starts. onCreate
 * advances a first-run flag and builds a BaseActivity around a fresh PurchaseActivity, with
 * MainScreenActivity_ as the next screen. It then computes and saves the global, dialog and
 * box-menu configurations and only then calls super.onCreate, so the splash code runs with them
 * already stored. onResume and onPause forward to the analytics agent.
 */
package com.cytano.kidapps.activity;

import android.os.Bundle;

import com.cytano.kidapps.base.BaseActivity;
import com.cytano.kidapps.config.BoxMenuConfigApp;
import com.cytano.kidapps.config.DialogAlertConfigApp;
import com.cytano.kidapps.config.DialogSettingsConfigApp;
import com.cytano.kidapps.config.GlobalConfigAPP;
import com.cytano.kidapps.config.RatioConfigApp;
import com.cytano.kidapps.global.kidsgamecore.main.SplashActivity;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.MainScreenActivity;
import com.cytano.kidapps.global.utils.interfaces.IBaseActivity;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.global.utils.purchases.activity.PurchaseActivity;
import com.umeng.analytics.MobclickAgent;

public class LoadActivity extends SplashActivity {

	private IBaseActivity base;
	private GlobalConfigAPP mConfig = new GlobalConfigAPP();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The flag moves one step per launch: a missing value reads as "y" and becomes "init",
		// "init" becomes "normal", and "normal" is left as it is.
		String result = SettingsHelper.getString("_first_", "y", this.getApplicationContext());
		//set flag that application was started
		if (result.equals("y")) {
			SettingsHelper.saveString("_first_", "init", this.getApplicationContext());
		} else if (result.equals("init")) {
			SettingsHelper.saveString("_first_", "normal", this.getApplicationContext());
		}
		
		base = new BaseActivity(new PurchaseActivity(), MainScreenActivity_.class, this);
		new RatioConfigApp(this);
		setBase(base);
		mConfig.save(this);
		
		// Both dialog configs start from ConfigurationAPP.getDialogSettings and write back on
		// save, so the settings config is saved before the alert config is built.
		DialogSettingsConfigApp dialogConfig = new DialogSettingsConfigApp(MainScreenActivity.getRatio(this), this);
		dialogConfig.save();
		
		DialogAlertConfigApp dialogAlert = new DialogAlertConfigApp(MainScreenActivity.getRatio(this), this);
		dialogAlert.save();
		
		BoxMenuConfigApp boxMenuApp = new BoxMenuConfigApp(this);
		boxMenuApp.save();
		
		super.onCreate(savedInstanceState);
		MobclickAgent.setDebugMode(true);
    }
	
	@Override
	protected void onResume() {
		if (base == null) {
			base = new BaseActivity(new PurchaseActivity(), MainScreenActivity_.class, this);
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
}

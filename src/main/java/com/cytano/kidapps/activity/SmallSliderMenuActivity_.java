package com.cytano.kidapps.activity;

import com.cytano.kidapps.global.kidsgamecore.smallslider.SmallSliderMenuActivity;

/**
 * The app's small slider, which SubSplashActivity knows by name. This app opens none.
 */
public class SmallSliderMenuActivity_ extends SmallSliderMenuActivity {
}

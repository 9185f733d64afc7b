package com.cytano.kidapps;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does and follows it from the launcher to the main screen, printing each
 * screen and writing target/screens/<Activity>.png. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity activity = AppDriver.launch();
		System.out.println("Started " + activity.getClass().getName());
		AppDriver.screenshot(activity, activity.getClass().getSimpleName());
		activity = AppDriver.follow(activity);
		System.out.println("SplashActivity's loader finished; it opened " + activity.getClass().getName());
		System.out.println("Wrote " + AppDriver.screenshot(activity, activity.getClass().getSimpleName()));
	}
}

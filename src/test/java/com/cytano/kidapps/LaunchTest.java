/*
 * Launches the app under Robolectric and checks what the splash leaves behind: the stored
 * first-run flag, a filled image cache and progress bar, the intent to the main screen, and the
 * positions saved in the dialog and box-menu configurations. Box positions are recomputed by
 * building a BoxMenuConfigApp after setting the static SceneSettings.boxPositionRatio, which is
 * set back to 0 at the end so later tests start from it unset.
 */
package com.cytano.kidapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.widget.ProgressBar;

import com.cytano.kidapps.activity.MainScreenActivity_;
import com.cytano.kidapps.config.BoxMenuConfigApp;
import com.cytano.kidapps.config.BoxMenuPosition;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.SceneSettings;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.configuration.ConfigurationBoxMenuObject;
import com.cytano.kidapps.global.utils.configuration.ConfigurationDialogsObject;
import com.cytano.kidapps.global.utils.manager.CacheUtil;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void firstFlagMovesFromYToInitToNormal() throws Exception {
		// Each launch moves the "_first_" flag one step: the default "y" becomes "init" on the
		// first launch and "normal" on the second, where it stays.
		for (String flag : new String[] { "init", "normal", "normal" }) {
			AppDriver.nextIntent(AppDriver.launch());
			assertEquals(flag, SettingsHelper.getString("_first_", "y", RuntimeEnvironment.getApplication()));
		}
	}

	@Test
	public void launchFillsTheCacheAndOpensTheMainScreen() throws Exception {
		Activity load = AppDriver.launch();
		Intent next = AppDriver.nextIntent(load);
		ProgressBar bar = load.findViewById(SettingsHelper.getId("R.id.progressbar", load));
		// Both the bar's progress and the count of cached files pass a hundred once the splash has
		// started the main screen.
		assertTrue(bar.getProgress() > 100);
		assertTrue(CacheUtil.getInstance().getImageCount() > 100);
		// The splash finishes itself after starting the main screen.
		assertTrue(load.isFinishing());
		assertEquals(MainScreenActivity_.class.getName(), next.getComponent().getClassName());

		Activity main = AppDriver.start(next);
		assertNotNull(main.getWindow().getDecorView().findViewWithTag("settings_open"));
		assertNotNull(main.getWindow().getDecorView().findViewWithTag("forward"));
	}

	@Test
	public void savedLayoutsMatchTheWorkedExamples() throws Exception {
		Activity load = AppDriver.launch();
		AppDriver.nextIntent(load);
		ConfigurationDialogsObject dialogs = ConfigurationAPP.getDialogSettings();
		assertEquals(new Point(108, 194), dialogs.SETTINGS_POSITIONS.get("R.id.music_on"));
		assertEquals(new Point(290, 194), dialogs.SETTINGS_POSITIONS.get("R.id.sound_on"));
		assertEquals(199, dialogs.SETTINGS_POSITIONS.get("R.id.close_btn").x);
		assertEquals(new Rect(80, 195, 380, 255), dialogs.ALERT_TEXT_POSITION);
		assertEquals(new Point(140, 346), dialogs.ALERT_POSITIONS.get("R.drawable.back_button_alert"));

		// The ratio is read when the configuration is built, so each new BoxMenuConfigApp saves
		// the cell positions for the ratio set just before it.
		SceneSettings.boxPositionRatio = 1.5f;
		new BoxMenuConfigApp(load);
		assertEquals(new Point(145, 103), ConfigurationBoxMenuObject.getPosInside(1, 1));
		assertEquals(new Point(138, 96), ConfigurationBoxMenuObject.getPosInside(0, 0));
		SceneSettings.boxPositionRatio = 0.75f;
		new BoxMenuConfigApp(load);
		assertEquals(new Point(294, 243), ConfigurationBoxMenuObject.getPosInside(2, 2));
		assertEquals(new Point(65, 249), ConfigurationBoxMenuObject.getPosInside(2, 1));
		// The cell at row 2, column 3 holds the settings button.
		assertEquals("settings", ConfigurationBoxMenuObject.getPosButtons().get("2_3"));
		SceneSettings.boxPositionRatio = 0;
	}

	@Test
	public void positionBoxIsTheTablesScaledPoint() {
		// getPositionBox takes a row, a column and a scale, and the cell at row 3, column 1 gives
		// (0, 0) even at scale 2.
		assertEquals(new Point(225, 195), BoxMenuPosition.getPositionBox(2, 2, 0.75f));
		assertEquals(new Point(595, 5), BoxMenuPosition.getPositionBox(1, 3, 1));
		assertEquals(new Point(0, 0), BoxMenuPosition.getPositionBox(3, 1, 2));
	}
}

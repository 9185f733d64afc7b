/*
 * Drives the main screen under Robolectric as a user would, finding its views by tag and the
 * dialogs' views by resource id. The checks cover the first-opening speech bubble and its removal,
 * and the settings box that settings_open opens, with six buttons at their configured cells. They
 * also cover the intents the box buttons send, the music and sound toggles of the settings dialog
 * and their survival across a restart, the alert and terminal alert, and the interstitial shown
 * only from the second opening. showsPicture tells which image a view shows by scaling the
 * drawable resource to the shown bitmap's size and comparing pixels.
 */
package com.cytano.kidapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytano.kidapps.global.kidsgamecore.dialog.SettingsDialog;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.configuration.ConfigurationBoxMenuObject;
import com.cytano.kidapps.global.utils.manager.CacheUtil;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.global.utils.manager.SoundsGameHelper;
import com.cytano.kidapps.global.kidsgamecore.dialog.AlertMessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private static View find(Activity activity, String tag) {
		return activity.getWindow().getDecorView().findViewWithTag(tag);
	}

	@Test
	public void bubbleShowsOnTheFirstOpeningAndGoesAfterItsFade() throws Exception {
		Activity main = AppDriver.mainScreen();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(find(main, "_babble"));
		assertNotNull(find(main, "_babble_text"));
		// After 600 ms the bubble is still shown. It goes only when its fade ends, and waitFor
		// lets that run in real time for up to 30 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertNotNull(find(main, "_babble"));
		AppDriver.waitFor("bubble removal", () -> find(main, "_babble") == null);
		assertNull(find(main, "_babble_text"));
	}

	@Test
	public void settingsOpenShowsTheBoxWithItsButtonsInTheirCellsAndClosesIt() throws Exception {
		Activity main = AppDriver.mainScreen();
		ImageView open = (ImageView) find(main, "settings_open");
		// Pressing tints the opener with a color filter and lifting clears it, so the filter marks
		// only the pressed state.
		open.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertNotNull(open.getColorFilter());
		open.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
		assertNull(open.getColorFilter());
		shadowOf(Looper.getMainLooper()).idle();
		int buttons = 0;
		for (java.util.Map.Entry<String, String> cell : ConfigurationBoxMenuObject.getPosButtons().entrySet()) {
			String[] rowCol = cell.getKey().split("_");
			// Row 0 is skipped. Every button in any other row must sit at the margins that
			// getPosInside gives for its row and column, and there are six such buttons.
			if (!rowCol[0].equals("0")) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) find(main, cell.getValue()).getLayoutParams();
				assertEquals(cell.getValue(), ConfigurationBoxMenuObject.getPosInside(Integer.parseInt(rowCol[0]),
						Integer.parseInt(rowCol[1])), new Point(params.leftMargin, params.topMargin));
				buttons++;
			}
		}
		assertEquals(6, buttons);
		AppDriver.screenshot(main, "SettingsBox");

		// A second click on the opener closes the box, removing its buttons while the opener
		// stays.
		find(main, "settings_open").performClick();
		assertNull(find(main, "heart"));
		assertNull(find(main, "settings"));
		assertNotNull(find(main, "settings_open"));
	}

	@Test
	public void boxButtonsSendTheirIntents() throws Exception {
		Activity main = AppDriver.mainScreen();
		find(main, "settings_open").performClick();
		// Each pair is a button's tag and the string resource whose address its ACTION_VIEW intent
		// must carry.
		String[][] addresses = { { "heart", "facebook_page" }, { "plus", "market_company_url" }, { "rating", "store_url" } };
		for (String[] button : addresses) {
			find(main, button[0]).performClick();
			Intent view = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(getString(main, button[1]), view.getDataString());
		}

		find(main, "sharing").performClick();
		// The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, so the message is read
		// from the inner one.
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(getString(main, "share_message"), share.getStringExtra(Intent.EXTRA_TEXT));

		// With no app for mailto:, nothing starts and a toast shows no_app_for_email. After a mail
		// app is registered for ACTION_SENDTO, the same click starts a chooser titled
		// select_mail_application_title that wraps the mail intent.
		find(main, "hand").performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(getString(main, "no_app_for_email"), ShadowToast.getTextOfLatestToast());
		ResolveInfo mailApp = new ResolveInfo();
		mailApp.activityInfo = new ActivityInfo();
		mailApp.activityInfo.packageName = "mail.app";
		mailApp.activityInfo.name = "mail.app.Compose";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
		find(main, "hand").performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(getString(main, "select_mail_application_title"), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(getString(main, "email_subject"), mail.getStringExtra(Intent.EXTRA_SUBJECT));

		find(main, "settings").performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof SettingsDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void settingsTogglesFlipAreSavedSurviveARestartAndTakeEffect() throws Exception {
		Activity main = AppDriver.mainScreen();
		// Music plays on the main screen while its setting is on, which it is by default.
		assertTrue(SoundsGameHelper.getInstance().isMusicPlaying());
		find(main, "settings_open").performClick();
		find(main, "settings").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ImageView music = dialog.findViewById(SettingsHelper.getId("R.id.music_on", main));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) music.getLayoutParams();
		assertEquals(ConfigurationAPP.getDialogSettings().SETTINGS_POSITIONS.get("R.id.music_on"),
				new Point(params.leftMargin, params.topMargin));

		// Turning music off stores the setting, stops the loop at once and swaps the button's
		// picture to music_off. The sound button then stores sound as off.
		music.performClick();
		assertFalse(SoundsGameHelper.isOn("music", main));
		assertFalse(SoundsGameHelper.getInstance().isMusicPlaying());
		assertTrue(showsPicture(music, "music_off"));
		dialog.findViewById(SettingsHelper.getId("R.id.sound_on", main)).performClick();
		assertFalse(SoundsGameHelper.isOn("sound", main));
		dialog.findViewById(SettingsHelper.getId("R.id.close_btn", main)).performClick();
		assertFalse(dialog.isShowing());

		// A new launch reads the stored settings, so music stays off and the dialog opens showing
		// music_off. Pressing the button again restarts the music and shows music_on.
		Activity restarted = AppDriver.mainScreen();
		assertFalse(SoundsGameHelper.getInstance().isMusicPlaying());
		find(restarted, "settings_open").performClick();
		find(restarted, "settings").performClick();
		music = ShadowDialog.getLatestDialog().findViewById(SettingsHelper.getId("R.id.music_on", main));
		assertTrue(showsPicture(music, "music_off"));
		music.performClick();
		assertTrue(SoundsGameHelper.getInstance().isMusicPlaying());
		assertTrue(showsPicture(music, "music_on"));
	}

	@Test
	public void alertShowsItsMessageAndBackClosesIt() throws Exception {
		Activity main = AppDriver.mainScreen();
		AlertMessageDialog alert = new AlertMessageDialog(main, "Hello", false);
		alert.show();
		TextView text = alert.findViewById(SettingsHelper.getId("R.id.alertText", main));
		assertEquals("Hello", text.getText().toString());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) text.getLayoutParams();
		assertEquals(ConfigurationAPP.getDialogSettings().ALERT_TEXT_POSITION.left, params.leftMargin);
		View back = alert.findViewById(SettingsHelper.getId("R.id.back_button_alert", main));
		params = (RelativeLayout.LayoutParams) back.getLayoutParams();
		assertEquals(ConfigurationAPP.getDialogSettings().ALERT_POSITIONS.get("R.drawable.back_button_alert"),
				new Point(params.leftMargin, params.topMargin));
		// The plain alert closes on back without finishing the activity.
		back.performClick();
		assertFalse(alert.isShowing());
		assertFalse(main.isFinishing());

		// The terminal alert is built through runOnUiThread, so the looper is idled before the
		// dialog is read. Closing it finishes the activity.
		CacheUtil.getInstance().terminalAlertMsg(main);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog terminal = ShadowDialog.getLatestDialog();
		assertEquals(getString(main, "not_enough_permis"),
				((TextView) terminal.findViewById(SettingsHelper.getId("R.id.alertText", main))).getText().toString());
		terminal.findViewById(SettingsHelper.getId("R.id.back_button_alert", main)).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void interstitialShowsAfterStartFromTheSecondOpeningOn() throws Exception {
		AppDriver.mainScreen();
		// The first opening shows no dialog within 600 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertNull(ShadowDialog.getLatestDialog());

		Activity main = AppDriver.mainScreen();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		Dialog interstitial = ShadowDialog.getLatestDialog();
		// The second opening shows the interstitial over this main screen, whose context wraps the
		// activity, and the dialog's own button closes it.
		assertEquals(main, ((ContextWrapper) interstitial.getContext()).getBaseContext());
		assertTrue(interstitial.isShowing());
		interstitial.findViewById(SettingsHelper.getId("R.id.appx_interstitial_btn", main)).performClick();
		assertFalse(interstitial.isShowing());
	}

	private static String getString(Activity activity, String name) {
		return activity.getString(SettingsHelper.getId("R.string." + name, activity));
	}

	private static boolean showsPicture(ImageView view, String name) {
		// The view shows a scaled bitmap, so the resource is scaled to the same width and height
		// before sameAs compares the two pixel for pixel.
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		Bitmap picture = BitmapFactory.decodeResource(view.getResources(), SettingsHelper.getId("R.drawable." + name,
				view.getContext()));
		return Bitmap.createScaledBitmap(picture, shown.getWidth(), shown.getHeight(), true).sameAs(shown);
	}
}

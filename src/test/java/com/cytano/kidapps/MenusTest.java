/*
 * These Robolectric tests drive the app's menus end to end: main screen, sub-splash, second menu,
 * level slider and game launch, plus the purchase dialog that unlocks levels. Lock state comes
 * from the static SubSplashActivity.cur_state, the FREE_APP setting and the billing store's saved
 * answers, and several tests set these directly before launching a screen.
 * SubSplashActivity.mNextActivity is also static, so it must be set before the sub-splash is
 * built. AppDriver does the launching, tapping, view lookup and waiting for every test.
 */
package com.cytano.kidapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adsmogo.adview.AdsMogoLayout;
import com.cytano.kidapps.activity.GameActivity_;
import com.cytano.kidapps.activity.SecondMenuScreenActivity_;
import com.cytano.kidapps.activity.SliderMenuActivity_;
import com.cytano.kidapps.global.kidsgamecore.dialog.AlertMessageDialog;
import com.cytano.kidapps.global.kidsgamecore.main.SubSplashActivity;
import com.cytano.kidapps.global.kidsgamecore.slidermenu.SliderMenuView;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.global.utils.purchases.PurchaseInAppHelper;
import com.cytano.kidapps.global.utils.purchases.dialog.PurchaseV2Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import billing.BillingStore;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/**
	 * Counts levels 1 to 20 whose item has its last child visible, treating that child as the lock
	 * overlay. With the default state this gives 15, because getLock leaves level 5 open and locks
	 * levels 6 to 20.
	 */
	private static int visibleLocks(Activity slider) {
		int locks = 0;
		for (int level = 1; level <= 20; level++) {
			ViewGroup item = AppDriver.item(slider, level);
			locks += item.getChildAt(item.getChildCount() - 1).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return locks;
	}

	/**
	 * Reads the alertText view of the most recent dialog, so the latest dialog must contain that
	 * id or findViewById returns null and getText throws.
	 */
	private static String alertText(Activity activity) {
		TextView text = ShadowDialog.getLatestDialog().findViewById(SettingsHelper.getId("R.id.alertText", activity));
		return text.getText().toString();
	}

	@Test
	public void mainArrowOpensTheSecondMenuThroughTheSubSplashAndBackCloses() throws Exception {
		Activity main = AppDriver.mainScreen();
		// The main screen's forward arrow is found by its "forward" tag rather than by an id.
		main.getWindow().getDecorView().findViewWithTag("forward").performClick();
		Activity subSplash = AppDriver.follow(main);
		assertSame(SubSplashActivity.class, subSplash.getClass());
		Activity second = AppDriver.follow(subSplash);
		// The sub-splash finishes itself once it has started the next screen, so Back from the
		// second menu does not return to it.
		assertTrue(subSplash.isFinishing());
		assertNotNull(((ImageView) AppDriver.find(subSplash, "splashscreen")).getDrawable());
		assertSame(SecondMenuScreenActivity_.class, second.getClass());
		assertNotNull(AppDriver.find(second, "first_type_game"));
		assertNotNull(AppDriver.find(second, "second_type_game"));
		AppDriver.find(second, "back_button").performClick();
		assertTrue(second.isFinishing());
	}

	@Test
	public void aTypeOpensItsSliderWhoseOpenLevelOpensTheGame() throws Exception {
		Activity slider = AppDriver.slider(2);
		assertSame(SliderMenuActivity_.class, slider.getClass());
		assertEquals(2, slider.getIntent().getIntExtra("type", 0));
		assertEquals(20, ((ViewGroup) AppDriver.findSlider(slider).getChildAt(0)).getChildCount());
		// mActiveFeature is a zero-based level index, so 0 here means level 1, and 5 later in this
		// file means level 6.
		assertEquals(0, AppDriver.findSlider(slider).mActiveFeature);
		assertEquals(3, AppDriver.item(slider, 1).getChildCount());
		assertEquals(15, visibleLocks(slider));
		// The ad view must be a direct child of the content root, because findAdsMogo does not
		// search nested groups.
		assertNotNull(findAdsMogo((ViewGroup) slider.findViewById(android.R.id.content)));

		AppDriver.tapLevel(slider, 1);
		Intent game = AppDriver.nextIntent(AppDriver.follow(slider));
		assertEquals(GameActivity_.class.getName(), game.getComponent().getClassName());
		assertEquals(2, game.getIntExtra("type", 0));
		assertEquals(1, game.getIntExtra("level", 0));
		AppDriver.find(slider, "back_button").performClick();
		assertTrue(slider.isFinishing());
	}

	/**
	 * Checks only the group's direct children and returns the first AdsMogoLayout found, or null
	 * when there is none.
	 */
	private static AdsMogoLayout findAdsMogo(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof AdsMogoLayout) {
				return (AdsMogoLayout) group.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void lockedLevelOpensThePurchaseDialogWhoseOffersOpenBoards() throws Exception {
		Activity slider = AppDriver.slider(1);
		// Level 8 is locked, so the tap starts no activity and shows the purchase dialog instead.
		AppDriver.tapLevel(slider, 8);
		assertNull(shadowOf(slider).getNextStartedActivity());
		Dialog purchase = ShadowDialog.getLatestDialog();
		assertTrue(purchase instanceof PurchaseV2Dialog);
		purchase.findViewById(SettingsHelper.getId("R.id.purchase_btn_close", slider)).performClick();
		assertFalse(purchase.isShowing());
		assertEquals(15, visibleLocks(slider));
		// Tapping locked level 6 shows the same dialog object again, which is why the earlier
		// reference can be checked with isShowing.
		AppDriver.tapLevel(slider, 6);
		assertTrue(purchase.isShowing());
		purchase.findViewById(SettingsHelper.getId("R.id.dialog_purchase_free_action", slider)).performClick();
		assertFalse(purchase.isShowing());
		// 13 is 15 minus levels 6 and 7, the two levels getLock opens once the boards state is
		// free_with_fb.
		assertEquals(13, visibleLocks(slider));
		assertEquals(SubSplashActivity.free_with_fb, SettingsHelper.getLong(SettingsHelper.BOARDS_STATE, 0, slider));

		AppDriver.tapLevel(slider, 8);
		ShadowDialog.getLatestDialog().findViewById(SettingsHelper.getId("R.id.dialog_purchase_40_boards_action", slider))
				.performClick();
		// Nothing is paid yet, so the 40-boards purchase fails, the buy_fail alert appears and no
		// lock changes.
		assertEquals(slider.getString(SettingsHelper.getId("R.string.buy_fail", slider)), alertText(slider));
		assertEquals(13, visibleLocks(slider));

		// Marking ALL_BOARDS as paid makes the store's buy answer true, so the next purchase
		// succeeds and removes all 20 locks.
		BillingStore.markPaidByTest(slider, PurchaseInAppHelper.ALL_BOARDS);
		AppDriver.tapLevel(slider, 8);
		ShadowDialog.getLatestDialog().findViewById(SettingsHelper.getId("R.id.dialog_purchase_40_boards_action", slider))
				.performClick();
		assertEquals(slider.getString(SettingsHelper.getId("R.string.buy_succesful", slider)), alertText(slider));
		assertEquals(0, visibleLocks(slider));
		AppDriver.tapLevel(slider, 8);
		assertEquals(8, AppDriver.nextIntent(slider).getIntExtra("level", 0));
	}

	@Test
	public void launchsPurchaseCheckRestoresPaidBoardsOnly() throws Exception {
		// On the first launch nothing is paid and cur_state stays 0; after ALL_BOARDS is marked
		// paid, the next launch's check sets proo_app.
		AppDriver.mainScreen();
		assertEquals(0, SubSplashActivity.cur_state);
		BillingStore.markPaidByTest(RuntimeEnvironment.getApplication(), PurchaseInAppHelper.ALL_BOARDS);
		AppDriver.mainScreen();
		assertEquals(SubSplashActivity.proo_app, SubSplashActivity.cur_state);
	}

	@Test
	public void levelLocksFollowTheAppAndTheBoardsState() {
		Context app = RuntimeEnvironment.getApplication();
		SettingsHelper.initConfig(app);
		// The arrays line up with levels: under state 0, levels 6 and 7 get "fb_lock" and levels 8
		// and 20 get "lock"; free_with_fb clears 6 and 7; proo_app clears every level.
		String[] free = { null, "fb_lock", "fb_lock", "lock", "lock" };
		String[] withFreeOffer = { null, null, null, "lock", "lock" };
		int[] levels = { 5, 6, 7, 8, 20 };
		for (int i = 0; i < levels.length; i++) {
			// getLock reads the static cur_state, so the test sets it before each call instead of
			// going through a purchase.
			SubSplashActivity.cur_state = 0;
			assertEquals(free[i], SliderMenuView.getLock(levels[i]));
			SubSplashActivity.cur_state = SubSplashActivity.free_with_fb;
			assertEquals(withFreeOffer[i], SliderMenuView.getLock(levels[i]));
			SubSplashActivity.cur_state = SubSplashActivity.proo_app;
			assertNull(SliderMenuView.getLock(levels[i]));
		}
		SubSplashActivity.cur_state = 0;
		// With FREE_APP false and the config reloaded, level 20 has no lock even though cur_state
		// is 0.
		SettingsHelper.saveBoolean(ConfigurationAPP.FREE_APP, false, app);
		SettingsHelper.initConfig(app);
		assertNull(SliderMenuView.getLock(20));
		// Puts FREE_APP back to true and reloads the config, so later code sees the free-app
		// settings again.
		SettingsHelper.saveBoolean(ConfigurationAPP.FREE_APP, true, app);
		SettingsHelper.initConfig(app);
	}

	@Test
	public void sliderIsRedrawnAfterAPauseOnlyOnALowMemoryDevice() throws Exception {
		// Opening at level 6 should move the slider's selection border to index 5.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SliderMenuActivity_.class).putExtra("type", 1)
				.putExtra("level", 6);
		// Each pass builds a new activity under one memory setting and destroys it at the end, so
		// the second pass does not reuse the first one's views.
		for (boolean lowMemory : new boolean[] { false, true }) {
			shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
					.setIsLowRamDevice(lowMemory);
			ActivityController<SliderMenuActivity_> controller = Robolectric.buildActivity(SliderMenuActivity_.class, intent)
					.setup();
			AppDriver.waitFor("border on level 6", () -> AppDriver.findSlider(controller.get()).mActiveFeature == 5);
			SliderMenuView before = AppDriver.findSlider(controller.get());
			AppDriver.screenshot(controller.get(), "SliderMenuActivity_");
			controller.pause();
			// On a low-RAM device pausing removes the slider view; otherwise it stays in place.
			assertEquals(lowMemory, AppDriver.findSlider(controller.get()) == null);
			controller.resume();
			// On resume a low-RAM device builds a new slider instance, while a normal device keeps
			// the old one, and both must bring the border back to level 6.
			assertEquals(lowMemory, AppDriver.findSlider(controller.get()) != before);
			AppDriver.waitFor("border on level 6", () -> AppDriver.findSlider(controller.get()).mActiveFeature == 5);
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void subSplashForwardsOnlyThePresentExtrasAndShowsTheAlertOnError() throws Exception {
		// Set before the activity is built, because the sub-splash reads this static target when
		// it forwards.
		SubSplashActivity.mNextActivity = SecondMenuScreenActivity_.class;
		Activity subSplash = Robolectric.buildActivity(SubSplashActivity.class, new Intent().putExtra("level", 3)).setup().get();
		Intent next = AppDriver.nextIntent(subSplash);
		assertEquals(SecondMenuScreenActivity_.class.getName(), next.getComponent().getClassName());
		// Only "level" was supplied, so neither "type" nor "ratio" may appear on the forwarded
		// intent.
		assertFalse(next.hasExtra("type"));
		assertFalse(next.hasExtra("ratio"));
		assertEquals(3, next.getIntExtra("level", 0));

		// With no target set, the sub-splash shows the not_enough_permis alert instead of starting
		// a screen.
		SubSplashActivity.mNextActivity = null;
		Activity failing = Robolectric.buildActivity(SubSplashActivity.class, new Intent()).setup().get();
		// Polls until the latest dialog is an AlertMessageDialog before reading its text.
		AppDriver.waitFor("alert", () -> ShadowDialog.getLatestDialog() instanceof AlertMessageDialog);
		assertEquals(failing.getString(SettingsHelper.getId("R.string.not_enough_permis", failing)), alertText(failing));
	}
}

package com.cytano.kidapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.cytano.kidapps.global.kidsgamecore.slidermenu.SliderMenuView;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part: starts the app's activities as Android does and follows the ones they start.
 */
public class AppDriver {

	/**
	 * Starts the launcher activity that the manifest names, as an installed (signed) app, and gives
	 * its splash a surface.
	 */
	public static Activity launch() throws Exception {
		String name = RuntimeEnvironment.getApplication().getPackageName();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name).signatures =
				new Signature[] { new Signature("0a1b2c3d") };
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		main.setClassName(main.getPackage(), launchers.get(0).activityInfo.name);
		Activity activity = start(main);
		SurfaceView surface = activity.findViewById(SettingsHelper.getId("R.id.surface", activity));
		SurfaceHolder holder = surface.getHolder();
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return activity;
	}

	public static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits, running the main thread's work, until done. */
	public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("No " + what);
	}

	/** Waits until the activity starts another one, and returns its intent. */
	public static Intent nextIntent(Activity activity) throws InterruptedException {
		Intent[] next = new Intent[1];
		waitFor(activity.getClass().getSimpleName() + "'s next activity",
				() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Starts the activity that this one starts next. */
	public static Activity follow(Activity activity) throws Exception {
		return start(nextIntent(activity));
	}

	/** Launches the app and follows the splash to the main screen. */
	public static Activity mainScreen() throws Exception {
		return follow(launch());
	}

	/** From a new launch, opens the slider of the game type as a user does. */
	public static Activity slider(int type) throws Exception {
		Activity main = mainScreen();
		main.getWindow().getDecorView().findViewWithTag("forward").performClick();
		Activity second = follow(follow(main));
		find(second, type == 1 ? "first_type_game" : "second_type_game").performClick();
		return follow(follow(second));
	}

	public static SliderMenuView findSlider(Activity slider) {
		ViewGroup container = (ViewGroup) AppDriver.find(slider, "secondMenuContainer");
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildAt(i) instanceof SliderMenuView) {
				return (SliderMenuView) container.getChildAt(i);
			}
		}
		return null;
	}

	/** The poster of a level, from 1, and its lock: the item's last view. */
	public static ViewGroup item(Activity slider, int level) {
		return (ViewGroup) ((ViewGroup) findSlider(slider).getChildAt(0)).getChildAt(level - 1);
	}

	public static void tapLevel(Activity slider, int level) {
		ViewGroup item = item(slider, level);
		item.getChildAt(item.getChildCount() - 2).performClick();
	}

	public static View find(Activity activity, String id) {
		return activity.findViewById(SettingsHelper.getId("R.id." + id, activity));
	}

	/** Draws the activity's screen into target/screens/name.png. */
	public static File screenshot(Activity activity, String name) throws IOException {
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}

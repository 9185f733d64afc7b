package com.cytano.kidapps.global.kidsgamecore.mainmenu;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.widget.RelativeLayout;

import com.cytano.kidapps.global.utils.configuration.ConfigurationBoxMenuObject;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The settings box: the boxes picture in the screen's top left corner with the box menu's buttons
 * in their cells.
 */
public class SceneSettings extends SceneCore {

	static final String[] BUTTONS = { "heart", "plus", "rating", "sharing", "hand", "settings" };
	/** The buttons' scale over the box's. */
	static final float BUTTON_SCALE = 1.5f;
	/**
	 * Cache for getBoxPositionRatio; 0 means not yet computed.
	 */
	public static float boxPositionRatio = 0;

	public SceneSettings(MainScreenActivity activity, float ratio) {
		super(activity, ratio);
	}

	/**
	 * The scale that makes the boxes picture 1/2.2 of the screen height.
	 */
	public static float getBoxPositionRatio(Activity activity) {
		if (boxPositionRatio == 0) {
			BitmapFactory.Options realSize = BitmapHelper.getBitmapOptions(activity.getResources(),
					SettingsHelper.getId("R.drawable.boxes", activity));
			boxPositionRatio = (float) (BitmapHelper.getScreenSize(activity).y / 2.2) / realSize.outHeight;
		}
		return boxPositionRatio;
	}

	/**
	 * Shows the box with the buttons of the cells of its two rows; the button of cell (0,0) is the
	 * main screen's own.
	 */
	public void show() {
		RelativeLayout layout = getRelativeLayout();
		List<Integer> rules = Arrays.asList(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP);
		int boxes = getActivity().getId("R.drawable.boxes");
		Point size = BitmapHelper.getImageNewSize(getActivity(), boxes, getRatio());
		addSceneView(BitmapHelper.addImageViewToLayout(getActivity(), layout, boxes, size, null, rules, size.x, size.y, 0, 0,
				0, 0));
		for (Map.Entry<String, String> button : ConfigurationBoxMenuObject.getPosButtons().entrySet()) {
			String[] cell = button.getKey().split("_");
			int row = Integer.parseInt(cell[0]);
			if (row > 0) {
				addButton(layout, rules, button.getValue(), button.getValue(), row, Integer.parseInt(cell[1]),
						getRatio() * BUTTON_SCALE);
			}
		}
		startAnimation();
	}
}

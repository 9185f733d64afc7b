/*
 * Builds the main-menu scene on the layout held by SceneCore. show() adds the settings button at
 * the bottom left, starts the base animation, then adds a centred arrow button tagged "forward".
 * showBubbleWithLabel places a bubble image and a text label next to the view tagged
 * "settings_open", attaches fade animations to both, and removes them two seconds after the image
 * animation ends. hideBubbleWithLabel and destroy find the bubble views again by their tags
 * "_babble" and "_babble_text".
 */
package com.cytano.kidapps.global.kidsgamecore.mainmenu;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SceneMain extends SceneCore
{
	public SceneMain(MainScreenActivity activity, float ratio)
	{
		super(activity, ratio);
	}

	/**
	 * The settings button is added before the base animation starts and the arrow after it;
	 * showBubbleWithLabel later depends on the settings button existing.
	 */
	public void show()
	{
		setMainBox();
		super.startAnimation();
		setRowBox();
	}

	@Override
	public void destroy()
	{
		// Removes the bubble image and label before the base teardown runs.
		hideBubbleWithLabel();
		super.destroy();
	}

	public void showBubbleWithLabel()
	{
		ImageView img = (ImageView) super.findViewByTag("_babble");
		// Only the image tag is checked, but hideBubbleWithLabel removes the text as well.
		if (img != null)
		{
			// Clearing the old pair first keeps at most one view per bubble tag, so findViewByTag
			// returns the current one.
			hideBubbleWithLabel();
		}
		RelativeLayout rl = super.getRelativeLayout();

		List<Integer> rules = new ArrayList<Integer>();
		rules.add(RelativeLayout.ALIGN_PARENT_LEFT);
		rules.add(RelativeLayout.ALIGN_PARENT_BOTTOM);

		// Uses the same 1.5 factor as the settings button in setMainBox, e.g. a scene ratio of 0.8
		// gives 1.2.
		float ratio = (float) (super.getRatio() * 1.5);

		Point pictureSize = BitmapHelper.getImageNewSize(super.getActivity(), super.getActivity().getId("R.drawable.cloadbuble"), ratio);

		// Margins come from this button's laid-out right edge and height, so the button must
		// already be added by show() and laid out.
		ImageView img_box = (ImageView) super.findViewByTag("settings_open");

		int leftMargin = img_box.getRight();
		int bottomMargin = img_box.getHeight();

		// Compound assignment truncates to int; e.g. right 150, height 120, ratio 1.2 gives left
		// 174 and bottom 180.
		leftMargin += 20 *ratio;
		bottomMargin += 50*ratio;
		ImageView iv = BitmapHelper.addImageViewToLayout(super.getActivity(), rl, super.getActivity().getId("R.drawable.cloadbuble"), 0, pictureSize, ImageView.ScaleType.CENTER, rules, pictureSize.x,pictureSize.y, leftMargin, 0, 0, bottomMargin);
		iv.setTag("_babble");

		// The label sits 30 * ratio higher than the image, e.g. 180 + 36 = 216.
		int bottomMargin_text = bottomMargin + (int)(30 *ratio);

		// hides the bubble two seconds after its fade-in has finished
		AnimationListener listener = new AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// The Timer fires on its own thread after 2000 ms, so the removal is sent back
				// through runOnUiThread, because views may only be changed on the UI thread.
				new Handler().post(new Runnable()
				{
					@Override
					public void run()
					{
						Timer timer = new Timer();
						timer.schedule(new TimerTask()
						{
							@Override
							public void run()
							{
								getActivity().runOnUiThread(new Runnable()
								{
									@Override
									public void run()
									{
										hideBubbleWithLabel();
									}
								});
							}
						}, 2000);
					}
				});

			}
		};

		// Only the image animation carries the listener; the label's animation gets null, so only
		// one removal is scheduled.
		Animation animation = super.getAnimationAlpha(listener, 0, 1, 500);
		iv.setAnimation(animation);

		// adding text
		TextView tv = new TextView(getActivity());

		// The label gets the bubble's size, rules and left margin, and is centred inside that box
		// over the image.
		LayoutParams params = new LayoutParams(pictureSize.x, pictureSize.y);
		if (rules != null)
		{
			for (int i = 0; i < rules.size(); i++)
			{
				params.addRule(rules.get(i));
			}
		}
		params.setMargins(leftMargin, 0, 0, bottomMargin_text);

		tv.setText(SettingsHelper.getString(getActivity(), super.getActivity().getId("R.string.bubble_text")));
		tv.setTextSize(16);
		tv.setTypeface(null, Typeface.BOLD);
		tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		tv.setTextColor(Color.parseColor("#000000"));

		rl.addView(tv, params);
		// Keeps the label drawn above the bubble image added just before.
		tv.bringToFront();
		tv.setTag("_babble_text");

		Animation animationText = super.getAnimationAlpha(null, 0, 1, 500);
		tv.setAnimation(animationText);

	}

	/**
	 * Each tag is checked separately and an absent view is skipped, so this can run from show,
	 * destroy and the timer in any order.
	 */
	public void hideBubbleWithLabel()
	{

		ImageView img = (ImageView) super.findViewByTag("_babble");
		View textView = super.findViewByTag("_babble_text");

		RelativeLayout rl = super.getRelativeLayout();

		if (img != null)
		{
			rl.removeView(img);
		}
		if (textView != null)
		{
			rl.removeView(textView);
		}
	}

	/**
	 * The arrow is centred horizontally, e.g. screen 1920 and arrow 200 gives 960 - 100 = 860.
	 * With a hidden title the bottom margin is half the screen height plus a third of the arrow,
	 * otherwise minus a quarter: for 1080 and 120 this gives 580 or 510. The banner height is
	 * subtracted in free or China mode.
	 */
	private void setRowBox()
	{

		RelativeLayout rl = super.getRelativeLayout();

		List<Integer> rules = new ArrayList<Integer>();
		rules.add(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rules.add(RelativeLayout.ALIGN_LEFT);

		float ratio = (float) (super.getRatio() * 1.3);

		Point pictureSize = BitmapHelper.getImageNewSize(super.getActivity(), super.getActivity().getId("R.drawable.arrow"), ratio);

		Point screenSize = BitmapHelper.getScreenSize(super.getActivity());
		int leftMargin = screenSize.x / 2 - pictureSize.x / 2;
		int bottomMargin;

		if (ConfigurationAPP.IS_HIDE_TITLE())
		{
			bottomMargin = screenSize.y / 2+pictureSize.y/3;
		}
		else
		{
			bottomMargin = screenSize.y / 2-pictureSize.y/4;
		}

		if (ConfigurationAPP.IS_FREE_APP() || ConfigurationAPP.IS_CHINA_MODE())
		{
			bottomMargin -= super.getActivity().getBannerHeight();
		}

		ImageView iv = BitmapHelper.addImageViewToLayout(super.getActivity(), rl, super.getActivity().getId("R.drawable.arrow"), 0, pictureSize, ImageView.ScaleType.CENTER,
				rules, pictureSize.x,pictureSize.y, leftMargin, 0, 0, bottomMargin);

		// Touch highlighting and click handling come from the shared menu listeners; the "forward"
		// tag identifies the view.
		iv.setOnTouchListener(new ButtonHighlighterOnTouchListener(iv));
		iv.setOnClickListener(new ButtonsOnClickListener(super.getActivity()));
		iv.setTag("forward");

	}

	/**
	 * Both branches add the button tagged "settings_open" that showBubbleWithLabel reads;
	 * dropped-box mode uses the overload with two extra zero arguments.
	 */
	private void setMainBox()
	{

		RelativeLayout rl = super.getRelativeLayout();

		List<Integer> rules = new ArrayList<Integer>();
		rules.add(RelativeLayout.ALIGN_PARENT_LEFT);
		rules.add(RelativeLayout.ALIGN_PARENT_BOTTOM);

		float ratio = (float) (super.getRatio() * 1.5);

		if (ConfigurationAPP.IS_DROPPED_BOX())
		{
			addButton(rl,rules,"settings","settings_open",0,0,ratio,0,0);
		}
		else
		{
			addButton(rl,rules,"settings","settings_open",0,0,ratio);
		}

	}

}

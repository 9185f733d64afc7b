/*
 * Runs one jigsaw level. onCreate reads the "type" and "level" extras (each defaults to 1), then
 * lays out the background and back button. It sizes the board from the level's picture and stacks
 * each piece's silhouette (its name plus "m") at the board's position. Each piece bitmap is then
 * cropped to its opaque bounds and placed at random to the right of the board, with its home point
 * stored in the view's tag. mDrag moves pieces and drop snaps and counts them. The last snap makes
 * finishLevel store the next level and, after PICTURE_TIME, open the base's next activity.
 */
package com.cytano.kidapps.global.kidsgamecore.game;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytano.kidapps.global.kidsgamecore.main.BaseActivity;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.ButtonHighlighterOnTouchListener;
import com.cytano.kidapps.global.kidsgamecore.secondmenu.ButtonsOnClickListener;
import com.cytano.kidapps.global.kidsgamecore.slidermenu.SliderMenuActivity;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;

import java.util.Random;

/**
 * The jigsaw of a level ("type", "level"): the board shows the pieces' silhouettes, the pieces
 * lie beside it and are dragged home, where a piece dropped near its place snaps and stays. When
 * all are placed the picture shows and the slider opens on the next level.
 */
public class GameActivity extends BaseActivity {

	/** How long the finished picture shows before the slider opens. */
	private static final long PICTURE_TIME = 2000;
	/**
	 * Runs the delayed opening of the next screen, and onDestroy clears it.
	 */
	private final Handler mHandler = new Handler();
	private RelativeLayout mLayout;
	private int mType;
	private int mLevel;
	private int mPieces;
	/**
	 * Counts snapped pieces, and reaching mPieces ends the level.
	 */
	private int mPlaced;
	/**
	 * mBoard is the board's top-left corner in layout pixels; mBoardSize is the on-screen size
	 * shared by the picture, the pieces and the silhouettes.
	 */
	private Point mBoard;
	private Point mBoardSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreenContentView("R.layout.activity_second_menu");
		mLayout = findViewById(getId("R.id.secondMenuContainer"));
		mType = getIntent().getIntExtra("type", 1);
		mLevel = getIntent().getIntExtra("level", 1);

		Point screenSize = BitmapHelper.getScreenSize(this);
		BitmapHelper.addImageViewToLayout(this, mLayout, getId("R.drawable.backgroud_second_menu"), screenSize,
				ImageView.ScaleType.CENTER_CROP, null, -1, -1);
		Point size = BitmapHelper.getImageNewSize(this, getId("R.drawable.back_button"), SliderMenuActivity.getRatio(this));
		ImageView back = BitmapHelper.addImageViewToLayout(this, mLayout, getId("R.drawable.back_button"),
				getId("R.id.back_button"), size, null, null, size.x, size.y, size.y / 2, size.y / 2, 0, 0);
		back.setOnTouchListener(new ButtonHighlighterOnTouchListener(back));
		back.setOnClickListener(new ButtonsOnClickListener(this));

		mBoardSize = GameLogic.getBoardSize(this, getId("R.drawable.level" + mLevel + GameSettings.getSuffix(mType)));
		// The board sits a twentieth of the width from the left and is centred vertically, then
		// pushed down by a twentieth of the height; for example, a 1280×720 screen with a 600×400
		// board gives (64, 196).
		mBoard = new Point(screenSize.x / 20, (screenSize.y - mBoardSize.y) / 2 + screenSize.y / 20);
		mPieces = GameSettings.getPieceCount(this, mType, mLevel);
		// Silhouettes are added first so the pieces added later lie above them.
		for (int piece = 1; piece <= mPieces; piece++) {
			addToBoard(GameSettings.getPieceName(mType, mLevel, piece) + "m");
		}
		Random random = new Random();
		// The pieces' area starts a twentieth of the width past the board's right edge.
		int left = mBoard.x + mBoardSize.x + screenSize.x / 20;
		for (int piece = 1; piece <= mPieces; piece++) {
			// Each piece is scaled to the full board size, so its opaque pixels keep their place
			// within the picture.
			Bitmap bitmap = BitmapHelper.getBitmap(this, getId("R.drawable." + GameSettings.getPieceName(mType, mLevel, piece)),
					mBoardSize);
			Rect place = GameLogic.getOpaqueBounds(bitmap);
			ImageView view = new ImageView(this);
			view.setImageBitmap(Bitmap.createBitmap(bitmap, place.left, place.top, place.width(), place.height()));
			// The home point is the crop's top-left corner moved onto the board, which is where
			// the cropped view must sit to line up.
			view.setTag(new Point(mBoard.x + place.left, mBoard.y + place.top));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(place.width(), place.height());
			// The left margin is random within the free space and clamped so the piece stays on
			// screen. Math.max(1, …) keeps nextInt's bound positive, so when the piece is wider
			// than the space, nextInt returns 0.
			params.leftMargin = Math.min(left + random.nextInt(Math.max(1, screenSize.x - left - place.width())),
					screenSize.x - place.width());
			// The top margin is random but keeps the piece above the banner's height at the
			// bottom, with the same guard.
			params.topMargin = random.nextInt(Math.max(1, screenSize.y - getBannerHeight() - place.height()));
			view.setOnTouchListener(mDrag);
			mLayout.addView(view, params);
		}
	}

	private void addToBoard(String name) {
		BitmapHelper.addImageViewToLayout(this, mLayout, getId("R.drawable." + name), mBoardSize, null, null, mBoardSize.x,
				mBoardSize.y, mBoard.x, mBoard.y, 0, 0);
	}

	/**
	 * Moves a piece with the finger; on release it snaps home when it is near its place.
	 */
	private final View.OnTouchListener mDrag = new View.OnTouchListener() {
		// The finger and margins are recorded at touch-down. Each later event adds the finger's
		// raw-screen offset to the starting margins, so the piece moves with the finger instead of
		// jumping under it.
		private float mDownX;
		private float mDownY;
		private int mStartLeft;
		private int mStartTop;

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				mDownX = event.getRawX();
				mDownY = event.getRawY();
				mStartLeft = params.leftMargin;
				mStartTop = params.topMargin;
				// Raised so the dragged piece draws above the others.
				view.bringToFront();
				return true;
			}
			params.leftMargin = mStartLeft + (int) (event.getRawX() - mDownX);
			params.topMargin = mStartTop + (int) (event.getRawY() - mDownY);
			// drop may replace the margins with the home point before they are applied below.
			if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				drop(view, params);
			}
			view.setLayoutParams(params);
			return true;
		}
	};

	/**
	 * Near means less than half the piece's smaller side from its place.
	 */
	private void drop(View piece, RelativeLayout.LayoutParams params) {
		Point home = (Point) piece.getTag();
		// Measures the distance between top-left corners; for example, a 100×60 piece 20 px right
		// and 20 px below home is 28.3 px away, under 30, so it snaps.
		double distance = Math.hypot(params.leftMargin - home.x, params.topMargin - home.y);
		if (distance < Math.min(params.width, params.height) / 2.0) {
			params.leftMargin = home.x;
			params.topMargin = home.y;
			// Removing the listener locks the piece in place and keeps it from being counted
			// twice.
			piece.setOnTouchListener(null);
			mPlaced++;
			if (mPlaced == mPieces) {
				finishLevel();
			}
		}
	}

	private void finishLevel() {
		// The full picture is added last, so it lies over the silhouettes and the placed pieces.
		addToBoard("level" + mLevel + GameSettings.getSuffix(mType));
		if (ConfigurationAPP.IS_FREE_APP()) {
			showTapjoy();
		}
		// The last level repeats: after level 20 the next level is 20 again.
		final int next = Math.min(mLevel + 1, GameSettings.LEVELS);
		SliderMenuActivity.setCurrentLevel(next);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(GameActivity.this, getBase().getNextActivity());
				intent.putExtra("type", mType);
				intent.putExtra("level", next);
				// CLEAR_TOP reuses the target if it is already in the task and closes the screens
				// above it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		}, PICTURE_TIME);
	}

	/**
	 * Called when a level is finished in the free app; the app shows its interstitial here.
	 */
	public void showTapjoy() {
	}

	@Override
	protected void onDestroy() {
		// Dropping pending callbacks keeps the next screen from opening after this one is gone.
		mHandler.removeCallbacksAndMessages(null);
		destroyAllImages(getId("R.id.secondMenuContainer"), false);
		super.onDestroy();
	}
}

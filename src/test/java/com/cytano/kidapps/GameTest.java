/*
 * Plays the puzzle game under Robolectric. A piece is any child of the board whose tag is a Point,
 * the place the piece belongs, and its position is read from its RelativeLayout margins. drag
 * moves a piece's corner by the given offset with a down, a move and an up event, and placeAll
 * drags each piece onto its tag and checks that it lands there. The checks cover three cases: a
 * level starts with its pieces off to the right, a piece snaps home only when dropped near it, and
 * a finished level returns to the slider after two seconds. That return is on the next level or,
 * for the last level, on the same one with a dialog shown.
 */
package com.cytano.kidapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cytano.kidapps.activity.GameActivity_;
import com.cytano.kidapps.activity.SliderMenuActivity_;
import com.cytano.kidapps.global.kidsgamecore.game.GameSettings;
import com.cytano.kidapps.global.utils.AdvHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** The pieces: the views that know their place. */
	private static List<View> pieces(Activity game) {
		List<View> pieces = new ArrayList<View>();
		ViewGroup board = (ViewGroup) AppDriver.find(game, "secondMenuContainer");
		for (int i = 0; i < board.getChildCount(); i++) {
			if (board.getChildAt(i).getTag() instanceof Point) {
				pieces.add(board.getChildAt(i));
			}
		}
		return pieces;
	}

	private static Point position(View piece) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
		return new Point(params.leftMargin, params.topMargin);
	}

	/** Drags the piece with the finger so that its corner ends at (x, y). */
	private static void drag(View piece, int x, int y) {
		Point start = position(piece);
		int dx = x - start.x;
		int dy = y - start.y;
		// The touch starts at (10, 10) inside the piece, the move covers half the offset and the
		// up covers all of it. A piece at (100, 50) dragged to (160, 50) gets its events at x 10,
		// 40 and 70.
		piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		piece.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10 + dx / 2, 10 + dy / 2, 0));
		piece.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
	}

	private static void placeAll(Activity game) {
		for (View piece : pieces(game)) {
			Point home = (Point) piece.getTag();
			drag(piece, home.x, home.y);
			assertEquals(home, position(piece));
		}
	}

	@Test
	public void levelOneIsPlayedToTheEndAndTheSliderOpensOnLevelTwo() throws Exception {
		Activity slider = AppDriver.slider(1);
		AppDriver.tapLevel(slider, 1);
		Activity game = AppDriver.follow(AppDriver.follow(slider));
		assertTrue(game instanceof GameActivity_);
		List<View> pieces = pieces(game);
		assertEquals(GameSettings.getPieceCount(game, 1, 1), pieces.size());
		for (View piece : pieces) {
			// Each piece begins further right of its place than its own width, so none starts
			// already placed.
			assertTrue(position(piece).x > ((Point) piece.getTag()).x + piece.getLayoutParams().width);
		}
		AppDriver.screenshot(game, "GameActivity_before");

		placeAll(game);
		AppDriver.screenshot(game, "GameActivity_after");
		// Nothing starts as soon as the last piece is placed. The return to the slider comes only
		// once the main thread has run two seconds on.
		assertNull(shadowOf(game).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(SliderMenuActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("type", 0));
		assertEquals(2, next.getIntExtra("level", 0));
		// The slider intent clears the activities above an existing slider, and the game finishes
		// itself.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(game.isFinishing());
	}

	@Test
	public void aPieceSnapsOnlyWhenDroppedNearItsPlace() throws Exception {
		Activity game = Robolectric.buildActivity(GameActivity_.class, new Intent(RuntimeEnvironment.getApplication(),
				GameActivity_.class).putExtra("type", 1).putExtra("level", 1)).setup().get();
		View piece = pieces(game).get(0);
		Point home = (Point) piece.getTag();
		int far = piece.getLayoutParams().width;
		// A drop a full width off is left where it fell. One a quarter width right and 3 px up
		// snaps home, and once home the piece stays there even when dragged far again.
		drag(piece, home.x + far, home.y);
		assertEquals(new Point(home.x + far, home.y), position(piece));
		drag(piece, home.x + far / 4, home.y - 3);
		assertEquals(home, position(piece));
		drag(piece, home.x + far, home.y);
		assertEquals(home, position(piece));
		AppDriver.find(game, "back_button").performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void theLastLevelKeepsTheSliderOnItAndShowsTheInterstitial() throws Exception {
		// Turns AdvHelper's first flag off before the game starts, which the interstitial at the
		// end depends on.
		AdvHelper.setFirst(false);
		Activity game = Robolectric.buildActivity(GameActivity_.class, new Intent(RuntimeEnvironment.getApplication(),
				GameActivity_.class).putExtra("type", 2).putExtra("level", 20)).setup().get();
		// Level 20 of game type 2 has 10 pieces.
		assertEquals(10, pieces(game).size());
		placeAll(game);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Level 20 is the last, so the slider is asked to open on level 20 again rather than 21.
		assertEquals(20, shadowOf(game).getNextStartedActivity().getIntExtra("level", 0));
	}
}

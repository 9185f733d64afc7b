package com.cytano.kidapps.global.kidsgamecore.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.widget.ProgressBar;

import com.cytano.kidapps.global.utils.manager.BitmapHelper;

/**
 * The board's geometry and the game's images. A level's picture, pieces and silhouettes all have
 * the picture's size; a piece's place is where its pixels are opaque.
 */
public class GameLogic {

	/** The part of the screen's width and height that the board may take. */
	private static final float BOARD_PART = 0.6f;

	public static float getBoardRatio(Activity activity, int pictureId) {
		Point screenSize = BitmapHelper.getScreenSize(activity);
		BitmapFactory.Options picture = BitmapHelper.getBitmapOptions(activity.getResources(), pictureId);
		return Math.min(screenSize.x * BOARD_PART / picture.outWidth, screenSize.y * BOARD_PART / picture.outHeight);
	}

	public static Point getBoardSize(Activity activity, int pictureId) {
		return BitmapHelper.getImageNewSize(activity, pictureId, getBoardRatio(activity, pictureId));
	}

	/**
	 * Caches the picture, the pieces and the silhouettes of the type's first levels at the board's
	 * size, a bar step each.
	 */
	public static void setImageToCache(Activity activity, ProgressBar progressBar, int type, int levels) {
		for (int level = 1; level <= levels; level++) {
			int picture = BitmapHelper.getIdByString("level" + level + GameSettings.getSuffix(type), activity);
			Point size = getBoardSize(activity, picture);
			BitmapHelper.cacheImage(activity, picture, size, progressBar);
			for (int piece = 1; piece <= GameSettings.getPieceCount(activity, type, level); piece++) {
				String name = GameSettings.getPieceName(type, level, piece);
				BitmapHelper.cacheImage(activity, BitmapHelper.getIdByString(name, activity), size, progressBar);
				BitmapHelper.cacheImage(activity, BitmapHelper.getIdByString(name + "m", activity), size, progressBar);
			}
		}
	}

	/**
	 * The bounds of the bitmap's pixels that are not transparent.
	 */
	public static Rect getOpaqueBounds(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		Rect bounds = new Rect(width, height, 0, 0);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (Color.alpha(pixels[y * width + x]) != 0) {
					bounds.left = Math.min(bounds.left, x);
					bounds.top = Math.min(bounds.top, y);
					bounds.right = Math.max(bounds.right, x + 1);
					bounds.bottom = Math.max(bounds.bottom, y + 1);
				}
			}
		}
		return bounds;
	}
}

/*
 * Keeps one shared SoundPool of at most two streams, so the click can sound while the music loops.
 * loadClick and loadMusic fill the pool, and it is made on the first load. Until then, and after
 * clearAll releases it, playClick and startMusic do nothing. The click plays once and the music
 * loops forever, each only while its setting is on, and a setting counts as on until it is stored
 * as false. mMusicStream holds the looping stream's id, with zero meaning no music, and that is
 * what keeps startMusic from starting a second loop.
 */
package com.cytano.kidapps.global.utils.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Plays the button click and the looping background music, each while its setting ("sound",
 * "music") is on.
 */
public class SoundsGameHelper {

	public static final String SOUND = "sound";
	public static final String MUSIC = "music";

	private static SoundsGameHelper sInstance;
	private SoundPool mSoundPool;
	private int mClickId;
	private int mMusicId;
	private int mMusicStream;

	public static synchronized SoundsGameHelper getInstance() {
		if (sInstance == null) {
			sInstance = new SoundsGameHelper();
		}
		return sInstance;
	}

	private SoundPool getSoundPool() {
		if (mSoundPool == null) {
			mSoundPool = new SoundPool.Builder().setMaxStreams(2).build();
		}
		return mSoundPool;
	}

	/**
	 * Closes the descriptor whether load returns or throws, and returns the pool's sound id for
	 * play.
	 */
	private int load(AssetFileDescriptor file) throws IOException {
		try {
			return getSoundPool().load(file, 1);
		} finally {
			file.close();
		}
	}

	void loadClick(AssetFileDescriptor file) throws IOException {
		mClickId = load(file);
	}

	void loadMusic(AssetFileDescriptor file) throws IOException {
		mMusicId = load(file);
	}

	public static boolean isOn(String setting, Context context) {
		return SettingsHelper.getBoolean(setting, true, context);
	}

	public void playClick(Context context) {
		if (mSoundPool != null && isOn(SOUND, context)) {
			mSoundPool.play(mClickId, 1, 1, 1, 0, 1);
		}
	}

	public void startMusic(Context context) {
		if (mSoundPool != null && mMusicStream == 0 && isOn(MUSIC, context)) {
			// A loop count of -1 repeats without end, and the returned stream id is kept so that
			// stopMusic can stop that stream.
			mMusicStream = mSoundPool.play(mMusicId, 1, 1, 1, -1, 1);
		}
	}

	public void stopMusic() {
		if (mMusicStream != 0) {
			mSoundPool.stop(mMusicStream);
			mMusicStream = 0;
		}
	}

	public boolean isMusicPlaying() {
		return mMusicStream != 0;
	}

	/**
	 * Stops the music before releasing, and drops the pool so that the next load builds a new one.
	 */
	public void clearAll() {
		stopMusic();
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}
	}
}

/*
 * Shows a splash video from the app's assets while a background IntentLauncher thread fills the
 * image and sound caches and advances a progress bar, then opens the activity supplied through
 * setBase. The threads meet on CountDownLatches. mMediaReady holds playback until the video size
 * is known, mSplashVideo is released when the video ends or fails, and mLatch is released by the
 * purchase helper's callback. The loader waits on the last two only up to a timeout, so neither a
 * stuck video nor a slow purchase check can hold the screen beyond those limits. onResume,
 * onDestroy and the loader use what setBase stores.
 */
package com.cytano.kidapps.global.kidsgamecore.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.cytano.kidapps.global.kidsgamecore.dialog.AlertMessageDialog;
import com.cytano.kidapps.global.kidsgamecore.dialog.SettingsDialog;
import com.cytano.kidapps.global.kidsgamecore.dialog.VoiceRecorderDialog;
import com.cytano.kidapps.global.kidsgamecore.game.GameLogic;
import com.cytano.kidapps.global.kidsgamecore.game.GameSettings;
import com.cytano.kidapps.global.kidsgamecore.mainmenu.MainScreenActivity;
import com.cytano.kidapps.global.kidsgamecore.secondmenu.SecondMenuScreenActivity;
import com.cytano.kidapps.global.kidsgamecore.slidermenu.SliderMenuActivity;
import com.cytano.kidapps.global.kidsgamecore.smallslider.SmallSliderMenuActivity;
import com.cytano.kidapps.global.utils.AdvHelper;
import com.cytano.kidapps.global.utils.LogUtils;
import com.cytano.kidapps.global.utils.NotificationsUtils;
import com.cytano.kidapps.global.utils.configuration.ConfigurationAPP;
import com.cytano.kidapps.global.utils.interfaces.IBaseActivity;
import com.cytano.kidapps.global.utils.interfaces.IPurchaseDialog;
import com.cytano.kidapps.global.utils.interfaces.IPurchaseHelper;
import com.cytano.kidapps.global.utils.manager.BitmapHelper;
import com.cytano.kidapps.global.utils.manager.CacheUtil;
import com.cytano.kidapps.global.utils.manager.SettingsHelper;
import com.cytano.kidapps.global.utils.manager.SoundsGameHelper;
import com.cytano.kidapps.global.utils.manager.SoundsManager;
import com.cytano.kidapps.global.utils.purchases.activity.PurchaseActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Welcome screen before we go to main screen of the app.
 * This screen designed for loading images into the memory of device.
 */
public class SplashActivity extends Activity implements
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback,
        MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener {

    /**
     * Static reference to the latest instance, kept so the loader's failure path can clear the
     * cache against it.
     */
    private static Context context;
    private ProgressBar mProgressBar;
    /**
     * Set true by the loader just before it waits for the video. While it is false, loading is
     * still running, so the end or failure of the video shows the progress bar.
     */
    private Boolean hasFinished = false;

    private IPurchaseHelper mPurchaseHelper;
    private IPurchaseDialog mPurchaseDialog;

    /**
     * Released by the purchase helper's callback. It stays null when no purchase check was
     * started, and the loader then does not wait.
     */
    private CountDownLatch mLatch;

    /**
     * True only between surfaceCreated and surfaceDestroyed; the player is set up only while it
     * holds.
     */
    private Boolean mIsReadySurface = false;

    private SurfaceHolder mHolder;
    private MediaPlayer mMediaPlayer;
    /**
     * Opened once onVideoSizeChanged reports a nonzero size, so playback starts only after the
     * scaled size is stored.
     */
    private CountDownLatch mMediaReady = new CountDownLatch(1);
    private int mVideoHeight;
    private int mVideoWidth;

    /**
     * Counted down by onCompletion or finishVideo; the loader waits on it for at most 15 seconds.
     */
    private CountDownLatch mSplashVideo;
    private Class<?> mNextActivity;
    /**
     * Set when the cache cannot be initialised or its size cannot be saved; the loader then stops
     * without opening the next activity.
     */
    private Boolean isBlock = false;

    private IBaseActivity baseActivity;

    private Boolean isLoadedInterstitial = false;
    private Boolean isSetupedInterstitial = false;

    private CountDownLatch mInterstitialAd;

    private SurfaceView mPreview;

    private boolean isEnd;
    /**
     * Static so it outlives the instance. firstOpen sets it from shared preferences, and the
     * loader reads it when choosing how to move on.
     */
    public static boolean isFirstOpening;
    private boolean isStartedVideo = false;


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Takes the purchase helper, purchase dialog and next activity class from the given base.
     * onResume, onDestroy and the loader use them unconditionally, so this must be called before
     * those run.
     */
    public void setBase(IBaseActivity base) {
        baseActivity = base;
        mPurchaseHelper = base.getPurchaseHelper();
        mPurchaseDialog = base.getPurchaseDialog();
        mNextActivity = base.getNextActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NotificationsUtils.getInstance(this);
        super.onCreate(savedInstanceState);
        context = this;
        // Empties the sound and image caches first so the loader fills them from scratch.
        clearResources();

        // The title feature must be requested before setContentView, which is why the window is
        // set up ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getAttributes().format = PixelFormat.RGBA_8888;

        setContentView(SettingsHelper.getId("R.layout.activity_splash", this));

        mProgressBar = findViewById(SettingsHelper.getId("R.id.progressbar", this));
        mProgressBar.bringToFront();

        // The bar's maximum is 353 with the smaller splash set and 553 otherwise. When the loader
        // finishes it sets the bar to 350 or 550, just under the maximum.
        mProgressBar.setMax(((ConfigurationAPP.SUB_SPLASH()) ? (350 + 3) : (550 + 3)));
        // The loader starts before the video surface and purchase check are set up. It reads their
        // latches only after all caching is done.
        new IntentLauncher().start();

        prepareVideoHolder();
        preparePurchase();
        getHashKey();

        // Runs in onCreate so isFirstOpening is set before the loader reaches its routing step.
        firstOpen();

        // While mInterstitialAd is null, the loader opens the next activity itself as soon as it
        // finishes.
        if(!ConfigurationAPP.IS_CHINA_MODE())
            mInterstitialAd = null;
    }

    @Override
    protected void onDestroy() {
        // Frees the images under the splash view before the activity is torn down, then releases
        // the player and the purchase helper.
        new PurchaseActivity().destroyAllImages(SettingsHelper.getId("R.id.splashScreen", this), this);
        super.onDestroy();
        releaseMediaPlayer();
        mPurchaseHelper.OnDestroy();
    }

    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface now exists, so the player can be given a display.
        mIsReadySurface = true;
        playSplashVideo();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mIsReadySurface = false;
        // Wakes any thread waiting on this activity's monitor so it can see that the surface is
        // gone.
        synchronized (this) {
            notifyAll();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        LogUtils.LOGD("MediaPlayer", "onVideoSizeChanged VIDEO SIZE: width:"+width+" height:"+height);

        // Zero sizes are ignored, so the latch stays closed until a real size is known.
        if (width != 0 && height != 0) {
            Point size = BitmapHelper.getScreenSize(this);
            // Scale the video to the screen width
            float factor = size.x / (float) width;

            // Both sides use the same factor, so the aspect ratio is kept. For a 1080-pixel-wide
            // screen and a 540x360 video, the factor is 2 and the stored size is 1080x720.
            mVideoWidth = (int) (width * factor);
            mVideoHeight = (int) (height * factor);

            // Lets the waiter in onPrepared go on to start playback.
            mMediaReady.countDown();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The wait runs on a separate thread so the UI thread, which delivers onVideoSizeChanged,
        // is not blocked by the await.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If the surface is gone by the time the player is prepared, playback is not
                // started.
                if (mIsReadySurface) {
                    try {
                        mMediaReady.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Sizing the holder and starting the player happen on the UI thread.
                            startVideoPlayback();
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Shows the loading progress bar on top of the other views.
     */
    public void showProgressBar() {
        LogUtils.LOGD("TEST", "showProgressBar 3");
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.bringToFront();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            // Blocks the calling thread for two seconds before releasing the loader, so the screen
            // stays on the finished video for that time.
            Thread.sleep(2000);
        } catch (InterruptedException e) {

        }

        // Releases the loader's 15-second wait on the video.
        mSplashVideo.countDown();
        // If the loader has not yet reached the video wait, caching is still running, so the
        // progress bar is shown.
        if (!hasFinished) {
           LogUtils.LOGD("Video", "onCompletion 3");
            showProgressBar();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int percent) {

    }

    private void preparePurchase(){
        // A purchase check runs only in free or China mode, and only when the helper reports it
        // needs an update. Otherwise mLatch stays null and the loader skips that wait.
        if ((ConfigurationAPP.IS_FREE_APP() || ConfigurationAPP.IS_CHINA_MODE()) && mPurchaseHelper.isNeedUpdate()) {
            mLatch = new CountDownLatch(1);
            mPurchaseHelper.onCreate(this, new Runnable() {
                @Override
                public void run() {
                    mLatch.countDown();
                }
            }, true);
        }
    }

    private void prepareVideoHolder(){
        mPreview = findViewById(SettingsHelper.getId("R.id.surface", this));
        mHolder = mPreview.getHolder();
        // Registering the callback makes surfaceCreated start the video once the surface exists.
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // A fresh latch for each creation; finishVideo and onCompletion count it down.
        mSplashVideo = new CountDownLatch(1);
    }

    private void finishVideo(){
        // Shows the static splash view in place of the video, then drops the player and releases
        // the loader's wait so it does not sit out the full 15 seconds.
        findViewById(SettingsHelper.getId("R.id.splashscreen", this)).setVisibility(View.VISIBLE);
        isStartedVideo = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mSplashVideo.countDown();
        if (!hasFinished) {
            showProgressBar();
        }
    }

    private void playSplashVideo(){
        try {
            // Without a surface there is nothing to draw on; surfaceCreated calls back here once
            // one exists.
            if (mIsReadySurface) {

                // A player left from an earlier surface is reset and released before a new one is
                // built.
                if (mMediaPlayer != null) {
                    mMediaPlayer.reset();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnInfoListener(this);
                mMediaPlayer.setOnErrorListener(this);

                // The video is read from the splash.3gp asset. If it is absent or unreadable, the
                // exception leads to finishVideo.
                AssetFileDescriptor file = getAssets().openFd("splash.3gp");
                try {
                    mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                } finally {
                    // The descriptor can be closed once setDataSource returns, because the player
                    // keeps its own reference to the data.
                    file.close();
                }

                mMediaPlayer.setDisplay(mHolder);
                mMediaPlayer.setOnBufferingUpdateListener(this);
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnVideoSizeChangedListener(this);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepare runs synchronously and is followed by onPrepared. Any failure in this
                // setup lands in the catch below.
                mMediaPlayer.prepare();
            }
        }catch (Exception ex){
            // Any setup failure falls back to the static splash and frees the loader.
            finishVideo();
        }
    }

    private void getHashKey(){
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    /**
     * Empties the game sound helper and the image cache through both of CacheUtil's clear calls.
     */
    private void clearResources(){
        SoundsGameHelper.getInstance().clearAll();

        CacheUtil.getInstance().clearMemCache();
        CacheUtil.clear();
    }

    /**
     * Releases the player if one is held. It is called on the UI thread, both from onDestroy and
     * after the loader's video wait.
     */
    private void releaseMediaPlayer(){
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the app configuration and rebinds the purchase helper to this activity each time
        // the activity comes to the front.
        SettingsHelper.initConfig(this);
        NotificationsUtils.getInstance(this);
        mPurchaseHelper.setActivity(this);
        // For free Amazon builds, each resume makes a new mLatch that the helper's callback
        // releases, so the loader waits on the latest one.
        if (ConfigurationAPP.IS_FREE_APP() && ConfigurationAPP.IS_AMAZON()) {
            mLatch = new CountDownLatch(1);
            mPurchaseHelper.onResume(new Runnable() {
                @Override
                public void run() {
                    mLatch.countDown();
                }
            }, true);
            if (!isSetupedInterstitial) {
                Runnable thread = new Runnable() {
                    @Override
                    public void run() {
                    }
                };
                new Thread(thread).start();
                isSetupedInterstitial = true;
            }
        }
    }

    /**
     * Loads resources in the background and launches the next activity.
     */
    private class IntentLauncher extends Thread {

        /**
         * Caches images and sounds, waits for purchases and the splash video,
         * then launches the next activity
         */
        @Override
        public void run() {

            Activity activity = SplashActivity.this;
            try {
                // Cleared at the start so the end or failure of the video shows the progress bar
                // while caching runs.
                hasFinished = false;

                // If the cache cannot be set up, the loader marks the screen as blocked and stops;
                // no next activity is opened.
                if (!CacheUtil.getInstance().init(activity)) {
                    isBlock = true;
                    return;
                }

                // Each setImageToCache call below adds to the cache and advances mProgressBar, so
                // their order is the order in which the bar fills.
                GameSettings.loadSettings(activity);

                // Caching background images for 2 main menus and for Popup dialogs
                MainScreenActivity.setImageToCache(activity, mProgressBar);
                SecondMenuScreenActivity.setImageToCache(activity, mProgressBar);
                SecondMenuScreenActivity.setImageToMemory(mProgressBar, activity);

                // The progress bar is shown on the UI thread, since views may only be touched
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressBar();
                    }
                });
                // In China mode the purchase dialog's images are not cached.
                if(!ConfigurationAPP.IS_CHINA_MODE())
                    mPurchaseDialog.setImageToCache(activity, mProgressBar);

                SettingsDialog.setImageToCache(activity, mProgressBar);
                AlertMessageDialog.setImageToCache(activity, mProgressBar);
                new SoundsManager(SplashActivity.this).loadMainSounds(mProgressBar);

                // Caching images for sliders
                SmallSliderMenuActivity.setImageToCache(activity, mProgressBar, 1);
                SmallSliderMenuActivity.setImageToCache(activity, mProgressBar, 2);
                SliderMenuActivity.setImageToCache(activity, mProgressBar, 1);
                SliderMenuActivity.setImageToCache(activity, mProgressBar, 2);

                // Caching game images
                GameLogic.setImageToCache(activity, mProgressBar, 1, ConfigurationAPP.SUB_SPLASH() ? 5 : 20);
                // Mirrors the call above with 2 in place of 1; both pass 5 with the smaller splash
                // set and 20 otherwise.
                GameLogic.setImageToCache(activity, mProgressBar, 2, ConfigurationAPP.SUB_SPLASH() ? 5 : 20);

                // Recorder dialog images are cached only in builds that have the recorder.
                if (ConfigurationAPP.IS_HAVE_RECORDER())
                    VoiceRecorderDialog.setImageToCache(activity, mProgressBar);

                LogUtils.LOGD("Game", "Amount of elements:" + CacheUtil.getInstance().getImageCount());
                // A failure to save the cache size is treated like a failed init: the loader stops
                // without moving on.
                if (!CacheUtil.getInstance().saveCurrentCacheSize(activity)) {
                    isBlock = true;
                    return;
                }
                System.gc();

                // Waits at most five seconds for the purchase check; a timeout just lets loading
                // go on.
                if (mLatch != null) {
                    mLatch.await(5, TimeUnit.SECONDS);
                }

                LogUtils.LOGD("TEST", "TEST MESSAGE 11");

                if (mSplashVideo != null) {
                    // From here on, the end of the video no longer shows the progress bar.
                    hasFinished = true;
                    // Waits at most 15 seconds for the video. onCompletion, onError and setup
                    // failures all release it earlier.
                    mSplashVideo.await(15, TimeUnit.SECONDS);
                }

                // The player is released even if the 15 s timeout ran out before the video ended,
                // on the UI thread, which is the only one that uses it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        releaseMediaPlayer();
                    }
                });
                System.gc();
            } catch (Exception ex) {
                // Any exception clears the whole cache and shows a terminal alert instead of
                // moving on.
                CacheUtil.getInstance().clearCacheAll((Activity) context);
                CacheUtil.getInstance().terminalAlertMsg(activity);
                return;
            }

            // Marks loading as done; the polling loops in loadInterstitial watch this flag.
            isEnd = true;
            // With an interstitial latch set and not on a first opening, the bar is filled to 350
            // or 550 and the latch is released on the UI thread.
            if (mInterstitialAd != null && !isFirstOpening) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.LOGD("Game", "POINT 2");
                        showProgressBar();
                        mProgressBar.setProgress(ConfigurationAPP.SUB_SPLASH() ? 350 : 550);
                        mInterstitialAd.countDown();
                    }
                });
            } else if (mInterstitialAd == null) {
                // Without an interstitial latch, the loader opens the next activity itself and
                // finishes this one.
                Intent intent = new Intent(SplashActivity.this, mNextActivity);
                startActivity(intent);
                finish();
                System.gc();
                return;
            }
            if (!isFirstOpening && mInterstitialAd == null) {
                Intent intent = new Intent(SplashActivity.this, mNextActivity);
                startActivity(intent);
                finish();
                System.gc();
            }
            System.gc();
        }
    }

    private void startVideoPlayback() {
        // Marks the video as started, then sizes the surface to the scaled video size from
        // onVideoSizeChanged.
        isStartedVideo = true;
        mHolder.setFixedSize(mVideoWidth, mVideoHeight);
        LogUtils.LOGD("MediaPlayer", "VIDEO SIZE: mVideoWidth:"+mVideoWidth+" mVideoHeight:"+mVideoHeight);
        // If finishVideo released the player in the meantime, the whole setup runs again.
        if(mMediaPlayer != null)mMediaPlayer.start();
        else playSplashVideo();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Falls back to the raw code when it matches none of the cases.
        String event    = "" + what;

        switch(what){
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                event = "MEDIA_INFO_UNKNOWN";
                break;
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                event = "MEDIA_INFO_BAD_INTERLEAVING";
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                event = "MEDIA_INFO_NOT_SEEKABLE";
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                event = "MEDIA_INFO_METADATA_UPDATE";
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                event = "MEDIA_INFO_VIDEO_TRACK_LAGGING";
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                event = "MEDIA_INFO_VIDEO_RENDERING_START";
                break;
            case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                event = "MEDIA_INFO_UNSUPPORTED_SUBTITLE";
                break;
            case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                event = "MEDIA_INFO_SUBTITLE_TIMED_OUT";
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                event = "MEDIA_INFO_BUFFERING_START";
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                event = "MEDIA_INFO_BUFFERING_END";
                break;
        }

        LogUtils.LOGD("MediaPlayer", "onInfo, what:"+event+ " extra:"+extra);
        // Returning false reports the event as not handled; it is only logged.
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        String event    = "" + what;
        String event2    = "" + extra;
        // The two switches only turn codes into readable names for the log; unknown codes stay as
        // numbers.
        switch(what){
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                event = "MEDIA_ERROR_SERVER_DIED";
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                event = "MEDIA_ERROR_UNKNOWN";
                break;
        }
        switch(extra){
            case MediaPlayer.MEDIA_ERROR_IO:
                event2 = "MEDIA_ERROR_IO";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                event2 = "MEDIA_ERROR_MALFORMED";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                event2 = "MEDIA_ERROR_UNSUPPORTED";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                event2 = "MEDIA_ERROR_TIMED_OUT";
                break;
        }

        // Any player error falls back to the static splash and frees the loader's video wait.
        finishVideo();

        LogUtils.LOGD("MediaPlayer", "onError, what:"+event+ " extra:"+event2);
        return false;
    }

    /**
     * Back presses are ignored so loading cannot be left half done.
     */
    @Override
    public void onBackPressed() {

    }

    private void firstOpen() {
        SharedPreferences sharedPref = getSharedPreferences(
                getPackageName(), Context.MODE_PRIVATE);
        // An empty value under firstOpening2 means this is the first launch. The marker is then
        // written, so later launches read "not first".
        String pref = sharedPref.getString("firstOpening2", "");
        if (pref.equals("")) {
            isFirstOpening = true;
            AdvHelper.setFirst(true);
            SharedPreferences.Editor e = sharedPref.edit();
            e.putString("firstOpening2", "not first");
            // commit writes the marker synchronously before onCreate goes on.
            e.commit();
        } else {
            isFirstOpening = false;
            AdvHelper.setFirst(false);
        }
    }

    /**
     * Builds two runnables that open the next activity from a background thread once the loader
     * has set isEnd.
     */
    public void loadInterstitial(final Activity activity) {

        Runnable loadInterstitial = new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A new latch lets the loader's end step release this wait early;
                        // otherwise the wait lasts one second.
                        mInterstitialAd = new CountDownLatch(1);
                        try {
                            mInterstitialAd.await(1, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        boolean isFinished = true;
                        // In China mode after the first launch, this runnable does not open the
                        // next activity.
                        if (!isFirstOpening && ConfigurationAPP.IS_CHINA_MODE())
                            isFinished = false;
                        if (isFinished) {
                            if (isEnd) {
                                Intent i = new Intent(SplashActivity.this, mNextActivity);
                                activity.startActivity(i);
                                activity.finish();
                                System.gc();
                            } else {
                                try {
                                    // Each await returns after one second or once the latch is
                                    // released, then isEnd is checked again, so this polls until
                                    // loading ends.
                                    while (!isEnd) {
                                        mInterstitialAd.await(1, TimeUnit.SECONDS);
                                    }

                                    Intent i = new Intent(SplashActivity.this, mNextActivity);
                                    activity.startActivity(i);
                                    activity.finish();
                                    System.gc();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).start();
            }
        };

        Runnable start = new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the same polling as above but without the China-mode check. After
                        // the loop, or an interruption, it opens the next activity.
                        if (!isEnd) {
                            try {
                                while (!isEnd) {
                                    mInterstitialAd.await(1, TimeUnit.SECONDS);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        Intent i = new Intent(SplashActivity.this, mNextActivity);
                        activity.startActivity(i);
                        activity.finish();
                        System.gc();
                    }
                }).start();
            }
        };
    }
}

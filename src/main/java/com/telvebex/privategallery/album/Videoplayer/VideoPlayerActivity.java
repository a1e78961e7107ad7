/*
 * A full-screen video player screen built on ExoPlayer. onCreate binds the views and wires their
 * listeners, then reads the media list stored as JSON in the default shared preferences and plays
 * the entry at the intent's "position" through playIndex. playIndex tears down the previous player
 * and media source and builds a new player for one entry, so the views and mediaList must be set
 * before it runs. The player is a static field shared by every instance, and the lifecycle methods
 * pause or resume it, take or drop audio focus, and register a system-settings observer only while
 * the screen is resumed.
 */
package com.telvebex.privategallery.album.Videoplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.activity.PreviewBaseActivity;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.UiCleanupRunnable;
import com.telvebex.privategallery.album.VideoListAdapter;
import com.telvebex.privategallery.album.DisplayAudioUtils;
import com.telvebex.privategallery.album.SlideshowHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.CommonHelper;
import com.google.gson.Gson;
import com.telvebex.privategallery.album.AppConfig;
import com.telvebex.privategallery.album.TabClickListener;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.SettingsObserver;
import com.telvebex.privategallery.album.ZoomGestureListener;
import com.telvebex.privategallery.album.AudioFocusListener;
import com.telvebex.privategallery.album.PlayerTouchListener;
import com.telvebex.privategallery.album.BrightnessController;
import com.telvebex.privategallery.album.AudioTrackSelector;
import com.telvebex.privategallery.album.ActionClickListener4;
import com.telvebex.privategallery.album.PlayerEventHandler;
import com.telvebex.privategallery.album.TimeBarSeekListener;
import com.telvebex.privategallery.album.PlaybackLoader;
import com.telvebex.privategallery.album.DialogHelper;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoPlayerActivity extends PreviewBaseActivity implements View.OnClickListener, Player.EventListener {

    /**
     * Holds only the single entry built by the latest playIndex call; playIndex clears and drops
     * it before building the next one.
     */
    public ConcatenatingMediaSource mediaSource;
    /**
     * After onCreate this holds the Gson-decoded MediaModel entries, or null when the stored JSON
     * is empty.
     */
    public ArrayList mediaList = new ArrayList();
    public DefaultTrackSelector trackSelector;
    public VideoListAdapter videoListAdapter;
    public RecyclerView iconRecyclerView;
    public AudioManager audioManager;
    public ImageView nextButton;
    public ImageView prevButton;
    public ImageView lockButton;
    public ImageView unlockButton;
    public ImageView moreButton;
    public ImageView videoListButton;
    public LinearLayout listLayout;
    public TextView zoomPercentage;
    public TextView brightnessText;
    public TextView volumeText;
    public View mainLayout;
    public RelativeLayout zoomLayout;
    public RelativeLayout zoomContainer;
    public RelativeLayout rootLayout;
    public ImageView muteButton;
    public ImageView volumeIcon;
    public TextView titleView;
    public ImageView backButton;
    public ImageView scalingButton;
    public PlayerView playerView;
    public ImageView rotateButton;
    public ImageView speedButton;
    public ImageView subtitleButton;
    public ImageView audioTrackButton;
    public ImageView pauseButton;
    public ImageView playButton;
    public View navigationView;
    public View contentView;
    public LinearLayout volumeProgressContainer;
    public LinearLayout brightnessProgressContainer;
    public LinearLayout volumeTextContainer;
    public LinearLayout brightnessTextContainer;
    public LinearLayout toolbarLayout;
    public TextView skippedTimeText;
    public TextView durationText;
    public DefaultTimeBar timeBar;
    public FrameLayout eqFrame;
    public Bundle savedInstanceState = null;
    /**
     * While true, onBackPressed does nothing; the lock button's handler in onClick sets it back to
     * false.
     */
    public boolean isLocked = false;
    /**
     * Static, so one player is shared by every instance of this screen; onDestroy releases it only
     * when this instance's PlayerView still shows it.
     */
    public static SimpleExoPlayer player;
    public BottomSheetDialog subtitleDialog;
    public BottomSheetDialog audioDialog;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Index into mediaList of the entry being played; it defaults to 1 when the intent carries no
     * "position" extra.
     */
    public int position;
    public boolean isMuted = false;
    public float volumeLevel;
    public boolean isPlayerKept = false;
    public float brightnessLevel;
    public float zoomScale = 1.0f;
    public int screenWidth;
    public int screenHeight;
    public boolean hasAudioFocus;
    public PlaybackParameters playbackParameters;
    public AlertDialog alertDialog;
    public boolean autoPlay = true;
    public Formatter formatter;
    public StringBuilder formatBuilder;
    public boolean isTouching;
    public int sessionState;
    public BrightnessController brightnessController;
    public AudioTrackSelector audioTrackSelector;
    /**
     * Despite its name, setPlaybackSpeed stores the chosen speed here, and onResume writes it back
     * to preferences.
     */
    public float savedBrightness;
    public Window window;
    public boolean isAudioFocusRequested = false;
    /**
     * Registered for system settings changes in onResume and unregistered in onPause, so it only
     * fires while the screen is in the foreground.
     */
    public final SettingsObserver settingsObserver = new SettingsObserver(this, new Handler(), 1);
    public String videotitle;
    public boolean wasPlaying;
    public DialogHelper dialogHelper;
    public ScaleGestureDetector scaleDetector;

    public SlideshowHelper slideshowHelper;
    public View nightModeView;
    public boolean isRotated = false;
    public Dialog dialog;
    public boolean dialogOpen;
    public boolean touchOnLeft;
    public boolean touchOnRight;
    public boolean swipeControlsDisabled;
    public int savedIndex;
    /**
     * Only a non-null MIME type with the "video/" prefix counts, so "video/mp4" gives true while
     * "image/jpeg" or a null type gives false.
     */
    public static boolean isVideo(VideoPlayerActivity videoPlayerActivity, MediaModel mediaModel) {
        String mimeType = mediaModel.getMimeType();
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static void updateMuteIcon(VideoPlayerActivity videoPlayerActivity) {
        // The assignment inside the condition fetches the AudioManager lazily on first use; if the
        // service is unavailable, neither the icon nor isMuted changes.
        if (videoPlayerActivity.audioManager != null || (videoPlayerActivity.audioManager = (AudioManager) videoPlayerActivity.getSystemService(Context.AUDIO_SERVICE)) != null) {
            // A music stream volume of exactly 0 counts as muted; any higher level shows the sound
            // icon and clears isMuted.
            if (videoPlayerActivity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                videoPlayerActivity.muteButton.setImageResource(R.drawable.ic_mutevideo);
                videoPlayerActivity.isMuted = true;
            } else {
                videoPlayerActivity.muteButton.setImageResource(R.drawable.ic_sound);
                videoPlayerActivity.isMuted = false;
            }
        }
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when the platform has no such dimension, and the method then
        // reports a height of 0 rather than failing.
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * Both branches apply the stored "languagekey" language, defaulting to "en"; only the
     * fresh-start branch skips an empty stored value.
     */
    public final void applyLanguage(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Locale createLocale = CommonHelper.createLocale(PrefsManager.getInstance().getString2("languagekey", "en"));
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            CommonHelper.applyLocale(configuration, createLocale, resources, configuration);
            return;
        }
        String langCode = PrefsManager.getInstance().getString2("languagekey", "en");
        if (!langCode.isEmpty()){
            Locale locale = CommonHelper.createLocale(langCode);
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            CommonHelper.applyLocale(configuration, locale, resources, configuration);
        }
    }


    /**
     * One worker thread, so PlaybackLoader jobs run one at a time in submission order; onDestroy
     * shuts it down, and the executor rejects any job submitted after that.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();
        // From API 28, the display cutout mode is set and both system bars are painted black.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayAudioUtils.setDisplayCutoutMode(params, 1);
            getWindow().setNavigationBarColor(this.getResources().getColor(R.color.black));
            getWindow().setStatusBarColor(this.getResources().getColor(R.color.black));
        }
        // Lets the content draw behind the system bars; the navigation spacer view sized below
        // keeps the controls clear of the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        setContentView(R.layout.activity_video_player);
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "VideoPlayerAct_onCreate");
        this.savedInstanceState = savedInstanceState;
        applyLanguage(savedInstanceState);

        nextButton = (ImageView) findViewById(R.id.play_next);
        prevButton = (ImageView) findViewById(R.id.exo_prev);
        playerView = (PlayerView) findViewById(R.id.exoplayer_view);
        rotateButton = (ImageView) findViewById(R.id.rotate);
        speedButton = (ImageView) findViewById(R.id.speed);
        subtitleButton = (ImageView) findViewById(R.id.subtitle);
        audioTrackButton = (ImageView) findViewById(R.id.audiotrack);
        muteButton = (ImageView) findViewById(R.id.mutevolume);
        playButton = (ImageView) findViewById(R.id.exo_play);
        pauseButton = (ImageView) findViewById(R.id.exo_pause);
        navigationView = (View) findViewById(R.id.navigationview);
        listLayout = findViewById(R.id.lv);
        toolbarLayout = (LinearLayout) findViewById(R.id.toolbar);
        skippedTimeText = (TextView) findViewById(R.id.skipped_time);
        timeBar = (DefaultTimeBar) findViewById(R.id.exo_progress);
        mainLayout = findViewById(R.id.mainrly);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // On API 27 the spacer collapses to zero height; on every other level it matches the
        // system navigation bar height.
        if (Build.VERSION.SDK_INT == 27) {
            navigationView.getLayoutParams().height = 0;
        } else {
            navigationView.getLayoutParams().height = getNavigationBarHeight(this);
        }

        // This index is used both for the duration label below and for the first playIndex call.
        position = getIntent().getIntExtra("position", 1);
        videotitle = getIntent().getStringExtra("video_title");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // An empty or missing "arraylistimg" entry decodes to null, which the try block below and
        // the guard in playIndex both tolerate.
        mediaList = (ArrayList) new Gson().fromJson(sharedPreferences.getString("arraylistimg", ""), new TypeToken<List<MediaModel>>() {
        }.getType());

        // Each of these listeners receives this activity and an integer code that selects the
        // action it performs.
        speedButton.setOnClickListener(new ActionClickListener4(this, 13));
        prevButton.setOnClickListener(new ActionClickListener4(this, 15));
        nextButton.setOnClickListener(new ActionClickListener4(this, 16));
        subtitleButton.setOnClickListener(new ActionClickListener4(this, 17));
        audioTrackButton.setOnClickListener(new ActionClickListener4(this, 18));
        muteButton.setOnClickListener(new ActionClickListener4(this, 19));

        durationText = (TextView) findViewById(R.id.exo_duration);
        titleView = (TextView) findViewById(R.id.video_title);
        backButton = (ImageView) findViewById(R.id.video_back);
        lockButton = (ImageView) findViewById(R.id.lock);
        unlockButton = (ImageView) findViewById(R.id.unlock);
        scalingButton = (ImageView) findViewById(R.id.scaling);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        nightModeView = (View) findViewById(R.id.night_mode);
        videoListButton = (ImageView) findViewById(R.id.video_list);
        moreButton = (ImageView) findViewById(R.id.video_more);
        RecyclerView iconRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_icon);
        eqFrame = (FrameLayout) findViewById(R.id.eqFrame);
        volumeText = (TextView) findViewById(R.id.vol_text);
        brightnessText = (TextView) findViewById(R.id.brt_text);
        ProgressBar volumeProgressBar = (ProgressBar) findViewById(R.id.vol_progress);
        ProgressBar brightnessProgressBar = (ProgressBar) findViewById(R.id.brt_progress);
        volumeProgressContainer = (LinearLayout) findViewById(R.id.vol_progress_container);
        brightnessProgressContainer = (LinearLayout) findViewById(R.id.brt_progress_container);
        volumeTextContainer = (LinearLayout) findViewById(R.id.vol_text_container);
        brightnessTextContainer = (LinearLayout) findViewById(R.id.brt_text_container);
        volumeIcon = (ImageView) findViewById(R.id.vol_icon);
        ImageView brightnessIcon = (ImageView) findViewById(R.id.brt_icon);
        zoomLayout = (RelativeLayout) findViewById(R.id.zoom_layout);
        zoomPercentage = (TextView) findViewById(R.id.zoom_percentage);
        zoomContainer = (RelativeLayout) findViewById(R.id.zoom_container);
        TextView playText = (TextView) findViewById(R.id.playtext);
        this.scaleDetector = new ScaleGestureDetector(this, new ZoomGestureListener(this, 1));

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        titleView.setText(videotitle);
        backButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);

        boolean isvideofragment = getIntent().getBooleanExtra("isvideofragment", false);
        boolean issearchactvity = getIntent().getBooleanExtra("issearchactvitiy", false);
        boolean isimageactivty = getIntent().getBooleanExtra("isimageactivty", false);

        unlockButton.setOnClickListener(new ActionClickListener4(this, 1));
        mainLayout.setOnClickListener(new ActionClickListener4(this, 2));

        // 0 and 8 are View.VISIBLE and View.GONE, so the list button appears only when the
        // "onvideofragment" flag is stored as true.
        if (PrefsManager.getInstance().getStoredBoolean("onvideofragment")) videoListButton.setVisibility(0);
        else videoListButton.setVisibility(8);

        videoListButton.setOnClickListener(new ActionClickListener4(this, 3));
        moreButton.setOnClickListener(new ActionClickListener4(this, 4));
        scalingButton.setOnClickListener(scalingClickListener);

        // A null list or an out-of-range position throws here; the exception is only printed, so
        // the screen still opens with the default duration text.
        try {
            durationText.setText(Utils.getDuration(((MediaModel) mediaList.get(position)).getDuration()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        new PictureInPictureParams.Builder();

        // The player starts before the rotate listener and the touch handling are attached.
        playIndex(position);
        rotateButton.setOnClickListener(new ActionClickListener4(this, 20));
        // playIndex already queues a PlaybackLoader when the entry has a URI, so this can queue a
        // second one; the single-thread executor runs them one after the other.
        if (!AppConfig.videoPlayerRotated) {
            startPlaybackLoader();
        }

        // The display size is stored in screenWidth and screenHeight after playback has been
        // requested.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        playerView.setOnTouchListener(new  PlayerTouchListener(this, this, 1));
        playButton.setOnClickListener(new  ActionClickListener4(this, 0));
        pauseButton.setOnClickListener(new TabClickListener(7));
    }

    public final ActionClickListener4 scalingClickListener = new ActionClickListener4(this, 9);
    public final ActionClickListener4 clickListener10 = new ActionClickListener4(this, 10);
    public final ActionClickListener4 clickListener11 = new ActionClickListener4(this, 11);
    public final ActionClickListener4 clickListener12 = new ActionClickListener4(this, 12);
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 3);

    /**
     * Does nothing for a null list or an index outside 0..size-1, so on that path the current
     * player keeps running.
     */
    public final void playIndex(int i) {
        int i2 = i;
        ArrayList arrayList = this.mediaList;
        if (arrayList != null && i2 >= 0 && i2 < arrayList.size()){
            SimpleExoPlayer simpleExoPlayer = player;
            // The previous static player is stopped and released before a new one is built. If the
            // entry's URI is null further down, the method returns with player left null.
            if (simpleExoPlayer != null) {
                simpleExoPlayer.stop();
                player.release();
                player = null;
            }
            ConcatenatingMediaSource concatenatingMediaSource = this.mediaSource;
            if (concatenatingMediaSource != null) {
                concatenatingMediaSource.clear();
                this.mediaSource = null;
            }
            this.muteButton.setImageResource(R.drawable.ic_sound);
            String datauri = ((MediaModel) this.mediaList.get(i2)).getDatauri();
            if (datauri == null) {
                return;
            }
            startPlaybackLoader();
            // In ExoPlayer's argument order these are a minimum and maximum buffer of 50 s, 2.5 s
            // buffered before playback starts, and 5 s buffered after a rebuffer.
            DefaultLoadControl build = new DefaultLoadControl.Builder().setBufferDurationsMs(50000, 50000, 2500, 5000).build();
            DefaultTrackSelector trackSelector3 = new DefaultTrackSelector(this);
            this.trackSelector = trackSelector3;
            trackSelector3.setParameters(new DefaultTrackSelector.ParametersBuilder().build());
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(this.trackSelector).setLoadControl(build).build();
            player.setVolume(1.0f);
            AudioManager audioManager2 = this.audioManager;
            if (audioManager2 != null) {
                // Every new video resets the device music volume to half its maximum, using
                // integer division: a maximum of 15 gives 7.
                audioManager2.setStreamVolume(AudioManager.STREAM_MUSIC, this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, AudioManager.FLAG_PLAY_SOUND);
            }
            this.isMuted = false;
            this.muteButton.setImageResource(R.drawable.ic_sound);
            Context context = this;
            // The entry's data URI is loaded progressively, and the user agent is built from the
            // app name string.
            ProgressiveMediaSource createMediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context, Util.getUserAgent(context, getString(R.string.app_name1)))).createMediaSource(MediaItem.fromUri(Uri.parse(datauri)));
            this.mediaSource = new ConcatenatingMediaSource();
            this.mediaSource.addMediaSource(createMediaSource);
            this.playerView.setPlayer(player);
            player.prepare(this.mediaSource, true, true);
            // Resize mode 0 is fit and scaling mode 1 is scale-to-fit, so each new video starts
            // unzoomed, together with the zoom reset below.
            this.playerView.setResizeMode(0);
            player.setVideoScalingMode(1);

            this.zoomScale =  1.0f;
            this.zoomLayout.setScaleX(1.0f);
            this.zoomLayout.setScaleY(this.zoomScale);
            this.scalingButton.setImageResource(R.drawable.ic_zoom1);
            player.setPlayWhenReady(true);

            // The event handler and the audio focus request are attached to each freshly built
            // player, and the time bar gets a seek listener on every call.
            player.addListener(new PlayerEventHandler(this));
            requestAudioFocus();
            player.setPlayWhenReady(true);
            this.timeBar.addListener(new TimeBarSeekListener(this));
        }
    }


    /**
     * The speed is saved to preferences and into savedBrightness before the range check, so an
     * out-of-range value is still stored.
     */
    public final void setPlaybackSpeed(Float f) {
        PrefsManager.getInstance().saveSpeed(f);
        this.savedBrightness = f;
        // Only speeds from 0.1 to 8.0 reach the player: 1.5 is applied, while 10.0 is saved but
        // leaves the current speed unchanged. This branch needs the static player to be non-null.
        if (f >= 0.1f && f <= 8.0f) {
            PlaybackParameters playbackParameters = new PlaybackParameters(f);
            this.playbackParameters = playbackParameters;
            player.setPlaybackParameters(playbackParameters);
        }
    }


    public final void startPlaybackLoader() {
        // Runs a PlaybackLoader with code 0 on the worker thread instead of the UI thread.
        executor.execute(new PlaybackLoader(this, 0));
    }

    public final boolean requestAudioFocus() {
        if (this.audioManager == null) {
            this.audioManager = (AudioManager) getSystemService("audio");
        }
        // Stream 3 is STREAM_MUSIC and hint 1 is AUDIOFOCUS_GAIN; the method returns true only
        // when the result equals AUDIOFOCUS_REQUEST_GRANTED (1).
        return this.audioManager.requestAudioFocus(this.audioFocusListener, 3, 1) == 1;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The locale is re-applied after every returned result, whatever the request code.
        applyLanguage(this.savedInstanceState);

        // Result of the write-settings permission request
        if (i != 111) {
            return;
        }
        // A toast with length 0 (short) appears only when the app still lacks permission to write
        // system settings.
        if (!Settings.System.canWrite(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_granted), 0).show();
        }
    }

    @Override
    public final void onBackPressed() {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "VideoPlayerActivity_in_onBackPressed");

        // A locked screen ignores back presses entirely; the user must unlock first.
        if (!isLocked) {
            // Unless isPlayerKept is set, the player is released before the branches below run,
            // even in the branch that only hides the equalizer frame.
            if (!isPlayerKept && player != null) player.release();
            Fragment eqFragment = getSupportFragmentManager().findFragmentById(R.id.eqFrame);
            // With the equalizer frame gone the screen closes; the player is stopped after
            // super.onBackPressed, which only begins finishing the activity.
            if (eqFrame.getVisibility() == View.GONE) {
                super.onBackPressed();
                if (player != null) player.stop();
            } else if (eqFragment.isVisible() && eqFrame.getVisibility() == View.VISIBLE) {
                eqFrame.setVisibility(View.GONE);
            } else {
                if (player != null) {
                    player.stop();
                    player.release();
                }
                super.onBackPressed();
            }

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.video_back) {
            // The player is released here, and onBackPressed may release it again unless
            // isPlayerKept is set.
            if (player != null) {
                player.release();
            }
            onBackPressed();
        } else if (view.getId() == R.id.lock) {
            // Unlocking shows the control root layout and hides the lock button and the main
            // layout.
            isLocked = false;
            applyLanguage(savedInstanceState);
            rootLayout.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.INVISIBLE);
            mainLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running PlaybackLoader and discards any queued ones.
        executor.shutdownNow();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "VideoPlayerAct_onDestroy");
        // The identity check stops this instance from releasing a player that a newer instance has
        // already put in the shared static field.
        if (player != null && playerView.getPlayer() == player) {
            player.release();
            player = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "VideoPlayerAct_onPause");
        // Pairs with the registration in onResume.
        getContentResolver().unregisterContentObserver(settingsObserver);
        if (player != null) {
            if (this.audioManager == null) {
                this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            }
            if (this.audioManager != null) {
                if (this.audioManager == null) {
                    this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                }
                this.audioManager.abandonAudioFocus(this.audioFocusListener);
            }
            // Playback pauses and focus is dropped first; in picture-in-picture mode focus is
            // requested again and playback resumes, so the video keeps playing in the small
            // window.
            player.setPlayWhenReady(false);
            player.getPlaybackState();

            if (isInPictureInPictureMode()) {
                requestAudioFocus();
                player.setPlayWhenReady(true);
            } else {
                player.setPlayWhenReady(false);
                player.getPlaybackState();
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "VideoPlayerAct_onRestart");
        // Coming back from the stopped state takes audio focus again and resumes the existing
        // player without rebuilding it.
        if (player != null) {
            requestAudioFocus();
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }

    }



    @Override
    public final void onResume() {
        super.onResume();
        MainApp.mFirebaseAnalytics.logEvent("VideoPlayerAct_onResume", new Bundle());

        // A zero is stored first and then savedBrightness, the speed last chosen on this screen.
        // The saved value is what remains in preferences after resume.
        PrefsManager.getInstance().saveSpeed(0.0f);
        requestAudioFocus();
        PrefsManager.getInstance().saveSpeed(this.savedBrightness);
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
        // The second argument true also reports changes to URIs beneath
        // Settings.System.CONTENT_URI.
        getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
    }


    @Override
    public final void onStop() {
        super.onStop();
        // The cleanup runnable (code 5) is posted to the main looper and runs 300 ms after the
        // screen stops, not during onStop itself.
        new Handler(Looper.getMainLooper()).postDelayed(new UiCleanupRunnable(5), 300);
    }

}

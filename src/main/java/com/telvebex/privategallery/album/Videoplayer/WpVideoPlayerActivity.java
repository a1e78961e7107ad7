/*
 * Plays one video chosen from a list that another screen stores as JSON in the default shared
 * preferences, using ExoPlayer with on-screen controls whose clicks go to small listener objects
 * built with numeric codes. onCreate binds the views and listeners, loads the list and calls
 * playVideoAt. playVideoAt releases any previous player, builds a new one for the chosen item,
 * sets the screen orientation from the shape of a video frame, resets media volume, zoom and
 * scaling, and starts playback. The player sits in a static field, so every instance shares one
 * object. Lifecycle methods pause or resume it and take or drop audio focus, keeping it playing in
 * picture-in-picture; onResume registers a settings observer that onPause unregisters.
 */
package com.telvebex.privategallery.album.Videoplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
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
import com.telvebex.privategallery.album.DialogHelper;
import com.telvebex.privategallery.album.ControlClickListener;
import com.telvebex.privategallery.album.TimeBarListener;
import com.telvebex.privategallery.album.PlayerStateListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class WpVideoPlayerActivity extends PreviewBaseActivity implements View.OnClickListener, Player.EventListener {
    /**
     * Rebuilt with default values on every playVideoAt call and handed to the new track selector;
     * being static, it is shared by all instances.
     */
    public static DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * One player for every instance of this screen; playVideoAt releases it and puts a new one
     * here. Most lifecycle methods call it without a null check, so they rely on onCreate having
     * already run playVideoAt.
     */
    public static SimpleExoPlayer player = null;
    public ImageView scalingButton;
    public ImageView videoListButton;
    public ImageView moreButton;
    public ImageView rotateButton, muteButton, skipPrev, nextButton, speedButton, subtitleButton, audioTrackButton, playButton, pauseButton;
    public ImageView lockButton;
    public ImageView unlockButton;
    public PlayerView playerView;
    public RecyclerView iconRecycler;
    public FrameLayout eqFrame;
    public LinearLayout brightnessTextContainer, volumeTextContainer, brightnessProgressContainer, volumeProgressContainer;
    public RelativeLayout zoomLayout, zoomContainer, rootLayout;
    public View navigationView, mainLayout;
    public View overlayView;
    public ImageView volumeIcon;
    public TextView titleView, durationText, skippedTimeText, volumeText, brightnessText, zoomPercentage;
    public AlertDialog alertDialog;
    /**
     * Replaced in onCreate by the list parsed from preferences; currentPosition and playVideoAt's
     * argument index into it.
     */
    public ArrayList<MediaModel> mediaList = new ArrayList<>();
    public View nightModeView;
    public LinearLayout listContainer;
    public LinearLayout toolbar;
    public SlideshowHelper slideshowHelper;
    public AudioManager audioManager;
    public Dialog dialog;
    public int screenWidth;
    public int screenHeight;
    public float currentVolume;
    public float brightnessLevel;
    /**
     * Holds the last playback speed passed to setPlaybackSpeed, not a brightness; onResume writes
     * it back to preferences.
     */
    public float savedBrightness;
    public boolean isFullscreen;
    public AudioTrackSelector volumeController;
    public BrightnessController brightnessController;
    public boolean isSeeking;
    /**
     * Taken from the "position" intent extra, defaulting to 1; adjustOrientationForVideo and the
     * duration text in onCreate read the item at this index.
     */
    public int currentPosition;
    public String videoTitle;
    public ImageView backButton;
    /**
     * Copy of the bundle onCreate received, passed to applyLanguage again from onActivityResult
     * and the lock click, so the same language branch runs each time.
     */
    public Bundle savedInstanceState = null;
    public boolean isPaused;
    public boolean isScreenLocked = false;

    public ScaleGestureDetector gestureDetector;
    /**
     * Reset to 1.0 by playVideoAt, which then also uses it as the zoom layout's Y scale.
     */
    public float playbackRate = 1.0f;
    public boolean hasAudioFocus = false;
    public ConcatenatingMediaSource concatenatingSource;
    public DefaultDataSourceFactory dataSourceFactory;
    public boolean isMuted = false;
    public DefaultTrackSelector trackSelector;
    /**
     * Set only by setPlaybackSpeed; playVideoAt passes it to every new player, so a speed chosen
     * for one video carries over to the next.
     */
    public PlaybackParameters playbackParameters;
    public DialogHelper dialogHelper;
    public DefaultTimeBar timeBar;
    public int savedIndex;
    public boolean isBackgroundPlayback = false;
    public VideoListAdapter mediaAdapter;
    public boolean isInPip = false;
    public BottomSheetDialog audioTrackSheet;
    public BottomSheetDialog moreSheet;
    public Window window;

    public BottomSheetDialog subtitleSheet;

    /**
     * Registered for system settings changes in onResume and unregistered in onPause, so it only
     * receives changes while this screen is in the foreground.
     */
    public final SettingsObserver volumeObserver = new SettingsObserver(this, new Handler(), 3);

    /**
     * True only when the item's MIME type starts with "video/": "video/mp4" gives true,
     * "image/jpeg" gives false, and a null type gives false rather than throwing.
     */
    public static boolean isVideoModel(WpVideoPlayerActivity wpVideoPlayerActivity, MediaModel mediaModel) {
        String mimeType = mediaModel.getMimeType();
        return mimeType != null && mimeType.startsWith("video/");
    }

    /**
     * Looks up the AudioManager lazily if the activity has none yet, then shows the mute icon and
     * sets isMuted when the queried stream's volume is 0, and the sound icon with isMuted cleared
     * for any other level.
     */
    public static void updateMuteIcon(WpVideoPlayerActivity wpVideoPlayerActivity) {
        if (wpVideoPlayerActivity.audioManager == null) {
            wpVideoPlayerActivity.audioManager = (AudioManager) wpVideoPlayerActivity.getSystemService(Context.AUDIO_SERVICE);
        }
        if (wpVideoPlayerActivity.audioManager != null) {
            if (wpVideoPlayerActivity.audioManager.getStreamVolume(3) == 0) {
                wpVideoPlayerActivity.muteButton.setImageResource(R.drawable.ic_mutevideo);
                wpVideoPlayerActivity.isMuted = true;
                return;
            }
            wpVideoPlayerActivity.muteButton.setImageResource(R.drawable.ic_sound);
            wpVideoPlayerActivity.isMuted = false;
        }
    }

    /**
     * Reads the platform's navigation bar height resource; if the identifier lookup finds nothing
     * it returns 0, so callers get a zero spacer instead of an exception.
     */
    public static int getNavigationBarHeight(Activity activity) {
        int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
    }

    public final ControlClickListener brightnessListener = new ControlClickListener(this, 9);
    public final ControlClickListener volumeListener = new ControlClickListener(this, 10);
    public final ControlClickListener zoomTouchListener = new ControlClickListener(this, 11);
    public final ControlClickListener playbackListener = new ControlClickListener(this, 12);
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 4);
    /**
     * Writes into timeBuilder, so both must be used together; onCreate creates them as a pair.
     */
    public Formatter timeFormatter;
    public StringBuilder timeBuilder;
    public boolean controlsEnabled = true;
    public boolean touchOnLeft;
    public boolean touchOnRight;
    public boolean swipeControlsDisabled;
    public View errorView;

    /**
     * Applies the locale stored under "languagekey" (default "en") to this activity's resources.
     * With a saved bundle the stored value is applied as is; without one an empty stored value is
     * skipped and the current locale is kept.
     */
    public final void applyLanguage(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Locale locale = CommonHelper.createLocale(PrefsManager.getInstance().getString2("languagekey",
                    "en"));
            Resources resources = this.getResources();
            Configuration configuration = resources.getConfiguration();
            CommonHelper.applyLocale(configuration, locale, resources, configuration);
        } else {
            String language = PrefsManager.getInstance().getString2("languagekey", "en");
            if (!language.isEmpty()) {
                Locale locale = CommonHelper.createLocale(language);
                Resources resources = this.getResources();
                Configuration configuration = resources.getConfiguration();
                CommonHelper.applyLocale(configuration, locale, resources, configuration);
            }
        }
    }

    /**
     * Builds a fresh player for mediaList[position] and starts it. Steps run in this order:
     * release the old player and clear the old source, build the new player, reset volume and mute
     * state, build the source, attach and prepare, then reset zoom and scaling and request focus
     * before play. A position outside the list throws before a new player exists.
     */
    public final void playVideoAt(int position) {
        if (player != null) {
            player.release();
        }
        if (dataSourceFactory != null) {
            dataSourceFactory = null;
        }
        if (concatenatingSource != null) {
            concatenatingSource.clear();
        }
        muteButton.setImageResource(R.drawable.ic_sound);
        String path = ((MediaModel) mediaList.get(position)).getFilePath();
        // Orientation is taken from the item at currentPosition, not from position; the two match
        // when onCreate calls this, so other callers must set currentPosition first.
        adjustOrientationForVideo();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
        trackSelector = new DefaultTrackSelector();
        trackSelector.setParameters(trackSelectorParameters);
        player = new SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
        player.setVolume(100.0f);
        // Start every video at half of the maximum media volume
        if (audioManager != null) {
            // Integer division rounds down: a stream maximum of 15 gives 7. FLAG_PLAY_SOUND makes
            // the system play a tone for the change.
            int newVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) /
                    2;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager
                    .FLAG_PLAY_SOUND);
        }
        muteButton.setImageResource(R.drawable.ic_sound);
        isMuted = false;
        dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "app"));
        concatenatingSource = new ConcatenatingMediaSource();
        // The file path is encoded and parsed into a Uri, and the concatenating source holds just
        // this one item.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(Uri.encode(path)));
        concatenatingSource.addMediaSource(videoSource);
        playerView.setPlayer(player);
        // Speed is applied before prepare so the video starts at the chosen rate rather than
        // switching after the first frames.
        player.setPlaybackParameters(playbackParameters);
        player.prepare(concatenatingSource);
        timeBar.addListener(new TimeBarListener(this));
        playbackRate = 1.0f;
        // playbackRate was set to 1.0 on the line above, so both axes return to a scale of 1 and
        // any pinch zoom from the previous video is cleared.
        zoomLayout.setScaleX(1.0f);
        zoomLayout.setScaleY(playbackRate);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        scalingButton.setImageResource(R.drawable.ic_zoom1);
        // The state listener is added to the new player; the released one is not reused.
        player.addListener(new PlayerStateListener(this));
        // Focus is requested before play starts, but playback begins whatever the request returns.
        requestAudioFocus();
        player.setPlayWhenReady(true);
    }

    /**
     * The speed is saved to preferences and kept in savedBrightness before the range check, so any
     * value is stored, but only 0.1 to 8.0 reaches the player: 1.5 is applied, while 0.05 or 10 is
     * stored and ignored. It uses the static player, which must already exist.
     */
    public final void setPlaybackSpeed(Float getItem) {
        PrefsManager.getInstance().saveSpeed(getItem);
        this.savedBrightness = getItem;
        if (getItem >= 0.1f && getItem <= 8.0f) {
            this.playbackParameters = new PlaybackParameters(getItem);
            WpVideoPlayerActivity.player.setPlaybackParameters(this.playbackParameters);
        }
    }

    /**
     * Decodes a frame from the current item and compares its size. A 1920x1080 frame selects
     * landscape and a zero navigation spacer; a 1080x1920 frame, or a square one since the test is
     * strictly greater, selects portrait with a spacer as tall as the navigation bar, except on
     * API 27 where it stays 0. Any failure, including a frame that cannot be decoded, is caught
     * and printed, leaving orientation unchanged.
     */
    public final void adjustOrientationForVideo() {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this, Uri.parse(Uri.encode(((MediaModel) mediaList.get(currentPosition)).getFilePath())));
            Bitmap b = retriever.getFrameAtTime();
            if (b.getWidth() > b.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                navigationView.getLayoutParams().height = 0;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                    navigationView.getLayoutParams().height = 0;
                } else {
                    navigationView.getLayoutParams().height = getNavigationBarHeight(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for lasting focus on the music stream with audioFocusListener as the callback; true
     * means the system granted it. Each caller in this class goes on to play regardless of the
     * result.
     */
    public final boolean requestAudioFocus() {
        if (audioManager == null)
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result = audioManager.requestAudioFocus(audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        return (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        applyLanguage(savedInstanceState);
        // Only request code 111 is checked: when it returns and the app still cannot write system
        // settings, a short toast reports it. The language is reapplied first for every result.
        if (requestCode == 111 && !Settings.System.canWrite(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_granted), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back is ignored while isScreenLocked is set. When the equalizer frame is hidden the player
     * is released (outside picture-in-picture) and the activity finishes. When the frame is
     * visible and its fragment is visible, back only hides the frame and playback continues;
     * otherwise the player is stopped and released and the activity finishes.
     */
    @Override
    public final void onBackPressed() {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "WpVideoPlayerActivity_in_onBackPressed");
        if (isScreenLocked) {
            return;
        }
        if (!isInPip && eqFrame.getVisibility() == View.GONE) {
            player.release();
        }

        // Looked up before the branches, but only read when the frame is not GONE.
        Fragment equalizerFragment = getSupportFragmentManager().findFragmentById(R.id.eqFrame);
        if (eqFrame.getVisibility() == View.GONE) {
            super.onBackPressed();
            player.stop();
        } else {
            if (equalizerFragment.isVisible() && eqFrame.getVisibility() == View.VISIBLE) {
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

    /**
     * Handles just two ids; clicks on any other view passed here do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.video_back) {
            // The player is released here before onBackPressed runs its own checks.
            if (player != null) {
                player.release();
            }
            onBackPressed();
        } else if (v.getId() == R.id.lock) {
            // A click on this id clears isScreenLocked, reapplies the language, shows rootLayout
            // and hides both the lock button and mainLayout.
            isScreenLocked = false;
            applyLanguage(savedInstanceState);
            rootLayout.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.INVISIBLE);
            mainLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = this.getWindow();
        // On API 28 and above the window's cutout mode is set and both system bars are painted in
        // the theme's black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayAudioUtils.setDisplayCutoutMode(attributes, 1);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.themeblackcolor));
            getWindow().setStatusBarColor(getResources().getColor(R.color.themeblackcolor));
        }
        // Content is drawn behind the system bars, so navigationView acts as a spacer whose height
        // is set below with the same API 27 rule as adjustOrientationForVideo.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        setContentView(R.layout.activity_video_player);

        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "WpVideoPlayerAct_onCreate");
        this.savedInstanceState = savedInstanceState;
        applyLanguage(savedInstanceState);

        nextButton = (ImageView) findViewById(R.id.play_next);
        skipPrev = (ImageView) findViewById(R.id.exo_prev);
        playerView = findViewById(R.id.exoplayer_view);
        rotateButton = findViewById(R.id.rotate);
        speedButton = findViewById(R.id.speed);
        subtitleButton = findViewById(R.id.subtitle);
        audioTrackButton = findViewById(R.id.audiotrack);
        muteButton = findViewById(R.id.mutevolume);
        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);
        navigationView = findViewById(R.id.navigationview);
        listContainer = (LinearLayout) findViewById(R.id.lv);
        toolbar = findViewById(R.id.toolbar);
        skippedTimeText = (TextView) findViewById(R.id.skipped_time);
        timeBar = findViewById(R.id.exo_progress);
        mainLayout = findViewById(R.id.mainrly);

        // The formatter writes into this builder.
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            navigationView.getLayoutParams().height = 0;
        } else {
            navigationView.getLayoutParams().height = WpVideoPlayerActivity.getNavigationBarHeight(this);
        }

        // Without a "position" extra the second item (index 1) plays, not the first.
        currentPosition = getIntent().getIntExtra("position", 1);
        videoTitle = getIntent().getStringExtra("video_title");

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Type type = new TypeToken<List<MediaModel>>() {
        }.getType();
        // The list must have been stored under "arraylistimg" before this screen starts; the
        // parsed list replaces the empty one from the field initializer.
        mediaList = (ArrayList) new Gson().fromJson(preferences.getString("arraylistimg",
                ""), type);

        // Each control gets its own ControlClickListener carrying this activity and a distinct
        // code, so the code is what tells the clicks apart.
        speedButton.setOnClickListener(new ControlClickListener(this, 13));
        skipPrev.setOnClickListener(new ControlClickListener(this, 15));
        nextButton.setOnClickListener(new ControlClickListener(this, 16));
        subtitleButton.setOnClickListener(new ControlClickListener(this, 17));
        audioTrackButton.setOnClickListener(new ControlClickListener(this, 18));
        muteButton.setOnClickListener(new ControlClickListener(this, 19));
        durationText = (TextView) findViewById(R.id.exo_duration);
        titleView = (TextView) findViewById(R.id.video_title);
        backButton = (ImageView) findViewById(R.id.video_back);
        lockButton = (ImageView) findViewById(R.id.lock);
        unlockButton = (ImageView) findViewById(R.id.unlock);
        scalingButton = (ImageView) findViewById(R.id.scaling);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        nightModeView = (findViewById(R.id.night_mode));
        videoListButton = (ImageView) findViewById(R.id.video_list);
        moreButton = (ImageView) findViewById(R.id.video_more);
        RecyclerView iconRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_icon);
        eqFrame = (FrameLayout) findViewById(R.id.eqFrame);
        volumeText = (TextView) findViewById(R.id.vol_text);
        brightnessText = (TextView) findViewById(R.id.brt_text);
        ProgressBar volumeProgress = (ProgressBar) findViewById(R.id.vol_progress);
        ProgressBar brightnessProgress = (ProgressBar) findViewById(R.id.brt_progress);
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
        // Pinch gestures are passed to a ZoomGestureListener built with this activity.
        gestureDetector = new ScaleGestureDetector(this, new ZoomGestureListener(this, 2));
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        
        titleView.setText(videoTitle);
        backButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);

        
        boolean isVideoFragment = getIntent().getBooleanExtra("isvideofragment", false);
        boolean isSearchActivity = getIntent().getBooleanExtra("issearchactvitiy", false);
        boolean isImageActivity = getIntent().getBooleanExtra("isimageactivty", false);

        unlockButton.setOnClickListener(new ControlClickListener(this, 1));
        mainLayout.setOnClickListener(new ControlClickListener(this, 2));

        // The list button is shown only when the stored boolean "onvideofragment" is true.
        if (PrefsManager.getInstance().getStoredBoolean("onvideofragment")) {
            videoListButton.setVisibility(View.VISIBLE);
        } else {
            videoListButton.setVisibility(View.GONE);
        }
        videoListButton.setOnClickListener(new ControlClickListener(this, 3));
        moreButton.setOnClickListener(new ControlClickListener(this, 4));
        scalingButton.setOnClickListener(brightnessListener);

        // Any failure reading the duration of the current item is printed and the duration view
        // keeps its layout text.
        try {
            durationText.setText(Utils.getDuration(((MediaModel) mediaList.get(this.currentPosition)).getDuration()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new PictureInPictureParams.Builder();
        }
        // Creates the player; the orientation check inside it runs again below when
        // AppConfig.wpVideoPlayerRotated is false.
        playVideoAt(currentPosition);
        rotateButton.setOnClickListener(new ControlClickListener(this, 20));
        if (!AppConfig.wpVideoPlayerRotated) {
            adjustOrientationForVideo();
        }

        // Stores the display size in pixels as it is at this moment of onCreate.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // The player view's touches go to a PlayerTouchListener that receives this activity twice
        // plus a code.
        playerView.setOnTouchListener(new PlayerTouchListener(this, this, 2));
        playButton.setOnClickListener(new ControlClickListener(this, 0));
        pauseButton.setOnClickListener(new TabClickListener(8));
    }

    /**
     * player is static and may belong to a newer instance by now, so it is released only while
     * this activity's view still shows it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "WpVideoPlayerAct_onDestroy");
        if (playerView.getPlayer() == player) {
            player.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "WpVideoPlayerAct_onPause");
        // Pairs with the registration in onResume.
        getContentResolver().unregisterContentObserver(volumeObserver);
        if (audioManager == null)
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            if (audioManager == null)
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Focus is dropped before the pause that follows.
            audioManager.abandonAudioFocus(audioFocusListener);

        }
        
        player.setPlayWhenReady(false);
        player.getPlaybackState();
        // On API 24 and above, picture-in-picture counts as still visible: focus is requested
        // again and playback resumes, so the video keeps playing in the small window while other
        // pauses stop it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInPictureInPictureMode()) {
                requestAudioFocus();
                player.setPlayWhenReady(true);
            } else {
                player.setPlayWhenReady(false);
                player.getPlaybackState();
            }
        }
    }

    /**
     * Coming back from the stopped state regains audio focus and resumes playback.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        requestAudioFocus();
        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainApp.mFirebaseAnalytics.logEvent("WpVideoPlayerAct_onResume", new Bundle());
        // A stored value of 0 is written before savedBrightness, the speed last chosen on this
        // screen. Both writes go through the same saveFloat call.
        float volume = 0.0f;
        PrefsManager.getInstance().saveSpeed(volume);
        requestAudioFocus();
        PrefsManager.getInstance().saveSpeed(savedBrightness);
        player.setPlayWhenReady(true);
        player.getPlaybackState();

        // Passing true also reports changes to any URI below the system settings URI; onPause
        // removes the observer again.
        getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                volumeObserver
        );
    }

    /**
     * Only logs the event; playback was already paused in onPause, except in picture-in-picture.
     */
    @Override
    public final void onStop() {
        super.onStop();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "WpVideoPlayerAct_onStop");
    }


}

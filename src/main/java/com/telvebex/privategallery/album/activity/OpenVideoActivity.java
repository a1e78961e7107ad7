/*
 * Plays one local video, given as the launching intent's data URI, with ExoPlayer once media-read
 * permission (and, from API 33, the notification step) has been handled. onCreate first tries to
 * read the URI's data column into dataPath, and on failure copies the shared content into
 * Downloads; it then either calls initViews or starts the permission requests. initViews binds the
 * views and listeners, turns the URI into a filesystem path (videoPath) by document authority or
 * scheme, reads a display name, and calls initPlayer only if that file exists. The static player
 * is shared with the lifecycle callbacks, which pause, resume, request or abandon audio focus and
 * release it when stopped in picture-in-picture. Permission results come back through
 * onRequestPermissionsResult and onActivityResult into checkNotificationPermission, which is what
 * finally reaches initViews.
 */
package com.telvebex.privategallery.album.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.DisplayAudioUtils;
import com.telvebex.privategallery.album.SeekBarListener;
import com.telvebex.privategallery.album.ActionDialogBinding;
import com.telvebex.privategallery.album.NotMoveDialogBinding;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.RefreshScanListener;
import com.telvebex.privategallery.album.AppConfig;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.TabClickListener;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.DialogClickListener3;
import com.telvebex.privategallery.album.ActionClickListener3;
import com.telvebex.privategallery.album.SettingsObserver;
import com.telvebex.privategallery.album.NoOpSeekBarListener;
import com.telvebex.privategallery.album.PlayerEventListener;
import com.telvebex.privategallery.album.ZoomGestureListener;
import com.telvebex.privategallery.album.DeferredActionRunnable;
import com.telvebex.privategallery.album.AudioFocusListener;
import com.telvebex.privategallery.album.PlayerTouchListener;
import com.telvebex.privategallery.album.MediaPathResolver;
import com.telvebex.privategallery.album.BrightnessController;
import com.telvebex.privategallery.album.AudioTrackSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.Executors;

/**
 * Also acts as the player's event listener and as the click handler for the back and lock buttons;
 * most other buttons get ActionClickListener3 instances keyed by an int mode.
 */
public class OpenVideoActivity extends PreviewBaseActivity implements View.OnClickListener, Player.EventListener {
    public Window window;
    public TextView titleText;
    public PlayerView playerView;
    public ImageView rotateButton;
    public ImageView subtitleButton;
    public ImageView audioTrackButton;
    public View placeholderView;
    public ImageView speedButton;
    public RelativeLayout rootLayout;
    public FrameLayout eqFrame;
    public ConcatenatingMediaSource mediaSource;
    public View nightModeView;
    public ImageView listButton;
    public StringBuilder formatBuilder;
    public Formatter formatter;
    /**
     * Static, so the lifecycle callbacks and the listener classes reach it without holding this
     * activity; initPlayer releases any earlier instance before building a new one, and onStop
     * sets it to null.
     */
    public static SimpleExoPlayer player;
    public String videoPath;
    public RelativeLayout doubleTapPlayPause;
    public ImageView prevButton;
    public AlertDialog alertDialog;
    public ImageView backButton;
    public ImageView lockButton;
    public ImageView unlockButton;
    public ImageView scalingButton;
    public TextView skippedTimeText;
    public ImageView nextButton;
    public RelativeLayout zoomLayout;
    public boolean isMuted = false;
    public float volumeLevel;
    public float brightnessLevel;
    public ImageView volumeIcon;
    public TextView brightnessText;
    public TextView volumeText;
    public LinearLayout volumeProgressContainer;
    public LinearLayout brightnessProgressContainer;
    public LinearLayout volumeTextContainer;
    public LinearLayout brightnessTextContainer;
    public String videoName;

    public float zoomScale = 1.0f;
    public boolean isFullScreen = false;
    public ScaleGestureDetector scaleDetector;
    /**
     * Rebuilt with default values on every initPlayer call and then applied to the new
     * trackSelector.
     */
    public static DefaultTrackSelector.Parameters trackParameters;
    public TextView zoomPercentage;
    public RelativeLayout zoomContainer;
    public PlaybackParameters playbackParameters;
    /**
     * Stays 0 until setPlaybackSpeed runs; onResume writes this value back to the preferences.
     */
    public float savedSpeed;
    public BottomSheetDialog moreBottomSheet;
    public Uri videoUri;
    public ImageView moreButton;
    public BrightnessController brightnessController;
    public DefaultDataSourceFactory dataSourceFactory;
    public View mainRelativeView;
    /**
     * Set by onCreate to the URI's data column, to the path of the Downloads copy, or to null; the
     * player itself reads videoPath, not this.
     */
    public String dataPath;
    public ImageView muteButton;
    public LinearLayout lvLayout;
    public LinearLayout toolbar;
    public ImageView playButton;
    public ImageView pauseButton;
    public View navigationView;
    public AudioTrackSelector audioTrackSelector;
    public boolean inPictureInPicture;
    public boolean shouldAutoHide = false;
    public File videoFile;
    public DefaultTrackSelector trackSelector;
    public BottomSheetDialog bottomSheetDialog;
    public String videoDisplayName;
    /**
     * Keeps onCreate's bundle so that later applyLanguage calls from onActivityResult and onClick
     * take the same branch as the first one.
     */
    public Bundle savedInstanceState = null;
    /**
     * Read from the "position" extra, with 1 when the extra is absent.
     */
    public int initialPosition;
    public boolean controlsShown = false;
    public boolean isPermissionRequested = false;
    public SeekBar customSeekBar;
    public boolean isActive = true;
    public int screenWidth;
    public int screenHeight;
    public boolean screenLocked;
    public AudioManager audioManager;
    public boolean isTouchActive;
    public int pendingPosition;
    public boolean pendingRestore;
    public boolean dialogOpen;
    public boolean isNightMode;
    public boolean paused;
    public boolean touchOnLeft;
    public boolean touchOnRight;
    public boolean swipeControlsDisabled;
    public int savedIndex;

    /**
     * Registered on Settings.System in onResume and unregistered in onPause, so it only observes
     * while the activity is in the foreground.
     */
    public final SettingsObserver settingsObserver = new SettingsObserver(this, new Handler(), 0);

    public Dialog transparentDialog;

    /**
     * Held in fields rather than created inline so the same instance can be reused; only the
     * scaling one is attached in the code here, to scalingButton in initViews.
     */
    public final ActionClickListener3 scalingClickListener = new ActionClickListener3(this, 8);
    public final ActionClickListener3 secondaryClickListener = new ActionClickListener3(this, 9);
    public final ActionClickListener3 tertiaryClickListener = new ActionClickListener3(this, 10);
    public final ActionClickListener3 quaternaryClickListener = new ActionClickListener3(this, 11);
    /**
     * One instance is passed both to requestAudioFocus and to abandonAudioFocus in onPause; the
     * abandon call matches a request only when it gets the same listener object.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 0);

    /**
     * Syncs the mute icon and isMuted with the system music volume: volume 0 shows the muted icon
     * and sets isMuted, anything else shows the sound icon. The audio manager is fetched lazily,
     * and the method returns without change if the service is unavailable; muteButton must already
     * be bound by initViews.
     */
    public static void updateMuteIcon(OpenVideoActivity activity) {
        if (activity.audioManager == null) {
            activity.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (activity.audioManager == null) {
                return;
            }
        }
        int currentVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume == 0) {
            activity.muteButton.setImageResource(R.drawable.ic_mutevideo);
            activity.isMuted = true;
        } else {
            activity.muteButton.setImageResource(R.drawable.ic_sound);
            activity.isMuted = false;
        }
    }

    /**
     * Compares canonical forms, which resolve "." and ".." segments and symlinks, so a path that
     * only looks as if it is inside the folder is rejected. Example: folder "/sdcard/Download"
     * with "/sdcard/Download/a.mp4" gives true, while "/sdcard/Download/../a.mp4" becomes
     * "/sdcard/a.mp4", whose parent is "/sdcard", so false. Files in subfolders are also false,
     * and any IOException from canonicalisation gives false.
     */
    private static boolean isDirectChildOf(File file, String folder) {
        try {
            File base = new File(folder).getCanonicalFile();
            File parent = file.getCanonicalFile().getParentFile();
            return base.equals(parent);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Looks up the platform's "navigation_bar_height" dimension by name; getIdentifier returns 0
     * when the resource is not found, and the method then returns 0 pixels.
     */
    public static int getNavigationBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only above S_V2 (API 33 and up). If it is already
     * granted, or on older versions, this goes straight to initViews and records "permission" as
     * "granted". Otherwise it requests the permission with code 101, and
     * onRequestPermissionsResult continues from there.
     */
    public final void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                initViews();
                PrefsManager.getInstance().putString2("permission", "granted");
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
        } else {
            initViews();
            PrefsManager.getInstance().putString2("permission", "granted");
        }
    }

    /**
     * True only if both permissions of the pair are granted: the two READ_MEDIA ones from API 33,
     * the legacy read and write storage pair below it. onCreate, onActivityResult and the
     * lifecycle callbacks use it to gate initViews and any player calls.
     */
    public final boolean hasMediaPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            int readImages = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            int readVideos = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
            return readImages == PackageManager.PERMISSION_GRANTED && readVideos == PackageManager.PERMISSION_GRANTED;
        } else {
            int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            return write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * With a saved bundle the stored language code is applied even if it is empty; on a fresh
     * start an empty code is skipped and the resources keep their current locale. The locale is
     * pushed into the current Resources configuration through CommonHelper.
     */
    public final void applyLanguage(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Locale locale;
            String langCode = PrefsManager.getInstance().getString3("languagekey");
            locale = CommonHelper.createLocale(langCode);
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            CommonHelper.applyLocale(configuration, locale, resources, configuration);
        } else {
            String langCode;
            langCode = PrefsManager.getInstance().getString3("languagekey");
            if (!langCode.isEmpty()) {
                Locale locale = CommonHelper.createLocale(langCode);
                Resources resources = getResources();
                Configuration configuration = resources.getConfiguration();
                CommonHelper.applyLocale(configuration, locale, resources, configuration);
            }
        }
    }

    /**
     * Builds a new player for videoPath and starts playback. It needs initViews to have bound
     * playerView, muteButton, customSeekBar, zoomLayout and scalingButton first. Any earlier
     * player, data source factory and playlist are released or cleared before their replacements
     * are made.
     */
    public final void initPlayer() {
        if (player != null) {
            SimpleExoPlayer simpleExoPlayer = player;
            if (simpleExoPlayer != null) {
                simpleExoPlayer.release();
            }
        }
        if (dataSourceFactory != null) {
            dataSourceFactory = null;
        }
        ConcatenatingMediaSource concatenatingMediaSource = mediaSource;
        if (concatenatingMediaSource != null) {
            concatenatingMediaSource.clear();
        }
        muteButton.setImageResource(R.drawable.ic_sound);
        // Runs DeferredActionRunnable mode 0 on a new background thread, so that work overlaps
        // player construction rather than running before it.
        runDeferredAction();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        trackParameters = new DefaultTrackSelector.ParametersBuilder().build();
        trackSelector = new DefaultTrackSelector();
        trackSelector.setParameters(trackParameters);
        player = new SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
        player.setVolume(100.0f);
        // Sets the system music stream to half of its maximum with integer division, so a maximum
        // of 15 gives 7; this overrides the user's volume each time a player is built.
        if (audioManager != null) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int halfMaxVolume = maxVolume / 2;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, halfMaxVolume, AudioManager.FLAG_PLAY_SOUND);
        }
        muteButton.setImageResource(R.drawable.ic_sound);
        isMuted = false;
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "app"));
        // A concatenating source holding a single progressive source; the path is percent-encoded
        // with Uri.encode before parsing.
        mediaSource = new ConcatenatingMediaSource();
        ProgressiveMediaSource extMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(Uri.encode(videoPath)));
        mediaSource.addMediaSource(extMediaSource);
        playerView.setPlayer(player);
        // Reuses the speed last set through setPlaybackSpeed, so a rebuilt player keeps the chosen
        // speed.
        player.setPlaybackParameters(playbackParameters);
        player.prepare(mediaSource);
        customSeekBar.setMax((int) player.getDuration());
        customSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        // Resets pinch zoom to 100% and the view to fit mode, so a previous zoom state does not
        // carry over to the new player.
        zoomScale = 1.0f;
        zoomLayout.setScaleX(zoomScale);
        zoomLayout.setScaleY(zoomScale);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        scalingButton.setImageResource(R.drawable.ic_zoom1);
        player.addListener(new PlayerEventListener(this));
        // Audio focus is requested before setPlayWhenReady(true), so playback starts only after
        // the focus request has been made.
        requestAudioFocus();
        player.setPlayWhenReady(true);
        customSeekBar.setOnSeekBarChangeListener(new NoOpSeekBarListener());
    }

    /**
     * Uses the stream-based focus request on the music stream with full gain; callers in this
     * class ignore the returned boolean.
     */
    public final boolean requestAudioFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        int result = audioManager.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        );
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * The speed is saved to preferences and to savedSpeed even when it is out of range, but only
     * values from 0.1 to 8.0 reach the player. Example: 2.0 is applied at once; 10.0 is stored
     * while the player keeps its current speed. A null argument fails on unboxing, and player must
     * already exist.
     */
    public final void setPlaybackSpeed(Float f) {
        PrefsManager.getInstance().saveSpeed(f);
        savedSpeed = f;
        if (f >= 0.1f && f <= 8.0f) {
            playbackParameters = new PlaybackParameters(f);
            player.setPlaybackParameters(playbackParameters);
        }
    }

    public final void requestMediaPermissions() {
        // Above S_V2 means API 33 and up. Both requests use code 1001, which
        // onRequestPermissionsResult and onActivityResult handle.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO);
            }
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            }, 1001);
        } else {
            // Below API 33 the legacy read and write storage pair is requested instead, under the
            // same code.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 1001);
        }
    }

    /**
     * Shown after a denial the system would still explain. The dialog sits at the bottom at full
     * width, and neither back nor an outside touch cancels it, so the allow button's
     * DialogClickListener3 mode 2 is the path out. It shares the transparentDialog field with
     * showSettingsDialog, so the last one shown replaces the reference.
     */
    public final void showDeniedDialog() {
        NotMoveDialogBinding dialogBinding = NotMoveDialogBinding.inflatePermissionDialog(getLayoutInflater());
        transparentDialog = new Dialog(this, R.style.TransparentDialog);
        transparentDialog.setContentView(dialogBinding.rootView);
        transparentDialog.setCancelable(false);
        transparentDialog.setCanceledOnTouchOutside(false);
        transparentDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowUtils.setWindowBackground(transparentDialog.getWindow(), 0);
        transparentDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        transparentDialog.show();
        dialogBinding.allowButton.setOnClickListener(new DialogClickListener3(this, 2));
    }

    /**
     * Uses the window field set in onCreate. On API 28+ it sets the cutout mode and a transparent
     * status bar, then hides the mute, speed, rotate and audio track buttons.
     */
    public final void hideControls() {
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayAudioUtils.setDisplayCutoutMode(window.getAttributes(), 1);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().getDecorView().setSystemUiVisibility(8192);
        // The full display height serves as the slide distance, so both bars end up completely off
        // screen whatever their own heights are.
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int height = point.y;
        muteButton.setVisibility(View.GONE);
        speedButton.setVisibility(View.GONE);
        rotateButton.setVisibility(View.GONE);
        audioTrackButton.setVisibility(View.GONE);
        // The bottom bar slides down and the toolbar slides up over one second; their end actions
        // (DeferredActionRunnable modes 1 and 2) run only after the animations finish.
        lvLayout.animate()
                .translationY(height)
                .setDuration(1000L)
                .withEndAction(new DeferredActionRunnable(this, 1));
        toolbar.animate()
                .translationY(-height)
                .setDuration(1000L)
                .withEndAction(new DeferredActionRunnable(this, 2));
    }

    /**
     * Each call creates its own single-thread executor, so mode 0 runs off the main thread, and
     * two calls can run at the same time.
     */
    public final void runDeferredAction() {
        Executors.newSingleThreadExecutor().execute(new DeferredActionRunnable(this, 0));
    }


    /**
     * Reached from onCreate when permissions are already held, or after the permission flow. It
     * binds views and listeners, then resolves the intent URI; each failed step returns early,
     * leaving the views bound but no player.
     */
    public final void initViews() {
        // onResume checks this flag before it tries to resume playback, so it is set before any
        // step that can return early.
        PrefsManager.getInstance().putBoolean2("isgrantedopen", true);
        playerView = findViewById(R.id.exoplayer_view);
        rotateButton = findViewById(R.id.rotate);
        speedButton = findViewById(R.id.speed);
        subtitleButton = findViewById(R.id.subtitle);
        audioTrackButton = findViewById(R.id.audiotrack);
        muteButton = findViewById(R.id.mutevolume);
        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);
        navigationView = findViewById(R.id.navigationview);
        lvLayout = findViewById(R.id.lv);
        toolbar = findViewById(R.id.toolbar);
        nextButton = findViewById(R.id.play_next);
        skippedTimeText = findViewById(R.id.skipped_time);
        customSeekBar = findViewById(R.id.customSeekBar);
        DefaultTimeBar progressbar = findViewById(R.id.exo_progress);
        placeholderView = findViewById(R.id.mainrly);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        // On API 27 the spacer under the controls gets no height; on other versions it matches the
        // platform navigation bar height, since onCreate lets content draw behind the system bars.
        if (Build.VERSION.SDK_INT == 27) {
            navigationView.getLayoutParams().height = 0;
        } else {
            navigationView.getLayoutParams().height = getNavigationBarHeight(this);
        }
        initialPosition = getIntent().getIntExtra("position", 1);
        nextButton.setOnClickListener(new ActionClickListener3(this, 6));
        speedButton.setOnClickListener(new ActionClickListener3(this, 13));
        subtitleButton.setOnClickListener(new ActionClickListener3(this, 14));
        audioTrackButton.setOnClickListener(new ActionClickListener3(this, 15));
        muteButton.setOnClickListener(new ActionClickListener3(this, 16));
        prevButton = findViewById(R.id.exo_prev);
        TextView durationText = findViewById(R.id.exo_duration);
        titleText = findViewById(R.id.video_title);
        backButton = findViewById(R.id.video_back);
        lockButton = findViewById(R.id.lock);
        unlockButton = findViewById(R.id.unlock);
        scalingButton = findViewById(R.id.scaling);
        rootLayout = findViewById(R.id.root_layout);
        nightModeView = findViewById(R.id.night_mode);
        listButton = findViewById(R.id.video_list);
        moreButton = findViewById(R.id.video_more);
        RecyclerView iconRecyclerView = findViewById(R.id.recyclerview_icon);
        eqFrame = findViewById(R.id.eqFrame);
        volumeText = findViewById(R.id.vol_text);
        brightnessText = findViewById(R.id.brt_text);
        ProgressBar volumeProgress = findViewById(R.id.vol_progress);
        ProgressBar brightnessProgress = findViewById(R.id.brt_progress);
        volumeProgressContainer = findViewById(R.id.vol_progress_container);
        brightnessProgressContainer = findViewById(R.id.brt_progress_container);
        volumeTextContainer = findViewById(R.id.vol_text_container);
        brightnessTextContainer = findViewById(R.id.brt_text_container);
        volumeIcon = findViewById(R.id.vol_icon);
        ImageView brightnessIcon = findViewById(R.id.brt_icon);
        zoomLayout = findViewById(R.id.zoom_layout);
        zoomPercentage = findViewById(R.id.zoom_percentage);
        zoomContainer = findViewById(R.id.zoom_container);
        doubleTapPlayPause = findViewById(R.id.double_tap_play_pause);
        scaleDetector = new ScaleGestureDetector(this, new ZoomGestureListener(this, 0));
        listButton.setVisibility(View.GONE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        prevButton.setOnClickListener(new ActionClickListener3(this, 0));
        backButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        getIntent().getBooleanExtra("isvideofragment", false);
        getIntent().getBooleanExtra("isimageactivty", false);
        unlockButton.setOnClickListener(new ActionClickListener3(this, 1));
        placeholderView.setOnClickListener(new ActionClickListener3(this, 2));
        moreButton.setOnClickListener(new ActionClickListener3(this, 3));
        scalingButton.setOnClickListener(scalingClickListener);
        new PictureInPictureParams.Builder();
        videoUri = getIntent().getData();
        // Without a data URI there is nothing to play; the views stay bound and no player is
        // created.
        if (videoUri == null) return;
        if (DocumentsContract.isDocumentUri(this, videoUri)) {
            String docAuthority = videoUri.getAuthority();

            if ("com.android.externalstorage.documents".equals(docAuthority)) {
                // External storage
                String docId = DocumentsContract.getDocumentId(videoUri);
                // A primary-storage id such as "primary:Movies/a.mp4" splits into "primary" and
                // "Movies/a.mp4", giving the external storage directory plus "/Movies/a.mp4".
                String[] split = docId.split(":");
                String storageType = split[0];

                if ("primary".equalsIgnoreCase(storageType)) {
                    // Primary external storage (internal storage)
                    videoPath = Environment.getExternalStorageDirectory() + "/" + split[1];
                } else {
                    // Secondary external storage (like SD card)
                    int firstColon = docId.indexOf(':', 1);
                    String volumeName = docId.substring(0, firstColon);
                    String pathInVolume = docId.substring(firstColon + 1);

                    // Search in getExternalCacheDirs()
                    String storageRoot = null;
                    // The volume root comes from the app's external cache directories: one whose
                    // path contains the volume name, such as
                    // "/storage/1234-ABCD/Android/data/x/cache", yields root "/storage/1234-ABCD".
                    // If no such directory is found, the path stays null.
                    File[] externalDirs = getExternalCacheDirs();
                    if (externalDirs != null) {
                        for (File dir : externalDirs) {
                            if (dir != null) {
                                String dirPath = dir.getAbsolutePath();
                                int volumeIndex = dirPath.indexOf(volumeName);
                                if (volumeIndex != -1) {
                                    storageRoot = dirPath.substring(0, volumeIndex) + volumeName;
                                    break;
                                }
                            }
                        }
                    }

                    if (storageRoot != null) {
                        videoPath = WindowUtils.concat(storageRoot, "/", pathInVolume);

                        // Check if file exists, if not, videoPath is null
                        File testFile = new File(videoPath);
                        // A built path is kept only if the file exists and can be read here, so
                        // the player is never given an unreadable path from this branch.
                        if (!testFile.exists() || !testFile.canRead()) {
                            videoPath = null;
                        }
                    } else {
                        videoPath = null;
                    }
                }

            } else if ("com.android.providers.downloads.documents".equals(docAuthority)) {

                // The download provider is first asked for a display name, and the file is assumed
                // to sit in the public Download folder under that name. A missing cursor or an
                // empty result leaves resolved false and falls through to the document-id rules.
                try {
                    Cursor cursor = getContentResolver().query(
                            videoUri,
                            new String[]{MediaStore.MediaColumns.DISPLAY_NAME},
                            null, null, null
                    );

                    boolean resolved = false;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                String fileName = cursor.getString(0);
                                videoPath = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                                resolved = !TextUtils.isEmpty(videoPath);
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    if (!resolved) {
                        String docId = DocumentsContract.getDocumentId(videoUri);
                        if (!TextUtils.isEmpty(docId)) {
                            // An id like "raw:/storage/emulated/0/Download/a.mp4" already holds
                            // the path, and only the "raw:" prefix is removed.
                            if (docId.startsWith("raw:")) {
                                videoPath = docId.replaceFirst("raw:", "");
                            } else {
                                // A numeric id is appended to the download content prefix and
                                // looked up through MediaPathResolver; the loop stops after the
                                // first lookup whose id parses, keeping whatever path comes back.
                                // A non-numeric id instead falls back to the URI's own path with
                                // any "/document/raw:" or "raw:" prefix removed.
                                String[] contentUriPrefixesToTry = {
                                        "content://downloads/public_downloads",
                                        "content://downloads/my_downloads"
                                };
                                videoPath = null;
                                for (String contentUriPrefix : contentUriPrefixesToTry) {
                                    try {
                                        Uri dataUri = ContentUris.withAppendedId(
                                                Uri.parse(contentUriPrefix),
                                                Long.valueOf(docId)
                                        );
                                        videoPath = MediaPathResolver.getPathFromUri(this, dataUri, null, null);
                                        break;
                                    } catch (NumberFormatException e) {
                                        if (videoUri.getPath() != null) {
                                            videoPath = videoUri.getPath().replaceFirst("^/document/raw:", "");
                                            videoPath = videoPath.replaceFirst("^raw:", "");
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            videoPath = null;
                        }
                    }
                } catch (Throwable t) {
                    videoPath = null;
                }
            } else if ("com.android.providers.media.documents".equals(docAuthority)) {
                // Media-provider ids have the form "type:id". For example "video:42" selects the
                // video collection and queries it with "_id=?" and "42"; a type other than image,
                // video or audio leaves mediaUri null.
                String[] split = DocumentsContract.getDocumentId(videoUri).split(":");
                String type = split[0];

                Uri mediaUri = null;
                switch (type) {
                    case "image":
                        mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "video":
                        mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "audio":
                        mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        break;
                }

                String[] selectionArgs = new String[]{split[1]};
                videoPath = MediaPathResolver.getPathFromUri(this, mediaUri, "_id=?", selectionArgs);
            } else if ("com.google.android.apps.docs.storage".equals(docAuthority)
                    || "com.google.android.apps.docs.storage.legacy".equals(docAuthority)) {

                // The two docs-storage authorities are passed straight to MediaPathResolver with
                // no selection.
                videoPath = MediaPathResolver.getPathFromUri(this, videoUri, null, null);

            } else {
                videoPath = null;
            }
        } else {
            // URIs that are not document URIs are handled by scheme: content URIs of the photos
            // authority take their last path segment as the path, other content URIs go through
            // MediaPathResolver, file URIs use their own path, and any other scheme gives null.
            if ("content".equalsIgnoreCase(videoUri.getScheme())) {
                // Google Photos content URI
                if ("com.google.android.apps.photos.content".equals(videoUri.getAuthority())) {
                    videoPath = videoUri.getLastPathSegment();
                } else {
                    videoPath = MediaPathResolver.getPathFromUri(this, videoUri, null, null);
                }

            } else if ("file".equalsIgnoreCase(videoUri.getScheme())) {
                // File URI
                videoPath = videoUri.getPath();
            } else {
                videoPath = null;
            }
        }
        if (videoPath == null) return;

        // The title is taken from the provider's DISPLAY_NAME column. If that column is missing it
        // falls back to the last segment of the URI path, or "unknown_file" when the path has no
        // slash or is null. An empty cursor or a null cursor gives null, and so does a
        // non-content, non-file scheme.
        if (videoUri.getScheme() != null && videoUri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(videoUri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (nameIndex != -1) {
                            videoName = cursor.getString(nameIndex);
                        } else {
                            String path = videoUri.getPath();
                            if (path != null) {
                                int co = path.lastIndexOf('/');
                                if (co != -1) {
                                    videoName = path.substring(co + 1);
                                } else {
                                    videoName = "unknown_file";
                                }
                            } else {
                                videoName = "unknown_file";
                            }
                        }
                    } else {
                        videoName = null;
                    }
                } finally {
                    cursor.close();
                }
            } else {
                videoName = null;
            }
        } else if (videoUri.getScheme() != null && videoUri.getScheme().equals("file")) {
            videoName = videoUri.getLastPathSegment();
        } else {
            videoName = null;
        }
        // A URI whose name cannot be read stops here as well, even though a path was resolved.
        if (videoName == null) return;
        titleText.setText(videoName);
        if (videoPath != null) {
            videoFile = new File(videoPath);
        }
        if (videoFile != null) {
            // The player is built only when the resolved path names an existing file; otherwise
            // the title is shown and playback never starts.
            if (videoFile.exists()) {
                if (videoPath != null) {
                    videoDisplayName = videoPath;
                    new File(videoPath).getName();
                } else {
                    videoDisplayName = videoUri.getPath();
                    if (videoDisplayName != null && videoDisplayName.contains("root")) {
                        videoDisplayName = videoDisplayName.replaceAll("/root", "");
                    }
                }
                initPlayer();
                rotateButton.setOnClickListener(new ActionClickListener3(this, 17));
                // The extra background action runs only when the shared AppConfig flag is false.
                if (!AppConfig.openVideoRotated) {
                    runDeferredAction();
                }
                // The screen size is stored before the touch listener is attached, because
                // PlayerTouchListener gets this activity and reads its fields.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
                playerView.setOnTouchListener(new PlayerTouchListener(this, this, 0));
                playButton.setOnClickListener(new ActionClickListener3(this, 18));
                pauseButton.setOnClickListener(new TabClickListener(6));
            }
        }
    }

    /**
     * Reverses hideControls: a black status bar on API 28+, system UI flags cleared, and the four
     * side buttons shown again. Each bar is placed off screen by its own height and then slides
     * back to 0 over 500 ms, so it comes in from its edge rather than appearing at once.
     */
    public final void showControls() {
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayAudioUtils.setDisplayCutoutMode(window.getAttributes(), 1);
            getWindow().setStatusBarColor(Color.BLACK);
        }
        getWindow().getDecorView().setSystemUiVisibility(0);
        lvLayout.setVisibility(View.VISIBLE);
        navigationView.setVisibility(View.VISIBLE);
        rootLayout.setSystemUiVisibility(0);
        rotateButton.setVisibility(View.VISIBLE);
        audioTrackButton.setVisibility(View.VISIBLE);
        muteButton.setVisibility(View.VISIBLE);
        speedButton.setVisibility(View.VISIBLE);
        lvLayout.setTranslationY(lvLayout.getHeight());
        lvLayout.animate().translationY(0).setDuration(500L);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTranslationY(-toolbar.getHeight());
        toolbar.animate().translationY(0).setDuration(500L);
    }

    /**
     * Shown when the permission was denied and the system would not show a rationale again. The
     * layout and non-cancelable behaviour are the same as in showDeniedDialog, and the close and
     * action buttons get DialogClickListener3 modes 0 and 1.
     */
    public final void showSettingsDialog() {
        ActionDialogBinding dialogBinding = ActionDialogBinding.inflateSettingsDialog(getLayoutInflater());
        transparentDialog = new Dialog(this, R.style.TransparentDialog);
        transparentDialog.setContentView((RelativeLayout) dialogBinding.root);
        transparentDialog.setCancelable(false);
        transparentDialog.setCanceledOnTouchOutside(false);
        transparentDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowUtils.setWindowBackground(transparentDialog.getWindow(), 0);
        transparentDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        transparentDialog.show();
        dialogBinding.closeButton.setOnClickListener(new DialogClickListener3(this, 0));
        dialogBinding.actionButton.setOnClickListener(new DialogClickListener3(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The language is reapplied first, because returning from another screen can bring the
        // default configuration back.
        applyLanguage(savedInstanceState);
        // After code 1001 (the return path from the settings dialog) the media permissions are
        // checked again: granted goes on to the notification step and then initViews, while still
        // missing asks again.
        if (requestCode == 1001) {
            if (hasMediaPermissions()) {
                checkNotificationPermission();
            } else {
                requestMediaPermissions();
            }
        }
        // Code 111 only reports by toast when the app still cannot write system settings; nothing
        // else depends on the outcome.
        if (requestCode == 111) {
            if (!Settings.System.canWrite(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_granted), Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 111) {
            if (!Settings.System.canWrite(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_granted), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * With no player, back is consumed and nothing happens. When the equaliser frame is hidden, or
     * does not hold a visible fragment, the player is released and the activity finishes through
     * the default back handling. A visible fragment in a visible frame only hides the frame, and
     * playback goes on.
     */
    @Override
    public final void onBackPressed() {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "OpenVideoActivity_in_onBackPressed");
        if (player == null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.eqFrame);
        if (eqFrame.getVisibility() == View.GONE) {
            player.release();
            super.onBackPressed();
            player.stop();
        } else if (fragment.isVisible() && eqFrame.getVisibility() == View.VISIBLE) {
            eqFrame.setVisibility(View.GONE);
        } else {
            if (player != null) {
                player.release();
            }
            super.onBackPressed();
            player.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow releases the player before routing through onBackPressed, which then
        // releases it again on its own path.
        if (v.getId() == R.id.video_back) {
            if (player != null) {
                player.release();
            }
            onBackPressed();
        } else if (v.getId() == R.id.lock) {
            controlsShown = false;
            applyLanguage(savedInstanceState);
            rootLayout.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.INVISIBLE);
            placeholderView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The order matters here: window must be assigned before hideControls or showControls can use
     * it, and savedInstanceState must be stored before applyLanguage and the later callbacks read
     * it. Drawing behind the system bars is why initViews sizes the navigation spacer itself.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayAudioUtils.setDisplayCutoutMode(window.getAttributes(), 1);
            getWindow().setStatusBarColor(Color.BLACK);
        }
        WindowCompat.setDecorFitsSystemWindows(window, false);
        setContentView(R.layout.activity_video_player);
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "OpenVideoAct_onCreate");
        this.savedInstanceState = savedInstanceState;
        applyLanguage(savedInstanceState);
        Uri uriData = getIntent().getData();
        // Providers that expose the legacy DATA column give the real path directly; a provider
        // without it makes getColumnIndexOrThrow throw, and a null URI makes the query fail, both
        // of which send control to the copy fallback below.
        try {
            String[] dataArray = new String[]{MediaStore.Audio.AudioColumns.DATA};

            Cursor cursor = getContentResolver().query(uriData, dataArray, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                cursor.moveToFirst();
                dataPath = cursor.getString(columnIndex);
                cursor.close();
            } else {
                dataPath = null;
            }
        } catch (Exception e) {
            // The fallback name is the last segment of the URI path. For example "/document/123"
            // gives "123", which becomes "123.jpg" for JPEG, HEIC, PNG or WebP types and "123.mp4"
            // for any other type, placed in the public Downloads folder.
            String filename = null;
            if (uriData != null) {
                String uriString = uriData.getPath();
                int lastSlashIndex = -1;
                if (uriString != null) {
                    lastSlashIndex = uriString.lastIndexOf('/');
                }
                if (lastSlashIndex != -1 && uriString != null) {
                    filename = uriString.substring(lastSlashIndex + 1);
                }
            }
            if (!TextUtils.isEmpty(filename)) {
                String mimeType = getContentResolver().getType(uriData);
                String outname = null;
                String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

                if ("image/jpeg".equals(mimeType) || "image/heic".equals(mimeType) || "image/png".equals(mimeType) ||
                        "image/webp".equals(mimeType)) {
                    outname = WindowUtils.concat(filename, ".jpg");
                } else {
                    outname = WindowUtils.concat(filename, ".mp4");
                }

                File out = new File(downloadDir, outname);

                // The same API split as hasMediaPermissions, done inline: both READ_MEDIA
                // permissions from API 33, the legacy read and write pair below.
                boolean hasPermission;
                if (Build.VERSION.SDK_INT > 32) {
                    int hasVideoPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
                    int hasImagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);

                    hasPermission = hasVideoPermission == PackageManager.PERMISSION_GRANTED && hasImagePermission == PackageManager.PERMISSION_GRANTED;
                } else {
                    int readExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writeExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    hasPermission = readExternalStoragePermission == PackageManager.PERMISSION_GRANTED && writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
                }

                // Copy the shared content into Downloads only when storage access is granted
                if (hasPermission && uriData != null && isDirectChildOf(out, downloadDir)) {
                    ContentResolver contentResolver = getContentResolver();
                    try (InputStream inputStream = contentResolver.openInputStream(uriData);
                         FileOutputStream fileOutputStream = new FileOutputStream(out)) {

                        // The copy is a plain 1 KB read/write loop; try-with-resources closes both
                        // streams even if a read or write throws. The media scanner is then told
                        // about the new file under an image MIME type, so it shows up in media
                        // queries.
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        if (inputStream != null) {
                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, bytesRead);
                            }
                            MediaScannerConnection.scanFile(
                                    this,
                                    new String[]{out.getAbsolutePath()},
                                    new String[]{"image/*"},
                                    new RefreshScanListener(6)
                            );
                        }

                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                dataPath = out.getAbsolutePath();
            } else {
                dataPath = null;
            }
        }
        // The rest of setup waits on permissions: with them initViews runs now, without them the
        // request result path reaches it later.
        if (hasMediaPermissions()) {
            initViews();
        } else {
            requestMediaPermissions();
        }
    }


    /**
     * The settings observer is always unregistered. With permissions and a player, audio focus is
     * abandoned and playback paused, except in picture-in-picture, where focus is requested again
     * and playback goes on in the small window.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MainApp.mFirebaseAnalytics.logEvent("OpenVideoAct_onPause", new Bundle());
        getContentResolver().unregisterContentObserver(settingsObserver);
        if (hasMediaPermissions() && player != null) {
            if (audioManager == null) {
                audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            }
            if (audioManager != null) {
                if (audioManager == null) {
                    audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                }
                audioManager.abandonAudioFocus(audioFocusListener);
            }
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

    /**
     * The flag is saved for onStop. Entering picture-in-picture calls showControls and leaving it
     * calls hideControls.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        inPictureInPicture = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            showControls();
        } else {
            hideControls();
        }
    }

    /**
     * For 1001, the first denied entry decides the dialog: if the system would still show a
     * rationale for either permission, the denied dialog appears, otherwise the settings dialog
     * does; either way the method returns there. All granted, or an empty result array, goes on to
     * checkNotificationPermission.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                            boolean shouldImages = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                            boolean shouldVideo = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO);
                            if (shouldImages || shouldVideo) {
                                showDeniedDialog();
                            } else {
                                showSettingsDialog();
                            }
                        } else {
                            boolean shouldWrite = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            boolean shouldRead = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);

                            if (shouldWrite || shouldRead) {
                                showDeniedDialog();
                            } else {
                                showSettingsDialog();
                            }
                        }
                        return;
                    }
                }
            }
            checkNotificationPermission();
        }
        // For 101 a denied notification permission does not block playback: initViews still runs
        // and "granted" is recorded. If no result is denied, initViews runs only when the
        // permission really is granted, so an empty result array without the grant does nothing.
        if (requestCode == 101) {
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        initViews();
                        PrefsManager.getInstance().putString2("permission", "granted");
                        return;
                    }
                }
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                initViews();
                PrefsManager.getInstance().putString2("permission", "granted");
            }
        }
    }

    /**
     * Coming back from the stopped state asks for audio focus again, and resumes playback only
     * when permissions are held and a player exists.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        MainApp.mFirebaseAnalytics.logEvent("OpenVideoAct_onRestart", new Bundle());
        requestAudioFocus();
        if (hasMediaPermissions() && player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    /**
     * Resuming applies only after initViews has set "isgrantedopen". The stored speed is written
     * as 0, focus is requested, and savedSpeed is written back before playback resumes. The
     * observer is then registered for all of Settings.System, including its descendant URIs, and
     * stays registered until the next onPause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        MainApp.mFirebaseAnalytics.logEvent("OpenVideoAct_onResume", new Bundle());
        if (PrefsManager.getInstance().getStoredBoolean("isgrantedopen")) {
            PrefsManager.getInstance().saveSpeed(0.0f);
            requestAudioFocus();
            PrefsManager.getInstance().saveSpeed(savedSpeed);
            if (hasMediaPermissions() && player != null) {
                player.setPlayWhenReady(true);
                player.getPlaybackState();
            }
        }
        getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
    }

    /**
     * Stopping while in picture-in-picture releases the shared player, clears the static reference
     * so no stale player remains, and finishes the activity. Outside picture-in-picture the player
     * is kept, and onRestart and onResume restart it.
     */
    @Override
    public final void onStop() {
        super.onStop();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "OpenVideoAct_onStop");
        if (inPictureInPicture) {
            if (player != null && player != null) {
                player.release();
                player = null;
                finish();
            }
        }
    }

}

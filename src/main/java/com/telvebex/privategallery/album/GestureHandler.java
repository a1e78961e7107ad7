/*
 * Routes taps from a GestureDetector to the video player screens. eventType picks the branch, and
 * the delegate's mode picks which activity class is cast to and changed. Each tap handler flips a
 * boolean on the activity after acting, so the next tap takes the opposite path. Every branch
 * still returns the SimpleOnGestureListener default result, so the detector reports these gestures
 * as unhandled.
 */
package com.telvebex.privategallery.album;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;

/**
 * One listener serves several screens, selected by eventType. Type 0 requires a
 * PlayerTouchListener delegate and type 1 PhotoView's zoom attacher. Any other delegate makes the casts
 * throw ClassCastException.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final int eventType;
    public final View.OnTouchListener delegate;

    public GestureHandler(int eventType, View.OnTouchListener delegate) {
        this.eventType = eventType;
        this.delegate = delegate;
    }

    /**
     * A double tap acts only for eventType 0 with delegate mode 0; every other combination falls
     * through to the default.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (this.eventType) {
            case 0:
                PlayerTouchListener playerDelegate = (PlayerTouchListener) this.delegate;
                switch (playerDelegate.mode) {
                    case 0:
                        OpenVideoActivity activity1 = (OpenVideoActivity) playerDelegate.activity;
                        // paused tracks playback state here, so it must be flipped together with
                        // each setPlayWhenReady call. Audio focus is requested before playback
                        // resumes.
                        if (activity1.paused) {
                            // If the player is paused, resume playback
                            activity1.requestAudioFocus();
                            OpenVideoActivity.player.setPlayWhenReady(true);  // Use the static player instance
                            // The play/pause overlay is hidden while playing and shown while
                            // paused.
                            activity1.doubleTapPlayPause.setVisibility(View.GONE);

                            activity1.paused = false;
                        } else {
                            // If the player is playing, pause playback and show the controls
                            OpenVideoActivity.player.setPlayWhenReady(false);  // Use the static player instance
                            activity1.doubleTapPlayPause.setVisibility(View.VISIBLE);

                            activity1.paused = true;
                        }

                        return super.onDoubleTap(e);
                }
        }
        return super.onDoubleTap(e);

    }

    /**
     * A single tap toggles the controls for eventType 0. Mode 0, mode 1 and any other mode each
     * cast the delegate's activity to a different activity class.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.eventType) {
            case 0:
                PlayerTouchListener playerDelegate = (PlayerTouchListener) this.delegate;
                switch (playerDelegate.mode) {
                    case 0:
                        OpenVideoActivity activity1 = (OpenVideoActivity) playerDelegate.activity;
                                // isActive being true means the controls are showing, so it
                                // selects hideControls; it is inverted after either call.
                                if (activity1.isActive) {
                                    activity1.hideControls();
                                } else {
                                    activity1.showControls();
                                }
                                activity1.isActive = !activity1.isActive;

                                // 0 is View.VISIBLE, so a single tap also dismisses an open
                                // play/pause overlay.
                                if (activity1.doubleTapPlayPause.getVisibility() == 0) {
                                    activity1.doubleTapPlayPause.setVisibility(View.GONE);
                                }
                        break;

                    case 1:
                        VideoPlayerActivity activity2 = (VideoPlayerActivity) playerDelegate.activity;

                                // autoPlay being true selects the hide path, so here it acts as
                                // "controls showing"; it is flipped at the end of either path.
                                if (activity2.autoPlay) {
                                    // The cutout mode and status bar colour are touched only on
                                    // API 28 and above.
                                    if(Build.VERSION.SDK_INT>=28) {
                                        DisplayAudioUtils.setDisplayCutoutMode(activity2.window.getAttributes(), 1);
                                        activity2.getWindow().setStatusBarColor(Color.TRANSPARENT);
                                    }
                                    // The eq frame is closed on both paths, not only when hiding.
                                    if (activity2.eqFrame.getVisibility() == View.VISIBLE) {
                                        activity2.eqFrame.setVisibility(View.GONE);
                                    }

                                    // The light status bar flag is set on its own, replacing any
                                    // other system UI flags.
                                    activity2.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                                    // The full display height is used so both views end past the
                                    // screen edge whatever their own size. For example, on a
                                    // 2400-pixel-tall display the list moves to +2400 and the
                                    // toolbar to -2400.
                                    Display display = activity2.getWindowManager().getDefaultDisplay();
                                    Point size = new Point();
                                    display.getSize(size);
                                    int screenHeight = size.y;

                                    // Animate buttons and list container to move out of view
                                    activity2.speedButton.setVisibility(View.GONE);
                                    activity2.rotateButton.setVisibility(View.GONE);
                                    activity2.muteButton.setVisibility(View.GONE);
                                    activity2.audioTrackButton.setVisibility(View.GONE);

                                    // Both slides take 1000 ms, and each one runs its
                                    // PlaybackLoader end action, with code 1 or 2, only when its
                                    // animation finishes.
                                    activity2.listLayout.animate().translationY(screenHeight).setDuration(1000).withEndAction(new PlaybackLoader(activity2, 1));

                                    activity2.toolbarLayout.animate().translationY(-screenHeight).setDuration(1000).withEndAction(new PlaybackLoader(activity2, 2));
                                } else {
                                    // On the show path the status bar turns black, all system UI
                                    // flags are cleared, and the hidden views are made visible
                                    // before they slide back.
                                    if(Build.VERSION.SDK_INT>=28) {
                                        DisplayAudioUtils.setDisplayCutoutMode(activity2.window.getAttributes(), 1);
                                        activity2.getWindow().setStatusBarColor(activity2.getResources().getColor(R.color.black));
                                    }
                                    if (activity2.eqFrame.getVisibility() == View.VISIBLE) {
                                        activity2.eqFrame.setVisibility(View.GONE);
                                    }

                                    activity2.getWindow().getDecorView().setSystemUiVisibility(0);
                                    activity2.listLayout.setVisibility(View.VISIBLE);

                                    activity2.navigationView.setVisibility(View.VISIBLE);
                                    activity2.rootLayout.setSystemUiVisibility(0);

                                    activity2.rotateButton.setVisibility(View.VISIBLE);
                                    activity2.muteButton.setVisibility(View.VISIBLE);
                                    activity2.audioTrackButton.setVisibility(View.VISIBLE);
                                    activity2.speedButton.setVisibility(View.VISIBLE);

                                    // Animate buttons and list container to move into view
                                    activity2.listLayout.setTranslationY(activity2.listLayout.getHeight());
                                    // The list has been placed one of its own heights below its
                                    // resting place, and it now slides back to 0 over 500 ms, half
                                    // the hide duration.
                                    activity2.listLayout.animate().translationY(0).setDuration(500);

                                    activity2.toolbarLayout.setVisibility(View.VISIBLE);
                                    // The toolbar starts one of its own heights above its resting
                                    // place and slides down in the same way.
                                    activity2.toolbarLayout.setTranslationY(-activity2.toolbarLayout.getHeight());
                                    activity2.toolbarLayout.animate().translationY(0).setDuration(500);
                                }
                                activity2.autoPlay = !activity2.autoPlay;
                        break;

                    // Any mode other than 0 and 1 lands here and needs a WpVideoPlayerActivity. It
                    // mirrors mode 1 using controlsEnabled, listContainer, toolbar and
                    // ControlsHideRunnable end actions.
                    default:
                        WpVideoPlayerActivity activity3 = (WpVideoPlayerActivity) playerDelegate.activity;
                                if (activity3.controlsEnabled) {
                                    if(Build.VERSION.SDK_INT>=28) {
                                        DisplayAudioUtils.setDisplayCutoutMode(activity3.window.getAttributes(), 1);
                                        activity3.getWindow().setStatusBarColor(Color.TRANSPARENT);
                                    }
                                    if (activity3.eqFrame.getVisibility() == View.VISIBLE) {
                                        activity3.eqFrame.setVisibility(View.GONE);
                                    }

                                    activity3.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                                    Display display = activity3.getWindowManager().getDefaultDisplay();
                                    Point size = new Point();
                                    display.getSize(size);
                                    int screenHeight = size.y;

                                    // Animate buttons and list container to move out of view
                                    activity3.speedButton.setVisibility(View.GONE);
                                    activity3.rotateButton.setVisibility(View.GONE);
                                    activity3.muteButton.setVisibility(View.GONE);
                                    activity3.audioTrackButton.setVisibility(View.GONE);

                                    activity3.listContainer.animate().translationY(screenHeight).setDuration(1000).withEndAction(new ControlsHideRunnable(activity3, 0));

                                    activity3.toolbar.animate().translationY(-screenHeight).setDuration(1000).withEndAction(new ControlsHideRunnable(activity3, 1));
                                } else {
                                    if(Build.VERSION.SDK_INT>=28) {
                                        DisplayAudioUtils.setDisplayCutoutMode(activity3.window.getAttributes(), 1);
                                        // Unlike mode 1, the shown state here uses the
                                        // themeblackcolor resource for the status bar.
                                        activity3.getWindow().setStatusBarColor(activity3.getResources().getColor(R.color.themeblackcolor));
                                    }
                                    if (activity3.eqFrame.getVisibility() == View.VISIBLE) {
                                        activity3.eqFrame.setVisibility(View.GONE);
                                    }

                                    activity3.getWindow().getDecorView().setSystemUiVisibility(0);
                                    activity3.listContainer.setVisibility(View.VISIBLE);

                                    activity3.navigationView.setVisibility(View.VISIBLE);
                                    activity3.rootLayout.setSystemUiVisibility(0);

                                    activity3.rotateButton.setVisibility(View.VISIBLE);
                                    activity3.muteButton.setVisibility(View.VISIBLE);
                                    activity3.audioTrackButton.setVisibility(View.VISIBLE);
                                    activity3.speedButton.setVisibility(View.VISIBLE);

                                    // Animate buttons and list container to move into view
                                    activity3.listContainer.setTranslationY(activity3.listContainer.getHeight());
                                    activity3.listContainer.animate().translationY(0).setDuration(500);

                                    activity3.toolbar.setVisibility(View.VISIBLE);
                                    activity3.toolbar.setTranslationY(-activity3.toolbar.getHeight());
                                    activity3.toolbar.animate().translationY(0).setDuration(500);
                                }
                                // controlsEnabled being true selects the hide path, and it is
                                // flipped after either path.
                                activity3.controlsEnabled = !activity3.controlsEnabled;
                        break;
                }
                // A non-zero eventType skips all of this and returns only the default result.
                return super.onSingleTapConfirmed(motionEvent);
        }

        return super.onSingleTapConfirmed(motionEvent);
    }

    /**
     * No event type has its own long-press handling; the switch always reaches the default.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        switch (this.eventType) {
            default:
                super.onLongPress(e);
        }
    }

    /**
     * eventType 1 returns false directly without asking the default; every other type gets the
     * SimpleOnGestureListener result.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.eventType) {
            case 1:
                return false;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }
}

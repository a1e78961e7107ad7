package com.telvebex.privategallery.album;

import android.media.AudioManager;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.google.android.exoplayer2.PlaybackParameters;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.model.MediaModel;

/**
 * Runs one of several player actions when an animation ends, chosen by type. For every type,
 * listener must be a ControlClickListener, or the cast in onAnimationEnd throws.
 */
public final class PlayerAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final View.OnClickListener listener;

    public PlayerAnimationListener(int i, View.OnClickListener onClickListener) {
        this.type = i;
        this.listener = onClickListener;
    }

    private final void onFadeInAnimation(Animation animation) {
    }

    private final void onFadeOutAnimation(Animation animation) {
    }

    private final void onSlideUpAnimation(Animation animation) {
    }

    private final void onSlideDownAnimation(Animation animation) {
    }

    private final void onBounceAnimation(Animation animation) {
    }

    private final void onRotateAnimation(Animation animation) {
    }

    private final void onScaleAnimation(Animation animation) {
    }

    private final void onPulseAnimation(Animation animation) {
    }

    private final void onShakeAnimation(Animation animation) {
    }

    private final void onWobbleAnimation(Animation animation) {
    }

    private final void onFlipAnimation(Animation animation) {
    }

    private final void onBlinkAnimation(Animation animation) {
    }

    private final void onZoomInAnimation(Animation animation) {
    }

    private final void onZoomOutAnimation(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                ControlClickListener onClickListener = (ControlClickListener) this.listener;
                WpVideoPlayerActivity wpVideoPlayerActivity = onClickListener.activity;
                // playbackRate holds the zoom scale here. Y is read back from it so both axes get
                // the same 0.7.
                wpVideoPlayerActivity.playbackRate = 0.7f;
                wpVideoPlayerActivity.zoomLayout.setScaleX(0.7f);
                WpVideoPlayerActivity wpVideoPlayerActivity2 = onClickListener.activity;
                wpVideoPlayerActivity2.zoomLayout.setScaleY(wpVideoPlayerActivity2.playbackRate);
                WpVideoPlayerActivity wpVideoPlayerActivity3 = onClickListener.activity;
                wpVideoPlayerActivity3.playerView.setResizeMode(0);
                WpVideoPlayerActivity.player.setVideoScalingMode(1);
                WpVideoPlayerActivity wpVideoPlayerActivity4 = onClickListener.activity;
                wpVideoPlayerActivity4.scalingButton.setImageResource(R.drawable.ic_zoom4);
                Toast.makeText(onClickListener.activity, "100%", 0).show();
                WpVideoPlayerActivity wpVideoPlayerActivity5 = onClickListener.activity;
                // Swapping the listener means the next tap on the scaling button runs
                // playbackListener instead of this mode's listener.
                wpVideoPlayerActivity5.scalingButton.setOnClickListener(onClickListener.activity.playbackListener);
                return;
            case 1:
                ControlClickListener onClickListener2 = (ControlClickListener) this.listener;
                WpVideoPlayerActivity wpVideoPlayerActivity6 = onClickListener2.activity;
                // Returns the view to scale 1.0 on both axes, and the next tap goes to
                // brightnessListener.
                wpVideoPlayerActivity6.playbackRate = 1.0f;
                wpVideoPlayerActivity6.zoomLayout.setScaleX(1.0f);
                WpVideoPlayerActivity wpVideoPlayerActivity7 = onClickListener2.activity;
                wpVideoPlayerActivity7.zoomLayout.setScaleY(wpVideoPlayerActivity7.playbackRate);
                WpVideoPlayerActivity wpVideoPlayerActivity8 = onClickListener2.activity;
                wpVideoPlayerActivity8.playerView.setResizeMode(0);
                WpVideoPlayerActivity.player.setVideoScalingMode(1);
                WpVideoPlayerActivity wpVideoPlayerActivity9 = onClickListener2.activity;
                wpVideoPlayerActivity9.scalingButton.setImageResource(R.drawable.ic_zoom1);
                Toast.makeText(onClickListener2.activity, onClickListener2.activity.getResources().getString(R.string.fit), 0).show();
                WpVideoPlayerActivity wpVideoPlayerActivity10 = onClickListener2.activity;
                wpVideoPlayerActivity10.scalingButton.setOnClickListener(onClickListener2.activity.brightnessListener);
                return;
            case 2:
                ControlClickListener onClickListener3 = (ControlClickListener) this.listener;
                WpVideoPlayerActivity wpVideoPlayerActivity11 = onClickListener3.activity;
                wpVideoPlayerActivity11.speedButton.setImageResource(R.drawable.speed_2);
                onClickListener3.activity.applyLanguage(onClickListener3.activity.savedInstanceState);
                // Resets speed: the stored speed becomes 0.0, and the player gets
                // PlaybackParameters built from savedBrightness, which is set to 1.0 just before,
                // so playback runs at normal speed.
                PrefsManager.getInstance().saveSpeed(0.0f);
                onClickListener3.activity.savedBrightness = 1.0f;
                WpVideoPlayerActivity wpVideoPlayerActivity12 = onClickListener3.activity;
                wpVideoPlayerActivity12.playbackParameters = new PlaybackParameters(wpVideoPlayerActivity12.savedBrightness);
                WpVideoPlayerActivity.player.setPlaybackParameters(onClickListener3.activity.playbackParameters);
                WpVideoPlayerActivity wpVideoPlayerActivity13 = onClickListener3.activity;
                try {
                    AudioManager audioManager = wpVideoPlayerActivity13.audioManager;
                    if (audioManager != null) {
                        // Sets the music stream to half its maximum volume, with integer division
                        // (for example, max 15 gives 7), and clears the muted state and icon.
                        audioManager.setStreamVolume(3, audioManager.getStreamMaxVolume(3) / 2, 4);
                    }
                    wpVideoPlayerActivity13.muteButton.setImageResource(R.drawable.ic_sound);
                    wpVideoPlayerActivity13.isMuted = false;
                    WpVideoPlayerActivity.player.stop();
                    wpVideoPlayerActivity13.adjustOrientationForVideo();
                    // Searches downward from the item before the current one for the first entry
                    // that isVideoModel accepts. The condition stays true as i falls, so when no
                    // earlier video exists, mediaList.get(-1) throws. The catch then shows the
                    // no-previous toast and closes the activity.
                    for (int i = wpVideoPlayerActivity13.currentPosition - 1; i < wpVideoPlayerActivity13.mediaList.size(); i--) {
                        MediaModel mediaModel = (MediaModel) wpVideoPlayerActivity13.mediaList.get(i);
                        if (WpVideoPlayerActivity.isVideoModel(wpVideoPlayerActivity13, mediaModel)) {
                            // currentPosition is updated before playVideoAt, and the title then
                            // reads the new item's file name.
                            wpVideoPlayerActivity13.currentPosition = i;
                            wpVideoPlayerActivity13.playVideoAt(i);
                            wpVideoPlayerActivity13.titleView.setText(((MediaModel) wpVideoPlayerActivity13.mediaList.get(wpVideoPlayerActivity13.currentPosition)).getFileName());
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    Toast.makeText(wpVideoPlayerActivity13, wpVideoPlayerActivity13.getResources().getString(R.string.no_previous_video), 0).show();
                    wpVideoPlayerActivity13.finish();
                    return;
                }
            case 3:
                ControlClickListener onClickListener4 = (ControlClickListener) this.listener;
                WpVideoPlayerActivity wpVideoPlayerActivity14 = onClickListener4.activity;
                wpVideoPlayerActivity14.speedButton.setImageResource(R.drawable.speed_2);
                onClickListener4.activity.applyLanguage(onClickListener4.activity.savedInstanceState);
                PrefsManager.getInstance().saveSpeed(0.0f);
                onClickListener4.activity.savedBrightness = 1.0f;
                WpVideoPlayerActivity wpVideoPlayerActivity15 = onClickListener4.activity;
                wpVideoPlayerActivity15.playbackParameters = new PlaybackParameters(wpVideoPlayerActivity15.savedBrightness);
                WpVideoPlayerActivity.player.setPlaybackParameters(onClickListener4.activity.playbackParameters);
                WpVideoPlayerActivity wpVideoPlayerActivity16 = onClickListener4.activity;
                // The next-video search runs only when the current item is not the last one;
                // otherwise the activity shows a toast, finishes and stops the player.
                if (wpVideoPlayerActivity16.currentPosition < wpVideoPlayerActivity16.mediaList.size() - 1) {
                    AudioManager audioManager2 = wpVideoPlayerActivity16.audioManager;
                    if (audioManager2 != null) {
                        audioManager2.setStreamVolume(3, audioManager2.getStreamMaxVolume(3) / 2, 4);
                    }
                    wpVideoPlayerActivity16.muteButton.setImageResource(R.drawable.ic_sound);
                    wpVideoPlayerActivity16.isMuted = false;
                    try {
                        WpVideoPlayerActivity.player.stop();
                        wpVideoPlayerActivity16.adjustOrientationForVideo();
                        int i2 = wpVideoPlayerActivity16.currentPosition;
                        // Scans forward from the item after the current one. If the list ends with
                        // no accepted video, the method returns silently, leaving the player
                        // stopped.
                        while (true) {
                            i2++;
                            if (i2 >= wpVideoPlayerActivity16.mediaList.size()) {
                                return;
                            }
                            MediaModel mediaModel2 = (MediaModel) wpVideoPlayerActivity16.mediaList.get(i2);
                            if (WpVideoPlayerActivity.isVideoModel(wpVideoPlayerActivity16, mediaModel2)) {
                                wpVideoPlayerActivity16.currentPosition = i2;
                                wpVideoPlayerActivity16.playVideoAt(i2);
                                wpVideoPlayerActivity16.titleView.setText(((MediaModel) wpVideoPlayerActivity16.mediaList.get(wpVideoPlayerActivity16.currentPosition)).getFileName());
                                return;
                            }
                        }
                    } catch (Exception e2) {
                        Toast.makeText(wpVideoPlayerActivity16, wpVideoPlayerActivity16.getResources().getString(R.string.no_next_video), 0).show();
                        wpVideoPlayerActivity16.finish();
                        WpVideoPlayerActivity.player.stop();
                        return;
                    }
                } else {
                    Toast.makeText(wpVideoPlayerActivity16, wpVideoPlayerActivity16.getResources().getString(R.string.no_next_video), 0).show();
                    wpVideoPlayerActivity16.finish();
                    WpVideoPlayerActivity.player.stop();
                    return;
                }
            case 4:
                ControlClickListener onClickListener5 = (ControlClickListener) this.listener;
                WpVideoPlayerActivity wpVideoPlayerActivity17 = onClickListener5.activity;
                wpVideoPlayerActivity17.applyLanguage(wpVideoPlayerActivity17.savedInstanceState);
                WpVideoPlayerActivity wpVideoPlayerActivity18 = onClickListener5.activity;
                // isSeeking guards both dialog types: while it is true, neither this case nor type
                // 5 opens another dialog. Nothing in this class clears it.
                if (!wpVideoPlayerActivity18.isSeeking && BrightnessController.hasSelectableTracks(wpVideoPlayerActivity18.trackSelector)) {
                    onClickListener5.activity.isSeeking = true;
                    WpVideoPlayerActivity wpVideoPlayerActivity19 = onClickListener5.activity;
                    wpVideoPlayerActivity19.brightnessController = BrightnessController.newInstance(wpVideoPlayerActivity19.trackSelector, new DismissListener(this, 7));
                    WpVideoPlayerActivity wpVideoPlayerActivity20 = onClickListener5.activity;
                    // Shown through the support fragment manager with a null tag; the instance is
                    // stored on the activity.
                    wpVideoPlayerActivity20.brightnessController.show(wpVideoPlayerActivity20.getSupportFragmentManager(), (String) null);
                    return;
                }
                return;
            case 5:
                ControlClickListener onClickListener6 = (ControlClickListener) this.listener;
                WpVideoPlayerActivity wpVideoPlayerActivity21 = onClickListener6.activity;
                // The same guard and flow as type 4, but with AudioTrackSelector, DismissListener
                // type 8 and the volumeController field.
                if (!wpVideoPlayerActivity21.isSeeking && AudioTrackSelector.hasSelectableTracks(wpVideoPlayerActivity21.trackSelector)) {
                    onClickListener6.activity.isSeeking = true;
                    WpVideoPlayerActivity wpVideoPlayerActivity22 = onClickListener6.activity;
                    wpVideoPlayerActivity22.volumeController = AudioTrackSelector.newInstance(wpVideoPlayerActivity22.trackSelector, new DismissListener(this, 8));
                    WpVideoPlayerActivity wpVideoPlayerActivity23 = onClickListener6.activity;
                    wpVideoPlayerActivity23.volumeController.show(wpVideoPlayerActivity23.getSupportFragmentManager(), (String) null);
                    return;
                }
                return;
            default:
                ControlClickListener onClickListener7 = (ControlClickListener) this.listener;
                // Portrait (1) requests landscape and collapses the navigation view. Landscape (2)
                // requests portrait and restores the navigation view to the navigation bar height,
                // except on API level 27, where it stays 0. Any other orientation leaves
                // everything unchanged.
                if (onClickListener7.activity.getResources().getConfiguration().orientation == 1) {
                    onClickListener7.activity.setRequestedOrientation(0);
                    onClickListener7.activity.navigationView.getLayoutParams().height = 0;
                    return;
                } else if (onClickListener7.activity.getResources().getConfiguration().orientation == 2) {
                    onClickListener7.activity.setRequestedOrientation(1);
                    if (Build.VERSION.SDK_INT == 27) {
                        onClickListener7.activity.navigationView.getLayoutParams().height = 0;
                        return;
                    }
                    onClickListener7.activity.navigationView.getLayoutParams().height = WpVideoPlayerActivity.getNavigationBarHeight(onClickListener7.activity);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }
}

/*
 * Reacts to ExoPlayer events for the video player activity, reading and writing that activity's
 * public fields directly and using its static player. When playback ends, it resets volume, mute
 * and speed, closes any open sheets and dialogs, and moves to the next item in mediaList that
 * isVideoModel accepts. If no later item exists, it shows a toast and finishes the activity. When
 * the player reports an error, it builds a dialog that cannot be cancelled, clears the same kinds
 * of overlay, and shows the dialog. Both handlers dereference eqFrame and the buttons without null
 * checks, so the activity's views must be set up before any event arrives.
 */
package com.telvebex.privategallery.album;

import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;

public final class PlayerStateListener implements Player.EventListener {
    /**
     * The activity whose state both callbacks change; it is final, so one listener always serves
     * the same activity.
     */
    public final WpVideoPlayerActivity activity;

    public PlayerStateListener(WpVideoPlayerActivity androidWpVideoPlayerActivity) {
        this.activity = androidWpVideoPlayerActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Player.EventListener.super.onPlaybackStateChanged(playbackState);
        // 4 is Player.STATE_ENDED, so the work below runs only once the current item has played to
        // its end; buffering, ready and idle changes do nothing beyond the default handler.
        if (playbackState == 4) {
            WpVideoPlayerActivity androidWpVideoPlayerActivity = this.activity;
            if (androidWpVideoPlayerActivity.audioManager != null) {
                // Sets the music stream (3) to half its maximum using integer division: a maximum
                // of 15 gives 7. Flag 4 asks the system to play its feedback sound.
                androidWpVideoPlayerActivity.audioManager.setStreamVolume(3, androidWpVideoPlayerActivity.audioManager.getStreamMaxVolume(3) / 2, 4);
            }
            // The icon and the isMuted flag are reset together so that the mute button's next
            // press reads a state that matches what it shows.
            this.activity.muteButton.setImageResource(R.drawable.ic_sound);
            this.activity.isMuted = false;
            WpVideoPlayerActivity androidWpVideoPlayerActivity2 = this.activity;
            androidWpVideoPlayerActivity2.applyLanguage(androidWpVideoPlayerActivity2.savedInstanceState);
            this.activity.speedButton.setImageResource(R.drawable.speed_2);
            // Advances only when at least one item follows the current one. With 5 items,
            // positions 0 to 3 go on, and position 4 falls to the else branch, which shows a toast
            // and closes the player.
            if (this.activity.currentPosition < this.activity.mediaList.size() - 1) {
                WpVideoPlayerActivity androidWpVideoPlayerActivity3 = this.activity;
                androidWpVideoPlayerActivity3.applyLanguage(androidWpVideoPlayerActivity3.savedInstanceState);
                // Resets speed. savedBrightness is passed to PlaybackParameters as the speed, so
                // 1.0f puts the next video at normal speed, while 0.0f is the value stored through
                // PrefsManager.
                PrefsManager.getInstance().saveSpeed(0.0f);
                this.activity.savedBrightness = 1.0f;
                this.activity.playbackParameters = new PlaybackParameters(this.activity.savedBrightness);
                WpVideoPlayerActivity.player.setPlaybackParameters(this.activity.playbackParameters);
                WpVideoPlayerActivity androidWpVideoPlayerActivity4 = this.activity;
                // Returns early only when the activity is both finishing and destroyed; in either
                // state alone it still dismisses the overlays and loads the next item.
                if (androidWpVideoPlayerActivity4.isFinishing() && androidWpVideoPlayerActivity4.isDestroyed()) {
                    return;
                }
                // Each overlay opened for the ended video is closed before switching, so none
                // stays on screen over the next one; the null checks cover overlays that were
                // never opened.
                if (androidWpVideoPlayerActivity4.moreSheet != null && androidWpVideoPlayerActivity4.moreSheet.isShowing()) {
                    androidWpVideoPlayerActivity4.moreSheet.dismiss();
                }
                if (androidWpVideoPlayerActivity4.slideshowHelper != null && androidWpVideoPlayerActivity4.slideshowHelper.isAdded()) {
                    androidWpVideoPlayerActivity4.slideshowHelper.dismiss();
                }
                if (androidWpVideoPlayerActivity4.dialogHelper != null && androidWpVideoPlayerActivity4.dialogHelper.isAdded()) {
                    androidWpVideoPlayerActivity4.dialogHelper.dismiss();
                }
                if (androidWpVideoPlayerActivity4.audioTrackSheet != null && androidWpVideoPlayerActivity4.audioTrackSheet.isShowing()) {
                    androidWpVideoPlayerActivity4.audioTrackSheet.dismiss();
                }
                if (androidWpVideoPlayerActivity4.subtitleSheet != null && androidWpVideoPlayerActivity4.subtitleSheet.isShowing()) {
                    androidWpVideoPlayerActivity4.subtitleSheet.dismiss();
                }
                if (androidWpVideoPlayerActivity4.dialog != null && androidWpVideoPlayerActivity4.dialog.isShowing()) {
                    androidWpVideoPlayerActivity4.dialog.dismiss();
                }
                if (androidWpVideoPlayerActivity4.volumeController != null && androidWpVideoPlayerActivity4.volumeController.getDialog() != null && androidWpVideoPlayerActivity4.volumeController.getDialog().isShowing()) {
                    androidWpVideoPlayerActivity4.volumeController.dismiss();
                    // isSeeking is cleared together with the volume and brightness controllers, so
                    // it does not stay set after they are closed.
                    androidWpVideoPlayerActivity4.isSeeking = false;
                }
                if (androidWpVideoPlayerActivity4.brightnessController != null && androidWpVideoPlayerActivity4.brightnessController.getDialog() != null && androidWpVideoPlayerActivity4.brightnessController.getDialog().isShowing()) {
                    androidWpVideoPlayerActivity4.brightnessController.dismiss();
                    androidWpVideoPlayerActivity4.isSeeking = false;
                }
                // 0 is VISIBLE and 8 is GONE, so the equalizer panel is hidden only if it is
                // showing.
                if (androidWpVideoPlayerActivity4.eqFrame.getVisibility() == 0) {
                    androidWpVideoPlayerActivity4.eqFrame.setVisibility(8);
                }
                try {
                    // The player is stopped before the search, so if the early return below is
                    // taken, it stays stopped.
                    WpVideoPlayerActivity.player.stop();
                    int currentPosition = androidWpVideoPlayerActivity4.currentPosition;
                    // Walks forward from the item after the current one and skips entries that
                    // isVideoModel rejects. For example, from position 1 in [video, video, image,
                    // video] it tests 2, rejects it, and stops at 3. If the index passes the end
                    // of the list, the method returns with no toast and no finish.
                    do {
                        currentPosition++;
                        if (currentPosition < androidWpVideoPlayerActivity4.mediaList.size()) {
                        } else {
                            return;
                        }
                    }
                    while (!WpVideoPlayerActivity.isVideoModel(androidWpVideoPlayerActivity4, androidWpVideoPlayerActivity4.mediaList.get(currentPosition)));
                    // The field is written before the title lookup because that lookup reads
                    // currentPosition rather than the local index.
                    androidWpVideoPlayerActivity4.currentPosition = currentPosition;
                    androidWpVideoPlayerActivity4.playVideoAt(currentPosition);
                    androidWpVideoPlayerActivity4.adjustOrientationForVideo();
                    androidWpVideoPlayerActivity4.titleView.setText(androidWpVideoPlayerActivity4.mediaList.get(androidWpVideoPlayerActivity4.currentPosition).getFileName());
                } catch (Exception e) {
                    Toast.makeText(androidWpVideoPlayerActivity4, androidWpVideoPlayerActivity4.getResources().getString(R.string.no_next_video), Toast.LENGTH_SHORT).show();
                    androidWpVideoPlayerActivity4.finish();
                }
            } else {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.no_next_video), Toast.LENGTH_SHORT).show();
                this.activity.finish();
            }
        }
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        SimpleExoPlayer player = WpVideoPlayerActivity.player;
        WpVideoPlayerActivity androidWpVideoPlayerActivity = this.activity;
        // The content root is passed only so the inflated view gets layout parameters;
        // attachToRoot is false, so the dialog alone owns the view.
        androidWpVideoPlayerActivity.errorView = LayoutInflater.from(androidWpVideoPlayerActivity).inflate(R.layout.playingerror_dialog, (ViewGroup) androidWpVideoPlayerActivity.findViewById(android.R.id.content), false);
        AlertDialog.Builder builder = new AlertDialog.Builder(androidWpVideoPlayerActivity);
        builder.setView(androidWpVideoPlayerActivity.errorView);
        // Each error builds a new dialog and view and overwrites alertDialog and errorView, so the
        // fields always hold the latest error dialog.
        androidWpVideoPlayerActivity.alertDialog = builder.create();
        // Neither the back key nor an outside touch closes the dialog, which leaves the OK button,
        // handled by ControlClickListener action 6, as the way out from the UI.
        androidWpVideoPlayerActivity.alertDialog.setCanceledOnTouchOutside(false);
        androidWpVideoPlayerActivity.alertDialog.setCancelable(false);
        TextView okButton = androidWpVideoPlayerActivity.errorView.findViewById(R.id.ok);
        // A transparent window background lets the layout's own background and shape show through.
        androidWpVideoPlayerActivity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        androidWpVideoPlayerActivity.alertDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        androidWpVideoPlayerActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        okButton.setOnClickListener(new ControlClickListener(androidWpVideoPlayerActivity, 6));
        // Open sheets and controllers are closed so that the error dialog is the only overlay left
        // in front of the player.
        if (androidWpVideoPlayerActivity.moreSheet != null && androidWpVideoPlayerActivity.moreSheet.isShowing()) {
            androidWpVideoPlayerActivity.moreSheet.dismiss();
        }
        if (androidWpVideoPlayerActivity.slideshowHelper != null && androidWpVideoPlayerActivity.slideshowHelper.isAdded()) {
            androidWpVideoPlayerActivity.slideshowHelper.dismiss();
        }
        if (androidWpVideoPlayerActivity.dialogHelper != null && androidWpVideoPlayerActivity.dialogHelper.isAdded()) {
            androidWpVideoPlayerActivity.dialogHelper.dismiss();
        }
        if (androidWpVideoPlayerActivity.audioTrackSheet != null && androidWpVideoPlayerActivity.audioTrackSheet.isShowing()) {
            androidWpVideoPlayerActivity.audioTrackSheet.dismiss();
        }
        if (androidWpVideoPlayerActivity.dialog != null && androidWpVideoPlayerActivity.dialog.isShowing()) {
            androidWpVideoPlayerActivity.dialog.dismiss();
        }
        if (androidWpVideoPlayerActivity.volumeController != null && androidWpVideoPlayerActivity.volumeController.getDialog() != null && androidWpVideoPlayerActivity.volumeController.getDialog().isShowing()) {
            androidWpVideoPlayerActivity.volumeController.dismiss();
            androidWpVideoPlayerActivity.isSeeking = false;
        }
        if (androidWpVideoPlayerActivity.brightnessController != null && androidWpVideoPlayerActivity.brightnessController.getDialog() != null && androidWpVideoPlayerActivity.brightnessController.getDialog().isShowing()) {
            androidWpVideoPlayerActivity.brightnessController.dismiss();
            androidWpVideoPlayerActivity.isSeeking = false;
        }
        if (androidWpVideoPlayerActivity.eqFrame.getVisibility() == 0) {
            androidWpVideoPlayerActivity.eqFrame.setVisibility(8);
        }
        // Showing a window on an activity that is finishing or destroyed fails, so the dialog is
        // shown only while the activity is alive; it is still built and stored in alertDialog
        // either way.
        if (!androidWpVideoPlayerActivity.isFinishing() && !androidWpVideoPlayerActivity.isDestroyed()) {
            androidWpVideoPlayerActivity.alertDialog.show();
        }
    }
}

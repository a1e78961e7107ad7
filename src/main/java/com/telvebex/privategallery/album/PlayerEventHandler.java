/*
 * Reacts to player events for VideoPlayerActivity by writing straight into the activity's fields
 * and views. When playback reaches state 4, ExoPlayer's ended state, it resets volume, mute and
 * speed state, closes open dialogs and panels, then plays the next playable item in mediaList, or
 * shows a toast and finishes the activity if none remains. On a player error it builds a
 * non-cancelable error dialog, closes the other dialogs and shows it unless the activity is
 * finishing or destroyed. The end path controls the static VideoPlayerActivity.player directly.
 */
package com.telvebex.privategallery.album;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.model.MediaModel;

public final class PlayerEventHandler implements Player.EventListener {
    public final VideoPlayerActivity activity;

    public PlayerEventHandler(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        Player.EventListener.super.onPlaybackStateChanged(i);
        // Every other state only runs the default listener method.
        if (i != 4) {
            return;
        }
        VideoPlayerActivity videoPlayerActivity = this.activity;
        AudioManager audioManager = videoPlayerActivity.audioManager;
        // Volume is set to half the maximum of stream 3 by integer division, so a maximum of 15
        // gives 7. The volume change is skipped when audioManager is null, but the mute icon and
        // isMuted flag below are reset regardless.
        if (audioManager != null) {
            int streamMaxVolume = audioManager.getStreamMaxVolume(3) / 2;
            videoPlayerActivity.audioManager.setStreamVolume(3, streamMaxVolume, 4);
        }
        videoPlayerActivity.muteButton.setImageResource(R.drawable.ic_sound);
        videoPlayerActivity.isMuted = false;

        videoPlayerActivity.applyLanguage(videoPlayerActivity.savedInstanceState);
        // speed_2 is the icon the speed options use for 1.0x, matching the speed reset below.
        videoPlayerActivity.speedButton.setImageResource(R.drawable.speed_2);
        int i2 = videoPlayerActivity.position;
        // With five items and position 4, 4 >= 4 so the activity finishes with a toast; an empty
        // list gives a limit of -1, so it finishes too.
        if (i2 >= videoPlayerActivity.mediaList.size() - 1) {
            Toast.makeText(videoPlayerActivity, videoPlayerActivity.getResources().getString(R.string.no_next_video), 0).show();
            videoPlayerActivity.finish();
            return;
        }
        videoPlayerActivity.applyLanguage(videoPlayerActivity.savedInstanceState);
        // saveSpeed is given 0.0, and savedBrightness, set to 1.0, becomes the speed of new
        // PlaybackParameters, so the next item starts at normal speed.
        PrefsManager.getInstance().saveSpeed(0.0f);
        videoPlayerActivity.savedBrightness = 1.0f;
        videoPlayerActivity.playbackParameters = new PlaybackParameters(videoPlayerActivity.savedBrightness);
        VideoPlayerActivity.player.setPlaybackParameters(videoPlayerActivity.playbackParameters);
        // Returns only when the activity is both finishing and destroyed; in every other case
        // cleanup and the advance go on.
        if (videoPlayerActivity.isFinishing() && videoPlayerActivity.isDestroyed()) {
            return;
        }
        // Dialogs, dialog fragments and the eq panel that may sit over the player are closed
        // before the next item loads; each dialog or fragment field is checked for null first.
        Dialog dialog = videoPlayerActivity.bottomSheetDialog;
        if (dialog != null && dialog.isShowing()) {
            videoPlayerActivity.bottomSheetDialog.dismiss();
        }
        Fragment fragment = videoPlayerActivity.slideshowHelper;
        if (fragment != null && fragment.isAdded()) {
            videoPlayerActivity.slideshowHelper.dismiss();
        }
        Fragment fragment2 = videoPlayerActivity.dialogHelper;
        if (fragment2 != null && fragment2.isAdded()) {
            videoPlayerActivity.dialogHelper.dismiss();
        }
        Dialog dialog2 = videoPlayerActivity.audioDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            videoPlayerActivity.audioDialog.dismiss();
        }
        Dialog dialog3 = videoPlayerActivity.subtitleDialog;
        if (dialog3 != null && dialog3.isShowing()) {
            videoPlayerActivity.subtitleDialog.dismiss();
        }
        Dialog dialog4 = videoPlayerActivity.dialog;
        if (dialog4 != null && dialog4.isShowing()) {
            videoPlayerActivity.dialog.dismiss();
        }
        // Dialog fragments are dismissed only if their dialog exists and is showing, and each such
        // dismiss clears dialogOpen.
        DialogFragment dialogFragment = videoPlayerActivity.audioTrackSelector;
        if (dialogFragment != null && dialogFragment.getDialog() != null && videoPlayerActivity.audioTrackSelector.getDialog().isShowing()) {
            videoPlayerActivity.audioTrackSelector.dismiss();
            videoPlayerActivity.dialogOpen = false;
        }
        DialogFragment dialogFragment2 = videoPlayerActivity.brightnessController;
        if (dialogFragment2 != null && dialogFragment2.getDialog() != null && videoPlayerActivity.brightnessController.getDialog().isShowing()) {
            videoPlayerActivity.brightnessController.dismiss();
            videoPlayerActivity.dialogOpen = false;
        }
        // eqFrame is read without a null check, so it must be set before playback can end.
        View view = videoPlayerActivity.eqFrame;
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
        try {
            // The current media is stopped before the search, so the player is stopped even if no
            // next item is found.
            VideoPlayerActivity.player.stop();
            int i3 = videoPlayerActivity.position + 1;
            boolean z = false;
            // Skips items that isVideo rejects. With position 2 and only item 5 playable,
            // items 3 and 4 are passed over and 5 plays. position changes only when a match is
            // found.
            while (true) {
                if (i3 < videoPlayerActivity.mediaList.size()) {
                    if (VideoPlayerActivity.isVideo(videoPlayerActivity, (MediaModel) videoPlayerActivity.mediaList.get(i3))) {
                        z = true;
                        videoPlayerActivity.position = i3;
                        break;
                    }
                    i3++;
                } else {
                    break;
                }
            }
            if (z) {
                // playIndex gets the found index, and the title is read after position has
                // moved to it.
                videoPlayerActivity.playIndex(i3);
                videoPlayerActivity.startPlaybackLoader();
                videoPlayerActivity.titleView.setText(((MediaModel) videoPlayerActivity.mediaList.get(videoPlayerActivity.position)).getFileName());
                return;
            }
            // Reached when the search runs past the end of the list; position stays at the item
            // that just ended.
            Toast.makeText(videoPlayerActivity, videoPlayerActivity.getResources().getString(R.string.no_next_video), Toast.LENGTH_SHORT).show();
            videoPlayerActivity.finish();
            VideoPlayerActivity.player.stop();
            return;
        } catch (Exception e) {
            Toast.makeText(videoPlayerActivity, videoPlayerActivity.getResources().getString(R.string.no_next_video), Toast.LENGTH_SHORT).show();
            videoPlayerActivity.finish();
            return;
        }
    }

    /**
     * Builds the error dialog from playingerror_dialog on every call, replacing contentView and
     * alertDialog on the activity.
     */
    @Override
    public final void onPlayerError(ExoPlaybackException exoPlaybackException) {
        SimpleExoPlayer simpleExoPlayer = VideoPlayerActivity.player;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        ViewGroup viewGroup = (ViewGroup) videoPlayerActivity.findViewById(android.R.id.content);
        videoPlayerActivity.contentView = LayoutInflater.from(videoPlayerActivity).inflate(R.layout.playingerror_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(videoPlayerActivity);
        builder.setView(videoPlayerActivity.contentView);
        videoPlayerActivity.alertDialog = builder.create();
        // The dialog can't be closed by back or an outside touch; its ok view is wired to
        // ActionClickListener4 with action 6.
        videoPlayerActivity.alertDialog.setCanceledOnTouchOutside(false);
        videoPlayerActivity.alertDialog.setCancelable(false);
        TextView textView = videoPlayerActivity.contentView.findViewById(R.id.ok);
        videoPlayerActivity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        videoPlayerActivity.alertDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        videoPlayerActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        textView.setOnClickListener(new ActionClickListener4(videoPlayerActivity, 6));
        // Open dialogs, dialog fragments and the eq panel are closed first, with the same null and
        // showing checks as the end path.
        Dialog dialog = videoPlayerActivity.bottomSheetDialog;
        if (dialog != null && dialog.isShowing()) {
            videoPlayerActivity.bottomSheetDialog.dismiss();
        }
        Fragment fragment = videoPlayerActivity.slideshowHelper;
        if (fragment != null && fragment.isAdded()) {
            videoPlayerActivity.slideshowHelper.dismiss();
        }
        Fragment fragment2 = videoPlayerActivity.dialogHelper;
        if (fragment2 != null && fragment2.isAdded()) {
            videoPlayerActivity.dialogHelper.dismiss();
        }
        Dialog dialog2 = videoPlayerActivity.audioDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            videoPlayerActivity.audioDialog.dismiss();
        }
        Dialog dialog3 = videoPlayerActivity.dialog;
        if (dialog3 != null && dialog3.isShowing()) {
            videoPlayerActivity.dialog.dismiss();
        }
        DialogFragment dialogFragment = videoPlayerActivity.audioTrackSelector;
        if (dialogFragment != null && dialogFragment.getDialog() != null && videoPlayerActivity.audioTrackSelector.getDialog().isShowing()) {
            videoPlayerActivity.audioTrackSelector.dismiss();
            videoPlayerActivity.dialogOpen = false;
        }
        DialogFragment dialogFragment2 = videoPlayerActivity.brightnessController;
        if (dialogFragment2 != null && dialogFragment2.getDialog() != null && videoPlayerActivity.brightnessController.getDialog().isShowing()) {
            videoPlayerActivity.brightnessController.dismiss();
            videoPlayerActivity.dialogOpen = false;
        }
        View view = videoPlayerActivity.eqFrame;
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
        // All the setup above runs even on a finishing or destroyed activity, but show is called
        // only when neither holds.
        if (videoPlayerActivity.isFinishing() || videoPlayerActivity.isDestroyed()) {
            return;
        }
        videoPlayerActivity.alertDialog.show();
    }
}

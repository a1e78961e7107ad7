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

/**
 * Listens to the shared VideoPlayerActivity.player. When an item ends it moves to the next
 * playable one, and on failure it shows an error dialog.
 */
public final class PlayerEventHandler implements Player.EventListener {
    public final VideoPlayerActivity activity;

    public PlayerEventHandler(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    /**
     * Acts only on state 4, Player.STATE_ENDED, and ignores every other state change.
     */
    @Override
    public final void onPlaybackStateChanged(int i) {
        Player.EventListener.super.onPlaybackStateChanged(i);
        if (i != 4) {
            return;
        }
        VideoPlayerActivity videoPlayerActivity = this.activity;
        AudioManager audioManager = videoPlayerActivity.audioManager;
        if (audioManager != null) {
            // Sets the volume to half the maximum using integer division, so a maximum of 15 gives
            // 7.
            int streamMaxVolume = audioManager.getStreamMaxVolume(3) / 2;
            videoPlayerActivity.audioManager.setStreamVolume(3, streamMaxVolume, 4);
        }
        videoPlayerActivity.soundIcon.setImageResource(R.drawable.ic_sound);
        videoPlayerActivity.isAutoPlay = false;

        videoPlayerActivity.updateSpeedIcon(videoPlayerActivity.speedIndex);
        videoPlayerActivity.speedIcon.setImageResource(R.drawable.speed_2);
        int i2 = videoPlayerActivity.currentIndex;
        // On the last item there is nothing to move to, so the screen closes with a notice.
        if (i2 >= videoPlayerActivity.mediaList.size() - 1) {
            Toast.makeText(videoPlayerActivity, videoPlayerActivity.getResources().getString(R.string.no_next_video), 0).show();
            videoPlayerActivity.finish();
            return;
        }
        videoPlayerActivity.updateSpeedIcon(videoPlayerActivity.speedIndex);
        // Speed goes back to 1.0 for the next video, both in the player and in the stored
        // preference.
        PrefsManager.getInstance().setFloatValue(0.0f);
        videoPlayerActivity.playbackSpeed = 1.0f;
        videoPlayerActivity.playbackParameters = new PlaybackParameters(videoPlayerActivity.playbackSpeed);
        VideoPlayerActivity.player.setPlaybackParameters(videoPlayerActivity.playbackParameters);
        if (videoPlayerActivity.isFinishing() && videoPlayerActivity.isDestroyed()) {
            return;
        }
        // Open menus and dialogs are closed so none of them stays over the next video.
        Dialog dialog = videoPlayerActivity.menuDialog;
        if (dialog != null && dialog.isShowing()) {
            videoPlayerActivity.menuDialog.dismiss();
        }
        Fragment fragment = videoPlayerActivity.bottomFragment;
        if (fragment != null && fragment.isAdded()) {
            videoPlayerActivity.bottomFragment.dismiss();
        }
        Fragment fragment2 = videoPlayerActivity.optionsFragment;
        if (fragment2 != null && fragment2.isAdded()) {
            videoPlayerActivity.optionsFragment.dismiss();
        }
        Dialog dialog2 = videoPlayerActivity.trackDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            videoPlayerActivity.trackDialog.dismiss();
        }
        Dialog dialog3 = videoPlayerActivity.infoDialog;
        if (dialog3 != null && dialog3.isShowing()) {
            videoPlayerActivity.infoDialog.dismiss();
        }
        Dialog dialog4 = videoPlayerActivity.settingsDialog;
        if (dialog4 != null && dialog4.isShowing()) {
            videoPlayerActivity.settingsDialog.dismiss();
        }
        DialogFragment dialogFragment = videoPlayerActivity.speedFragment;
        // A DialogFragment may have no dialog yet, so getDialog() is checked before isShowing().
        if (dialogFragment != null && dialogFragment.getDialog() != null && videoPlayerActivity.speedFragment.getDialog().isShowing()) {
            videoPlayerActivity.speedFragment.dismiss();
            videoPlayerActivity.dialogDismissed = false;
        }
        DialogFragment dialogFragment2 = videoPlayerActivity.qualityFragment;
        if (dialogFragment2 != null && dialogFragment2.getDialog() != null && videoPlayerActivity.qualityFragment.getDialog().isShowing()) {
            videoPlayerActivity.qualityFragment.dismiss();
            videoPlayerActivity.dialogDismissed = false;
        }
        View view = videoPlayerActivity.overlayView;
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
        try {
            VideoPlayerActivity.player.stop();
            int i3 = videoPlayerActivity.currentIndex + 1;
            boolean z = false;
            // Skips items that canPlayMedia rejects. With currentIndex 2 and only item 5 playable,
            // items 3 and 4 are passed over and 5 plays. currentIndex changes only when a match is
            // found.
            while (true) {
                if (i3 < videoPlayerActivity.mediaList.size()) {
                    if (VideoPlayerActivity.canPlayMedia(videoPlayerActivity, (MediaModel) videoPlayerActivity.mediaList.get(i3))) {
                        z = true;
                        videoPlayerActivity.currentIndex = i3;
                        break;
                    }
                    i3++;
                } else {
                    break;
                }
            }
            if (z) {
                // prepareVideo gets the found index, and the title is read after currentIndex has
                // moved to it.
                videoPlayerActivity.prepareVideo(i3);
                videoPlayerActivity.startPlayback();
                videoPlayerActivity.titleView.setText(((MediaModel) videoPlayerActivity.mediaList.get(videoPlayerActivity.currentIndex)).getFileName());
                return;
            }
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
     * Builds a dialog that neither back nor an outside touch can cancel, so the ok button is the
     * only way out.
     */
    @Override
    public final void onPlayerError(ExoPlaybackException exoPlaybackException) {
        SimpleExoPlayer simpleExoPlayer = VideoPlayerActivity.player;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        ViewGroup viewGroup = (ViewGroup) videoPlayerActivity.findViewById(android.R.id.content);
        videoPlayerActivity.errorView = LayoutInflater.from(videoPlayerActivity).inflate(R.layout.playingerror_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(videoPlayerActivity);
        builder.setView(videoPlayerActivity.errorView);
        videoPlayerActivity.errorDialog = builder.create();
        videoPlayerActivity.errorDialog.setCanceledOnTouchOutside(false);
        videoPlayerActivity.errorDialog.setCancelable(false);
        TextView textView = videoPlayerActivity.errorView.findViewById(R.id.ok);
        videoPlayerActivity.errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        videoPlayerActivity.errorDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        videoPlayerActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        textView.setOnClickListener(new ActionClickListener4(videoPlayerActivity, 6));
        // Other dialogs are closed first so the error dialog is the only one on screen.
        Dialog dialog = videoPlayerActivity.menuDialog;
        if (dialog != null && dialog.isShowing()) {
            videoPlayerActivity.menuDialog.dismiss();
        }
        Fragment fragment = videoPlayerActivity.bottomFragment;
        if (fragment != null && fragment.isAdded()) {
            videoPlayerActivity.bottomFragment.dismiss();
        }
        Fragment fragment2 = videoPlayerActivity.optionsFragment;
        if (fragment2 != null && fragment2.isAdded()) {
            videoPlayerActivity.optionsFragment.dismiss();
        }
        Dialog dialog2 = videoPlayerActivity.trackDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            videoPlayerActivity.trackDialog.dismiss();
        }
        Dialog dialog3 = videoPlayerActivity.settingsDialog;
        if (dialog3 != null && dialog3.isShowing()) {
            videoPlayerActivity.settingsDialog.dismiss();
        }
        DialogFragment dialogFragment = videoPlayerActivity.speedFragment;
        if (dialogFragment != null && dialogFragment.getDialog() != null && videoPlayerActivity.speedFragment.getDialog().isShowing()) {
            videoPlayerActivity.speedFragment.dismiss();
            videoPlayerActivity.dialogDismissed = false;
        }
        DialogFragment dialogFragment2 = videoPlayerActivity.qualityFragment;
        if (dialogFragment2 != null && dialogFragment2.getDialog() != null && videoPlayerActivity.qualityFragment.getDialog().isShowing()) {
            videoPlayerActivity.qualityFragment.dismiss();
            videoPlayerActivity.dialogDismissed = false;
        }
        View view = videoPlayerActivity.overlayView;
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
        // Showing a dialog on a finishing or destroyed activity can throw, so the dialog is
        // skipped then.
        if (videoPlayerActivity.isFinishing() || videoPlayerActivity.isDestroyed()) {
            return;
        }
        videoPlayerActivity.errorDialog.show();
    }
}

/*
 * Reacts to the static player's events for OpenVideoActivity. When playback ends the activity
 * closes. On a playback error it closes the dialogs and panels open on the activity and shows an
 * error dialog that cannot be cancelled, whose OK button finishes the activity.
 */
package com.telvebex.privategallery.album;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;

public final class PlayerEventListener implements Player.EventListener {
    public final OpenVideoActivity activity;

    public PlayerEventListener(OpenVideoActivity openVideoActivity) {
        this.activity = openVideoActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        Player.EventListener.super.onPlaybackStateChanged(i);
        // 4 is ExoPlayer's ended state, so reaching the end of the video closes the screen.
        if (i == 4) {
            this.activity.finish();
        }
    }

    @Override
    public final void onPlayerError(ExoPlaybackException exoPlaybackException) {
        SimpleExoPlayer simpleExoPlayer = OpenVideoActivity.player;
        OpenVideoActivity openVideoActivity = this.activity;
        ViewGroup viewGroup = (ViewGroup) openVideoActivity.findViewById(16908290);
        // The inflated view and the built dialog go into the activity's mainRelativeView and
        // alertDialog fields, replacing any earlier values.
        openVideoActivity.mainRelativeView = LayoutInflater.from(openVideoActivity).inflate(R.layout.playingerror_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(openVideoActivity);
        builder.setView(openVideoActivity.mainRelativeView);
        openVideoActivity.alertDialog = builder.create();
        // Neither an outside tap nor back dismisses this dialog. Its OK button, wired to
        // ActionClickListener3 type 7, is the only way out, and it finishes the activity.
        openVideoActivity.alertDialog.setCanceledOnTouchOutside(false);
        openVideoActivity.alertDialog.setCancelable(false);
        View view = (TextView) openVideoActivity.mainRelativeView.findViewById(R.id.ok);
        openVideoActivity.alertDialog.getWindow().setBackgroundDrawableResource(17170445);
        openVideoActivity.alertDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        openVideoActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setOnClickListener(new ActionClickListener3(openVideoActivity, 7));
        // Each other dialog is dismissed only if it exists and is showing, so the error dialog
        // appears alone.
        Dialog dialog = openVideoActivity.transparentDialog;
        if (dialog != null && dialog.isShowing()) {
            openVideoActivity.transparentDialog.dismiss();
        }
        DialogFragment dialogFragment = openVideoActivity.audioTrackSelector;
        if (dialogFragment != null && dialogFragment.getDialog() != null && openVideoActivity.audioTrackSelector.getDialog().isShowing()) {
            openVideoActivity.audioTrackSelector.dismiss();
            // dialogOpen is cleared only when a fragment dialog was actually showing.
            openVideoActivity.dialogOpen = false;
        }
        DialogFragment dialogFragment2 = openVideoActivity.brightnessController;
        if (dialogFragment2 != null && dialogFragment2.getDialog() != null && openVideoActivity.brightnessController.getDialog().isShowing()) {
            openVideoActivity.brightnessController.dismiss();
            openVideoActivity.dialogOpen = false;
        }
        // Hides the equalizer panel if it is visible.
        if (openVideoActivity.eqFrame.getVisibility() == 0) {
            openVideoActivity.eqFrame.setVisibility(8);
        }
        // Showing a dialog for an activity that is finishing or destroyed fails with a window
        // token error. In that case the dialog is built but not shown.
        if (!openVideoActivity.isFinishing() && !openVideoActivity.isDestroyed()) {
            openVideoActivity.alertDialog.show();
        }
    }
}

/*
 * Handles taps on the entries of the video player's options popup, with each instance bound to one
 * action through actionId. Every branch casts the owner's listener to ControlClickListener, takes
 * its activity, and first dismisses that activity's popup dialog. Actions 0 and 1 open dialog
 * fragments, 2 loads the equalizer into eqFrame, 3 toggles the night-mode overlay, and 4 rescans
 * the current file. Any other id opens a bottom sheet with the current file's details. New
 * overlays are stored back on the activity as slideshowHelper, dialogHelper and moreSheet, where
 * PlayerStateListener finds and closes them when playback ends or fails.
 */
package com.telvebex.privategallery.album;

import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;

public final class WpVideoPlayerPopupClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 4 are fixed actions, and every other value, including
     * negatives, falls to the details sheet.
     */
    public final int actionId;
    /**
     * Its listener field must hold a ControlClickListener, otherwise every branch throws
     * ClassCastException at the cast.
     */
    public final AnimationEndDispatcher owner;

    public WpVideoPlayerPopupClickListener(AnimationEndDispatcher animationEndDispatcher, int i) {
        this.actionId = i;
        this.owner = animationEndDispatcher;
    }

    @Override
    public final void onClick(View view) {
        AnimationEndDispatcher animationEndDispatcher = this.owner;
        WpVideoPlayerActivity wpVideoPlayerActivity;
        switch (this.actionId) {
            case 0:
                ControlClickListener controlClickListener = (ControlClickListener) animationEndDispatcher.listener;
                // The popup is closed before anything new opens, so two overlays never stack;
                // every branch repeats this step.
                controlClickListener.activity.dialog.dismiss();
                wpVideoPlayerActivity = controlClickListener.activity;
                wpVideoPlayerActivity.applyLanguage(wpVideoPlayerActivity.savedInstanceState);
                SlideshowHelper slideshowHelper = new SlideshowHelper();
                // The fragment is stored on the activity before show, so that code checking
                // isAdded can later find and dismiss it.
                wpVideoPlayerActivity.slideshowHelper = slideshowHelper;
                FragmentManager supportFragmentManager = wpVideoPlayerActivity.getSupportFragmentManager();
                slideshowHelper.show(supportFragmentManager, "dialog");
                return;
            case 1:
                controlClickListener = (ControlClickListener) animationEndDispatcher.listener;
                controlClickListener.activity.dialog.dismiss();
                wpVideoPlayerActivity = controlClickListener.activity;
                wpVideoPlayerActivity.applyLanguage(wpVideoPlayerActivity.savedInstanceState);
                DialogHelper dialogHelper = new DialogHelper();
                wpVideoPlayerActivity.dialogHelper = dialogHelper;
                FragmentManager supportFragmentManager2 = wpVideoPlayerActivity.getSupportFragmentManager();
                dialogHelper.show(supportFragmentManager2, "dialog");
                return;
            case 2:
                controlClickListener = (ControlClickListener) animationEndDispatcher.listener;
                controlClickListener.activity.dialog.dismiss();
                wpVideoPlayerActivity = controlClickListener.activity;
                wpVideoPlayerActivity.isInPip = true;
                // The container goes from GONE (8) to VISIBLE (0), so the fragment placed in it
                // can be seen.
                if (wpVideoPlayerActivity.eqFrame.getVisibility() == 8) {
                    wpVideoPlayerActivity.eqFrame.setVisibility(0);
                }
                int audioSessionId = WpVideoPlayerActivity.player.getAudioSessionId();
                int i = EqualizerFragment.themeColor;
                // themeColor is static, so it is set before the fragment is created, and the value
                // is shared by every EqualizerFragment.
                EqualizerFragment.themeColor = Color.parseColor("#1A78F2");
                i = EqualizerFragment.themeColor;
                Bundle bundle = new Bundle();
                // The player's audio session id is passed so the equalizer is bound to the same
                // session as the current playback.
                bundle.putInt("audio_session_id", audioSessionId);
                Fragment equalizerFragment = new EqualizerFragment();
                equalizerFragment.setArguments(bundle);
                // replace removes any earlier fragment in eqFrame, so repeated taps leave one
                // equalizer rather than a stack.
                wpVideoPlayerActivity.getSupportFragmentManager().beginTransaction().replace(R.id.eqFrame, equalizerFragment).commit();
                return;
            case 3:
                controlClickListener = (ControlClickListener) animationEndDispatcher.listener;
                controlClickListener.activity.dialog.dismiss();
                wpVideoPlayerActivity = controlClickListener.activity;
                wpVideoPlayerActivity.applyLanguage(wpVideoPlayerActivity.savedInstanceState);
                // hasAudioFocus works here as the on/off state of the night-mode overlay. When
                // true, the overlay is hidden and the flag cleared; otherwise it is shown and the
                // flag set. Two taps therefore return to the starting state.
                if (wpVideoPlayerActivity.hasAudioFocus) {
                    wpVideoPlayerActivity.nightModeView.setVisibility(8);
                    wpVideoPlayerActivity.hasAudioFocus = false;
                } else {
                    wpVideoPlayerActivity.nightModeView.setVisibility(0);
                    wpVideoPlayerActivity.hasAudioFocus = true;
                }
                return;
            case 4:
                controlClickListener = (ControlClickListener) animationEndDispatcher.listener;
                controlClickListener.activity.dialog.dismiss();
                wpVideoPlayerActivity = controlClickListener.activity;
                wpVideoPlayerActivity.applyLanguage(wpVideoPlayerActivity.savedInstanceState);
                // Asks the media scanner to rescan the current file. Completion is reported to
                // ScanCompleteListener action 7, and this listener is passed along with it.
                MediaScannerConnection.scanFile(wpVideoPlayerActivity, new String[]{(wpVideoPlayerActivity.mediaList.get(wpVideoPlayerActivity.currentPosition)).getFilePath()}, null, new ScanCompleteListener(7, this));
                return;
            default:
                controlClickListener = (ControlClickListener) animationEndDispatcher.listener;
                controlClickListener.activity.dialog.dismiss();
                wpVideoPlayerActivity = controlClickListener.activity;
                wpVideoPlayerActivity.applyLanguage(wpVideoPlayerActivity.savedInstanceState);
                // All three lookups index mediaList by currentPosition, which must be in range or
                // get throws before the sheet is built.
                MediaModel mediaModel = wpVideoPlayerActivity.mediaList.get(wpVideoPlayerActivity.currentPosition);
                String filePath = mediaModel.getFilePath();
                String fileName = (wpVideoPlayerActivity.mediaList.get(wpVideoPlayerActivity.currentPosition)).getFileName();
                long fileSize = (wpVideoPlayerActivity.mediaList.get(wpVideoPlayerActivity.currentPosition)).getFileSize();
                StatusShowBinding inflate = StatusShowBinding.inflate(wpVideoPlayerActivity.getLayoutInflater());
                TextView textView = (TextView) inflate.tvResolution;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(wpVideoPlayerActivity, R.style.TransparentDialog);
                // Kept in moreSheet so that the end of playback or a player error can close it.
                wpVideoPlayerActivity.moreSheet = bottomSheetDialog;
                bottomSheetDialog.setContentView(inflate.rootView);
                wpVideoPlayerActivity.moreSheet.setCancelable(true);
                wpVideoPlayerActivity.moreSheet.setCanceledOnTouchOutside(true);
                // Gravity 80 is BOTTOM, and the layout (-1, -2) spans the full width with a height
                // that wraps its content.
                wpVideoPlayerActivity.moreSheet.getWindow().setGravity(80);
                WindowUtils.setWindowBackground(wpVideoPlayerActivity.moreSheet.getWindow(), 0);
                wpVideoPlayerActivity.moreSheet.getWindow().setLayout(-1, -2);
                wpVideoPlayerActivity.moreSheet.show();
                // Resolution is filled in only when the file exists on disk; otherwise
                // tvResolution keeps whatever text the layout gives it.
                if (new File(filePath).exists()) {
                    // Metadata keys 18 and 19 are the video width and height.
                    try {
                        // For a 1920 by 1080 video, the text is resolution_val filled with "1920"
                        // and "1080", followed by the formatted megapixels in brackets.
                        String formatMegapixels = Utils.formatMegapixels(Utils.calculateVideoMegapixels(filePath));
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(filePath);
                        int width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(18));
                        // If reading the height fails, only the stack trace is printed and the
                        // resolution text is left unchanged. Failures in the megapixel step,
                        // setDataSource or the width read set it to 0 by 0 instead.
                        try {
                            int height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(19));
                            mediaMetadataRetriever.release();
                            try {
                                textView.setText(new StringBuilder()
                                        .append(wpVideoPlayerActivity.getString(R.string.resolution_val, String.valueOf(width), String.valueOf(height)))
                                        .append(" (").append(formatMegapixels).append(")").toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                textView.setText(wpVideoPlayerActivity.getString(R.string.resolution_val, "0", "0"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        textView.setText(wpVideoPlayerActivity.getString(R.string.resolution_val, "0", "0"));
                    }
                }
                // Name, path, size and modified time are filled in after show, whether or not the
                // resolution was found.
                inflate.tvLastModify.setText(Utils.getLastModifiedDateTime(filePath));
                ((TextView) inflate.tvName).setText(fileName);
                ((TextView) inflate.tvPath).setText(filePath);
                ((TextView) inflate.tvSize).setText(Utils.formatSize(fileSize));
                TextView textView3 = (TextView) inflate.txtOk;
                // The OK and close controls are handled by ControlClickListener actions 7 and 8.
                textView3.setOnClickListener(new ControlClickListener(wpVideoPlayerActivity, 7));
                inflate.close.setOnClickListener(new ControlClickListener(wpVideoPlayerActivity, 8));
                return;
        }
    }
}

/*
 * Runs one entry of the video player's options menu, chosen by action. The entries open a
 * slideshow dialog or another dialog fragment, show the equalizer panel, toggle the night-mode
 * overlay or share the current video; any other value opens a bottom sheet with the current file's
 * details. The listener is built around an AnimationEndDispatcher and reaches the
 * VideoPlayerActivity through that dispatcher's listener field on every use. Branches that read
 * the current item index mediaList with the activity's position.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;

/**
 * Handles the entries of the player's options menu. The activity is reached through host.listener,
 * which must be an ActionClickListener4. Every entry dismisses the popup dialog first.
 */
public final class VideoPlayerPopupClickListener implements View.OnClickListener {
    // Selects which entry of the player's options menu this listener handles.
    public final int action;
    /**
     * Dispatcher whose listener field supplies the activity; a listener of any other type makes
     * each cast throw ClassCastException.
     */
    public final AnimationEndDispatcher host;

    public VideoPlayerPopupClickListener(AnimationEndDispatcher host, int i) {
        this.action = i;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        AnimationEndDispatcher host = this.host;
        switch (action) {
            case 0:
                ((ActionClickListener4) host.listener).activity.dialog.dismiss();
                VideoPlayerActivity videoPlayerActivity = ((ActionClickListener4) host.listener).activity;
                videoPlayerActivity.applyLanguage(videoPlayerActivity.savedInstanceState);
                ((ActionClickListener4) host.listener).activity.slideshowHelper = new SlideshowHelper();
                VideoPlayerActivity videoPlayerActivity2 = ((ActionClickListener4) host.listener).activity;
                videoPlayerActivity2.slideshowHelper.show(videoPlayerActivity2.getSupportFragmentManager(), "dialog");
                return;
            case 1:
                ((ActionClickListener4) host.listener).activity.dialog.dismiss();
                VideoPlayerActivity videoPlayerActivity3 = ((ActionClickListener4) host.listener).activity;
                videoPlayerActivity3.applyLanguage(videoPlayerActivity3.savedInstanceState);
                ((ActionClickListener4) host.listener).activity.dialogHelper = new DialogHelper();
                VideoPlayerActivity videoPlayerActivity4 = ((ActionClickListener4) host.listener).activity;
                videoPlayerActivity4.dialogHelper.show(videoPlayerActivity4.getSupportFragmentManager(), "dialog");
                return;
            case 2:
                ((ActionClickListener4) host.listener).activity.dialog.dismiss();
                ActionClickListener4 actionClickListener63 = (ActionClickListener4) host.listener;
                VideoPlayerActivity videoPlayerActivity5 = actionClickListener63.activity;
                // isPlayerKept is set to true before the panel is shown. Visibility 8 is GONE and
                // 0 is VISIBLE, so a hidden eqFrame is revealed and an already visible one is left
                // alone.
                videoPlayerActivity5.isPlayerKept = true;
                if (videoPlayerActivity5.eqFrame.getVisibility() == 8) {
                    actionClickListener63.activity.eqFrame.setVisibility(0);
                }
                // The player's audio session id goes into the "audio_session_id" argument, so the
                // fragment receives the current player's session; the static player must exist.
                int audioSessionId = VideoPlayerActivity.player.getAudioSessionId();
                // themeColor is static and is set before the fragment is created.
                EqualizerFragment.themeColor = Color.parseColor("#1A78F2");
                int i = EqualizerFragment.themeColor;
                Bundle bundle = new Bundle();
                bundle.putInt("audio_session_id", audioSessionId);
                EqualizerFragment fragment = new EqualizerFragment();
                fragment.setArguments(bundle);
                // replace removes whatever fragment eqFrame already holds, so repeated taps leave
                // one equalizer fragment; commit schedules the change rather than running it at
                // once.
                actionClickListener63.activity.getSupportFragmentManager().beginTransaction().replace(R.id.eqFrame, fragment).commit();
                return;
            case 3:
                ((ActionClickListener4) host.listener).activity.dialog.dismiss();
                ActionClickListener4 actionClickListener62 = (ActionClickListener4) host.listener;
                VideoPlayerActivity videoPlayerActivity6 = actionClickListener62.activity;
                videoPlayerActivity6.applyLanguage(videoPlayerActivity6.savedInstanceState);
                VideoPlayerActivity videoPlayerActivity7 = actionClickListener62.activity;
                // hasAudioFocus (the night-mode flag) changes together with the overlay's visibility, so the two stay
                // in step.
                if (videoPlayerActivity7.hasAudioFocus) {
                    videoPlayerActivity7.nightModeView.setVisibility(8);
                    actionClickListener62.activity.hasAudioFocus = false;
                    return;
                } else {
                    videoPlayerActivity7.nightModeView.setVisibility(0);
                    actionClickListener62.activity.hasAudioFocus = true;
                    return;
                }
            case 4:
                ((ActionClickListener4) host.listener).activity.dialog.dismiss();
                VideoPlayerActivity videoPlayerActivity8 = ((ActionClickListener4) host.listener).activity;
                videoPlayerActivity8.applyLanguage(videoPlayerActivity8.savedInstanceState);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.SUBJECT", ((ActionClickListener4) host.listener).activity.getResources().getString(R.string.app_name1));
                VideoPlayerActivity videoPlayerActivity9 = ((ActionClickListener4) host.listener).activity;
                // Shares the current item's data URI, so position must be a valid index
                // into mediaList.
                intent.putExtra("android.intent.extra.STREAM", Uri.parse(((MediaModel) videoPlayerActivity9.mediaList.get(videoPlayerActivity9.position)).getDatauri()));
                // 524288 is Intent.FLAG_ACTIVITY_NEW_DOCUMENT.
                intent.addFlags(524288);
                ((ActionClickListener4) host.listener).activity.startActivity(Intent.createChooser(intent, "Share File"));
                return;
            default:
                ((ActionClickListener4) host.listener).activity.dialog.dismiss();
                ActionClickListener4 actionClickListener = (ActionClickListener4) host.listener;
                VideoPlayerActivity activity = actionClickListener.activity;
                activity.applyLanguage(activity.savedInstanceState);
                VideoPlayerActivity activity2 = actionClickListener.activity;
                // Path, name and size all come from the item at the activity's current position.
                String filePath = ((MediaModel) activity2.mediaList.get(activity2.position)).getFilePath();
                VideoPlayerActivity activity3 = actionClickListener.activity;
                String fileName = ((MediaModel) activity3.mediaList.get(activity3.position)).getFileName();
                VideoPlayerActivity activity4 = actionClickListener.activity;
                long fileSize = ((MediaModel) activity4.mediaList.get(activity4.position)).getFileSize();
                // The details layout is inflated through its view binding; tvResolution stays
                // empty unless the metadata steps below set it.
                StatusShowBinding inflate = StatusShowBinding.inflate(activity.getLayoutInflater());
                TextView textView = (TextView) inflate.tvResolution;
                activity.bottomSheetDialog = new BottomSheetDialog(activity, R.style.TransparentDialog);
                activity.bottomSheetDialog.setContentView(inflate.rootView);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The height is 70% of the display, as with the playlist sheet: a 2000 px tall
                // screen gives 1400 px, applied only when orientation is 2 (landscape).
                int i2 = (int) (displayMetrics.heightPixels * 0.7f);
                if (activity.getResources().getConfiguration().orientation == 2) {
                    WindowManager.LayoutParams attributes = activity.bottomSheetDialog.getWindow().getAttributes();
                    attributes.height = i2;
                    activity.bottomSheetDialog.getWindow().setAttributes(attributes);
                    BottomSheetBehavior.from(activity.bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).setPeekHeight(i2, true);
                }
                // The sheet is shown before its fields are filled; the texts set afterwards still
                // appear because they update the same bound views.
                activity.bottomSheetDialog.show();
                File file = new File(filePath);
                // For a missing file the resolution line is left unset, while name, path, size and
                // modified time are still filled.
                if (file.exists()) {
                    try {
                        String formatMegapixels = Utils.formatMegapixels(Utils.calculateVideoMegapixels(filePath));
                        int i3 = R.string.resolution_val;
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(filePath);
                        // Keys 18 and 19 are METADATA_KEY_VIDEO_WIDTH and
                        // METADATA_KEY_VIDEO_HEIGHT. A missing value makes parseInt throw
                        // NumberFormatException, and any failure up to and including this width
                        // read shows resolution_val with "0" and "0".
                        int parseInt = Integer.parseInt(mediaMetadataRetriever.extractMetadata(18));
                        // A failure from here on is only logged; the resolution text stays empty.
                        try {
                            int parseInt2 = Integer.parseInt(mediaMetadataRetriever.extractMetadata(19));
                            mediaMetadataRetriever.release();
                            try {
                                // For a 1920 × 1080 video the text is resolution_val filled with
                                // "1920" and "1080", followed by the formatted megapixel value in
                                // parentheses.
                                textView.setText(activity.getString(i3, String.valueOf(parseInt), String.valueOf(parseInt2)) + " (" + formatMegapixels + ")");
                            } catch (Exception e) {
                                e.printStackTrace();
                                textView.setText(activity.getString(R.string.resolution_val, "0", "0"));
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        textView.setText(activity.getString(R.string.resolution_val, "0", "0"));
                    }
                }
                // The modified time is read even when the file does not exist.
                String lastModifiedDateTime = Utils.getLastModifiedDateTime(filePath);
                inflate.tvLastModify.setText(lastModifiedDateTime);
                ((TextView) inflate.tvName).setText(fileName);
                ((TextView) inflate.tvPath).setText(filePath);
                ((TextView) inflate.tvSize).setText(Utils.formatSize(fileSize));
                // OK maps to case 7 and close to case 8 of ActionClickListener4. Both dismiss
                // bottomSheetDialog.
                ActionClickListener4 actionClickListener2 = new ActionClickListener4(activity, 7);
                ((TextView) inflate.txtOk).setOnClickListener(actionClickListener2);
                inflate.close.setOnClickListener(new ActionClickListener4(activity, 8));
                return;
        }
    }
}

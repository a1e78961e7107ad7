/*
 * Handles the items of a popup menu opened from OpenVideoActivity. The activity is reached through
 * the AnimationEndDispatcher's listener, which must be an ActionClickListener3. Every branch first
 * applies the saved language and dismisses the popup. The branches then scan the video into the
 * media store, show a details bottom sheet, open the slideshow or DialogHelper fragment, show the
 * equalizer, or toggle a night-mode overlay. The details sheet is stored on the activity, where
 * ActionClickListener3 types 4 and 5 later dismiss it.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.File;

public final class OpenVideoPopupClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final AnimationEndDispatcher dispatcher;

    public OpenVideoPopupClickListener(AnimationEndDispatcher animationEndDispatcher, Dialog dialog, int i) {
        this.type = i;
        this.dispatcher = animationEndDispatcher;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // This cast throws ClassCastException if the dispatcher was built around any other
        // listener type.
        ActionClickListener3 actionClickListener3 = (ActionClickListener3) this.dispatcher.listener;
        switch (this.type) {
            case 0:
                OpenVideoActivity openVideoActivity6 = actionClickListener3.activity;
                openVideoActivity6.applyLanguage(openVideoActivity6.savedInstanceState);
                this.dialog.dismiss();
                OpenVideoActivity openVideoActivity7 = ((ActionClickListener3) this.dispatcher.listener).activity;
                // Asks the media scanner to index videoPath. The result is handled by
                // ScanCompleteListener code 2.
                MediaScannerConnection.scanFile(openVideoActivity7, new String[]{openVideoActivity7.videoPath}, (String[]) null, new ScanCompleteListener(2, this));
                return;
            case 1:
                OpenVideoActivity openVideoActivity8 = actionClickListener3.activity;
                openVideoActivity8.applyLanguage(openVideoActivity8.savedInstanceState);
                this.dialog.dismiss();
                ActionClickListener3 actionClickListener32 = (ActionClickListener3) this.dispatcher.listener;
                StatusShowBinding inflate = StatusShowBinding.inflate(actionClickListener32.activity.getLayoutInflater());
                // The new sheet replaces bottomSheetDialog on the activity, so any earlier sheet
                // can no longer be reached through that field.
                actionClickListener32.activity.bottomSheetDialog = new BottomSheetDialog(actionClickListener32.activity, R.style.TransparentDialog);
                actionClickListener32.activity.bottomSheetDialog.setContentView(inflate.rootView);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                actionClickListener32.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The target height is 70% of the display height, truncated: 1080 pixels gives
                // 756. It is applied only in landscape (orientation 2), to both the window and the
                // sheet's peek height, so the sheet opens at that height.
                int i = (int) (((float) displayMetrics.heightPixels) * 0.7f);
                if (actionClickListener32.activity.getResources().getConfiguration().orientation == 2) {
                    WindowManager.LayoutParams attributes = actionClickListener32.activity.bottomSheetDialog.getWindow().getAttributes();
                    attributes.height = i;
                    actionClickListener32.activity.bottomSheetDialog.getWindow().setAttributes(attributes);
                    BottomSheetBehavior.from((View) actionClickListener32.activity.bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).setPeekHeight(i, true);
                }
                if (!actionClickListener32.activity.bottomSheetDialog.isShowing()) {
                    actionClickListener32.activity.bottomSheetDialog.show();
                }
                actionClickListener32.activity.bottomSheetDialog.show();
                Size imageResolution = Utils.getImageResolution(actionClickListener32.activity.videoFile.getAbsolutePath());
                imageResolution.getWidth();
                imageResolution.getHeight();
                ((LinearLayout) inflate.resolutionly).setVisibility(8);
                // Only the date, name, path and size rows are filled in; the resolution row above
                // is hidden.
                TextView textView = inflate.tvLastModify;
                textView.setText(Utils.getLastModifiedDateTime(actionClickListener32.activity.videoFile.getAbsolutePath()));
                ((TextView) inflate.tvName).setText(actionClickListener32.activity.videoName);
                ((TextView) inflate.tvPath).setText(actionClickListener32.activity.videoPath);
                TextView textView2 = (TextView) inflate.tvSize;
                File sizeFile = new File(actionClickListener32.activity.videoPath);
                // A missing file passes -1 to formatSize instead of a length.
                textView2.setText(Utils.formatSize(sizeFile.exists() ? sizeFile.length() : -1L));
                ((TextView) inflate.txtOk).setOnClickListener(new ActionClickListener3(actionClickListener32.activity, 4));
                inflate.close.setOnClickListener(new ActionClickListener3(actionClickListener32.activity, 5));
                return;
            case 2:
                OpenVideoActivity openVideoActivity9 = actionClickListener3.activity;
                openVideoActivity9.applyLanguage(openVideoActivity9.savedInstanceState);
                this.dialog.dismiss();
                // This fragment and the one in the next branch both use the tag "dialog" on the
                // activity's fragment manager.
                new SlideshowHelper().show(((ActionClickListener3) this.dispatcher.listener).activity.getSupportFragmentManager(), "dialog");
                return;
            case 3:
                OpenVideoActivity openVideoActivity10 = actionClickListener3.activity;
                openVideoActivity10.applyLanguage(openVideoActivity10.savedInstanceState);
                this.dialog.dismiss();
                new DialogHelper().show(((ActionClickListener3) this.dispatcher.listener).activity.getSupportFragmentManager(), "dialog");
                return;
            case 4:
                OpenVideoActivity openVideoActivity11 = actionClickListener3.activity;
                openVideoActivity11.applyLanguage(openVideoActivity11.savedInstanceState);
                this.dialog.dismiss();
                // eqFrame is made visible before the fragment is committed, because the equalizer
                // is placed inside it.
                if (((ActionClickListener3) this.dispatcher.listener).activity.eqFrame.getVisibility() == 8) {
                    ((ActionClickListener3) this.dispatcher.listener).activity.eqFrame.setVisibility(0);
                }
                // The equalizer is bound to the player's current audio session and passed under
                // the key audio_session_id; the static player must already exist.
                int audioSessionId = OpenVideoActivity.player.getAudioSessionId();
                // The static colour is set before the fragment is created, so it is already in
                // place when the fragment is attached.
                EqualizerFragment.themeColor = Color.parseColor("#1A78F2");
                int colorFromProgress = EqualizerFragment.themeColor;
                Bundle bundle = new Bundle();
                bundle.putInt("audio_session_id", audioSessionId);
                EqualizerFragment equalizerFragment = new EqualizerFragment();
                equalizerFragment.setArguments(bundle);
                ((ActionClickListener3) this.dispatcher.listener).activity.getSupportFragmentManager().beginTransaction().replace(R.id.eqFrame, equalizerFragment).commit();
                return;
            default:
                OpenVideoActivity openVideoActivity12 = actionClickListener3.activity;
                openVideoActivity12.applyLanguage(openVideoActivity12.savedInstanceState);
                this.dialog.dismiss();
                // isNightMode must stay in step with nightModeView's visibility, because it
                // alone decides which way the next tap toggles.
                if (((ActionClickListener3) this.dispatcher.listener).activity.isNightMode) {
                    ((ActionClickListener3) this.dispatcher.listener).activity.nightModeView.setVisibility(8);
                    ((ActionClickListener3) this.dispatcher.listener).activity.isNightMode = false;
                    return;
                }
                ((ActionClickListener3) this.dispatcher.listener).activity.nightModeView.setVisibility(0);
                ((ActionClickListener3) this.dispatcher.listener).activity.isNightMode = true;
                return;
        }
    }
}

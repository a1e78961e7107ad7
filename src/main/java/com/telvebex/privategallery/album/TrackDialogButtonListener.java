/*
 * Handles the dialog's cancel and OK buttons: action 0 only dismisses, and any other value applies
 * the page selections through the selection listener and then dismisses.
 */
package com.telvebex.privategallery.album;

import android.view.View;

public final class TrackDialogButtonListener implements View.OnClickListener {

    public final AudioTrackSelector dialog;
    public final int action;
    @Override
    public final void onClick(View view) {

        switch (this.action){
            case 0: dialog.dismiss(); break;
            default: AudioTrackSelector dialog1 = this.dialog;
            // Applied before dismissing, so the dismiss callback runs after the new parameters are
            // set.
            dialog1.selectionListener.onClick(dialog1.getDialog(),-1);
            dialog1.dismiss();

        }
    }

    public TrackDialogButtonListener(AudioTrackSelector audioTrackSelector, int i) {
        this.action = i;
        this.dialog = audioTrackSelector;
    }
}

/*
 * Handles the two buttons of the editor's back dialog. Each casts the listener's target to
 * ImageEditorActivity and dismisses backDialog. Any nonzero kind then starts an ActivityTask of
 * kind 0 on a new thread, so rendering and writing the image stay off the UI thread. That task
 * reports its result back through runOnUiThread.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.ImageEditorActivity;

public final class SaveDialogClickListener implements View.OnClickListener {
    // 0 only closes the dialog, any other value closes it and starts saving.
    public final int kind;
    public final AlbumNameConfirmListener listener;

    public SaveDialogClickListener(AlbumNameConfirmListener albumNameConfirmListener, int i) {
        this.kind = i;
        this.listener = albumNameConfirmListener;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            ((ImageEditorActivity) this.listener.target).backDialog.dismiss();
            return;
        }
        AlbumNameConfirmListener albumNameConfirmListener = this.listener;
        ((ImageEditorActivity) albumNameConfirmListener.target).backDialog.dismiss();
        ImageEditorActivity imageEditorActivity = (ImageEditorActivity) albumNameConfirmListener.target;
        new Thread(new ActivityTask(imageEditorActivity, 0)).start();
    }
}

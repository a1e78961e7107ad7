/*
 * Resets a flag on its owner when a dialog closes, so the owner knows the dialog is gone. The type
 * passed in picks which class the owner is cast to and which field is reset. The owner must be
 * that class, or the cast throws ClassCastException.
 */
package com.telvebex.privategallery.album;

import android.content.DialogInterface;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object owner;

    public DismissListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Types 2 and 3, 5 and 6, and 7 with any other value each do the same thing in pairs. For
        // example, type 4 with a PlacePreviewActivity owner sets its pendingAction back to 0.
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                mainActivity.setRatingStarIcons();
                return;
            case 1:
                OpenImageActivity openImageActivity = (OpenImageActivity) this.owner;
                openImageActivity.resultCount = 0;
                return;
            case 2:
                ((ActionClickListener3) ((AnimationEndDispatcher) this.owner).listener).activity.dialogOpen = false;
                return;
            case 3:
                ((ActionClickListener3) ((AnimationEndDispatcher) this.owner).listener).activity.dialogOpen = false;
                return;
            case 4:
                PlacePreviewActivity placePreviewActivity = (PlacePreviewActivity) this.owner;
                placePreviewActivity.pendingAction = 0;
                return;
            case 5:
                ((ActionClickListener4) ((AnimationEndDispatcher) this.owner).listener).activity.dialogOpen = false;
                return;
            case 6:
                ((ActionClickListener4) ((AnimationEndDispatcher) this.owner).listener).activity.dialogOpen = false;
                return;
            case 7:
                ((ControlClickListener) ((PlayerAnimationListener) this.owner).listener).activity.isSeeking = false;
                return;
            default:
                ((ControlClickListener) ((PlayerAnimationListener) this.owner).listener).activity.isSeeking = false;
                return;
        }
    }
}

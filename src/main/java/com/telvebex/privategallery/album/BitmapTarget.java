/*
 * Glide target for the crop screen: when Glide finishes loading, onResourceReady puts the bitmap
 * straight into the activity's crop view.
 */
package com.telvebex.privategallery.album;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telvebex.privategallery.album.activity.CropActivity;

public final class BitmapTarget extends SimpleTarget {
    public final CropActivity activity;

    public BitmapTarget(CropActivity cropActivity) {
        // Fixes the requested size at 900 by 900 pixels, so Glide decodes to that size rather than
        // the view's measured size.
        super(900, 900);
        this.activity = cropActivity;
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onResourceReady(Object bitmap, Transition transition) {
        Bitmap resource = (Bitmap) bitmap;
        this.activity.binding.cropView.setImageBitmap(resource);
    }
}

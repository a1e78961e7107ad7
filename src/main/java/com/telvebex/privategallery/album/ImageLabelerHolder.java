/*
 * Builds the labeler at construction time by calling zzmm.zzb with "image-labeling", and keeps it
 * alongside the factory and config it was given; none of the three fields can change afterwards.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.internal.mlkit_vision_label_bundled.zzmb;
import com.google.android.gms.internal.mlkit_vision_label_bundled.zzmm;

public final class ImageLabelerHolder {
    public final zzmb labeler;
    public final LabelerFactory factory;
    public final LabelerConfig config;

    public ImageLabelerHolder(LabelerFactory factory, LabelerConfig config) {
        zzmb imageLabeler = zzmm.zzb("image-labeling");
        this.factory = factory;
        this.config = config;
        this.labeler = imageLabeler;
    }
}

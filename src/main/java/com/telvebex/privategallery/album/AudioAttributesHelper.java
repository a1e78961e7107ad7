/*
 * Sets the builder's spatialization behavior to i unchanged, through one static call.
 */
package com.telvebex.privategallery.album;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void setSpatialization(AudioAttributes.Builder builder, int i) {
        builder.setSpatializationBehavior(i);
    }
}

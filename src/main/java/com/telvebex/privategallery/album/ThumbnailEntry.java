/*
 * Holds a thumbnail's width, height and key, fixed at construction; the bitmap field stays null
 * until something assigns it.
 */
package com.telvebex.privategallery.album;

import android.graphics.Bitmap;

public final class ThumbnailEntry {
    public final int width;
    public final int height;
    public final String key;
    public Bitmap bitmap;

    // The third argument is accepted but not stored.
    public ThumbnailEntry(int width, int height, String name, String key) {
        this.width = width;
        this.height = height;
        this.key = key;
    }
}

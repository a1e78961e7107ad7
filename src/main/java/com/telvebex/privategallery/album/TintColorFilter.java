/*
 * PorterDuffColorFilter under its own name, passing colour and blend mode straight to the
 * superclass.
 */
package com.telvebex.privategallery.album;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int i, PorterDuff.Mode mode) {
        super(i, mode);
    }
}

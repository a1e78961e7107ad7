/*
 * Plain mutable holder of drawing values (selection, alpha, progress, start and end values, a
 * Paint) that callers fill in.
 */
package com.telvebex.privategallery.album;

import android.graphics.Paint;

public final class DrawState {

    public boolean selected;

    public int alpha;

    public float progress;

    public float startValue;

    public float endValue;

    public Paint paint;

    public DrawState() {
    }
}

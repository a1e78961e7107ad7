/*
 * Lottie content with two hooks: one takes an output RectF and a Matrix, the other paints onto a
 * Canvas with a Matrix and alpha.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.animation.content.Content;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface CanvasDrawer extends Content {
    void drawBounds(RectF outRect, Matrix matrix, boolean onOriginalImage);

    void drawOn(Canvas canvas, Matrix matrix, int alpha);
}

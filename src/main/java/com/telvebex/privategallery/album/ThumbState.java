package com.telvebex.privategallery.album;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;

/**
 * Section popup beside the fast-scroll thumb: its paints, bounds and label, and a fade in or out
 * through the alpha property. FastScrollHelper sets the fields up and positions the popup while
 * the thumb is dragged.
 */
public final class ThumbState {
    public Resources resources;
    public CustomeScrollRecyclerView recyclerView;
    /**
     * Background paint and colour of the popup.
     */
    public Paint paint;
    public int bgColor;
    public Paint textPaint;
    public Path path;
    public RectF pathBounds;
    /**
     * Bounds before the last move; united with invalidateRect to redraw both places.
     */
    public Rect textBounds;
    public Rect scratchRect;
    /**
     * Current popup bounds in the list's coordinates.
     */
    public Rect invalidateRect;
    /**
     * Measured bounds of sectionName.
     */
    public Rect labelBounds;
    public float alpha;
    public int thumbHeight;
    public int thumbHalfHeight;
    public String sectionName;
    /**
     * 1 centres the popup in the list; any other value places it beside the scrollbar.
     */
    public int orientation;
    public int sidePosition;
    private boolean visible = true;
    private ObjectAnimator alphaAnimator;

    /**
     * Fades the popup in (200 ms) or out (150 ms); a call that does not change the state does
     * nothing.
     */
    public void animateVisibility(boolean show) {
        if (this.visible == show) {
            return;
        }
        this.visible = show;
        if (this.alphaAnimator != null) {
            this.alphaAnimator.cancel();
        }
        this.alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", show ? 1.0f : 0.0f);
        this.alphaAnimator.setDuration(show ? 200L : 150L);
        this.alphaAnimator.start();
    }

    /**
     * Property setter of the fade; redraws the popup area.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        this.recyclerView.invalidate(this.invalidateRect);
    }

    public float getAlpha() {
        return this.alpha;
    }
}

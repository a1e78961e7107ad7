/*
 * Routes each ValueAnimator update to one of three library helpers, picked by an integer kind
 * fixed at construction. The kind decides how target and secondary are cast, so a mismatched pair
 * throws ClassCastException on the first frame.
 */
package com.telvebex.privategallery.album;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object secondary;

    public AnimatorUpdateDispatcher(int n, Object object, Object object2) {
        this.kind = n;
        this.target = object;
        this.secondary = object2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 1 goes to the expand/collapse helper, kind 0 leaves the switch through its empty
        // case, and any other value takes the default branch.
        switch (this.kind) {
            default: {
                View view = (View)this.secondary;
                ViewPropertyAnimatorCompat.OooO00o((ViewPropertyAnimatorUpdateListener)this.target, view, valueAnimator);
                return;
            }
            case 1: {
                Rect rect = (Rect)this.secondary;
                ExpandCollapseAnimationHelper.OooO00o((ExpandCollapseAnimationHelper)this.target, rect, valueAnimator);
                return;
            }
            case 0: 
        }
        // Reached only for kind 0, where target must be an AppBarLayout and secondary a
        // MaterialShapeDrawable.
        AppBarLayout.OooO00o((AppBarLayout)this.target, (MaterialShapeDrawable)this.secondary, valueAnimator);
    }
}

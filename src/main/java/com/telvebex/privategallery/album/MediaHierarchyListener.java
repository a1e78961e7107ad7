/*
 * Hierarchy listener that turns on adjustViewBounds for each ImageView added to the watched
 * ViewGroup, so the view resizes to keep its drawable's aspect ratio. Mode 1 and every other mode
 * behave the same, and removals do nothing.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class MediaHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final int mode;

    public MediaHierarchyListener(int i) {
        this.mode = i;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewAdded(View view, View view2) {
        switch (this.mode) {
            case 1:
                // Only direct children fire this callback, so ImageViews nested inside an added
                // child are left unchanged.
                if (view2 instanceof ImageView) {
                    ((ImageView) view2).setAdjustViewBounds(true);
                    return;
                }
                return;
            default:
                if (view2 instanceof ImageView) {
                    ((ImageView) view2).setAdjustViewBounds(true);
                    return;
                }
                return;
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public void onChildViewRemoved(View view, View view2) {
        switch (this.mode) {
        }
    }
}

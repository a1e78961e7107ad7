/*
 * Holds seven ConstraintLayout references from one layout. The first constructor argument is
 * stored in headerPanel, and getRoot returns that field, so headerPanel is the root view.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatusLayoutBinding implements ViewBinding {
    public final ConstraintLayout bodyPanel;
    public final ConstraintLayout bottomPanel;
    public final ConstraintLayout footerPanel;
    public final ConstraintLayout headerPanel;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final ConstraintLayout topPanel;

    /**
     * After the root, the arguments are body, footer, left, right, top and bottom panels, in that
     * order.
     */
    public StatusLayoutBinding(ConstraintLayout rootView, ConstraintLayout bodyPanel2, ConstraintLayout footerPanel2, ConstraintLayout leftPanel2, ConstraintLayout rightPanel2, ConstraintLayout topPanel2, ConstraintLayout bottomPanel2) {
        this.headerPanel = rootView;
        this.bodyPanel = bodyPanel2;
        this.footerPanel = footerPanel2;
        this.leftPanel = leftPanel2;
        this.rightPanel = rightPanel2;
        this.topPanel = topPanel2;
        this.bottomPanel = bottomPanel2;
    }

    @Override
    public final View getRoot() {
        return this.headerPanel;
    }
}

/*
 * Holds the views of one screen layout as final public fields, so callers reach them without
 * repeated lookups. The root is a ConstraintLayout, and getRoot returns it. The constructor is the
 * only place the fields are set. It takes twenty-one views by position, in an order that differs
 * from the field declarations. No factory here inflates or looks up the views, so whoever builds
 * the binding must find each child and pass it in the right slot.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class CallViewBinding implements ViewBinding {
    public final Space spacer;
    public final RelativeLayout panelLayout1;
    public final ImageView iconImage1;
    public final TextView textSlot1;
    public final FrameLayout frameSlot1;
    public final RelativeLayout panelLayout2;
    public final ImageView iconImage2;
    public final TextView textSlot2;
    public final FrameLayout frameSlot2;
    public final RelativeLayout panelLayout3;
    public final TextView textSlot3;
    public final FrameLayout frameSlot3;
    public final TextView labelText;
    public final TextView textSlot4;
    public final FrameLayout frameSlot4;
    public final View divider;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /**
     * Outermost view of the bound layout; getRoot returns exactly this reference.
     */
    public final ConstraintLayout rootView;

    /**
     * Arguments arrive by position, and several share a type (four FrameLayouts, several
     * TextViews), so swapping two of them compiles and silently binds the wrong view to a field.
     */
    public CallViewBinding(
            ConstraintLayout rootView,
            FrameLayout frameSlot1,
            FrameLayout frameSlot2,
            FrameLayout frameSlot3,
            ImageView iconImage1,
            ImageView iconImage2,
            TextView labelText,
            RelativeLayout panelLayout1,
            RelativeLayout panelLayout2,
            RelativeLayout panelLayout3,
            Space spacer,
            TabLayout tabLayout,
            FrameLayout frameSlot4,
            TextView firstUnusedText,
            TextView textSlot1,
            TextView textSlot2,
            TextView textSlot3,
            TextView secondUnusedText,
            TextView textSlot4,
            View divider,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.frameSlot1 = frameSlot1;
        this.frameSlot2 = frameSlot2;
        this.frameSlot3 = frameSlot3;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.labelText = labelText;
        this.panelLayout1 = panelLayout1;
        this.panelLayout2 = panelLayout2;
        this.panelLayout3 = panelLayout3;
        this.spacer = spacer;
        this.tabLayout = tabLayout;
        this.frameSlot4 = frameSlot4;
        this.textSlot1 = textSlot1;
        this.textSlot2 = textSlot2;
        this.textSlot3 = textSlot3;
        this.textSlot4 = textSlot4;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

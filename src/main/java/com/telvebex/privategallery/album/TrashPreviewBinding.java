/*
 * Holds the views of a trash preview screen under a RelativeLayout root. These are a top bar with
 * a back button and title, restore and delete actions, and a PullBackFrame around a
 * ViewPagerFixed, and getRoot returns that root.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvebex.privategallery.album.constant.PullBackFrame;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;

public final class TrashPreviewBinding implements ViewBinding {
    public final LinearLayout actionHeader;
    public final ImageView btnBack;
    public final RelativeLayout contentView;
    public final LinearLayout deleteAction;
    /**
     * A plain View, so callers need a cast to use any widget-specific methods.
     */
    public final View imageTab;
    public final PullBackFrame panelContent;
    public final LinearLayout restoreAction;
    public final RelativeLayout rootView;
    public final TextView textImageTab;
    public final View textTabBottom;
    public final TextView titleSelect;
    public final LinearLayout topLayout;
    public final ViewPagerFixed viewPager;

    // linearLayout4 is accepted but not kept
    public TrashPreviewBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, PullBackFrame pullBackFrame, RelativeLayout relativeLayout2, TextView textView, TextView textView2, View view, ViewPagerFixed viewPagerFixed, View view2) {
        this.rootView = relativeLayout;
        this.btnBack = imageView;
        this.topLayout = linearLayout;
        this.actionHeader = linearLayout2;
        this.restoreAction = linearLayout3;
        this.deleteAction = linearLayout5;
        this.panelContent = pullBackFrame;
        this.contentView = relativeLayout2;
        this.textImageTab = textView;
        this.titleSelect = textView2;
        this.imageTab = view;
        this.viewPager = viewPagerFixed;
        this.textTabBottom = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

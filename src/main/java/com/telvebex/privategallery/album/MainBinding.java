package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the drawer layout; every field is final and is set once, in the constructor.
 */
public final class MainBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final DrawerLayout drawerRoot;
    public final FrameLayout contentFrame;
    public final ImageView iconEighth;
    public final ImageView iconFifth;
    public final ImageView iconFirst;
    public final ImageView iconFourth;
    public final ImageView iconSecond;
    public final ImageView iconSeventh;
    public final ImageView iconSixth;
    public final ImageView iconThird;
    public final LinearLayout rowFifth;
    public final LinearLayout rowFirst;
    public final LinearLayout rowFourth;
    public final LinearLayout rowSecond;
    public final ProgressBar progressBar;
    public final LinearLayout rowThird;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView36;

    /**
     * Many arguments share a type, so a swapped pair still compiles but binds the wrong view; keep
     * the argument order matching the parameter list.
     */
    public MainBinding(DrawerLayout rootView,
            DrawerLayout drawerRoot,
            FrameLayout contentFrame,
            ImageView iconEighth,
            ImageView iconFifth,
            ImageView iconFirst,
            ImageView iconFourth,
            ImageView iconSecond,
            ImageView iconSeventh,
            ImageView iconSixth,
            ImageView iconThird,
            LinearLayout rowFifth,
            LinearLayout rowFirst,
            LinearLayout rowFourth,
            LinearLayout rowSecond,
            ProgressBar progressBar,
            LinearLayout rowThird,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView36) {
        this.rootView = rootView;
        this.drawerRoot = drawerRoot;
        this.contentFrame = contentFrame;
        this.iconEighth = iconEighth;
        this.iconFifth = iconFifth;
        this.iconFirst = iconFirst;
        this.iconFourth = iconFourth;
        this.iconSecond = iconSecond;
        this.iconSeventh = iconSeventh;
        this.iconSixth = iconSixth;
        this.iconThird = iconThird;
        this.rowFifth = rowFifth;
        this.rowFirst = rowFirst;
        this.rowFourth = rowFourth;
        this.rowSecond = rowSecond;
        this.progressBar = progressBar;
        this.rowThird = rowThird;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView36 = textView36;
    }

    /**
     * Returns rootView, the DrawerLayout, as the view to attach. drawerRoot is a separate field
     * and is not what this returns.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}

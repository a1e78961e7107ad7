package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding shared by the start-up and permission-request screens, which both have a RelativeLayout
 * root, a Lottie animation and the ll_frame ad frame. variant records the screen: 0 start-up
 * (activity_start_up), 1 permission request (activity_permission_request). The rows of the other
 * screen are null.
 */
public final class StartUpBinding implements ViewBinding {
    public final int variant;
    public final RelativeLayout root;
    public final LottieAnimationView animView;
    public final FrameLayout llFrame;
    public final LinearLayout llPrivacy;
    public final LinearLayout llTerms;
    public final CardView allowPermissionCard;
    public final LinearLayout dontAllowLayout;

    /**
     * Start-up screen: startAnim, ll_frame, ll_privacy and ll_terms.
     */
    public StartUpBinding(RelativeLayout root, FrameLayout llFrame, LinearLayout llPrivacy, LinearLayout llTerms, LottieAnimationView startAnim) {
        this.variant = 0;
        this.root = root;
        this.animView = startAnim;
        this.llFrame = llFrame;
        this.llPrivacy = llPrivacy;
        this.llTerms = llTerms;
        this.allowPermissionCard = null;
        this.dontAllowLayout = null;
    }

    /**
     * Permission-request screen: anim, cv_allow_permission, ll_dont_allow and ll_frame.
     */
    public StartUpBinding(RelativeLayout root, LottieAnimationView anim, CardView allowPermissionCard, LinearLayout dontAllowLayout, FrameLayout llFrame) {
        this.variant = 1;
        this.root = root;
        this.animView = anim;
        this.llFrame = llFrame;
        this.llPrivacy = null;
        this.llTerms = null;
        this.allowPermissionCard = allowPermissionCard;
        this.dontAllowLayout = dontAllowLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

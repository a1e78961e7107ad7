/*
 * Holds direct references to the views of a preview screen, so callers need no findViewById calls.
 * The static inflate builds the activity_preview tree, looks up each required child in a fixed
 * order and passes them to the first constructor; a missing child aborts with an exception naming
 * its id. The second constructor takes other view types for the same fields, which is why several
 * fields are declared as View or ViewGroup. getRoot returns the top-level RelativeLayout in either
 * form.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;
import com.telvebex.privategallery.album.constant.PullBackFrame;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;

// One binding class serves two layouts; layoutType records which constructor filled the fields.
public final class PreviewBinding implements ViewBinding {
    /**
     * Set to 0 by the first constructor (and so by inflate) and to 1 by the second; read it before
     * casting a broadly typed field to a concrete class.
     */
    public final int layoutType;

    /**
     * Container found as ad_txtll; inflate requires it, so it is never null on that path.
     */
    public final LinearLayout adTxtLayout;


    public final ImageView buttonRotateLeft;

    /**
     * A required RelativeLayout in both forms; inflate throws if frm_layout is absent.
     */
    @NonNull
    public final RelativeLayout frmLayout;

    public final ImageView imgBack;

    public final ImageView imgClose;

    public final ImageView imgFav;

    public final ImageView imgInfo;

    public final LinearLayout llBanner;

    public final LinearLayout llBtmBar;

    public final LinearLayout llDelete;

    public final LinearLayout llEdit;

    public final LinearLayout llLock;

    public final LinearLayout llMore;

    public final LinearLayout llShare;

    public final LinearLayout llSlideBar;

    /**
     * Declared as View because the first constructor stores a LinearLayout here and the second an
     * ImageView.
     */
    public final View llTopBar;

    /**
     * Holds a PullBackFrame in the first form and a CustomeScrollRecyclerView in the second; both
     * are stored as ViewGroup, so cast according to layoutType.
     */
    public final ViewGroup pullBackFrame;

    /**
     * The view that getRoot returns in both forms.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Typed ViewGroup so it can hold either the RelativeLayout passed by inflate or the
     * FrameLayout of the second form.
     */
    @NonNull
    public final ViewGroup rootGroup;

    @NonNull
    public final TextView secondText;

    public final TextView txtDate;

    public final TextView txtTime;

    /**
     * A plain View in the first form and an ImageView in the second.
     */
    @NonNull
    public final View viewNavigation;

    /**
     * A ViewPagerFixed in the first form but an ImageView in the second, so pager calls need a
     * layoutType check before casting.
     */
    @NonNull
    public final View viewPager;

    /**
     * A plain View in the first form and an EditText in the second.
     */
    @NonNull
    public final View viewStatus;


    /**
     * Many parameters share the LinearLayout or ImageView type, so swapping two of them still
     * compiles and binds the wrong view without warning.
     */
    public PreviewBinding(@NonNull RelativeLayout rootView, LinearLayout ad_txtll,  ImageView buttonRotateLeft, @NonNull RelativeLayout frmLayout, ImageView imgBack, ImageView imgClose, ImageView imgFav, ImageView imgInfo, LinearLayout llBanner, LinearLayout llBtmBar, LinearLayout llDelete, LinearLayout llEdit, LinearLayout llLock, LinearLayout llMore, LinearLayout llShare,  LinearLayout llSlideBar,  LinearLayout llTopBar,  PullBackFrame pullBackFrame, @NonNull RelativeLayout rootGroup, @NonNull TextView secondText, TextView txtDate, TextView txtTime, @NonNull View viewNavigation, @NonNull ViewPagerFixed viewPager, @NonNull View viewStatus) {
        this.layoutType = 0;
        // rootLayout is what getRoot returns, so it must be the top of the tree the caller
        // displays.
        this.rootLayout = rootView;
        this.adTxtLayout = ad_txtll;

        this.buttonRotateLeft = buttonRotateLeft;
        this.frmLayout = frmLayout;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgFav = imgFav;
        this.imgInfo = imgInfo;
        this.llBanner = llBanner;
        this.llBtmBar = llBtmBar;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.llLock = llLock;
        this.llMore = llMore;
        this.llShare = llShare;
        this.llSlideBar = llSlideBar;
        this.llTopBar = llTopBar;
        this.pullBackFrame = pullBackFrame;
        this.rootGroup = rootGroup;
        this.secondText = secondText;
        this.txtDate = txtDate;
        this.txtTime = txtTime;
        this.viewNavigation = viewNavigation;
        this.viewPager = viewPager;
        this.viewStatus = viewStatus;
    }

    /**
     * The parameter order differs from the first constructor and from the field order; for
     * example, frmLayout comes second and rootGroup fifth. Callers must follow this list exactly.
     */
    public PreviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout frmLayout, LinearLayout adTxtLayout,
            ImageView buttonRotateLeft, @NonNull FrameLayout rootGroup, ImageView imgBack, ImageView imgClose,
            ImageView imgFav, ImageView imgInfo, ImageView llTopBar, LinearLayout llBanner, LinearLayout llBtmBar,
            LinearLayout llDelete, LinearLayout llEdit, LinearLayout llLock, CustomeScrollRecyclerView pullBackFrame,
            @NonNull ImageView viewNavigation, LinearLayout llMore, @NonNull EditText viewStatus,
            @NonNull ImageView viewPager, LinearLayout llShare, @NonNull TextView secondText, LinearLayout llSlideBar,
            TextView txtDate, TextView txtTime) {
        // Marks the second form, whose widened fields carry the concrete types listed in this
        // signature.
        this.layoutType = 1;
        this.rootLayout = rootView;
        this.frmLayout = frmLayout;
        this.adTxtLayout = adTxtLayout;
        this.buttonRotateLeft = buttonRotateLeft;
        // A FrameLayout here, unlike the RelativeLayout stored in the first form.
        this.rootGroup = rootGroup;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgFav = imgFav;
        this.imgInfo = imgInfo;
        this.llTopBar = llTopBar;
        this.llBanner = llBanner;
        this.llBtmBar = llBtmBar;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.llLock = llLock;
        this.pullBackFrame = pullBackFrame;
        this.viewNavigation = viewNavigation;
        this.llMore = llMore;
        this.viewStatus = viewStatus;
        this.viewPager = viewPager;
        this.llShare = llShare;
        this.secondText = secondText;
        this.llSlideBar = llSlideBar;
        this.txtDate = txtDate;
        this.txtTime = txtTime;
    }

    /**
     * Every layoutType value, including values other than 0 and 1, yields rootLayout, the first
     * argument of whichever constructor ran.
     */
    @Override
    @NonNull
    public final View getRoot() {
        switch (this.layoutType) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }


    /**
     * Inflates activity_preview and binds it. Throws NullPointerException naming the first
     * required id that is not found, and ClassCastException if a found view or the root has an
     * unexpected class.
     */
    @NonNull
    public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached; the caller must place
        // getRoot() itself, for example through setContentView.
        View rootView = inflater.inflate(R.layout.activity_preview, null, false);
        // id always holds the id about to be looked up. When a lookup fails, control falls through
        // every enclosing if to the throw below, with id naming the missing view.
        int id = R.id.ad_txtll;
        // findChildViewById searches below rootView, and each result is cast at once to the class
        // its field expects.
        LinearLayout ad_txtll = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ad_txtll);
        if (ad_txtll != null) {
            id = R.id.banner_txt;
            // banner_txt must be present for binding to succeed, but the TextView found here is
            // not passed to the constructor.
            TextView bannerTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.banner_txt);
            if (bannerTxt != null) {
                id = R.id.buttonRotateLeft;
                ImageView buttonRotateLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buttonRotateLeft);
                if (buttonRotateLeft != null) {
                    id = R.id.frm_layout;
                    // The order of checks decides only which id is reported. If both frm_layout
                    // and img_fav were absent, the message names frm_layout, because the search
                    // stops at the first miss.
                    RelativeLayout frmLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.frm_layout);
                    if (frmLayout != null) {
                        id = R.id.img_back;
                        ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_back);
                        if (imgBack != null) {
                            id = R.id.imgClose;
                            ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgClose);
                            if (imgClose != null) {
                                id = R.id.img_fav;
                                ImageView imgFav = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_fav);
                                if (imgFav != null) {
                                    id = R.id.img_info;
                                    ImageView imgInfo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_info);
                                    if (imgInfo != null) {
                                        id = R.id.ll_banner;
                                        LinearLayout llBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_banner);
                                        if (llBanner != null) {
                                            id = R.id.ll_btm_bar;
                                            LinearLayout llBtmBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_btm_bar);
                                            if (llBtmBar != null) {
                                                id = R.id.ll_delete;
                                                LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_delete);
                                                if (llDelete != null) {
                                                    id = R.id.ll_edit;
                                                    LinearLayout llEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_edit);
                                                    if (llEdit != null) {
                                                        id = R.id.ll_lock;
                                                        LinearLayout llLock = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_lock);
                                                        if (llLock != null) {
                                                            id = R.id.ll_more;
                                                            LinearLayout llMore = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_more);
                                                            if (llMore != null) {
                                                                id = R.id.ll_share;
                                                                LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_share);
                                                                if (llShare != null) {
                                                                    id = R.id.ll_slide_bar;
                                                                    LinearLayout llSlideBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_slide_bar);
                                                                    if (llSlideBar != null) {
                                                                        id = R.id.ll_top_bar;
                                                                        // ll_top_bar must be a LinearLayout in this layout,
                                                                        // matching the first constructor's parameter type.
                                                                        LinearLayout llTopBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_top_bar);
                                                                        if (llTopBar != null) {
                                                                            id = R.id.pull_back_frame;
                                                                            PullBackFrame pullBackFrame = (PullBackFrame) ViewBindings.findChildViewById(rootView, R.id.pull_back_frame);
                                                                            if (pullBackFrame != null) {
                                                                                // The root is cast to RelativeLayout only after
                                                                                // every view up to pull_back_frame has been found. A
                                                                                // different root class throws ClassCastException
                                                                                // here instead of the missing-view message.
                                                                                RelativeLayout rootView2 = (RelativeLayout) rootView;
                                                                                id = R.id.secondtext;
                                                                                TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondtext);
                                                                                if (secondText != null) {
                                                                                    id = R.id.txt_date;
                                                                                    TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_date);
                                                                                    if (txtDate != null) {
                                                                                        id = R.id.txt_time;
                                                                                        TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_time);
                                                                                        if (txtTime != null) {
                                                                                            id = R.id.view_navigation;
                                                                                            // view_navigation and view_status are bound as plain
                                                                                            // View, so a view of any class satisfies these two
                                                                                            // lookups.
                                                                                            View viewNavigation = ViewBindings.findChildViewById(rootView, R.id.view_navigation);
                                                                                            if (viewNavigation != null) {
                                                                                                id = R.id.viewPager;
                                                                                                // Must be a ViewPagerFixed; another class with this
                                                                                                // id fails the cast.
                                                                                                ViewPagerFixed viewPager = (ViewPagerFixed) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                                                                                if (viewPager != null) {
                                                                                                    id = R.id.view_status;
                                                                                                    View viewStatus = ViewBindings.findChildViewById(rootView, R.id.view_status);
                                                                                                    if (viewStatus != null) {
                                                                                                        // rootView2 is passed twice, so both rootLayout and
                                                                                                        // rootGroup hold the inflated root.
                                                                                                        return new PreviewBinding(rootView2, ad_txtll,  buttonRotateLeft, frmLayout, imgBack, imgClose, imgFav, imgInfo, llBanner, llBtmBar, llDelete, llEdit, llLock, llMore, llShare, llSlideBar, llTopBar, pullBackFrame, rootView2, secondText, txtDate, txtTime, viewNavigation, viewPager, viewStatus);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // full package:type/entry name, so an absent img_fav gives a message ending in id/img_fav.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

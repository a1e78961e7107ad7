/*
 * Shows one image file full screen before it is set as a wallpaper. The file path arrives in the
 * intent extra "path" and the mode in "wallset". onCreate checks each required view, builds a
 * StatusShowBinding, and sizes two views to the status-bar and navigation-bar heights. It then
 * loads the image into a zoomable PhotoView with Glide and labels the action button for mode 0, 1
 * or 2. A non-cancelable ProgressDialog is prepared but not shown. Three views get
 * WallpaperOptionsClickListener instances that receive this activity and a code from 0 to 2.
 */
package com.telvebex.privategallery.album.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.StatusShowBinding;
import com.telvebex.privategallery.album.WallpaperOptionsClickListener;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.File;

public class ShowWallPaperActivity extends PreviewBaseActivity {

    /**
     * Taken straight from the path extra; null when that extra is absent.
     */
    public String wallpaperPath;
    /**
     * Built only from a non-empty path; it stays null otherwise.
     */
    public File wallpaperFile;
    /**
     * 0 labels the button for the home screen, 1 for the lock screen and 2 for both. It is 0 when
     * the wallset extra is absent.
     */
    public int setMode = 0;
    public ProgressDialog progressDialog;
    public boolean firstLaunch = true;
    public StatusShowBinding binding;


    @Override
    public final void onBackPressed() {

        // super runs first, then the analytics event and the ad call, both tagged
        // ShowWallPaperAct_onBackP.
        super.onBackPressed();
        MainApp.mFirebaseAnalytics.logEvent("ShowWallPaperAct_onBackP", new Bundle());
        Intergoogleads.googleinter_show(this, "ShowWallPaperAct_onBackP");

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both system bars take the themeblackcolor resource before any content is set.
        this.getWindow().setNavigationBarColor(getResources().getColor(R.color.themeblackcolor));
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.themeblackcolor));
        View inflate = getLayoutInflater().inflate(R.layout.activity_show_wall_paper, null, false);
        // i holds the id that is looked up next, and it names that view in the exception if the
        // lookup fails.
        int i = R.id.img_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_back);
        if (imageView != null) {
            i = R.id.ll_btm_bar;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_btm_bar);
            if (linearLayout != null) {
                i = R.id.ll_top_bar;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_top_bar);
                if (linearLayout2 != null) {
                    i = R.id.photo_view;
                    PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(inflate, R.id.photo_view);
                    if (photoView != null) {
                        // The inflated root must be a RelativeLayout. The same object goes into
                        // the binding twice, as the root and in a second slot.
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        i = R.id.tvSetAs;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSetAs);
                        if (textView != null) {
                            i = R.id.txt_name;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_name);
                            if (textView2 != null) {
                                i = R.id.view_navigation;
                                View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.view_navigation);
                                if (findChildViewById != null) {
                                    i = R.id.view_status;
                                    View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.view_status);
                                    if (findChildViewById2 != null) {
                                        binding = new StatusShowBinding(relativeLayout, imageView, linearLayout, linearLayout2, photoView, relativeLayout, textView, textView2, findChildViewById, findChildViewById2);
                                        setContentView(relativeLayout);
                                        // binding.txtOk takes the status-bar height and
                                        // binding.tvSize the navigation-bar height, so their sizes
                                        // track the system bars on each device.
                                        binding.txtOk.getLayoutParams().height = Utils.getStatusBarHeight(this);
                                        binding.tvSize.getLayoutParams().height = Utils.getNavigationBarHeight(this);

                                        // The ad call runs before the extras are read, with its
                                        // own onCreate tag.
                                        Intergoogleads.googleinter_show(this, "ShowWallPaperAct_onCreate");
                                        //for set mode of dialog
                                        setMode = getIntent().getIntExtra("wallset", 0);

                                        //getting wallpaper path
                                        wallpaperPath = this.getIntent().getStringExtra("path");

                                        //making sure wallpaperPath is okay
                                        if (wallpaperPath != null && !wallpaperPath.isEmpty()) {
                                            // An empty string is treated like a missing path, so
                                            // no File is built and the name text below keeps its
                                            // layout value.
                                            wallpaperFile = new File(wallpaperPath);
                                        }
                                        if (wallpaperFile != null) {
                                            ((TextView) binding.tvName).setText(wallpaperFile.getName());
                                        }
                                        // centerInside scales the image down to fit the view and
                                        // never crops it or enlarges it past its own size.
                                        Glide.with(this).load(wallpaperPath).centerInside().into((PhotoView) binding.tvResolution);

                                        //setting clicked button in text
                                        if (setMode == 0) {
                                            // A wallset value other than 0, 1 or 2 matches none of
                                            // these branches, so the button keeps its layout text;
                                            // wallset 3 is one such case.
                                            binding.tvLastModify.setText(getString(R.string.txt_set_as_home_screen));
                                        } else if (setMode == 1) {
                                            binding.tvLastModify.setText(getString(R.string.txt_set_as_lock_screen));
                                        } else if (setMode == 2) {
                                            binding.tvLastModify.setText(getString(R.string.txt_set_as_both_screen));
                                        }
                                        // Built here for later use. setCancelable(false) stops the
                                        // back key from dismissing it.
                                        progressDialog = new ProgressDialog(this);
                                        progressDialog.setMessage(getResources().getString(R.string.txt_please_wait));
                                        progressDialog.setCancelable(false);

                                        // Three views share one listener class with different
                                        // codes: 0 on the action label, 1 on binding.close and 2
                                        // on the image view.
                                        binding.tvLastModify.setOnClickListener(new WallpaperOptionsClickListener(this, 0));

                                        binding.close.setOnClickListener(new WallpaperOptionsClickListener(this, 1));


                                        binding.tvResolution.setOnClickListener(new WallpaperOptionsClickListener(this, 2));
                                        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "ShowWallPaperAct_onCreate");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. i still holds that view's id, so the message
        // names the first missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

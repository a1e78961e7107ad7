/*
 * Holds typed references to every view of the main screen layout. inflate builds it: it inflates
 * the layout, looks up nineteen child ids under the root and passes the views to the constructor
 * in a fixed order. The root DrawerLayout fills two fields.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
    /**
     * rootView and drawerLayout are the same DrawerLayout object when built by inflate.
     */
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final FrameLayout contentFrame;
    public final ImageView ivOther;
    public final ImageView ivAll;
    public final ImageView menuIcon;
    public final ImageView moreIcon;
    public final ImageView searchIcon;
    public final ImageView ivVideo;
    public final ImageView ivPhoto;
    public final ImageView cameraIcon;
    public final LinearLayout selectCard;
    public final LinearLayout allTab;
    public final LinearLayout otherTab;
    public final LinearLayout photoTab;
    public final ProgressBar progressBar;
    public final LinearLayout videoTab;
    public final TextView txtAll;
    public final TextView txtPhoto;
    public final TextView txtVideo;
    public final TextView txtOther;

    /**
     * Only stores its arguments and makes no null or type checks, so inflate is the path that
     * guarantees every field is present.
     */
    public MainBinding(DrawerLayout rootView,
            DrawerLayout drawerLayout,
            FrameLayout contentFrame,
            ImageView ivOther,
            ImageView ivAll,
            ImageView menuIcon,
            ImageView moreIcon,
            ImageView searchIcon,
            ImageView ivVideo,
            ImageView ivPhoto,
            ImageView cameraIcon,
            LinearLayout selectCard,
            LinearLayout allTab,
            LinearLayout otherTab,
            LinearLayout photoTab,
            ProgressBar progressBar,
            LinearLayout videoTab,
            TextView txtAll,
            TextView txtPhoto,
            TextView txtVideo,
            TextView txtOther) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.ivOther = ivOther;
        this.ivAll = ivAll;
        this.menuIcon = menuIcon;
        this.moreIcon = moreIcon;
        this.searchIcon = searchIcon;
        this.ivVideo = ivVideo;
        this.ivPhoto = ivPhoto;
        this.cameraIcon = cameraIcon;
        this.selectCard = selectCard;
        this.allTab = allTab;
        this.otherTab = otherTab;
        this.photoTab = photoTab;
        this.progressBar = progressBar;
        this.videoTab = videoTab;
        this.txtAll = txtAll;
        this.txtPhoto = txtPhoto;
        this.txtVideo = txtVideo;
        this.txtOther = txtOther;
    }

    /**
     * Inflates activity_main; the root DrawerLayout is also drawerLayout, and contentFrame is the
     * small native-ad frame. The exception names the first required view that is missing.
     */
    public static MainBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the returned view is the detached layout root
        // itself, and its own layout_ attributes have no parent to apply to.
        View inflate = layoutInflater.inflate(R.layout.activity_main, (ViewGroup) null, false);
        // The position of each id must match the views index read at construction below: frame is
        // views[0] and txtOther is views[18]. Reordering one list without the other binds or casts
        // the wrong view.
        int[] ids = {R.id.frame, R.id.ivOther, R.id.ivAll, R.id.menuIcon, R.id.moreIcon, R.id.searchIcon, R.id.ivVideo,
                R.id.ivPhoto, R.id.cameraIcon, R.id.selectCard, R.id.allTab, R.id.otherTab, R.id.photoTab, R.id.progressBar,
                R.id.videoTab, R.id.txtAll, R.id.txtPhoto, R.id.txtVideo, R.id.txtOther};
        View[] views = new View[ids.length];
        // Stops at the first id with no matching descendant, so a layout missing several views
        // reports only the earliest one in this list.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(inflate, ids[i]);
            if (views[i] == null) {
                // getResourceName yields the full package:type/entry name of the id, for example
                // ending in id/frame.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(ids[i])));
            }
        }
        // The root cast happens only after all lookups succeed, so a root that is not a
        // DrawerLayout fails with ClassCastException rather than with the missing-view message.
        DrawerLayout drawerLayout = (DrawerLayout) inflate;
        return new MainBinding(drawerLayout, drawerLayout, (FrameLayout) views[0], (ImageView) views[1], (ImageView) views[2],
                (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6], (ImageView) views[7],
                (ImageView) views[8], (LinearLayout) views[9], (LinearLayout) views[10], (LinearLayout) views[11],
                (LinearLayout) views[12], (ProgressBar) views[13], (LinearLayout) views[14], (TextView) views[15],
                (TextView) views[16], (TextView) views[17], (TextView) views[18]);
    }

    /**
     * Returns rootView, the DrawerLayout, as the view to attach (the same view as drawerLayout).
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}

/*
 * Holds the views of a preview screen layout as final fields, so callers reach each view directly
 * without lookups. getRoot returns the root RelativeLayout, which is how ViewBinding users attach
 * the layout. The binding only keeps references and never inflates, looks up or changes a view, so
 * whatever builds it decides which view fills each slot.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.constant.PullBackFrame;

public final class PreviewLayoutBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final ImageView topIcon;
    public final LinearLayout controlsTop;

    public final ImageView bottomIcon;
    public final LinearLayout volumeLayout;

    public final ImageView centerIcon;
    public final LinearLayout brightnessLayout;

    public final LinearLayout seekLayout;
    public final LinearLayout toolbarLayout;
    public final RelativeLayout bottomBar;
    public final PhotoView photoView;

    public final LinearLayout controlsBottom;

    public final PullBackFrame pullBackFrame;

    public final TextView timeText, durationText;
    public final View dividerView, shadowView;

    /**
     * Arguments come in a different order from the field declarations: the three icons before
     * their layouts, then photoView, pullBackFrame and bottomBar in that order. Callers must
     * follow this parameter list; each argument is stored as given, with no null check.
     */
    public PreviewLayoutBinding(
        RelativeLayout rootLayout,
        ImageView topIcon,
        ImageView bottomIcon,
        ImageView centerIcon,
        LinearLayout controlsTop,
        LinearLayout controlsBottom,
        LinearLayout volumeLayout,
        LinearLayout brightnessLayout,
        LinearLayout seekLayout,
        LinearLayout toolbarLayout,
        PhotoView photoView,
        PullBackFrame pullBackFrame,
        RelativeLayout bottomBar,
        TextView timeText,
        TextView durationText,
        View dividerView,
        View shadowView
    ) {
        this.rootLayout = rootLayout;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.centerIcon = centerIcon;
        this.controlsTop = controlsTop;
        this.controlsBottom = controlsBottom;
        this.volumeLayout = volumeLayout;
        this.brightnessLayout = brightnessLayout;
        this.seekLayout = seekLayout;
        this.toolbarLayout = toolbarLayout;
        this.photoView = photoView;
        this.pullBackFrame = pullBackFrame;
        this.bottomBar = bottomBar;
        this.timeText = timeText;
        this.durationText = durationText;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
    }

    /**
     * Returns the rootLayout argument, the one view that contains the rest.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

package com.telvebex.privategallery.album.constant;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager used by the image editor's horizontal tool and filter lists.
 */
public class CustomLinearlayoutManager extends LinearLayoutManager {

    /**
     * Adds nothing; the orientation and reverse flag pass straight to LinearLayoutManager.
     */
    public CustomLinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}

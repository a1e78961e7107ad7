package com.telvebex.privategallery.album;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A fragment with an action view of its own, which NavigationClickListener clicks for it.
 */
public class HostFragment extends Fragment {
    /**
     * Null until something assigns it; nothing here sets it.
     */
    public View actionView;
}

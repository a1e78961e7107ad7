/*
 * Click listener bound to a HostFragment. Depending on the kind given at construction, it either
 * clicks the fragment's actionView or sends a back press to its activity.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final HostFragment fragment;
    public final int kind;

    public NavigationClickListener(HostFragment hostFragment, int i) {
        this.kind = i;
        this.fragment = hostFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any nonzero kind forwards the tap to actionView; only 0 triggers the back press.
        if (this.kind != 0) {
            this.fragment.actionView.performClick();
        } else {
            Fragment hostFragment = this.fragment;
            // getActivity is null when the fragment is not attached, and the click is then
            // ignored.
            if (hostFragment.getActivity() != null) {
                hostFragment.getActivity().onBackPressed();
            }
        }
    }
}

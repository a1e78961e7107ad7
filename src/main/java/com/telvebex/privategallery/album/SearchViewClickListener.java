/*
 * Routes a click to one of three SearchView static handlers chosen by an action code, passing the
 * SearchView and the clicked view.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int action;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int i) {
        this.action = i;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchView.OooOO0(this.searchView, view);
                return;
            case 1:
                SearchView.OooO0o(this.searchView, view);
                return;
            // Every code other than 0 and 1 falls through to OooO00o.
            default:
                SearchView.OooO00o(this.searchView, view);
                return;
        }
    }
}

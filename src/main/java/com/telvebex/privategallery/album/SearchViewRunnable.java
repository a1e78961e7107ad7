/*
 * Runs one deferred SearchView action chosen by a code: 0 and 1 call static SearchView helpers, 2
 * shows the view, and any other code requests focus and the keyboard if needed.
 */
package com.telvebex.privategallery.album;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int action;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int i) {
        this.action = i;
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                SearchView.OooO0Oo(this.searchView);
                return;
            case 1:
                SearchView.OooO0o0(this.searchView);
                return;
            case 2:
                this.searchView.show();
                return;
            // Codes above 2, and negative codes, end here.
            default:
                this.searchView.requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}

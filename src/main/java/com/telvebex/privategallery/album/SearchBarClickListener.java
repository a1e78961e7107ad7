/*
 * Handles clicks in the SearchActivity search bar, choosing by the action code fixed at
 * construction: 0 focuses the input and shows the keyboard, 1 acts like Back, and any other code
 * clears the text and hides the keyboard.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvebex.privategallery.album.activity.SearchActivity;

public final class SearchBarClickListener implements View.OnClickListener {
    public final int action;
    public final SearchActivity activity;

    public SearchBarClickListener(SearchActivity searchActivity, int i) {
        this.action = i;
        this.activity = searchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchActivity searchActivity = this.activity;
                // Focus is requested first so that showSoftInput targets the focused input.
                searchActivity.binding.searchInput.requestFocus();
                ((InputMethodManager) searchActivity.getSystemService("input_method")).showSoftInput(searchActivity.binding.searchInput, 1);
                return;
            case 1:
                this.activity.onBackPressed();
                return;
            // Any code other than 0 or 1 lands here, so an unexpected code clears the search text.
            default:
                SearchActivity searchActivity2 = this.activity;
                searchActivity2.binding.searchInput.setText("");
                InputMethodManager inputMethodManager = (InputMethodManager) searchActivity2.getSystemService("input_method");
                // Flags of 0 hide the keyboard however it was shown.
                inputMethodManager.hideSoftInputFromWindow(searchActivity2.binding.searchInput.getWindowToken(), 0);
                return;
        }
    }
}

/*
 * Adapts two insets-listener interfaces to SearchView: the Material internal variant, which also
 * receives the view's relative padding, goes to SearchView.OooO0oO, and the AndroidX variant goes
 * to SearchView.OooO0oo. Each returns whatever insets those methods give back, and both use the
 * SearchView fixed at construction.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class WindowInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        return SearchView.OooO0oO(this.searchView, view, windowInsetsCompat, relativePadding);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.OooO0oo(this.searchView, view, windowInsetsCompat);
    }

    public WindowInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }
}

/*
 * Keeps the item cache of a CustomeScrollRecyclerView in step with its adapter by dropping the
 * whole cache on every data-change callback. All six overrides, including the payload form of
 * onItemRangeChanged, ignore their position and count arguments and call clearCache, so even a
 * one-item change empties the cache. The observer only acts after it is registered on an adapter.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;

// Clears the recycler view's item cache whenever the adapter data changes.
public final class AdapterCacheObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Must not be null, because clearCache reads itemCache from it directly on every callback.
     */
    public final CustomeScrollRecyclerView recyclerView;

    public AdapterCacheObserver(CustomeScrollRecyclerView customeScrollRecyclerView) {
        this.recyclerView = customeScrollRecyclerView;
    }

    public final void clearCache() {
        CustomeScrollRecyclerView customeScrollRecyclerView = this.recyclerView;
        customeScrollRecyclerView.itemCache.clear();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        clearCache();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int i, int i2) {
        clearCache();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int i, int i2) {
        clearCache();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int i, int i2, int i3) {
        clearCache();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int i, int i2) {
        clearCache();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        clearCache();
    }
}

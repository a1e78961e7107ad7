/*
 * Handles the category map that the fragment's view model emits once StartTask subscribes to it. A
 * null map is ignored. Any other map makes the category view visible and sends message 2 to
 * CategoryViewActivity's static handler. It also replaces the static sharedCache contents with the
 * map, then binds a new CategoryAdapter built from the same map to the status list.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.Observer;

import com.telvebex.privategallery.album.place.CategoryViewActivity;

import java.util.HashMap;

public final class MapObserver implements Observer<HashMap> {
    public final ListObserver observer;

    @Override
    public final void onChanged(HashMap hashMap) {
        ListObserver listObserver = this.observer;
        if (hashMap == null) {
            return;
        }
        WhatsAppStatusFragment whatsAppStatusFragment = listObserver.fragment;
        whatsAppStatusFragment.catView.setVisibility(0);
        CategoryViewActivity.handler.sendEmptyMessage(2);
        // Copied into a static map, so it outlives this fragment instance.
        WhatsAppStatusFragment.sharedCache.clear();
        WhatsAppStatusFragment.sharedCache.putAll(hashMap);
        // The adapter gets the emitted map itself, not sharedCache, so a later clear of the cache
        // does not empty this list.
        CategoryAdapter categoryAdapter = new CategoryAdapter(hashMap, whatsAppStatusFragment.getActivity());
        whatsAppStatusFragment.statusRecyclerView.setAdapter(categoryAdapter);
    }

    public MapObserver(ListObserver listObserver) {
        this.observer = listObserver;
    }
}

/*
 * Runnable that HandlerCallback posts once the grid is set up. It filters
 * WhatsAppStatusFragment.sharedCache through the activity's filterExistingMedia, wraps the result
 * in a CategoryAdapter and attaches it to the activity's recyclerView, which HandlerCallback must
 * already have assigned.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.place.CategoryViewActivity;

public final class CategorySetupTask implements Runnable {
    public final HandlerCallback callback;

    public CategorySetupTask(HandlerCallback handlerCallback) {
        this.callback = handlerCallback;
    }

    @Override
    public final void run() {
        HandlerCallback handlerCallback = this.callback;
        CategoryViewActivity categoryViewActivity = handlerCallback.activity;
        categoryViewActivity.adapter = new CategoryAdapter(categoryViewActivity.filterExistingMedia(WhatsAppStatusFragment.sharedCache), handlerCallback.activity);
        categoryViewActivity.recyclerView.setAdapter(categoryViewActivity.adapter);
    }
}

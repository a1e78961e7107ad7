package com.telvebex.privategallery.album;

import androidx.core.util.Consumer;

import java.util.HashMap;

/**
 * Receives the place map built by PlaceLoader on the main thread and publishes it: the Other
 * tab's place grid reads WhatsAppStatusFragment.resultCache, the place screen's grid and map read
 * WhatsAppStatusFragment.viewCache.
 */
public final class ViewModelAction implements Consumer<HashMap> {

    @Override
    public final void accept(HashMap places) {
        WhatsAppStatusFragment.resultCache = places;
        WhatsAppStatusFragment.viewCache = places;
    }
}

package com.telvebex.privategallery.album;

/**
 * Provider that reports a count.
 */
public interface CountProvider extends BaseProvider, ProviderMarker {
    int count();
}

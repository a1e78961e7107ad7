package com.telvebex.privategallery.album;

public interface ConfigHolder extends BaseMarker {

    /**
     * Returns an untyped value, so each caller must cast it.
     */
    Object getValue();
}

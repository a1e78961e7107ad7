/*
 * Gives one shared default instance built from the default settings with no size estimate.
 */
package com.telvebex.privategallery.album;

public final class DefaultPreset extends DefaultValueMultimap {
    public static final DefaultPreset DEFAULT =
        new DefaultPreset(MapHelper.DEFAULT_SETTINGS, 0);
    public DefaultPreset(MapHelper mapHelper, int sizeEstimate) {
        super(mapHelper, sizeEstimate);
    }
}

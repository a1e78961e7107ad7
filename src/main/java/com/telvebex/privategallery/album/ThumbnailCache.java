/*
 * A BaseCache keyed by a ContextKey, with a shared DEFAULT_CONFIG built as SortComparator2(25).
 */
package com.telvebex.privategallery.album;

public final class ThumbnailCache extends BaseCache {
    public static final SortComparator2 DEFAULT_CONFIG = new SortComparator2(25);

    public ThumbnailCache(ContextKey key) {
        super(key);
    }
}

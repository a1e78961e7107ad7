package com.telvebex.privategallery.album;

/**
 * Adds nothing to BaseDefaults and exists only as a separate type.
 */
public final class AlbumDefaults {
}

package com.telvebex.privategallery.album;

/**
 * Has no members and exists only as a separate type (its base, BaseDefaults, exists nowhere).
 */
public final class AlbumDefaults {
}

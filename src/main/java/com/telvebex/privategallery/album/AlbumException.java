package com.telvebex.privategallery.album;

/**
 * Carries only a message and adds nothing to AlbumMessageException.
 */
public final class AlbumException extends AlbumMessageException {
    public AlbumException(String message) {
        super(message);
    }
}

/*
 * Unchecked Error carrying a message and an optional cause, so callers need no throws clause.
 */
package com.telvebex.privategallery.album;

public final class GalleryError extends Error {

    public GalleryError(String str) {
        super(str);
    }

    public GalleryError(String str, Throwable th) {
        super(str, th);
    }
}

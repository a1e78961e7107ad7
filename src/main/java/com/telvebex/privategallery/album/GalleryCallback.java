/*
 * Declares an empty interface that gives an implementing class no methods.
 */
package com.telvebex.privategallery.album;

public interface GalleryCallback {
}

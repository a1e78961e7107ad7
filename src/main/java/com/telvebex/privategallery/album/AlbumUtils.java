/*
 * Abstract class with no members, so it cannot be instantiated itself.
 */
package com.telvebex.privategallery.album;

public abstract class AlbumUtils {
}

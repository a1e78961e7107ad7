/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.telvebex.privategallery.album;

public abstract class AlbumBase {
}

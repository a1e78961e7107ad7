/*
 * Interface that declares nothing beyond what PersistentList already requires.
 */
package com.telvebex.privategallery.album;

public interface AlbumSource extends PersistentList {
}

/*
 * Marker interface that adds nothing to PersistentList.
 */
package com.telvebex.privategallery.album;

public interface ListView extends PersistentList {
}

/*
 * Empty marker interface with no members and no supertype.
 */
package com.telvebex.privategallery.album;

public interface Marker3 {
}

/*
 * Empty marker interface that declares no methods.
 */
package com.telvebex.privategallery.album;

public interface Marker2 {
}

/*
 * Declares an empty marker interface that adds no behavior to implementers.
 */
package com.telvebex.privategallery.album;

public interface ViewMarker {}

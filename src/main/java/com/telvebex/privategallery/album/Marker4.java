package com.telvebex.privategallery.album;

/**
 * An empty marker interface that declares no methods.
 */
public interface Marker4 {}

/*
 * Declares an empty interface with no methods, usable as a marker type.
 */
package com.telvebex.privategallery.album;

public interface ActivityComponent {}

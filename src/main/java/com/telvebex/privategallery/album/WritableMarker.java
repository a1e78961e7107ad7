/*
 * Extends PersistentList with no new members, giving implementations a separate type.
 */
package com.telvebex.privategallery.album;

public interface WritableMarker extends PersistentList {}

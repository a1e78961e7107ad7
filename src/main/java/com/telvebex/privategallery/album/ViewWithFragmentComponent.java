/*
 * Declares no members, so it serves only as a type.
 */
package com.telvebex.privategallery.album;

public interface ViewWithFragmentComponent {}

/*
 * Marker interface, with no members, for the per-fragment component that FragmentComponentBuilder
 * builds.
 */
package com.telvebex.privategallery.album;

public interface FragmentComponent {
}

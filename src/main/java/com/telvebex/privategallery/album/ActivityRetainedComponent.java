/*
 * Type of the per-activity component built by ActivityRetainedComponentBuilder.
 */
package com.telvebex.privategallery.album;

public interface ActivityRetainedComponent {
}

/*
 * Application-level entry point that hands out builders for activity-retained components.
 */
package com.telvebex.privategallery.album;

public interface CastReceiverInjector {
    ActivityRetainedComponentBuilder retainedComponentBuilder();
}

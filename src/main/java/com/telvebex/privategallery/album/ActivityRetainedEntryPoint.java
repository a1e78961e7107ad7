/*
 * Exposes a retained component's lifecycle, which RetainedComponentViewModel reads when it is
 * cleared.
 */
package com.telvebex.privategallery.album;

public interface ActivityRetainedEntryPoint {
    ActivityRetainedLifecycle getActivityRetainedLifecycle();
}

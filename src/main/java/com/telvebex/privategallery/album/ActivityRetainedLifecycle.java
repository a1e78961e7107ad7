/*
 * Lifecycle of an activity-retained component, which RetainedComponentViewModel casts to
 * ActivityRetainedLifecycleImpl to clear it.
 */
package com.telvebex.privategallery.album;

public interface ActivityRetainedLifecycle {
}

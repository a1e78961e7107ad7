/*
 * Entry point that supplies the builder for per-activity components.
 */
package com.telvebex.privategallery.album;

public interface ActivityRetainedLifecycleProvider {
    ActivityComponentBuilder activityComponentBuilder();
}

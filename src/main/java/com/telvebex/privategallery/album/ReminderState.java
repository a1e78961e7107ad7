/*
 * An empty marker type that lets one StateFlow hold either LoadingState or ReminderLoadedState.
 */
package com.telvebex.privategallery.album;

public interface ReminderState {
}

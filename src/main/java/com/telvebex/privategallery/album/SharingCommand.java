/*
 * Declares three fixed sharing command constants.
 */
package com.telvebex.privategallery.album;

public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}

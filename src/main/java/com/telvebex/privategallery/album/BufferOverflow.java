/*
 * Declares three constants, SUSPEND, DROP_OLDEST and DROP_LATEST, with no fields or behavior of
 * their own.
 */
package com.telvebex.privategallery.album;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    private BufferOverflow() {
    }
}

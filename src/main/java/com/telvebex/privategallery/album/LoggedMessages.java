/*
 * Holds one process-wide set of message strings behind a static field.
 */
package com.telvebex.privategallery.album;

import java.util.HashSet;

public final class LoggedMessages {
    public static final HashSet messages = new HashSet<>();
}

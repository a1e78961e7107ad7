/*
 * Records Lottie log messages in the shared LoggedMessages set, so each distinct text is stored
 * once and nothing is printed.
 */
package com.telvebex.privategallery.album;

import java.util.HashSet;

public abstract class LottieLog {
    public static final LoggedMessages messageStore = new LoggedMessages();

    // Only checks that the store exists; nothing is removed
    public static void clear() {
        messageStore.getClass();
    }

    /**
     * A repeated message leaves the set unchanged.
     */
    public static void log(String message) {
        messageStore.getClass();
        HashSet hashSet = LoggedMessages.messages;
        if (!hashSet.contains(message)) {
            hashSet.add(message);
        }
    }

    /**
     * Stores only the message string; the throwable argument is ignored.
     */
    public static void logError(String message, Throwable th) {
        messageStore.getClass();
        HashSet hashSet = LoggedMessages.messages;
        if (!hashSet.contains(message)) {
            hashSet.add(message);
        }
    }
}

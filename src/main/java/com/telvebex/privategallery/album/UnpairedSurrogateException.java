/*
 * Signals an unpaired UTF-16 surrogate, with a message giving its index and the total.
 */
package com.telvebex.privategallery.album;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int start, int total) {
        super(WindowUtils.formatMessage(start, total, "Unpaired surrogate at index ", " of "));
    }
}

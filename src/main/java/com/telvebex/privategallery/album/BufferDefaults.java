/*
 * Computes a buffer size once, when the class loads, from the rx3.buffer-size system property.
 */
package com.telvebex.privategallery.album;

public abstract class BufferDefaults {
    public static final int BUFFER_SIZE;

    static {
        // Integer.getInteger falls back to 128 when the property is absent or not a number.
        // Math.max then lifts 0 or any negative to 1, so -5 becomes 1.
        int max = Math.max(1, Integer.getInteger("rx3.buffer-size", 128).intValue());
        BUFFER_SIZE = max;
    }
}

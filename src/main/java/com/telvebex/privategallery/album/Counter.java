/*
 * Holds one public mutable int, zero until a caller changes it.
 */
package com.telvebex.privategallery.album;

public final class Counter {
    public int count;
}

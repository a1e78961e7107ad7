/*
 * Holds a compile-time int constant, which javac inlines into every class that reads it.
 */
package com.telvebex.privategallery.album;

public abstract class DefaultValues {
    public static final int DEFAULT_VALUE = 0;
}

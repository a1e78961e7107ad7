package com.telvebex.privategallery.album;

/**
 * Adds only the constant DEFAULT, 0, to SelectionBase.
 */
public abstract class SelectionDefaults {
    public static final int DEFAULT = 0;
}

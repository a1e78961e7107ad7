package com.telvebex.privategallery.album;

/**
 * Holds only the constant DEFAULT, 0 (its base, SelectionBase, exists nowhere).
 */
public abstract class SelectionDefaults {
    public static final int DEFAULT = 0;
}

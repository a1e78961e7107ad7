/*
 * Holds one int constant, zero, assigned in the class's static initializer.
 */
package com.telvebex.privategallery.album;

import java.util.logging.Logger;

public abstract class AlbumConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.getLogger(AlbumConstants.class.getName());
    }
}

package com.telvebex.privategallery.album;

import android.graphics.Path;

/**
 * Exposes a built Path.
 */
public interface PathProvider extends PathBase{
    public Path getPath();
}

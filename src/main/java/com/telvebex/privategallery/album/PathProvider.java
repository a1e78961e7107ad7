/*
 * Lottie content that can also supply an Android Path through getPath.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.animation.content.Content;
import android.graphics.Path;

public interface PathProvider extends Content {
    public Path getPath();
}

/*
 * Thin static wrappers over WindowInsetsAnimation and WindowInsets.Builder that pass their
 * arguments on unchanged. These platform calls need Android API level 30, so callers must check
 * the SDK version first.
 */
package com.telvebex.privategallery.album;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsAnimationHelper {
    public static void doNothing() {
    }

    public static WindowInsetsAnimation createAnimation(int type, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(type, interpolator, durationMillis);
    }

    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void setVisible(WindowInsets.Builder builder, int type, boolean visible) {
        builder.setVisible(type, visible);
    }


    /**
     * Unlike setInsets, these insets apply even while the type is hidden; the platform throws
     * IllegalArgumentException if the type includes the IME.
     */
    public static void setInsetsIgnoringVisibility(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsetsIgnoringVisibility(type, insets);
    }
}

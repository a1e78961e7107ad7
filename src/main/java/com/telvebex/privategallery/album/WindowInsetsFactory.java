/*
 * Provides static factories. Two build MediaCodec video performance points: a default of 1280x720
 * at 60 frames per second, or any given width, height and frame rate. Two build
 * WindowInsets.Builder instances, either empty or seeded from existing insets. noOp does nothing.
 */
package com.telvebex.privategallery.album;

import android.media.MediaCodecInfo;
import android.view.WindowInsets;

public abstract class WindowInsetsFactory {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    /**
     * The arguments pass straight through to PerformancePoint as width, height and frame rate, in
     * that order.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int i, int i2, int i3) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void noOp() {
    }
}

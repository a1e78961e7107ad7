/*
 * Static one-line wrappers: one reads the minimum volume of stream 3, AudioManager.STREAM_MUSIC,
 * and one sets a window's display-cutout mode.
 */
package com.telvebex.privategallery.album;

import android.media.AudioManager;
import android.view.WindowManager;

public abstract class DisplayAudioUtils {
    public static int getMinMusicVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(3);
    }

    public static void setDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }
}

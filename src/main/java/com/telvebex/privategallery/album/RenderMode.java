/*
 * Three rendering modes; the empty constructor holds no state.
 */
package com.telvebex.privategallery.album;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    RenderMode() {
    }
}

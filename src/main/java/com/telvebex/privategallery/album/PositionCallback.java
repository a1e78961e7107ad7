/*
 * Callback interface whose one method receives an int position.
 */
package com.telvebex.privategallery.album;

public interface PositionCallback {
    void onPositionChanged(int position);
}

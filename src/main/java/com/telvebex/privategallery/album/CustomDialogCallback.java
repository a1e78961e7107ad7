/*
 * Single-method callback through which one chosen path string is delivered.
 */
package com.telvebex.privategallery.album;

public interface CustomDialogCallback {
    void onPathPicked(String path);
}

/*
 * Completion callback for a media scan of one file, with the file and a mode fixed at
 * construction. Every mode branch only turns the file into a string and returns, so the callback
 * changes no state.
 */
package com.telvebex.privategallery.album;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class FileScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;
    public final File file;

    public FileScanCompleteListener(File file, int i) {
        this.mode = i;
        this.file = file;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        // Modes 0 to 3 and any other value all take the same single step.
        switch (this.mode) {
            case 0:
                String.valueOf(this.file);
                return;
            case 1:
                String.valueOf(this.file);
                return;
            case 2:
                String.valueOf(this.file);
                return;
            case 3:
                String.valueOf(this.file);
                return;
            default:
                String.valueOf(this.file);
                return;
        }
    }
}

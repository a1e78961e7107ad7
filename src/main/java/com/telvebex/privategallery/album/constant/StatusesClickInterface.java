/*
 * Callbacks for tapping a status file and for its delete and download actions.
 */
package com.telvebex.privategallery.album.constant;

import java.io.File;

public interface StatusesClickInterface {
    void clickStatusFile(int i, File file);

    void deleteFile();

    void downloadFile();
}

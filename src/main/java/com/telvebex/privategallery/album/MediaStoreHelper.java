/*
 * Static pass-throughs to platform APIs from API 30 and later. They cover MediaStore trash
 * requests, MediaParser input reads and window-insets animation bounds.
 */
package com.telvebex.privategallery.album;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.graphics.Insets;
import android.media.MediaParser;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.WindowInsetsAnimation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class MediaStoreHelper {
    /**
     * Reads up to i2 bytes into bArr starting at offset i. Returns the count read, or -1 at the
     * end of input.
     */
    public static int readInput(MediaParser.InputReader inputReader, byte[] bArr, int i, int i2) throws IOException {
        return inputReader.read(bArr, i, i2);
    }

    /**
     * Passing true marks the items as trashed once the user approves the returned PendingIntent.
     */
    public static PendingIntent createTrashIntent(ContentResolver contentResolver, ArrayList<Uri> uri) {
        return MediaStore.createTrashRequest(contentResolver, uri, true);
    }

    public static MediaParser.InputReader castInputReader(Object obj) {
        return (MediaParser.InputReader) obj;
    }
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }
    /**
     * Passing false asks for the items to be restored from trash, not deleted. The PendingIntent
     * must be launched for the user to confirm.
     */
    public static PendingIntent createDeleteRequest(ContentResolver contentResolver, ArrayList<Uri> uri) {
        return MediaStore.createTrashRequest(contentResolver, uri, false);
    }
    public static PendingIntent createDeleteRequestList(ContentResolver contentResolver, List<Uri> uri) {
        return MediaStore.createTrashRequest(contentResolver, uri, false);
    }
}

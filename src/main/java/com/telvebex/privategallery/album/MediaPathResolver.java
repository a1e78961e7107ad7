package com.telvebex.privategallery.album;

import android.database.Cursor;
import android.net.Uri;

import com.telvebex.privategallery.album.activity.OpenVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class MediaPathResolver {
    /**
     * Returns the _data column when it is present. Otherwise it copies the content into the cache
     * and returns the copy's path. Returns null when the display name is null or no path is found; a failed copy
     * throws inside the try and reaches the fallback below.
     */
    public static String getPathFromUri(OpenVideoActivity activity, Uri uri, String str, String[] strArr) {
        try {
            Cursor query = activity.getContentResolver().query(uri, new String[]{"_data", "_display_name"}, str, strArr, null);
            if (query != null && query.moveToFirst()) {
                int columnIndex = query.getColumnIndex("_data");
                // getColumnIndex returns -1 for a missing column, which is handled the same as a
                // null value.
                if ((columnIndex > -1 ? query.getString(columnIndex) : null) == null) {
                    String string = query.getString(query.getColumnIndexOrThrow("_display_name"));
                    if (string == null) {
                        query.close();
                        return null;
                    }
                    File copyFileToCache = copyFileToCache(activity, string, uri);
                    String absolutePath = copyFileToCache.getAbsolutePath();
                    query.close();
                    return absolutePath;
                }
                String string2 = query.getString(columnIndex);
                query.close();
                return string2;
            }
        } catch (Throwable ignored) {
        }
        // Returns null when no path could be resolved
        return null;
    }

    public static File copyFileToCache(OpenVideoActivity videoPlayerActivity, String fileDisplayName, Uri uri) {
        File outFile = new File(videoPlayerActivity.getCacheDir(), "react-native-image-crop-picker");
        // A cached file with the same name is overwritten.
        if (!outFile.exists()) {
            outFile.mkdirs();
        }
        // Only the text after the last '/' is kept. For example, "a/b.mp4" becomes "b.mp4", and a
        // name without '/' is used whole.
        outFile = new File(outFile, fileDisplayName.substring(fileDisplayName.lastIndexOf(47) + 1));
        try (InputStream inputStream = videoPlayerActivity.getContentResolver().openInputStream(uri);
             FileOutputStream fileOutputStream = new FileOutputStream(outFile)) {
            if (inputStream == null) {
                // openInputStream may return null; throwing here routes that case to the catch,
                // which returns null.
                throw new IOException("Input stream from URI is null: " + uri);
            }
            // Copies in 8 KB chunks until read returns -1.
            byte[] bArr = new byte[8192];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return outFile;
    }
}

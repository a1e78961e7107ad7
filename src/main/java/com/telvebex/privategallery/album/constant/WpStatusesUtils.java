package com.telvebex.privategallery.album.constant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.telvebex.privategallery.album.R;

import java.io.File;

/**
 * Folder of the saved WhatsApp statuses (DCIM/<app_name1>, where downloaded statuses are copied)
 * and the share actions used on them.
 */
public final class WpStatusesUtils {
    /**
     * Read once, when the class is first used; Utils.context must already be set by Utils.init.
     */
    public static File SavedStatusesPath = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            Utils.context.getString(R.string.app_name1));

    private WpStatusesUtils() {
    }

    /**
     * Creates the saved-statuses folder if it does not exist yet.
     */
    public static void mkDir() {
        if (!SavedStatusesPath.exists()) {
            // The mkdirs result is ignored; if creation fails, later writes into the folder fail
            // instead.
            SavedStatusesPath.mkdirs();
        }
    }

    public static void shareVideo(Context context, String path) {
        share(context, path, "video/*", "Share Video");
    }

    public static void shareImage(Context context, String path) {
        share(context, path, "image/*", "Share Image");
    }

    /**
     * Sends the file through the app's FileProvider (authority <package>.provider, as
     * StatusClickListener uses for the same files).
     */
    private static void share(Context context, String path, String type, String title) {
        // FileProvider throws IllegalArgumentException when the file is outside the paths the
        // provider declares.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Gives the chosen app temporary read access to the content URI; it cannot open the file
        // without it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser is always shown, even when only one app can take the share.
        context.startActivity(Intent.createChooser(intent, title));
    }
}

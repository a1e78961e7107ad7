/*
 * Copies, moves and renames media files and keeps the MediaStore index in step. The copy methods
 * stream each source through a 1 KB buffer into a name that generateUniqueDestinationFile makes
 * free in the target folder, then start an asynchronous media scan of the new file. moveFile
 * renames in place and rescans both paths, while movenewfolderFile30preview copies and then asks
 * PreviewActivity to remove each source through MediaStore. moveFile and
 * movenewfolderFile30preview write the static PreviewActivity.copiedFile, which other code shares.
 * A missing source file or destination folder shows a Toast and makes the result false.
 */
package com.telvebex.privategallery.album.constant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.RefreshScanListener;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.CommonHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GalleryHelperMethod {




    public static void onCopyFilePrivateScanned(String path, Uri uri) {
        handleCopyFilePrivateScanned(path, uri);
    }
    private static void handleCopyFilePrivateScanned(String path, Uri uri) {

    }
    public static void onMoveFileSourceScanned(String path, Uri uri) {
        handleMoveFileSourceScanned(path, uri);
    }
    private static void handleMoveFileSourceScanned(String path, Uri uri) {

    }
    public static void onMoveFileRenamedScanned(String path, Uri uri) {
        handleMoveFileRenamedScanned(path, uri);
    }
    private static void handleMoveFileRenamedScanned(String path, Uri uri) {

    }


    /**
     * Copies every file in the list into destinationPath under its own name, made unique, and
     * returns true only when every file was copied. A missing source or an IOException marks
     * failure, but the remaining files are still copied. An empty list runs no batch and returns
     * true.
     */
    public static boolean copyFile(Context context, List<File> files, String destinationPath, String filename) {
        File destinationDir = new File(destinationPath);

        // Check if destination directory exists

        if (destinationDir.exists() && destinationDir.isDirectory()) {
            // Total number of files
            int totalFiles = files.size();

            // Define the maximum number of files to copy in each iteration
            int maxFilesPerIteration = 50;

            // Calculate the number of iterations required
            int iterations = (int) Math.ceil((double) totalFiles / maxFilesPerIteration);

            // Track overall success or failure
            boolean overallSuccess = true;

            // Iterate through the list of files to copy in batches
            for (int i = 0; i < iterations; i++) {
                // Example with 120 files: iterations is ceil(120/50) = 3, giving index ranges 0 to
                // 50, 50 to 100 and 100 to 120, the last one clipped by Math.min.
                int startIndex = i * maxFilesPerIteration;
                int endIndex = Math.min(startIndex + maxFilesPerIteration, totalFiles);

                // subList is a view backed by files, so the caller must not add or remove entries
                // while the copy runs.
                List<File> batchFiles = files.subList(startIndex, endIndex);
                boolean success = true;

                for (File file : batchFiles) {
                    // Directories and paths that no longer exist both take the else branch.
                    if (file.exists() && file.isFile()) {
                        // Generate a unique file name for the destination file
                        File destinationFile = generateUniqueDestinationFile(destinationDir, file.getName());
                        // Copy the file
                        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(destinationFile)) {
                            byte[] buffer = new byte[1024];
                            int length;
                            // read returns -1 at end of stream, which ends the loop; each pass
                            // writes only the bytes actually read.
                            while ((length = in.read(buffer)) > 0) {
                                out.write(buffer, 0, length);
                            }
                            // The scan is asynchronous and has no completion callback, so the new
                            // file may not be indexed yet when this method returns.
                            MediaScannerConnection.scanFile(context, new String[]{destinationFile.getAbsolutePath()}, null, null);
                        } catch (IOException e) {
                            e.printStackTrace();
                            success = false;
                        }
                    } else {
                        // One Toast is shown per missing file, so a list with many missing entries
                        // queues many Toasts.
                        Toast.makeText(context, context.getString(R.string.txt_source_file), Toast.LENGTH_SHORT).show();
                        success = false;
                    }
                }

                // A failed batch clears overallSuccess for good; later successful batches cannot
                // set it back.
                if (!success) {
                    overallSuccess = false;
                }
            }

            return overallSuccess;
        } else {
            Toast.makeText(context, context.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    /**
     * Copies one file under the caller's filename rather than the source name, adding a numeric
     * suffix if that name is taken; for example, filename a.jpg with a.jpg already present yields
     * a(1).jpg. Returns true once the bytes are written, before the scan completes.
     */
    public static boolean copyFilePrivate(Context context, String sourceFilePath, String destinationPath, String filename) {
        File sourceFile = new File(sourceFilePath);
        File destinationDir = new File(destinationPath);

        // Check if source file exists
        if (sourceFile.exists() && sourceFile.isFile()) {
            // Check if destination directory exists
            if (destinationDir.exists() && destinationDir.isDirectory()) {
                try {
                    // Generate a unique file name for the destination file

                    File destinationFile =  generateUniqueDestinationFile(destinationDir,filename);

                    // Copy the file
                    try (InputStream in = new FileInputStream(sourceFile);
                         OutputStream out = new FileOutputStream(destinationFile)) {
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = in.read(buffer)) > 0) {
                            out.write(buffer, 0, length);
                        }
                    }

                    // The scan starts only after the inner try-with-resources has closed both
                    // streams, so the scanner reads the complete, flushed file.
                    MediaScannerConnection.scanFile(context, new String[]{destinationFile.getAbsolutePath()}, null, new RefreshScanListener(0));
                    return true; // File copied successfully
                } catch (IOException e) {
                    e.printStackTrace();
                    return false; // IO error while copying
                }
            } else {
                Toast.makeText(context, context.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show();
                return false; // Destination directory does not exist
            }
        } else {
            Toast.makeText(context, context.getString(R.string.txt_source_file), Toast.LENGTH_SHORT).show();
            return false; // Source file does not exist
        }
    }
    /**
     * Appends (1), (2), ... before the extension until the name is free. Example: a.jpg, then
     * a(1).jpg, then a(2).jpg. The suffix replaces the last tried name each time, so the result is
     * never a(1)(2).jpg. A name with no dot gets the suffix at its end once it clashes with an
     * existing file.
     */
    public static File generateUniqueDestinationFile(File destinationDir, String sourceFileName) {
        File destinationFile = new File(destinationDir, sourceFileName);
        int count = 1;
        while (destinationFile.exists()) {
            // A hidden name such as .nomedia has its dot at index 0, so the stem is empty and the
            // first free candidate is (1).nomedia.
            int dotIndex = sourceFileName.lastIndexOf('.');
            if (dotIndex < 0) {
                dotIndex = sourceFileName.length();
            }
            String fileNameWithoutExtension = sourceFileName.substring(0, dotIndex);
            String fileExtension = sourceFileName.substring(dotIndex);
            String newFileName = fileNameWithoutExtension + "(" + count + ")" + fileExtension;
            destinationFile = new File(destinationDir, newFileName);
            count++;
        }
        return destinationFile;
    }


    /**
     * Finds the MediaStore row on the primary external volume whose _data column equals the given
     * path. Returns that row's id appended to the Files content URI, or null when the query fails
     * or matches nothing. Only the first matching row is used.
     */
    @SuppressLint("Range")
    public static Uri getUriFromPath(String str, Context context) {
        Uri uri = MediaStore.Files.getContentUri("external_primary");

        String[] strArr = new String[]{str};
        Cursor query = context.getContentResolver().query(uri, new String[]{"_id"}, "_data=?",strArr, null);
        if (query == null || !query.moveToFirst()) {
            if (query != null) {
                query.close();
            }
            return null;
        }

        // The lint suppression covers getColumnIndex possibly returning -1; here it cannot,
        // because _id is the only column in the projection.
        int columnIndex = query.getColumnIndex("_id");
        int i = query.getInt(columnIndex);
        query.close();

        return CommonHelper.appendIdToUri("", i, MediaStore.Files.getContentUri("external_primary"));
    }
    /**
     * Moves by File.renameTo, which copies nothing, so it succeeds only where a rename is
     * possible, such as within one storage volume. A failed rename returns false with no Toast.
     * The given filename is used as is, without the unique-name step.
     */
    public static boolean moveFile(Context context, String sourceFilePath, String destinationPath, String filename, boolean isCopy) {
        File sourceFile = new File(sourceFilePath);
        File destinationDir = new File(destinationPath);

        if (sourceFile.exists() && sourceFile.isFile()) {
            if (destinationDir.exists() && destinationDir.isDirectory()) {
                try {
                    File destinationFile = new File(destinationDir, filename);
                    if (sourceFile.renameTo(destinationFile)) {
                        // File move successful
                        MediaScannerConnection.scanFile(context, new String[]{destinationFile.getAbsolutePath()}, null, new RefreshScanListener(1));
                        // isCopy flag handling
                        if (isCopy) {
                            PreviewActivity.copiedFile = destinationFile;
                        } else {
                            PreviewActivity.copiedFile = destinationFile;
                        }
                        // The old path is scanned as well as the new one, so the index entry for
                        // the vanished source gets refreshed too.
                        MediaScannerConnection.scanFile(context, new String[]{sourceFile.getAbsolutePath()}, null, new RefreshScanListener(2));
                        return true;
                    } else {
                        return false; // File move failed
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false; // IO error while moving or copying
                }
            } else {
                Toast.makeText(context, context.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show();
                return false; // Destination directory does not exist
            }
        } else {
            Toast.makeText(context, context.getString(R.string.txt_source_file), Toast.LENGTH_SHORT).show();
            return false; // Source file does not exist
        }

    }
    //Copy&Move
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static boolean movenewfolderFile30preview(Activity context, List<File> files, String sourcePath, String destinationPath, String filename,  boolean isCopy) {
        // Copies each file into destinationPath under a unique name. For each source that copied
        // cleanly, it stores the source in PreviewActivity.copiedFile and starts its removal
        // through MediaStore. A null or empty destinationPath returns false with no Toast, and
        // once the folder exists, so does a null or empty list, unlike copyFile. The result
        // reflects only the copies, because errors while removing a source are printed and do not
        // change it.
        if (destinationPath != null && !destinationPath.isEmpty()) {
            File destinationDir = new File(destinationPath);
            // Check if destination directory exists
            if (destinationDir.exists()&& destinationDir.isDirectory()) {
                if (files == null || files.isEmpty()) {
                    return false;
                }

                // Total number of files
                int totalFiles = files.size();

                // Define the maximum number of files to copy in each iteration
                int maxFilesPerIteration = 50;

                // Calculate the number of iterations required
                int iterations = (int) Math.ceil((double) totalFiles / maxFilesPerIteration);

                // Track overall success or failureu
                boolean overallSuccess = true;

                // Iterate through the list of files to copy in batches
                for (int i = 0; i < iterations; i++) {
                    // The batching matches copyFile: 50 files per pass, so 51 files give two
                    // passes of 50 and 1.
                    int startIndex = i * maxFilesPerIteration;
                    int endIndex = Math.min(startIndex + maxFilesPerIteration, totalFiles);

                    List<File> batchFiles = files.subList(startIndex, endIndex);
                    boolean success = true;

                    for (File file : batchFiles) {
                        if (file.exists() && file.isFile()) {
                            // Generate a unique file name for the destination file
                            File destinationFile = generateUniqueDestinationFile(destinationDir, file.getName());
                            // Copy the file
                            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(destinationFile)) {
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = in.read(buffer)) > 0) {
                                    out.write(buffer, 0, length);
                                }
                                MediaScannerConnection.scanFile(context, new String[]{destinationFile.getAbsolutePath()}, null, null);
                            } catch (IOException e) {
                                e.printStackTrace();
                                success = false;
                                continue;
                            }
                            // Reached only when the copy succeeded, so the source is queued for
                            // removal only after a good copy.
                            if (file.exists()) {
                                File sourcepathh = new File(String.valueOf(file));
                                String path = sourcepathh.getAbsolutePath();

                                Cursor cursor = null;
                                try {
                                    // copiedFile is overwritten for each source, so after the loop
                                    // it holds the last source handled.
                                    PreviewActivity.copiedFile = sourcepathh;
                                    String fileUri = sourcepathh.getAbsolutePath();
                                    ArrayList<Uri> uriList = null;
                                    String[] projection = new String[] {MediaStore.Files.FileColumns._ID};
                                    // Looks up the source's row on the external volume by its DATA
                                    // path; only the first row is read.
                                    cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, MediaStore.Files.FileColumns.DATA + "= ?",
                                            new String[] { fileUri }, null);
                                    if (cursor != null && cursor.moveToFirst()) {
                                        int idIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                                        String id = String.valueOf(cursor.getInt(idIndex));

                                        uriList = new ArrayList<>();
                                        // Anything not ending in one of these video extensions is
                                        // treated as an image; the check ignores case.
                                        String lowerPath = path.toLowerCase(Locale.ROOT);
                                        // For example, clip.MP4 lowers to clip.mp4 and goes to the
                                        // video collection, while photo.heic goes to images.
                                        Uri contentUri = !lowerPath.endsWith(".mov")&&!lowerPath.endsWith(".mp4")&&!lowerPath.endsWith(".mkv")&&!lowerPath.endsWith(".avi") && !lowerPath.endsWith(".wmv")
                                                ? Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                                                : Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                                        uriList.add(contentUri);
                                        // Each indexed source gets its own one-element request, so
                                        // moving many files issues one request per file.
                                        PreviewActivity.requestMediaWrite(uriList, context);
                                    } else {
                                        // When the Files query finds no row, PreviewActivity
                                        // resolves a URI and an id for the source, and a delete is
                                        // issued directly on that URI, selected by that id.
                                        Uri mediaUri = PreviewActivity.getMediaUri(new File(path), context);
                                        String mediaIdOrPath = PreviewActivity.getMediaIdOrPath(new File(path), context);

                                        String selection = MediaStore.Images.ImageColumns._ID + " = ?";
                                        String[] selectionArgs = new String[]{mediaIdOrPath};
                                        int count = context.getContentResolver().delete(mediaUri, selection, selectionArgs);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }

                                }
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.txt_source_file), Toast.LENGTH_SHORT).show();
                            success = false;
                        }
                    }

                    if (!success) {
                        overallSuccess = false;
                    }
                }

                return overallSuccess;
            } else {
                Toast.makeText(context, context.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            return false; // or handle the situation where destinationPath is null or empty
        }
    }
    /**
     * Renames nothing itself. It finds the file's MediaStore id, builds an image or video URI with
     * the same extension rule as the move, and launches the system write-permission prompt. The
     * user's answer reaches the Activity's onActivityResult under Rename_Request_Code. If the file
     * has no MediaStore row, nothing is launched and nothing is reported.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static void renameItemIn11(Activity context, File file, int Rename_Request_Code) {
        ArrayList<Uri> fileuri = new ArrayList();
        String projection[] = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME};
        String selection = MediaStore.Images.ImageColumns.DATA + " = ?";
        String args[] = {file.getAbsolutePath()};
        Cursor c = context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                args,
                null);
        long id = -1;
        if (c != null && c.moveToFirst()) {
            int columnIndex = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
            id = c.getLong(columnIndex);
            String lowerName = file.getName().toLowerCase(Locale.ROOT);
            Uri renameUri = ContentUris.withAppendedId(!lowerName.endsWith(".mov") && !lowerName.endsWith(".mp4") && !lowerName.endsWith(".mkv") && !lowerName.endsWith(".avi") && !lowerName.endsWith(".wmv")
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            fileuri.add(renameUri);
            PendingIntent pi = MediaStore.createWriteRequest(context.getContentResolver(), fileuri);
            try {
                context.startIntentSenderForResult(pi.getIntentSender(), Rename_Request_Code, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed, so the caller gets no signal.
                e.printStackTrace();
            }
        }
        // The close sits outside the if, so the cursor is closed whether or not a row matched.
        if (c != null) {
            c.close();
        }
    }
}

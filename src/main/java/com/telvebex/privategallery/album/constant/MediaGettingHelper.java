/*
 * Reads the device's media store into MediaModel and Album objects and publishes them through
 * shared static lists and LiveData. loadAllMediaData scans every external file, splits the kept
 * rows into image and video lists by extension, puts pinned items first and posts the three lists
 * to the main looper in a DispatchRunnable. updateMediaLists refills the static lists in place and
 * posts them to observers. getFolderMedia builds one Album per bucket with a cover, an item count
 * and a pinned flag, and getMediaFromAlbum lists one bucket's items on demand. getalldata and
 * getAllMediaFolders start the loaders on new background executors.
 */
package com.telvebex.privategallery.album.constant;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.model.Album;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.MediaDataLoader;
import com.telvebex.privategallery.album.DispatchRunnable;
import com.telvebex.privategallery.album.MediaFoldersLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MediaGettingHelper {
    /**
     * These shared lists are cleared and refilled in place rather than replaced, so code holding a
     * reference to one sees each reload.
     */
    public static ArrayList<MediaModel> mAllImageList = new ArrayList<>();
    public static ArrayList<MediaModel> mAllVideoList = new ArrayList<>();
    public static ArrayList<Album> mAllAlbumList = new ArrayList<>();
    public static ArrayList<MediaModel> mAllMediaModelList = new ArrayList<>();
    /**
     * Each private MutableLiveData is exposed only through the read-only LiveData field below it,
     * so outside code can observe but not post.
     */
    private static final MutableLiveData<List<MediaModel>> liveMediaDataVideo = new MutableLiveData<>();
    public static final LiveData<List<MediaModel>> mediaLiveDataVideo = liveMediaDataVideo;
    private static final MutableLiveData<List<MediaModel>> liveMediaDataImage = new MutableLiveData<>();
    public static final LiveData<List<MediaModel>> mediaLiveDataImage = liveMediaDataImage;
    private static final MutableLiveData<List<Album>> liveAlbumData = new MutableLiveData<>();
    public static final LiveData<List<Album>> albumLiveData = liveAlbumData;

    /**
     * True when called on the main thread; rubBackground uses it to decide whether to start a new
     * thread.
     */
    public static boolean MainLoop(){
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs the whole query synchronously on the calling thread and touches no shared state until
     * the final post, so a failed or empty query still posts three empty lists.
     */
    public static void loadAllMediaData(final Context context) {
        ArrayList<MediaModel> tempAllMediaList = new ArrayList<>();
        ArrayList<MediaModel> tempImageList = new ArrayList<>();
        ArrayList<MediaModel> tempVideoList = new ArrayList<>();

        String[] projection = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DATE_TAKEN,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns._ID
        };

        // With no selection every file in the external volume comes back, newest modification
        // first, and that order is kept in all three lists; try-with-resources closes the cursor
        // even when reading throws.
        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                projection,
                null,
                null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {

            if (cursor != null) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                int nameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
                int dateModifiedIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);
                int dateTakenIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_TAKEN);
                int mimeTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                int durationIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION);
                int bucketIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME);
                int idIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);

                while (cursor.moveToNext()) {
                    // A row that throws, for example a null path reaching extractFolderPath, is
                    // logged and skipped without ending the scan; the add comes after the model is
                    // built, so no half-filled model is kept.
                    try {
                        String filePath = cursor.getString(dataIndex);
                        String fileName = cursor.getString(nameIndex);
                        long lastModifiedValue = cursor.getLong(dateModifiedIndex);
                        long dateTakenValue = cursor.getLong(dateTakenIndex);
                        String mimeType = cursor.getString(mimeTypeIndex);
                        long size = cursor.getLong(sizeIndex);
                        long duration = cursor.getLong(durationIndex);
                        String bucketName = cursor.getString(bucketIndex);
                        long id = cursor.getLong(idIndex);

                        // Drops empty files, rows with no name, and rows whose bucket is missing
                        // or has a name starting with a dot.
                        if (size > 0 && fileName != null && bucketName!=null && !bucketName.startsWith(".")) {

                            // The content URI is the external files URI with the row id appended,
                            // e.g. id 42 ends in "/42", and it is stored as a string.
                            Uri contentUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);

                            MediaModel mediaModel = new MediaModel();
                            mediaModel.setFilePath(filePath);
                            mediaModel.setFileName(fileName);
                            mediaModel.setDateModified(lastModifiedValue);
                            mediaModel.setDateTakenIndex(dateTakenValue);
                            mediaModel.setMimeType(mimeType);
                            mediaModel.setFileSize(size);
                            mediaModel.setDuration(duration);
                            String folderName = extractFolderPath(filePath);
                            mediaModel.setFolderPath(folderName);
                            mediaModel.setDatauri(String.valueOf(contentUri));

                            // Every kept row goes into the all-media list, even when it matches
                            // neither the image nor the video extensions.
                            tempAllMediaList.add(mediaModel);

                            // A video needs a known video extension and a positive duration;
                            // "clip.mp4" with duration 0 fails here, also fails isImageFile, and
                            // so appears only in the all-media list. Both tests are
                            // case-sensitive, so "IMG_1.JPG" lands in neither type list.
                            if (isVideoFile(fileName) && duration > 0) {
                                tempVideoList.add(mediaModel);
                            } else if (isImageFile(fileName)) {
                                tempImageList.add(mediaModel);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Posting to the main looper makes the lists get swapped on the UI thread. The poster
        // receives 6 as an argument.
        // Pinned photos and videos (the tabs' pin, "ImagePinned" / "videoPinned") come first, as pinned
        // albums do; the sort is stable, so the date order stays within each group.
        pinFirst(tempImageList, context.getSharedPreferences("ImagePinned", Context.MODE_PRIVATE), "imagepath");
        pinFirst(tempVideoList, context.getSharedPreferences("videoPinned", Context.MODE_PRIVATE), "videopath");
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(tempAllMediaList, tempVideoList, tempImageList,6));
    }

    /**
     * Reads each model's pinned flag from prefs under keyPrefix joined directly to its path, e.g.
     * "imagepath/storage/emulated/0/DCIM/a.jpg", defaulting to false, then sorts pinned models
     * first.
     */
    private static void pinFirst(ArrayList<MediaModel> list, SharedPreferences prefs, String keyPrefix) {
        for (MediaModel model : list) {
            model.setPinned(prefs.getBoolean(keyPrefix + model.getFilePath(), false));
        }
        // Comparing b to a puts true before false: with a unpinned and b pinned the result is 1,
        // so a moves after b.
        Collections.sort(list, (a, b) -> Boolean.compare(b.isPinned(), a.isPinned()));
    }

    /**
     * Clears and refills the three static lists in place, then posts only the image and video
     * lists; the album list and its LiveData are left untouched.
     */
    public static void updateMediaLists(ArrayList<MediaModel> allMediaList, ArrayList<MediaModel> videoList, ArrayList<MediaModel> imageList) {
        mAllMediaModelList.clear();
        mAllVideoList.clear();
        mAllImageList.clear();

        mAllMediaModelList.addAll(allMediaList);
        mAllVideoList.addAll(videoList);
        mAllImageList.addAll(imageList);

        notifyImageLiveDataUpdated();
        notifyVideoLiveDataUpdated();
    }


    /**
     * Only delegates to getalldata.
     */
    public static void refreshMediaData(Activity activity) {
        getalldata(activity);
    }

    /**
     * Returns everything before the last separator, e.g. "/storage/emulated/0/DCIM/a.jpg" gives
     * "/storage/emulated/0/DCIM"; a path with no separator gives "", and a null path throws
     * NullPointerException.
     */
    public static String extractFolderPath(String filePath) {
        String path = "";
        int lastIndex = filePath.lastIndexOf(File.separator);
        if (lastIndex != -1) {
            path = filePath.substring(0, lastIndex);
        }
        return path;
    }

    /**
     * Message 5 is sent to MainActivity.handler before the loader is handed to the executor. Each
     * call creates a new single-thread executor.
     */
    public static void getAllMediaFolders(Activity activity) {
        Executor executor = Executors.newSingleThreadExecutor();
        MainActivity.handler.sendEmptyMessage(5);
        executor.execute(new MediaFoldersLoader(activity,1));
    }

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz" and "photo." gives "", while
     * "noext" and ".nomedia", whose only dot is at index 0, give null.
     */
    public static String getFileExtension(String fileName) {
        if (fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0) {
            return fileName.substring(fileName.lastIndexOf(".") + 1);
        } else {
            return null;
        }
    }


    /**
     * Resets mAllAlbumList first, so if there is no cursor or the query throws, the static list
     * stays empty, nothing is posted, and the caller gets only the albums built so far.
     */
    public static ArrayList<Album> getFolderMedia(Context context) {
        if (mAllAlbumList==null){
            mAllAlbumList =new ArrayList<>();
        }else {
            mAllAlbumList.clear();
        }

        ArrayList<Album> folders = new ArrayList<>();
        Map<String, Integer> folderMediaCountMap = new HashMap<>();
        String[] projection = {
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Files.FileColumns.DATE_MODIFIED
        };

        // Only image and video rows are counted here, whereas loadAllMediaData reads every file.
        String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)";

        String[] selectionArgs = {
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        };

        // Both branches name the external volume.
        Uri queryUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL) :
                MediaStore.Files.getContentUri("external");

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    queryUri,
                    projection,
                    selection,
                    selectionArgs,
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
            );

            if (cursor != null) {
                int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID);
                int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME);
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
                int dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);

                // Rows arrive newest first, so the first kept row of a bucket supplies the album's
                // date, cover path and size.
                while (cursor.moveToNext()) {
                    String bucketId = cursor.getString(bucketIdColumn);
                    long size = cursor.getLong(sizeColumn);  // Get the size of the media file
                    long dateModified = cursor.getLong(dateModifiedColumn);
                    // Zero-size rows are skipped before counting, so they never create an album or
                    // raise a count.
                    if (size == 0 )continue;
                    // The map doubles as the set of buckets already turned into albums: the first
                    // row stores 1 and each later row adds one, so rows A1, A2, A3 of one bucket
                    // leave 3.
                    if (!folderMediaCountMap.containsKey(bucketId)) {
                        String bucketName = cursor.getString(bucketNameColumn);
                        String filePathFirst = cursor.getString(dataColumn);

                        // A bucket with a null, empty or dot-prefixed name never enters the map,
                        // so each of its later rows is checked again and rejected too.
                        if (bucketName != null && !bucketName.isEmpty()&& !bucketName.startsWith(".")) {
                            Album folder = new Album(dateModified, filePathFirst, size, bucketId, bucketName, new ArrayList<>());
                            folders.add(folder);
                            // The pinned flag is looked up by bucket id through
                            // getMessagePinnedStatus.
                            folder.setPinned(getMessagePinnedStatus(context,bucketId));
                            folderMediaCountMap.put(bucketId, 1);
                        }

                    } else {
                        Integer count = folderMediaCountMap.get(bucketId);
                        if (count == null) {
                            count = 0;
                        }
                        folderMediaCountMap.put(bucketId, count + 1);
                    }
                }

                for (Album folder : folders) {
                    // The count covers images and videos alike, since both media types pass the
                    // selection.
                    Integer totalVideos = folderMediaCountMap.get(folder.getId());
                    folder.setTotalVideos(totalVideos != null ? totalVideos : 0);
                }
                ArrayList<Album> sortedFolders = new ArrayList<>(folders);

                // Pinned albums first, otherwise keep query order
                Collections.sort(sortedFolders, new Comparator<Album>() {
                    @Override
                    public int compare(Album o1, Album o2) {
                        // Returns 0 when both albums are pinned or both are not; Collections.sort
                        // is stable, so newest-first order holds within each group.
                        if (o1.isPinned() && !o2.isPinned()) {
                            return -1;
                        } else if (!o1.isPinned() && o2.isPinned()) {
                            return 1;
                        }
                        return 0;
                    }
                });
                // The static list is filled before the post, so observers receive the populated
                // list.
                mAllAlbumList.addAll(sortedFolders);
                notifyAlbumLiveDataUpdated();
                return sortedFolders;

            }
        } catch (SQLiteDatabaseCorruptException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return folders;
    }


    /**
     * Unlike loadAllMediaData, this sets neither the folder path nor the pinned flag, and it has
     * no catch: query errors reach the caller after the finally block closes the cursor.
     */
    public static ArrayList<MediaModel> getMediaFromAlbum(Context context, String albumID) {
        ArrayList<MediaModel> mediaList = new ArrayList<>();

        String[] projection = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DATE_TAKEN,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.SIZE
        };
        String selection;
        String[] selectionArgs;

        if (albumID != null && !albumID.isEmpty()) {
            // The bucket id is bound as a selection argument rather than joined into the SQL text.
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " in (?, ?) AND " +
                    MediaStore.Files.FileColumns.BUCKET_ID + " = ?";
            selectionArgs = new String[]{
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
                    albumID
            };
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " in (?, ?)";
            selectionArgs = new String[]{
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
            };
        }
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";

        Uri queryUri = MediaStore.Files.getContentUri("external");
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(queryUri, projection, selection, selectionArgs, sortOrder);

            if (cursor != null) {
                // Column indexes are looked up again for every row.
                while (cursor.moveToNext()) {
                    String data = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION));
                    long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
                    long dateTakenIndex = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_TAKEN));
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);

                    // Rows with zero size or no path are skipped; the content URI above is built
                    // for every row, including skipped ones.
                    if (size > 0 && data != null) {
                        MediaModel mediaModel = new MediaModel();
                        mediaModel.setFilePath(data);
                        mediaModel.setFileName(displayName);
                        mediaModel.setDuration(duration);
                        mediaModel.setDateModified(dateModified);
                        mediaModel.setDateTakenIndex(dateTakenIndex);
                        mediaModel.setMimeType(mimeType);
                        mediaModel.setFileSize(size);
                        mediaModel.setDatauri(String.valueOf(contentUri));
                        mediaList.add(mediaModel);
                    }
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return mediaList;
    }

    /**
     * Looks up "sender_" plus the given id in the MessagePinnedStatus prefs and returns false when
     * the key is absent; getFolderMedia passes a bucket id here.
     */
    public static boolean getMessagePinnedStatus(Context context, String sender) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MessagePinnedStatus", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("sender_" + sender, false);
    }

    /**
     * Each call makes a new single-thread executor and runs a MediaDataLoader on it with argument
     * 2.
     */
    public static void getalldata(Context context){
        Executors.newSingleThreadExecutor().execute(new MediaDataLoader(context,2));
    }

    /**
     * A case-sensitive suffix match on the name: "a.png" counts as an image, "a.PNG" does not, and
     * a null name throws.
     */
    public static boolean isImageFile(String fileName) {
        return fileName.endsWith(".jpg") ||
                fileName.endsWith(".jpeg") ||
                fileName.endsWith(".tiff") ||
                fileName.endsWith(".tif") ||
                fileName.endsWith(".heif") ||
                fileName.endsWith(".heic") ||
                fileName.endsWith(".ico") ||
                fileName.endsWith(".png") ||
                fileName.endsWith(".webp") ||
                fileName.endsWith(".svg") ||
                fileName.endsWith(".gif") ||
                fileName.endsWith(".raw") ||
                fileName.endsWith(".bmp");
    }

    /**
     * Same case-sensitive suffix test as isImageFile; loadAllMediaData pairs it with a positive
     * duration.
     */
    public static boolean isVideoFile(String fileName) {
        return fileName.endsWith(".mp4") ||
                fileName.endsWith("video/mp4") ||
                fileName.endsWith(".avi") ||
                fileName.endsWith(".mkv") ||
                fileName.endsWith(".mov") ||
                fileName.endsWith(".wmv") ||
                fileName.endsWith(".flv") ||
                fileName.endsWith(".webm") ||
                fileName.endsWith(".3gp") ||
                fileName.endsWith(".ogv") ||
                fileName.endsWith(".qt") ||
                fileName.endsWith(".ts") ||
                fileName.endsWith(".vob") ||
                fileName.endsWith(".mpeg");
    }

    /**
     * Each notify method posts the shared list object itself, so observers see later in-place
     * changes to that list.
     */
    public static void notifyAlbumLiveDataUpdated(){
        liveAlbumData.postValue(mAllAlbumList);
    }
    public static void notifyImageLiveDataUpdated(){
        liveMediaDataImage.postValue(mAllImageList);
    }
    public static void notifyVideoLiveDataUpdated(){
        liveMediaDataVideo.postValue(mAllVideoList);
    }

    /**
     * Starts r on a new thread when called from the main thread and otherwise runs it
     * synchronously, so r is never run on the main thread by this method.
     */
    public static void rubBackground(Runnable r) {
        if (MainLoop()) {
            new Thread(r).start();
        } else {
            r.run();
        }
    }

}

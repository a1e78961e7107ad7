/*
 * Shows device videos in a grid and holds static helpers that map files to MediaStore rows, build
 * content Uris, pick free file names, copy files and delete media. onCreateView builds the views,
 * stores the grid's layout manager and adapter in static fields, and subscribes to the shared
 * video live data. The static setGridColumns and sortVideos work on those static fields, so they
 * do nothing before the first view exists. Toolbar callbacks post task objects to the UI thread.
 * System consent screens report back through onActivityResult with request codes 1001, 103, 1111
 * and 5555, which retry a delete, start a background copy, or clear the shared lists and
 * selection.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.FragmentBase;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the scanner client so that the connection made in onCreateView can disconnect itself
 * once a scan finishes.
 */
public class VideoFragment extends Fragment implements FragmentBase, MediaScannerConnection.MediaScannerConnectionClient {

    /**
     * Passed to the adapter constructor in onCreateView; after a 5555 result, an empty list makes
     * the no-data container visible instead of refreshing the adapter.
     */
    public List mediaList = new ArrayList<>();

    public FragmentAllBinding binding;
    public Context context;
    /**
     * Static so that static helpers can reach the current grid; each onCreateView replaces it, and
     * it stays null until the first view is built.
     */
    public static GridLayoutManager layoutManager;
    /**
     * Static for the same reason as layoutManager; setGridColumns and sortVideos check it for null
     * before use.
     */
    public static MediaGridAdapter3 adapter;
    public MediaScannerConnection scanner;
    public String folderPath;
    public File folder;
    /**
     * Set when a delete throws RecoverableSecurityException; a 1001 result with RESULT_OK deletes
     * this Uri again.
     */
    public Uri pendingDeleteUri;
    public boolean isPaused =false;
    public BottomSheetDialog moreSheet;
    public BottomSheetDialog bottomSheet;
    public PopupWindow popupWindow;
    public Boolean isVideoPinned;
    public int sortOption = 0;
    public Dialog dialog;
    /**
     * Static list of files picked for moving; its size sets the maximum of the progress dialog
     * after a granted 103 request, and a granted 5555 request walks it to drop favorites.
     */
    public static final ArrayList<MediaModel> moveFileList = new ArrayList<>();
    public final ArrayList<File> writeRequestList = new ArrayList<>();
    public final ArrayList selectedFileList = new ArrayList();
    /**
     * Static list that is cleared on every 1111 and 5555 result, whether the user accepted or
     * cancelled.
     */
    public static final ArrayList privateFileList = new ArrayList();
    public Dialog progressDialog;
    /**
     * Reset to false by both 1111 outcomes.
     */
    public boolean isPendingRequest = false;
    public boolean isSelectionMode = false;
    public int selectedCount;
    public int totalCount;

    /**
     * Picks the video collection when the name ends with .MOV, .mp4, .mkv, .mov, .avi or .wmv,
     * case-sensitive, and the image collection otherwise: "a.mov" goes to videos, "a.jpg" to
     * images. It looks up the _ID whose DATA column equals the absolute path. A hit returns the id
     * appended to the same collection. A miss on an existing file inserts a row holding only the
     * path and returns the insert result. Null comes back only when no row matched and the file is
     * absent.
     */
    public static Uri getMediaUri(File file, FragmentActivity activity) {
        String path = file.getAbsolutePath();
        Cursor cursor = null;

        // Query MediaStore for the file path
        if (!file.getName().endsWith(".MOV") && !file.getName().endsWith(".mp4") && !file.getName().endsWith(".mkv") && !file.getName().endsWith(".mov") && !file.getName().endsWith(".avi") && !file.getName().endsWith(".wmv")) {
            cursor = activity.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=? ",
                    new String[]{path}, null);
        }else{
            cursor = activity.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=? ",
                    new String[]{path}, null);

        }

        // If the file is found in MediaStore, return the corresponding Uri
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // The extension test is repeated so that the id is appended to the same collection it
            // was read from.
            if (!file.getName().endsWith(".MOV") && !file.getName().endsWith(".mp4") && !file.getName().endsWith(".mkv") && !file.getName().endsWith(".mov") && !file.getName().endsWith(".avi") && !file.getName().endsWith(".wmv")) {
                return CommonHelper.appendIdToUri("", id, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }else {
                return CommonHelper.appendIdToUri("", id, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            }
        }

        // If the file is not found in MediaStore, insert a new entry
        if (file.exists()) {
            ContentValues values = new ContentValues();
            if (!file.getName().endsWith(".MOV") && !file.getName().endsWith(".mp4") && !file.getName().endsWith(".mkv") && !file.getName().endsWith(".mov") && !file.getName().endsWith(".avi") && !file.getName().endsWith(".wmv")) {
                values.put(MediaStore.MediaColumns.DATA, path);
                return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }else {
                values.put(MediaStore.MediaColumns.DATA, path);
                return activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
        }

        // Return null if the file does not exist
        return null;
    }

    /**
     * On API 30 and above, wraps the given Uris in a MediaStore write request and launches it
     * through the activity with request code 103. onActivityResult handles code 103: acceptance
     * starts the copy thread, and cancel clears the move lists and the selection.
     */
    public static void requestWriteAccess(VideoFragment fragment, ArrayList arrayList) {
        IntentSender intentSender;
        if (Build.VERSION.SDK_INT >= 30) {
            intentSender = MediaStore.createWriteRequest(fragment.getActivity().getContentResolver(), arrayList).getIntentSender();
        } else {
            intentSender = null;
        }
        try {
            fragment.getActivity().startIntentSenderForResult(intentSender, 103, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }


    /*
     * Method for generating a unique file name in the destination folder.
     */
    public static File uniqueFile(File file, String str) {
        // The counter always starts again from the original name rather than from the last
        // candidate: if "a.mp4" exists, it tries "a(1).mp4", then "a(2).mp4". A name with no dot
        // gets the suffix at the end, so "notes" becomes "notes(1)". Folder existence is not
        // checked, and a missing folder simply yields the plain name.
        File file2 = new File(file, str);
        int i = 1;
        int dotIndex = str.lastIndexOf('.');
        if (dotIndex < 0) {
            dotIndex = str.length();
        }
        while (file2.exists()) {
            String str2 = str.substring(0, dotIndex) + "(" + i + ")" + str.substring(dotIndex);
            file2 = new File(file, str2);
            i++;
        }
        return file2;
    }

    /**
     * Finds a media file's MediaStore ID or path.
     * @param file media file
     * @param activity activity context
     * @return String media file's ID or absolute path
     */
    public static String getMediaIdOrPath(File file, FragmentActivity activity) {
        String path = file.getAbsolutePath();
        Cursor cursor = null;


        // Query MediaStore for the file path
        if (!file.getName().endsWith(".MOV") && !file.getName().endsWith(".mp4") && !file.getName().endsWith(".mkv") && !file.getName().endsWith(".mov") && !file.getName().endsWith(".avi") && !file.getName().endsWith(".wmv")) {
            cursor = activity.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=? ",
                    new String[]{path}, null);
        }else{
            cursor = activity.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=? ",
                    new String[]{path}, null);
        }

        // If the file is found in MediaStore, return its ID
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return String.valueOf(id);
        }

        // If the file is not found in MediaStore, return its absolute path
        return path;
    }

    /**
     * The regex must match the whole path of toFrom, case-sensitive, against the same six video
     * extensions. filePath is appended as one path segment: toFrom "/x/a.mp4" with filePath "42"
     * gives the video collection Uri ending in "/42", and anything else lands under images.
     */
    public static Uri buildMediaUri(File toFrom, String filePath) {
        Pattern videoPattern = Pattern.compile(".*\\.(MOV|mp4|mkv|mov|avi|wmv)$");
        Matcher matcher = videoPattern.matcher(toFrom.getPath());
        if (matcher.matches()) {
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, filePath);
        }
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePath);
    }

    /**
     * Option 0 gives 3 columns, 1 gives 2, 2 gives 4, and any other value gives 1. The span count
     * is applied on every call. The preference save and full redraw happen only when the adapter's
     * viewType actually changes, so repeating the same option costs no write.
     */
    public static  void setGridColumns(int  option) {
        if (layoutManager != null) {
            int columns;
            if (option == 0) {
                columns = 3;
            } else if (option == 1) {
                columns = 2;
            } else if (option == 2) {
                columns = 4;
            } else {
                columns = 1;
            }
            layoutManager.setSpanCount(columns);
        }

        if (adapter != null && adapter.viewType != option) {
            adapter.viewType = option;
            Utils.getInstance().setInt(adapter.host.context, "prefViewAsVideoFrg", option);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sorts adapter.items in place; options 0, 1 and 2 choose comparator modes 12, 13 and 14, each
     * receiving the inverted ascending flag. Any other option leaves the order as it is but still
     * triggers a full redraw.
     */
    public static  void sortVideos(int sortOption, boolean isAscending) {
        if (adapter != null) {
            List<MediaModel> videoList = adapter.items;
            if (sortOption == 0) {
                Collections.sort(videoList, new SortComparator(!isAscending, 12));
            } else if (sortOption == 1) {
                Collections.sort(videoList, new SortComparator(!isAscending, 13));
            } else if (sortOption == 2) {
                Collections.sort(videoList, new SortComparator(!isAscending, 14));
            }

            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Keeps the context for onCreateView, which builds the layout manager and adapter from it; the
     * fragment lifecycle runs onAttach before onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    /*
     * Method for copying a file from its source to the specified destination.
     * The method utilizes streams for reading data from the source and writing it to the destination.
     */
    public void copyFile(Context context, Uri sourceUri, String fileName) {
        File destinationFile = VideoFragment.uniqueFile(new File(folderPath), fileName);
        File sourceFile = new File(sourceUri.getPath());

        try (InputStream inputStream = new FileInputStream(sourceFile);
             OutputStream outputStream = new FileOutputStream(destinationFile)) {

            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            MediaScannerConnection.scanFile(context, new String[]{destinationFile.getAbsolutePath()}, null, null);

            if (destinationFile.exists()) {
                long sourceFileSize = sourceFile.length();
                long destinationFileSize = destinationFile.length();
                if (sourceFileSize == destinationFileSize) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches a longer list of video extensions than the static helpers, including .flv, .webm,
     * .3gp and others, and treats everything else as an image. It finds the row whose _data equals
     * the path and deletes it by Uri. Any error while querying leaves fileUri null, so nothing is
     * deleted. If the platform demands user consent, the Uri is kept and the consent screen opens
     * with code 1001.
     */
    public void deleteMediaFile(String filePath) {
        String[] projection = new String[]{MediaStore.MediaColumns._ID};
        String[] selectionArgs = new String[]{filePath};

        Uri contentUri;
        if (filePath.endsWith(".mp4") || filePath.endsWith("video/mp4") ||
                filePath.endsWith(".avi") || filePath.endsWith(".mkv") ||
                filePath.endsWith(".mov") || filePath.endsWith(".wmv") ||
                filePath.endsWith(".flv") || filePath.endsWith(".webm") ||
                filePath.endsWith(".3gp") || filePath.endsWith(".ogv") ||
                filePath.endsWith(".qt") || filePath.endsWith(".ts") ||
                filePath.endsWith(".vob") || filePath.endsWith(".mpeg")) {
            // Video extensions
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            // Everything else is treated as an image
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        Uri fileUri = null;

        try (Cursor cursor = getActivity().getContentResolver().query(contentUri, projection, "_data=?",
                selectionArgs, null)) {

            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                fileUri = ContentUris.withAppendedId(contentUri, id);
            }
        } catch (Exception e) {
        }


        if (fileUri != null) {
            try {
                getActivity().getContentResolver().delete(fileUri, null, null);
            } catch (RecoverableSecurityException rse) {
                // Kept so that onActivityResult can repeat the delete once the user grants access.
                pendingDeleteUri = fileUri;
                IntentSender intentSender =
                        IntentSenderHelper.getUserAction(rse)
                                .getActionIntent()
                                .getIntentSender();

                try {
                    getActivity().startIntentSenderForResult(intentSender, 1001, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException sendEx) {
                    sendEx.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Searches the generic files collection, so the match does not depend on the file's media
     * type. It returns true when a matching row was found and delete returned without throwing;
     * the deleted-row count is not inspected. A missing row or a query error gives false.
     */
    public boolean deleteFromMediaStore(Context context, String path) {
        ContentResolver contentResolver = context.getContentResolver();

        String[] projection = new String[]{MediaStore.MediaColumns._ID};
        String selection = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = new String[]{path};

        Cursor cursor = null;

        Uri baseUri;
        Uri uri = null;
        try {
            baseUri = MediaStore.Files.getContentUri("external");
            if (baseUri != null) {
                cursor = context.getContentResolver().query(
                        baseUri,
                        projection,
                        selection,
                        selectionArgs,
                        null
                );

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        uri = ContentUris.withAppendedId(baseUri, id);
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (uri != null) {
            try {
                contentResolver.delete(uri, null, null);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The dialog ignores back presses and outside touches, so it stays up until
     * dismissProgressDialog runs. Each call replaces the field, so only the newest dialog can be
     * dismissed through it.
     */
    public void showProgressDialog() {
        progressDialog = new Dialog(getActivity());
        progressDialog.getWindow().setLayout(-2, -2);
        progressDialog.getWindow().clearFlags(134217728);
        progressDialog.getWindow().clearFlags(67108864);
        progressDialog.getWindow().setStatusBarColor(0);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog was made or it is already hidden, which lets result handlers
     * call it without checking.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Required children are checked in a fixed order, and missingId is advanced before each
     * lookup, so the exception names the first absent view: with no_data present but
     * roundProgressBar missing, the message names roundProgressBar. Once all four views are found,
     * it builds the binding, shows the spinner, and wires the grid, live data, scroll listener,
     * view-type button and scanner.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        int missingId = R.id.no_data;
        LinearLayout noData = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_data);
        if (noData != null) {
            missingId = R.id.roundProgressBar;
            ProgressBar roundProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.roundProgressBar);
            if (roundProgressBar != null) {
                missingId = R.id.rvVideoList;
                CustomeScrollRecyclerView rvVideoList = (CustomeScrollRecyclerView) ViewBindings.findChildViewById(view,
                        R.id.rvVideoList);
                if (rvVideoList != null) {
                    missingId = R.id.scrollToTopButton;
                    ImageView scrollToTopButton = (ImageView) ViewBindings.findChildViewById(view, R.id.scrollToTopButton);
                    if (scrollToTopButton != null) {
                        binding = new FragmentAllBinding((RelativeLayout) view, noData, roundProgressBar, rvVideoList,
                                scrollToTopButton, 2);
                        roundProgressBar.setVisibility(View.VISIBLE);

                        // Starts at 2 columns; a later setGridColumns call changes the span.
                        layoutManager = new GridLayoutManager(context, 2);
                        binding.recyclerView.setLayoutManager(layoutManager);

                        binding.recyclerView.setThumbEnabled(false);

                        adapter = new MediaGridAdapter3(this, context, mediaList);
                        binding.recyclerView.setAdapter(adapter);

                        // Bound to the view lifecycle owner, so updates stop when this view is
                        // destroyed and restart with a new view.
                        MediaGettingHelper.mediaLiveDataVideo.observe(getViewLifecycleOwner(), new MediaListObserver(this, 1));


                        binding.recyclerView.addOnScrollListener(new ThumbScrollListener(this));

                        binding.viewType.setOnClickListener(new ClickDispatcher(this, 8));
                        // Created here but not connected; onScanCompleted disconnects it after a
                        // scan.
                        scanner = new MediaScannerConnection(getActivity(), this);

                        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "VideoFragment_onCreateView");

                        return binding.root;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId holds the id of that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Reloads folder data through the shared helper; called after files are moved to private
     * storage.
     */
    public void refreshMediaFolders() {
        MediaGettingHelper.getAllMediaFolders(getActivity());
    }

    /**
     * Each toolbar callback checks getActivity first, because a detached fragment has no activity
     * to post to, and then queues its action on the UI thread.
     */
    @Override
    public void onDelete() {
        if (getActivity()!=null){
            getActivity().runOnUiThread(new MediaActionTask(this, 1));
        }
    }

    @Override
    public void onsharw() {
        if (getActivity()!=null){
            getActivity().runOnUiThread(new MediaActionTask(this, 2));
        }
    }

    @Override
    public void onlock() {
        if (getActivity()!=null){
            getActivity().runOnUiThread(new MediaActionTask(this, 3));
        }
    }


    /**
     * Unlike MediaActionTask, this runnable receives no reference to the fragment.
     */
    @Override
    public void onselectall() {
        if (getActivity()!=null){
            getActivity().runOnUiThread(new UiActionRunnable(16));
        }
    }

    @Override
    public void oncancel() {
        if (getActivity()!=null){
            getActivity().runOnUiThread(new UiActionRunnable(17));
        }
    }

    @Override
    public void onmore() {
        if (getActivity()!=null){
            getActivity().runOnUiThread(new MediaActionTask(this, 4));
        }
    }

    @Override
    public void onpin() {
        if (getActivity()!=null){
            getActivity().runOnUiThread(new MediaActionTask(this, 5));
        }
    }

    /**
     * The key is "videopath" followed by the raw path, so "/a/b.mp4" is stored under
     * "videopath/a/b.mp4". apply writes in the background, and the method needs an attached
     * activity.
     */
    public void saveVideoPinned(String path, boolean pinned) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("videoPinned", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("videopath" + path, pinned);
        editor.apply();
    }
    /**
     * Records the pause and disables the fast-scroll thumb, which onCreateView also starts
     * disabled.
     */
    @Override
    public void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "VideoFragment_onResume");
        isPaused = true;
        binding.recyclerView.setThumbEnabled(false);
    }
    // Runs when the scanner connects

    @Override
    public void onMediaScannerConnected() {
    }

    // Called when a scanned file is done; the scanner is disconnected afterwards
    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
    }

    /**
     * i is the request code and i2 the result code: -1 is Activity.RESULT_OK and 0 is
     * RESULT_CANCELED. The checks are separate ifs, not an else chain, so each request code is
     * tested on its own.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1001 && i2 == -1 && pendingDeleteUri != null) {
            try {
                getActivity().getContentResolver().delete(pendingDeleteUri, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Local aliases for the instance write list and the static move list used by the branches
        // below.
        ArrayList arrayList = writeRequestList;
        ArrayList arrayList2 = moveFileList;
        // A refused write request drops all pending move data and leaves selection mode.
        if (i == 103 && i2 == 0) {
            arrayList.clear();
            dismissProgressDialog();
            arrayList2.clear();
            selectedFileList.clear();
            adapter.clearSelection();
            adapter.exitSelectionMode();
        }
        // Granted access clears the write list but keeps moveFileList, whose size becomes the
        // dialog maximum. The copy then runs on a new background thread, so the UI stays
        // responsive while the dialog shows progress.
        if (i2 == -1 && i == 103) {
            arrayList.clear();
            dismissProgressDialog();
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMax(arrayList2.size());
            progressDialog.setMessage(getString(R.string.moving_files));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(1);
            progressDialog.show();
            new Thread(new MediaCopyRunnable(this, progressDialog, 0)).start();
        }

        ArrayList arrayList3 = privateFileList;
        // A cancelled 1111 request releases the pending flag, clears the private list and leaves
        // selection mode.
        if (i == 1111 && i2 == 0) {
            arrayList3.clear();
            isPendingRequest = false;
            adapter.clearSelection();
            adapter.exitSelectionMode();
        }
        // An accepted 1111 request runs the album update off the UI thread after clearing the
        // pending state.
        if (i == 1111 && i2 == -1) {
            isPendingRequest = false;
            arrayList3.clear();
            new Thread(new AlbumUpdateRunnable(this, 2)).start();
        }
        if (i == 5555 && i2 == 0) {
            arrayList3.clear();
        }
        // After a granted 5555 request, each moved file that is still a favorite is removed from
        // favorites. Selection mode is then closed, the grid is refreshed or the empty view shown,
        // and folders are reloaded.
        if (i == 5555 && i2 == -1) {
            arrayList3.clear();
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                MediaModel mediaModel = (MediaModel) it.next();
                if (MainActivity.dbHelper.doesFavoriteExist(mediaModel.getFilePath())) {
                    MainActivity.dbHelper.removeFromFavorites(mediaModel.getFilePath());
                }
            }
            adapter.clearSelection();
            adapter.exitSelectionMode();
            Toast.makeText(getActivity(), getString(R.string.txt_added_to_private), 0).show();
            List list = mediaList;
            // An empty list shows the no-data container instead of calling replaceItems.
            if (list != null && list.size() == 0) {
                binding.containerLayout.setVisibility(View.VISIBLE);
            } else {
                adapter.replaceItems(mediaList);
            }
            refreshMediaFolders();
        }
    }

}

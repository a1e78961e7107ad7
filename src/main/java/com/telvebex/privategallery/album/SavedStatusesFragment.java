/*
 * Lists the image and video files in the saved-statuses folder and shows them in a RecyclerView
 * through StatusesAdapter. Each scan of the folder fills two lists in step: the static
 * savedStatuses, which the adapter displays, and mediaModels, whose JSON is stored in shared
 * preferences before PreviewActivity opens on a click. onCreateView runs the first scan and
 * creates the adapter; loadFiles later rescans and swaps the adapter's list, so it needs adapter
 * and no_data already set. Deletion goes through the MediaStore confirmation request with code
 * 1111, and a confirmed result triggers rescans through the refresh flag and the adapter's
 * secondaryFragment.
 */
package com.telvebex.privategallery.album;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.StatusesClickInterface;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.WpStatusesUtils;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.model.SavedStatusesModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class SavedStatusesFragment extends Fragment implements StatusesClickInterface {
    /**
     * Static, so every instance of this fragment shares the list and it outlives any one instance;
     * each scan replaces it with a new list.
     */
    public static ArrayList<SavedStatusesModel> savedStatuses;
    public LinearLayout no_data;
    public RecyclerView recyclerView;
    public StatusesAdapter adapter;
    public ArrayList<MediaModel> mediaModels = new ArrayList<>();
    /**
     * Final list that is emptied in onActivityResult when result 1111 comes back, whether it was
     * confirmed or cancelled.
     */
    public final ArrayList<Uri> pendingDeletes = new ArrayList<>();

    /**
     * "/x/Clip.MP4" gives the extension "mp4" and MimeTypeMap's type for it. A name without a dot
     * looks up the empty extension, and MimeTypeMap returns null for unknown extensions.
     */
    public static String getMimeType(String path) {
        String substring = "";
        int lastIndexOf = path.lastIndexOf(".");
        if (lastIndexOf != -1) {
            substring = path.substring(lastIndexOf + 1);
        }
        String lowerCase = substring.toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase);
    }

    public static String getMediaIdOrPath(File file, FragmentActivity fragmentActivity) {
        Cursor query;
        String absolutePath = file.getAbsolutePath();
        // The video check is case-sensitive apart from .MOV/.mov, so "a.MP4" is looked up in the
        // images table.
        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
            query = fragmentActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        } else {
            query = fragmentActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        }
        // With no matching row, the absolute path is returned instead of an id, so callers get
        // either a numeric string or a path.
        if (query == null || !query.moveToFirst()) {
            return absolutePath;
        }
        int i2 = query.getInt(query.getColumnIndex("_id"));
        query.close();
        return String.valueOf(i2);
    }

    public static boolean isImageFile(String str) {
        // Matching is case-sensitive, so "IMG.JPG" is not treated as an image and the scans skip
        // it.
        if (!str.endsWith(".jpg") && !str.endsWith(".jpeg") && !str.endsWith(".tiff") && !str.endsWith(".tif") && !str.endsWith(".heif") && !str.endsWith(".heic") && !str.endsWith(".ico") && !str.endsWith(".png") && !str.endsWith(".webp") && !str.endsWith(".svg") && !str.endsWith(".gif") && !str.endsWith(".raw") && !str.endsWith(".bmp")) {
            return false;
        }
        return true;
    }

    public static Uri getOrInsertMediaUri(File file, FragmentActivity fragmentActivity) {
        Uri uri;
        String absolutePath = file.getAbsolutePath();
        Cursor query;
        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
            query = fragmentActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        } else {
            query = fragmentActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        }
        // If a row is already indexed for this path, it is reused and its id is appended to that
        // table's content URI.
        if (query != null && query.moveToFirst()) {
            int i = query.getInt(query.getColumnIndex("_id"));
            query.close();
            if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
                return CommonHelper.appendIdToUri("", i, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            }
            return CommonHelper.appendIdToUri("", i, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else if (file.exists()) {
            ContentValues contentValues = new ContentValues();
            if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
                contentValues.put("_data", absolutePath);
                uri = fragmentActivity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                contentValues.put("_data", absolutePath);
                uri = fragmentActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            return uri;
        } else {
            return null;
        }
    }

    public static boolean isVideoFile(String str) {
        // The "video/mp4" suffix lets a MIME type string pass as well. This list is wider than the
        // six extensions used for duration, so "x.webm" counts as video but later gets duration 0.
        return str.endsWith(".mp4") || str.endsWith("video/mp4") || str.endsWith(".avi") || str.endsWith(".mkv") || str.endsWith(".mov") || str.endsWith(".wmv") || str.endsWith(".flv") || str.endsWith(".webm") || str.endsWith(".3gp") || str.endsWith(".ogv") || str.endsWith(".qt") || str.endsWith(".ts") || str.endsWith(".vob") || str.endsWith(".mpeg");
    }

    public final void requestDelete(ArrayList<Uri> uris) {
        // The system delete-confirmation dialog is launched only from API 30 and only with at
        // least one URI; otherwise a toast is shown and nothing is deleted.
        if (Build.VERSION.SDK_INT >= 30 && !uris.isEmpty()) {
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContext().getContentResolver(), uris);
            try {
                // Request code 1111 is the value onActivityResult checks to recognise this result.
                getActivity().startIntentSenderForResult(pendingIntent.getIntentSender(), 1111, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Repeats the onCreateView scan, but swaps the adapter's list instead of building a new
     * adapter, so adapter and no_data must already be set.
     */
    public final void loadFiles() {
        savedStatuses = new ArrayList<>();
        this.mediaModels = new ArrayList<>();
        File[] listFiles = new File(WpStatusesUtils.SavedStatusesPath + "/").listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (isImageFile(file.getName()) || isVideoFile(file.getName())) {
                    // Each entry is inserted at the front, but the sort below sets the final
                    // order.
                    savedStatuses.add(0, new SavedStatusesModel(file.getName(), file.getPath(), file.lastModified()));
                    MediaModel mediaModel = new MediaModel();
                    long j = 0;
                    if (file.getAbsolutePath().endsWith(".MOV") || file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".mkv") || file.getAbsolutePath().endsWith(".mov") || file.getAbsolutePath().endsWith(".avi") || file.getAbsolutePath().endsWith(".wmv")) {
                        try {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                            // A metadata or parse failure is caught below and leaves j at 0, so
                            // the model is still added with duration 0.
                            j = Integer.parseInt(mediaMetadataRetriever.extractMetadata(9));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        mediaModel.setFileName(file.getName());
                        mediaModel.setFilePath(file.getPath());
                        mediaModel.setDuration(j);
                        mediaModel.setFileSize(file.length());
                        mediaModel.setDateModified(file.lastModified());
                        mediaModel.setMimeType(getMimeType(file.getPath()));
                        mediaModel.setFolderPath(file.getParent());
                        this.mediaModels.add(mediaModel);
                    } else {
                        mediaModel.setFileName(file.getName());
                        mediaModel.setFilePath(file.getPath());
                        // Files outside the six video extensions, including all images, get
                        // duration 0.
                        mediaModel.setDuration(0L);
                        mediaModel.setFileSize(file.length());
                        mediaModel.setDateModified(file.lastModified());
                        mediaModel.setMimeType(getMimeType(file.getPath()));
                        mediaModel.setFolderPath(file.getParent());
                        this.mediaModels.add(mediaModel);
                    }
                }
            }
        }
        Collections.sort(this.mediaModels, new AlbumComparator(5));
        Collections.sort(savedStatuses, new AlbumComparator(6));
        // The empty and non-empty branches differ only in no_data's visibility and the message
        // sent to StatusesActivity.handler: 2 when the list is empty, 1 otherwise.
        if (savedStatuses == null || savedStatuses.size() == 0) {
            this.no_data.setVisibility(View.VISIBLE);
            StatusesActivity.handler.sendEmptyMessage(2);
            StatusesAdapter statusesAdapter = this.adapter;
            ArrayList<SavedStatusesModel> arrayList = savedStatuses;
            // Clearing first empties the list the adapter held, which is the previous
            // savedStatuses. The new list is a separate object created above, so it keeps its
            // entries.
            statusesAdapter.items.clear();
            statusesAdapter.items = arrayList;
            statusesAdapter.notifyDataSetChanged();
            return;
        }
        this.no_data.setVisibility(View.GONE);
        StatusesActivity.handler.sendEmptyMessage(1);
        StatusesAdapter statusesAdapter2 = this.adapter;
        ArrayList<SavedStatusesModel> arrayList2 = savedStatuses;
        statusesAdapter2.items.clear();
        statusesAdapter2.items = arrayList2;
        statusesAdapter2.notifyDataSetChanged();
    }

    @Override
    public final void clickStatusFile(int i, File file) {
        // The whole mediaModels list is written to preferences "WADB" under "MyData". apply
        // updates memory at once and writes to disk in the background, so the value is in place
        // before PreviewActivity starts.
        String json = new Gson().toJson(this.mediaModels);
        StatusesActivity statusesActivity = StatusesActivity.instance;
        SharedPreferences.Editor edit = statusesActivity.getSharedPreferences("WADB", 0).edit();
        edit.putString("MyData", json);
        edit.apply();
        try {
            Intent intent = new Intent(StatusesActivity.instance, PreviewActivity.class);
            // The extras carry the clicked position i and set "from" to "StatusSave".
            intent.putExtra("pos", i);
            intent.putExtra("from", "StatusSave");
            intent.putExtra("fromwhatsapp", true);
            StatusesActivity.instance.startActivity(intent);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void deleteFile() {
        // A delete callback simply rescans the folder and refreshes the adapter.
        loadFiles();
    }

    @Override
    public final void downloadFile() {
        ArrayList arrayList = new ArrayList();
        // Unlike the scans, this lists every file, with no image/video filter and no sort, in
        // reverse listing order, and hands the list to ListUpdateRunnable on a new thread.
        File[] listFiles = WpStatusesUtils.SavedStatusesPath.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                arrayList.add(0, new SavedStatusesModel(file.getName(), file.getPath(), file.lastModified()));
            }
            new Thread(new ListUpdateRunnable(this.adapter, arrayList)).start();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        ArrayList<Uri> arrayList = this.pendingDeletes;
        // Result 0 is Activity.RESULT_CANCELED, meaning the user declined, so the pending URIs are
        // dropped.
        if (i == 1111 && i2 == 0) {
            arrayList.clear();
        }
        // Result -1 is Activity.RESULT_OK. The refresh flag makes later onResume calls reload, the
        // media folders are rescanned, and the adapter's secondaryFragment, if set, is told to
        // reload as well.
        if (i == 1111 && i2 == -1) {
            this.pendingDeletes.clear();
            RefreshFlags.needsRefresh = true;
            StatusesActivity.handler.sendEmptyMessage(1);
            MediaGettingHelper.getAllMediaFolders(getActivity());
            StatusesClickInterface secondaryFragment = this.adapter.secondaryFragment;
            if (secondaryFragment != null) {
                secondaryFragment.deleteFile();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_statuses_saved, viewGroup, false);
        MainApp.mFirebaseAnalytics.logEvent("FragmentStatusesSaved_onCreateView", new Bundle());
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        this.no_data = (LinearLayout) inflate.findViewById(R.id.no_data);
        savedStatuses = new ArrayList<>();
        this.mediaModels = new ArrayList<>();
        File[] listFiles = new File(WpStatusesUtils.SavedStatusesPath + "/").listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (isImageFile(file.getName()) || isVideoFile(file.getName())) {
                    savedStatuses.add(0, new SavedStatusesModel(file.getName(), file.getPath(), file.lastModified()));
                    MediaModel mediaModel = new MediaModel();
                    long j = 0;
                    if (file.getAbsolutePath().endsWith(".MOV") || file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".mkv") || file.getAbsolutePath().endsWith(".mov") || file.getAbsolutePath().endsWith(".avi") || file.getAbsolutePath().endsWith(".wmv")) {
                        try {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                            } catch (IllegalArgumentException e2) {
                                e2.printStackTrace();
                            } catch (SecurityException e3) {
                                e3.printStackTrace();
                            }
                            j = Integer.parseInt(mediaMetadataRetriever.extractMetadata(9));
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                        mediaModel.setFileName(file.getName());
                        mediaModel.setFilePath(file.getPath());
                        mediaModel.setDuration(j);
                        mediaModel.setFileSize(file.length());
                        mediaModel.setDateModified(file.lastModified());
                        mediaModel.setMimeType(getMimeType(file.getPath()));
                        mediaModel.setFolderPath(file.getParent());
                        this.mediaModels.add(mediaModel);
                    } else {
                        mediaModel.setFileName(file.getName());
                        mediaModel.setFilePath(file.getPath());
                        mediaModel.setDuration(0L);
                        mediaModel.setFileSize(file.length());
                        mediaModel.setDateModified(file.lastModified());
                        mediaModel.setMimeType(getMimeType(file.getPath()));
                        mediaModel.setFolderPath(file.getParent());
                        this.mediaModels.add(mediaModel);
                    }
                }
            }
        }
        // Sorted with the same modes as loadFiles, so both lists keep the same order.
        Collections.sort(this.mediaModels, new AlbumComparator(5));
        Collections.sort(savedStatuses, new AlbumComparator(6));
        // The adapter is built on the static list itself, with this fragment passed as both the
        // first and last constructor argument; later loadFiles calls swap its items.
        if (savedStatuses != null) {
            this.adapter = new StatusesAdapter(this, StatusesActivity.instance, savedStatuses, this);
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.notifyDataSetChanged();
        }
        // Same visibility rule and handler messages as in loadFiles.
        if (savedStatuses == null || savedStatuses.size() == 0) {
            this.no_data.setVisibility(View.VISIBLE);
            StatusesActivity.handler.sendEmptyMessage(2);
        } else {
            this.no_data.setVisibility(View.GONE);
            StatusesActivity.handler.sendEmptyMessage(1);
        }
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "FragmentStatusesSaved_onResume");
        // The flag is reset before reloading, so it triggers once. Message 1 follows the message
        // loadFiles already sent, so an empty folder sends 2 and then 1.
        if (Utils.isCallRefrshSearcItem) {
            Utils.isCallRefrshSearcItem = false;
            loadFiles();
            StatusesActivity.handler.sendEmptyMessage(1);
        }
        // needsRefresh is not cleared here, so each resume reloads while it stays true; with both
        // flags set, the folder is loaded twice.
        if (RefreshFlags.needsRefresh) {
            loadFiles();
        }
    }
}

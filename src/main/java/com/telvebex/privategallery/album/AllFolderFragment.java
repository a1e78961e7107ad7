package com.telvebex.privategallery.album;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.Album;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * First tab of the main screen: every album (media folder) as a grid or list tile. A long press
 * starts selection; the action bar then shares, hides into the vault, pins, deletes (to the recycle
 * bin unless "recyclemove" is set), and the more menu prints, copies, moves, shows details or adds
 * the albums' media to favourites. The work itself is done by the listeners and tasks built here
 * (FolderTaskRunnable, AlbumActionRunnable, AlbumClickListener and the rest).
 */
@SuppressLint("NotifyDataSetChanged")
public class AllFolderFragment extends Fragment implements FragmentBase {

    /**
     * Static like the photo and video tabs: each onCreateView replaces them and the listeners act
     * on the latest view.
     */
    public static AlbumAdapter folderAdapter;
    /**
     * Replaced on every onCreateView; setViewAsFolder changes its span count.
     */
    public static GridLayoutManager gridLayoutManager;
    public static ArrayList<Album> albumList = new ArrayList<>();
    /**
     * Selected albums; shared with the adapter, the listeners and MainActivity.
     */
    public static final ArrayList<Album> selectedItems = new ArrayList<>();
    /**
     * Files queued for a copy or a delete request.
     */
    public static final ArrayList<File> pendingDeleteList = new ArrayList<>();
    /**
     * Reloads the album list when a message arrives (MessageDispatcher kind 0).
     */
    public static Handler handler;

    public FragmentAllBinding binding;
    /**
     * Set in onAttach, so the preferences can be read before any view exists.
     */
    public Context context;
    /**
     * Selection mode: AlbumAdapter shows the check boxes while it is set, exitSelectionMode clears
     * it.
     */
    public boolean refreshing = false;
    /**
     * Guards against a second delete prompt while one is pending.
     */
    public boolean deleting = false;
    public boolean paused = false;
    /**
     * 1 while the selection is being hidden into the vault (changes the final toast).
     */
    public int tempCounter = 0;
    /**
     * Destination folder of the running hide or move.
     */
    public String currentPath;
    public File destinationDir;
    /**
     * Cleared whenever request 103 is answered, whatever the result.
     */
    public final ArrayList<File> copyMoveList = new ArrayList<>();
    /**
     * MediaStore URIs waiting for the user's write permission (request 103).
     */
    public final ArrayList<Uri> pendingFolderList = new ArrayList<>();
    public Dialog progressDialog;
    public Dialog extraDialog;
    /**
     * The 500-item limit notice.
     */
    public Dialog trashDialog;
    public BottomSheetDialog bottomSheet;
    public BottomSheetDialog copyBottomSheet;
    public PopupWindow moreMenuPopup;

    @Override
    public void onpin() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new FolderTaskRunnable(this, 4));
        }
    }

    @Override
    public void onsharw() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new FolderTaskRunnable(this, 1));
        }
    }

    @Override
    public void onlock() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new FolderTaskRunnable(this, 2));
        }
    }

    @Override
    public void onmore() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new FolderTaskRunnable(this, 3));
        }
    }

    @Override
    public void oncancel() {
        if (getActivity() != null && folderAdapter != null) {
            getActivity().runOnUiThread(() -> {
                folderAdapter.clearSelection();
                folderAdapter.exitSelectionMode();
                // Files queued for a copy or a delete are dropped together with the selection.
                pendingDeleteList.clear();
            });
        }
    }

    @Override
    public void onDelete() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new AlbumActionRunnable(this, 0));
        }
    }

    /**
     * Selects every album, or clears the selection when all are already selected.
     */
    @Override
    public void onselectall() {
        if (getActivity() == null || folderAdapter == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            ArrayList albums = folderAdapter.albums;
            // Fewer selected than shown means select all; an equal count clears everything.
            // Clearing before addAll keeps duplicates out of the shared list.
            if (selectedItems.size() < albums.size()) {
                selectedItems.clear();
                selectedItems.addAll(albums);
            } else {
                selectedItems.clear();
            }
            folderAdapter.notifyDataSetChanged();
            // The selected count goes into totalText followed by " /", and the total into
            // totalText1.
            CommonHelper.setCountTextList(selectedItems, new StringBuilder(), " /", MainActivity.totalText);
            MainActivity.totalText1.setText(albums.size() + " ");
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        // Bind the child views by hand; the first missing one is named in the exception.
        int missingId = R.id.no_data;
        LinearLayout noData = ViewBindings.findChildViewById(view, R.id.no_data);
        if (noData != null) {
            // missingId moves on before each lookup, so the exception always names the view that
            // was not found.
            missingId = R.id.roundProgressBar;
            ProgressBar roundProgressBar = ViewBindings.findChildViewById(view, R.id.roundProgressBar);
            if (roundProgressBar != null) {
                missingId = R.id.rvFolderList;
                CustomeScrollRecyclerView rvFolderList = ViewBindings.findChildViewById(view, R.id.rvFolderList);
                if (rvFolderList != null) {
                    missingId = R.id.scrollToTopButton;
                    ImageView scrollToTopButton = ViewBindings.findChildViewById(view, R.id.scrollToTopButton);
                    if (scrollToTopButton != null) {
                        binding = new FragmentAllBinding((RelativeLayout) view, noData, roundProgressBar, rvFolderList, scrollToTopButton, 0);
                        setUpList();
                        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "AllFolderFragment_onCreateView");
                        return binding.root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setUpList() {
        // This handler must exist before the observer below, which captures it.
        handler = new Handler(Looper.getMainLooper(), new MessageDispatcher(this, 0));
        binding.progressBar.setVisibility(View.VISIBLE);
        // Any saved value other than 0, 2 or 3 gives two columns.
        int viewType = Utils.getInstance().getInt(this.context, "prefViewAsFolder");
        gridLayoutManager = new GridLayoutManager(this.context, spanCountFor(viewType));
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The thumb stays off until the user scrolls (FolderScrollListener).
        binding.recyclerView.setThumbEnabled(false);
        binding.recyclerView.addOnScrollListener(new FolderScrollListener(this));
        binding.viewType.setOnClickListener(new ClickDispatcher(this, 0));
        // Reload the albums whenever the shared media lists are rebuilt (after a delete, hide, move
        // or copy anywhere in the app) through the handler (MessageDispatcher 0, ActionRunnable 6
        // and 5): it gives albumList a new list and refills the adapter's own list from it, the
        // adapter the callers of replaceAlbums(albumList) expect. The lambda holds this view's
        // handler, so each view gets an observer of its own.
        Handler reload = handler;
        MediaGettingHelper.mediaLiveDataImage.observe(getViewLifecycleOwner(), mediaList -> reload.sendEmptyMessage(0));
        loadAlbums();
    }

    /**
     * Rebuilds the album list and adapter (FolderLoadRunnable) and applies the saved view mode and sort.
     */
    private void loadAlbums() {
        // Runs on the calling thread and creates folderAdapter, so it has to finish before the
        // adapter is read below.
        new FolderLoadRunnable(this).run();
        binding.progressBar.setVisibility(View.GONE);
        folderAdapter.viewType = Utils.getInstance().getInt(this.context, "prefViewAsFolder");
        // The saved order is applied after every load, so a reload does not fall back to the
        // loader's order.
        sortAlbums(Utils.getInstance().getInt(this.context, "prefSortByFolder"), Utils.getInstance().GetBoolean(this.context, "prefSortOrderFolder"));
    }

    @Override
    public void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "AllFolderFragment_onPause");
        // The scroll listener turns the thumb on again once the user scrolls.
        this.paused = true;
        if (binding != null) {
            binding.recyclerView.setThumbEnabled(false);
        }
    }

    /**
     * Columns per view mode: 0 three, 1 two, 2 four, 3 one (the list rows).
     */
    private static int spanCountFor(int viewType) {
        if (viewType == 0) {
            return 3;
        } else if (viewType == 2) {
            return 4;
        } else if (viewType == 3) {
            return 1;
        }
        return 2;
    }

    /**
     * Applies and saves the "view as" choice of the folder tab.
     */
    public static void setViewAsFolder(int viewType) {
        if (gridLayoutManager != null) {
            // The span count is set even when the mode is unchanged; only the save and the redraw
            // are skipped then.
            gridLayoutManager.setSpanCount(spanCountFor(viewType));
        }
        if (folderAdapter != null && folderAdapter.viewType != viewType) {
            folderAdapter.viewType = viewType;
            // Saved through the adapter's context, so this static call needs no fragment instance.
            Utils.getInstance().setInt(folderAdapter.context, "prefViewAsFolder", viewType);
            folderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts the shown albums in place: 0 by date, 1 by name, 2 by size. SortComparator receives the
     * inverted flag, as for the photo tab.
     */
    public static void sortAlbums(int sortType, boolean ascending) {
        if (folderAdapter == null) {
            return;
        }
        ArrayList albums = folderAdapter.albums;
        if (sortType == 0) {
            // Keys 0, 2 and 4 choose date, name and size. Any other sortType keeps the current
            // order but still redraws.
            Collections.sort(albums, new SortComparator(!ascending, 0));
        } else if (sortType == 1) {
            Collections.sort(albums, new SortComparator(!ascending, 2));
        } else if (sortType == 2) {
            Collections.sort(albums, new SortComparator(!ascending, 4));
        }
        folderAdapter.notifyDataSetChanged();
    }

    /**
     * The "more" popup of the selection bar: print (3), copy to (4), move to (5), details (6) and
     * favourite (7), all handled by AlbumClickListener.
     */
    public static void showMoreMenu(AllFolderFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        fragment.moreMenuPopup = new PopupWindow(activity);
        @SuppressLint("InflateParams")
        View menuView = LayoutInflater.from(activity).inflate(R.layout.bottom_more_menu, null);
        fragment.moreMenuPopup.setFocusable(true);
        fragment.moreMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fragment.moreMenuPopup.setOutsideTouchable(true);
        // 200 dp wide.
        int width = (int) (200 * activity.getResources().getDisplayMetrics().density + 0.5f);
        fragment.moreMenuPopup.setWidth(width);
        fragment.moreMenuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        fragment.moreMenuPopup.setContentView(menuView);
        int[] location = new int[2];
        MainActivity.detailsLayout.getLocationInWindow(location);
        int positionY = location[1];
        // An anchor in the lower third of the screen gets the popup above it.
        if (positionY > 2 * activity.getResources().getDisplayMetrics().heightPixels / 3) {
            fragment.moreMenuPopup.showAtLocation(MainActivity.detailsLayout, Gravity.TOP | Gravity.END, 0, positionY - 270);
        } else {
            fragment.moreMenuPopup.showAsDropDown(MainActivity.detailsLayout, 0, 0);
        }
        menuView.findViewById(R.id.ll_print).setOnClickListener(new AlbumClickListener(fragment, 3));
        menuView.findViewById(R.id.ll_copy_to).setOnClickListener(new AlbumClickListener(fragment, 4));
        menuView.findViewById(R.id.ll_move_to).setOnClickListener(new AlbumClickListener(fragment, 5));
        menuView.findViewById(R.id.ll_info).setOnClickListener(new AlbumClickListener(fragment, 6));
        menuView.findViewById(R.id.ll_favourite).setOnClickListener(new AlbumClickListener(fragment, 7));
    }

    public final void showProgressDialog() {
        progressDialog = new Dialog(getActivity());
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils.setWindowBackground(progressDialog.getWindow(), 0);
        progressDialog.setContentView(R.layout.progress_dialog);
        // It cannot be cancelled by the user, so only dismissProgressDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog was shown.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Tells the user that at most 500 items can be handled at once; OK (11) and close (12) dismiss
     * it through AlbumClickListener.
     */
    public final void showLimitDialog() {
        // Reset here so a new delete can start after the user has seen the notice.
        this.deleting = false;
        trashDialog = new Dialog(getActivity(), R.style.BottomSheetDialogTheme);
        trashDialog.setContentView(R.layout.dialog_limit);
        trashDialog.setCanceledOnTouchOutside(true);
        trashDialog.getWindow().setGravity(Gravity.CENTER);
        trashDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils.setWindowBackground(trashDialog.getWindow(), 0);
        trashDialog.show();
        ((TextView) trashDialog.findViewById(R.id.limitetext)).setText(getString(R.string.limitetext5000));
        trashDialog.findViewById(R.id.ok).setOnClickListener(new AlbumClickListener(this, 11));
        trashDialog.findViewById(R.id.img_close).setOnClickListener(new AlbumClickListener(this, 12));
    }

    /**
     * Pin state per album, read back by AlbumAdapter and the pin toggle ("MessagePinnedStatus",
     * "sender_" + album id).
     */
    public final void savePinnedStatus(String albumId, boolean pinned) {
        // apply() writes in the background; a read made right after this call in the same process
        // already sees the new value.
        getActivity().getSharedPreferences("MessagePinnedStatus", Context.MODE_PRIVATE).edit()
                .putBoolean("sender_" + albumId, pinned).apply();
    }

    /**
     * Rebuilds the shared media lists, so the photo and video tabs and the search drop what was
     * moved, hidden or deleted here.
     */
    public final void refreshFolders() {
        if (getActivity() != null) {
            MediaGettingHelper.getAllMediaFolders(getActivity());
        }
    }

    /**
     * Called once a delete below API 30 has finished and the album list was reloaded.
     */
    public final void onMediaReloaded() {
        this.deleting = false;
        if (folderAdapter != null) {
            folderAdapter.exitSelectionMode();
        }
        refreshFolders();
    }

    /**
     * Copies the file behind a file:// uri into currentPath under fileName (made unique) and scans
     * the copy. A failed copy throws, so the caller keeps the source.
     */
    public final void copyFileToFolder(Context context, Uri fileUri, String fileName) throws IOException {
        // uniqueFile keeps the copy from overwriting a file of the same name in the destination.
        File target = uniqueFile(new File(this.currentPath), fileName);
        try (InputStream in = new FileInputStream(new File(fileUri.getPath()));
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read() returns -1 at the end of the file, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        // Scanned so the copy gets a MediaStore row and shows in the album lists.
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
    }

    /**
     * Removes the MediaStore row (and so the file) matched by its DATA path; a path MediaStore does
     * not know is left alone.
     */
    public final void deleteMediaFile(String filePath) {
        // The collection is chosen by extension, so a video whose extension isVideo does not list
        // is looked up among images and not found.
        Uri collection = isVideo(filePath) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri contentUri = null;
        try (Cursor cursor = getActivity().getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                contentUri = ContentUris.withAppendedId(collection, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (contentUri != null) {
            getActivity().getContentResolver().delete(contentUri, null, null);
        }
    }

    /**
     * 103 answers the write request of a hide or move (API 30+): on OK the media of the selected
     * albums is moved into currentPath with a progress bar (FileMoveRunnable 0). 1111 answers the
     * delete or recycle-bin request of MediaDeleteRunnable: on OK the favourites of the deleted
     * media are removed and the list reloaded (FileMoveRunnable 1).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 103) {
            // The queued lists are cleared first; the progress maximum is later taken from
            // selectedItems, which is kept.
            copyMoveList.clear();
            pendingFolderList.clear();
            dismissProgressDialog();
            // -1 is Activity.RESULT_OK. Any other answer, such as the user declining, clears the
            // selection and leaves selection mode.
            if (resultCode == -1) {
                startMoveWithProgress(0, R.string.moving_files);
            } else if (folderAdapter != null) {
                folderAdapter.clearSelection();
                folderAdapter.exitSelectionMode();
            }
        }
        if (requestCode == 1111) {
            // Reset whatever the answer, so a later delete is not blocked.
            this.deleting = false;
            if (resultCode == -1) {
                startMoveWithProgress(1, R.string.txt_please_wait);
            } else {
                // Declined: the queued files are dropped, but the selection stays.
                pendingDeleteList.clear();
            }
        }
    }

    private void startMoveWithProgress(int task, int messageRes) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMax(Selectedfolderitem.folderitem(getActivity(), selectedItems).size());
        dialog.setMessage(getString(messageRes));
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
        // The dialog goes to the worker thread with the task: 0 moves, and 1 removes the
        // favourites and reloads.
        new Thread(new FileMoveRunnable(this, dialog, task)).start();
    }

    /**
     * Same case-sensitive extension list as the photo tab.
     */
    public static boolean isVideo(String filePath) {
        return PhotoFragment.isVideoFile(filePath);
    }

    /**
     * Content uri of a MediaStore row id, in the video or the image collection by extension.
     */
    public static Uri buildMediaUri(File file, String id) {
        return PhotoFragment.getMediaUriWithId(file, id);
    }

    /**
     * The MediaStore row id as text, or the absolute path when no row matches.
     */
    public static String getMediaId(File file, FragmentActivity activity) {
        return PhotoFragment.getMediaIdOrPath(file, activity);
    }

    /**
     * Content uri of the file's MediaStore row; a file with no row gets one (DATA only). Null for
     * a file that does not exist.
     */
    public static Uri getOrInsertMediaUri(File file, FragmentActivity activity) {
        String path = file.getAbsolutePath();
        ContentResolver resolver = activity.getContentResolver();
        // The match is case-sensitive: "clip.MOV" and "clip.mov" are videos, but "clip.MP4" is
        // looked up and inserted as an image.
        Uri collection = file.getPath().matches(".*\\.(MOV|mp4|mkv|mov|avi|wmv)$")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=? ", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
            }
        }
        // Reached only when no row matched; a file missing from disk gets no row.
        if (!file.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        // ContentResolver.insert returns null if the provider refuses the row.
        return resolver.insert(collection, values);
    }

    /**
     * Asks the user (API 30+) for write access to the given media; the answer comes back to
     * onActivityResult with request code 103.
     */
    public static void requestWritePermission(AllFolderFragment fragment, ArrayList<Uri> uris) {
        // Below API 30 nothing is started, so no 103 result arrives; callers need their own path
        // for older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        IntentSender sender = MediaStore.createWriteRequest(fragment.getActivity().getContentResolver(), uris).getIntentSender();
        try {
            // Request code 103 must match the branch in onActivityResult.
            fragment.getActivity().startIntentSenderForResult(sender, 103, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * A file in folder that does not exist yet: "a.jpg", else "a(1).jpg", "a(2).jpg", ...
     */
    public static File uniqueFile(File folder, String fileName) {
        File file = new File(folder, fileName);
        int dot = fileName.lastIndexOf('.');
        // "a.jpg" splits into "a" and ".jpg", and "a.tar.gz" into "a.tar" and ".gz". A leading
        // dot, as in ".nomedia", is part of the base, giving ".nomedia(1)".
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        String extension = dot > 0 ? fileName.substring(dot) : "";
        int count = 1;
        while (file.exists()) {
            file = new File(folder, base + "(" + count + ")" + extension);
            count++;
        }
        return file;
    }

    /**
     * Decodes the image at a power-of-two scale no smaller than the requested size (print pages);
     * null when the file cannot be decoded.
     */
    public static Bitmap decodeScaledBitmap(AllFolderFragment fragment, String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int inSampleSize = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        // A 4000×3000 image requested at 1000×750 has halves of 2000×1500. Both exceed the
        // request, so the size goes to 2. Then 2000/2 = 1000 is not greater than 1000, so decoding
        // happens at 2000×1500. An unreadable file leaves both sizes at -1, so the loop does not
        // run, and the second decode returns null.
        while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}

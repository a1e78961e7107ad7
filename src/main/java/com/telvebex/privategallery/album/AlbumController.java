package com.telvebex.privategallery.album;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.Album;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * First page of the call-end screen (CallViewActivity): a strip of the device's photos, newest
 * first, with crop and edit buttons for the long-pressed photo, and the album grid. Everything it
 * opens is started with "fromcaller" so those screens return to MainActivity.
 */
public final class AlbumController extends Fragment {
    /**
     * Photos picked by long press; the crop and edit buttons send them to CropActivity.
     */
    public final ArrayList<MediaModel> selectedItems = new ArrayList<>();
    /**
     * Long presses since the page was created; 0 means nothing is picked.
     */
    public int selectedCount;
    public View btnCrop;
    public View btnEdit;
    public RecyclerView photoList;
    public RecyclerView albumList;
    public View emptyView;
    public final ArrayList<MediaModel> photos = new ArrayList<>();
    public final ArrayList<Album> albums = new ArrayList<>();
    public PhotoAlbumAdapter photoAdapter;
    public AlbumListAdapter albumAdapter;

    /**
     * Shows the app's custom toast near the bottom of the screen; does nothing once the page has
     * no activity.
     */
    public static void showToast(FragmentActivity activity, String message) {
        if (activity == null) {
            return;
        }
        // Posted to the UI thread so it can be called from background work as well.
        activity.runOnUiThread(new ToastRunnable(activity, message, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 200, Toast.LENGTH_SHORT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_caller_album, container, false);
        photoList = view.findViewById(R.id.rv_caller_photos);
        albumList = view.findViewById(R.id.rv_caller_albums);
        btnCrop = view.findViewById(R.id.btn_caller_crop);
        btnEdit = view.findViewById(R.id.btn_caller_edit);
        emptyView = view.findViewById(R.id.no_data);

        FragmentActivity activity = requireActivity();
        // The photos form a single horizontal strip, with the newest first as the scan returns
        // them.
        photoList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        photoAdapter = new PhotoAlbumAdapter(this, activity, photos);
        photoList.setAdapter(photoAdapter);
        albumList.setLayoutManager(new GridLayoutManager(activity, 3));
        albumAdapter = new AlbumListAdapter(this, activity, albums);
        albumList.setAdapter(albumAdapter);

        // The image list is published by MediaGettingHelper.loadAllMediaData through its LiveData;
        // null means the scan has not finished yet.
        MediaGettingHelper.mediaLiveDataImage.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                showPhotos(list);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescans on every resume, so media added while the page was hidden shows up.
        loadMedia();
    }

    /**
     * Rescans photos and albums off the main thread. The call-end screen can open while the
     * gallery itself is not running, so the shared lists may still be empty here.
     */
    public final void loadMedia() {
        // The application context is taken on the main thread: requireContext throws once the page
        // is detached, and the worker must not hold the activity.
        Context context = requireContext().getApplicationContext();
        // Each call starts its own thread, so two quick resumes can run two scans side by side;
        // the last to post replaces the lists.
        Executors.newSingleThreadExecutor().execute(() -> {
            ArrayList<Album> folders = MediaGettingHelper.getFolderMedia(context);
            // Null when the page was detached during the scan; the album result is then dropped.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> showAlbums(folders));
            }
            // Posts the new image list to mediaLiveDataImage on the main thread.
            MediaGettingHelper.loadAllMediaData(context);
        });
    }

    public final void showPhotos(List<MediaModel> list) {
        photos.clear();
        photos.addAll(list);
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }

    public final void showAlbums(List<Album> list) {
        // The view may be gone by the time the scan ends.
        if (getView() == null) {
            return;
        }
        albums.clear();
        albums.addAll(list);
        albumAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * The empty view replaces both lists only when there are neither photos nor albums.
     */
    public final void updateEmptyState() {
        // Null before onCreateView has run.
        if (emptyView == null) {
            return;
        }
        boolean empty = photos.isEmpty() && albums.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Each list is hidden on its own when it is empty, so a device with albums but no photos
        // shows only the grid.
        photoList.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        albumList.setVisibility(albums.isEmpty() ? View.GONE : View.VISIBLE);
    }
}

/*
 * Shows the device's images in a scrollable grid and runs selection actions on them. onCreateView
 * binds the views, builds the grid and adapter, and observes
 * MediaGettingHelper.mediaLiveDataImage: a null list shows the loading spinner, an empty list
 * shows the empty view, and anything else is handed to the adapter. Toolbar callbacks from
 * FragmentBase hop onto the UI thread and forward a numeric action code to a runnable or to the
 * "more" popup. MediaStore helpers resolve, insert or delete entries by file path, and
 * onActivityResult resumes a flow by request code. The adapter, layout manager and selection lists
 * are static, so the static helpers only take effect after onCreateView has run.
 */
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
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.transition.MaterialElevationScale;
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
import java.util.List;

/**
 * The blanket suppression covers the full-list notifyDataSetChanged calls in setViewMode and
 * sortPhotos.
 */
@SuppressLint("NotifyDataSetChanged")
public class PhotoFragment extends Fragment implements FragmentBase {

    /**
     * Static so that setViewMode, sortPhotos and other classes can reach the current grid; each
     * onCreateView replaces it with a new adapter.
     */
    public static MediaAdapter photoAdapter;
    /**
     * Created with 2 columns in onCreateView and later re-spanned by setViewMode; the scroll
     * listeners read its first visible position.
     */
    public static GridLayoutManager gridLayoutManager;
    public int selectedCount = 0;
    public BottomSheetDialog bottomSheetDialog;

    public Boolean sortAscending;
    public FragmentAllBinding binding;
    /**
     * Shared by every instance of the fragment; it is emptied on cancel and after the move flow is
     * cancelled (request 103).
     */
    public static final ArrayList<MediaModel> selectedPaths = new ArrayList<>();
    /**
     * Emptied whenever request 1111 or 5555 returns, whatever the result, and on cancel.
     */
    public static final ArrayList<File> pendingPaths = new ArrayList<>();
    public boolean isPaused = false;
    public boolean isDeleting = false;
    /**
     * progressDialog is replaced by each showProgressDialog call and closed through
     * dismissProgressDialog.
     */
    public Dialog progressDialog, secondaryDialog;
    public int viewMode;
    public Context context;
    public boolean isRefreshing = false;
    public boolean isInBackground = false;
    /**
     * Cleared before the request 103 result is handled.
     */
    public final ArrayList<File> movePaths = new ArrayList<>();
    public final ArrayList<Uri> copyPaths = new ArrayList<>();
    public int spanCount;
    public File folder;
    public String currentFolderPath;
    public BottomSheetDialog moveBottomSheet;
    /**
     * Starts empty and is replaced by whatever list the LiveData delivers, including null while
     * loading; it is a raw List.
     */
    @Nullable
    public List mediaList = new ArrayList<>();

    @Override
    public void onpin() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (photoAdapter != null) {
                    // Passes action code 5 to AlbumActionRunnable2 and runs it synchronously on
                    // the UI thread.
                    new AlbumActionRunnable2(this, 5).run();
                }
            });
        }
    }

    @Override
    public void onlock() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (photoAdapter != null) {
                    // Same dispatch as onpin, with action code 3.
                    new AlbumActionRunnable2(this, 3).run();
                }
            });
        }
    }

    @Override
    public void onselectall() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                ImageView imgSelectAll = MainActivity.selectAllIcon;
                // The icon's tag holds the drawable resource id it currently shows, so the tag
                // doubles as the toggle state; a null tag counts as "not all selected". Both
                // branches run the same runnable, so only the icon and tag differ.
                if (imgSelectAll.getTag() != null && ((int) imgSelectAll.getTag()) == R.drawable.tick_circle_solid) {
                    imgSelectAll.setImageResource(R.drawable.select_all);
                    imgSelectAll.setTag(R.drawable.select_all);
                    new UiActionRunnable(6).run();
                } else {
                    imgSelectAll.setImageResource(R.drawable.tick_circle_solid);
                    imgSelectAll.setTag(R.drawable.tick_circle_solid);
                    new UiActionRunnable(6).run();
                }
            });
        }
    }

    @Override
    public void onsharw() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (photoAdapter != null) {
                    // Action code 2 is dispatched the same way as pin and lock.
                    new AlbumActionRunnable2(this, 2).run();
                }
            });
        }
    }

    @Override
    public void onDelete() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (photoAdapter != null) {
                    // Action code 1 is dispatched the same way as pin and lock.
                    new AlbumActionRunnable2(this, 1).run();
                }
            });
        }
    }

    @Override
    public void onmore() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The popup is built and shown on the UI thread because it touches views.
                showMoreMenu(PhotoFragment.this);
            });
        }
    }

    @Override
    public void oncancel() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Drops the adapter's selection and leaves select mode, then empties both static
                // lists so the next selection starts clean.
                photoAdapter.clearSelectedItems();

                photoAdapter.exitSelectMode();
                selectedPaths.clear();
                pendingPaths.clear();
            });

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for work that needs a context before or outside the view, such as the layout
        // manager, the adapter and the preference write in setViewMode.
        this.context = context;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        // Bind the child views by hand; a missing one is reported by its resource name below
        int missingId = R.id.no_data;
        LinearLayout noData = ViewBindings.findChildViewById(view, R.id.no_data);
        if (noData != null) {
            missingId = R.id.roundProgressBar;
            ProgressBar roundProgressBar = ViewBindings.findChildViewById(view, R.id.roundProgressBar);
            if (roundProgressBar != null) {
                missingId = R.id.rvPhotoList;
                CustomeScrollRecyclerView rvPhotoList = ViewBindings.findChildViewById(view, R.id.rvPhotoList);
                if (rvPhotoList != null) {
                    missingId = R.id.scrollToTopButton;
                    ImageView scrollToTopButton = ViewBindings.findChildViewById(view, R.id.scrollToTopButton);
                    if (scrollToTopButton != null) {
                        // The trailing 1 is passed straight to the binding constructor; the
                        // binding's field names (recyclerView, progressBar, containerLayout,
                        // viewType) map onto the list, spinner, no-data layout and scroll-to-top
                        // button.
                        binding = new FragmentAllBinding((RelativeLayout) view, noData, roundProgressBar, rvPhotoList, scrollToTopButton, 1);

                        // The spinner shows until the first LiveData value arrives.
                        roundProgressBar.setVisibility(View.VISIBLE);

                        gridLayoutManager = new GridLayoutManager(context, 2); // mặc định view 2 cột
                        binding.recyclerView.setLayoutManager(gridLayoutManager);
                        binding.recyclerView.setThumbEnabled(false);
                        // The adapter starts on the field's current list, which is empty on a
                        // fresh fragment, and is swapped by the observer below.
                        photoAdapter = new MediaAdapter(this, context, mediaList);
                        binding.recyclerView.setAdapter(photoAdapter);

                        // Tied to the view lifecycle owner, so updates stop after onDestroyView
                        // and no stale binding is touched. The lambda parameter shadows the field,
                        // and the field is reassigned first so later code such as onActivityResult
                        // sees the latest list.
                        MediaGettingHelper.mediaLiveDataImage.observe(getViewLifecycleOwner(), mediaList -> {

                            this.mediaList = mediaList;
                            if (mediaList == null) {
                                // A null value means loading is still in progress: spinner on,
                                // empty view hidden.
                                binding.progressBar.setVisibility(View.VISIBLE);
                                binding.containerLayout.setVisibility(View.GONE);
                                return;
                            }
                            // The adapter is not updated for an empty list, so it keeps whatever
                            // items it already had.
                            if (mediaList.isEmpty()) {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.containerLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.containerLayout.setVisibility(View.GONE);
                                photoAdapter.setItems(mediaList);
                            }
                        });


                        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

                                // The scroll-to-top button appears once the first visible item is
                                // past index 9; this listener never hides it again.
                                if (firstVisibleItemPosition > 9) {
                                    binding.viewType.setVisibility(View.VISIBLE);
                                }

                            }
                        });

                        // A second listener; both run on every scroll event.
                        binding.recyclerView.addOnScrollListener(new FastScrollListener(this));

                        binding.viewType.setOnClickListener(v -> {
                            // Jumping to position 6 before the smooth scroll limits the animation
                            // to a few rows instead of the whole list. For example, from item 300
                            // it snaps to 6 and then animates to 0.
                            if (gridLayoutManager.findFirstVisibleItemPosition() > 6) {
                                // If user is too far away from top, jump near the top first
                                binding.recyclerView.scrollToPosition(6); // go close to top
                                // Then smoothly scroll to the top
                                binding.recyclerView.smoothScrollToPosition(0);
                            } else {
                                // If user is near top already, just smooth scroll
                                binding.recyclerView.smoothScrollToPosition(0);
                            }

                            // Hide the button
                            binding.viewType.setVisibility(View.GONE);
                        });
                        // Elevation-scale transitions are used when this fragment enters and
                        // exits.
                        setEnterTransition(new MaterialElevationScale(true));
                        setExitTransition(new MaterialElevationScale(false));

                        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PhotoFragment_onCreateView");
                        return binding.root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when one of the four required views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PhotoFragment_onPause");
        // Also stops the fast-scroll thumb from showing while the fragment is not in front.
        isPaused = true;
        binding.recyclerView.setThumbEnabled(false);
    }


    /**
     * Replaces the fragment's moreMenuPopup each call and wires its five rows to
     * AlbumDialogClickListener with codes 3 to 7, so the listener decides what each row does.
     */
    public static void showMoreMenu(PhotoFragment photoFragment) {
        // Initialize a new instance of popup window
        photoFragment.moreMenuPopup = new PopupWindow(photoFragment.getActivity());
        // Inflate the custom layout/view
        LayoutInflater layoutInflater = (LayoutInflater) photoFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View customView = layoutInflater.inflate(R.layout.bottom_more_menu, null);
        photoFragment.moreMenuPopup.setFocusable(true);
        PopupWindow popupWindow = photoFragment.moreMenuPopup;
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with setFocusable and the transparent background, a touch outside the popup
        // dismisses it.
        photoFragment.moreMenuPopup.setOutsideTouchable(true); // hide khi click bên ngoài, user experience.
        // Converts 200 dp to pixels, rounded to the nearest pixel. For example, at density 3.0 the
        // result is 200 × 3 + 0.5 = 600.5, truncated to 600 px.
        int width = (int) (200 * photoFragment.getActivity().getResources().getDisplayMetrics().density + 0.5f);

        photoFragment.moreMenuPopup.setWidth(width);
        photoFragment.moreMenuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set the custom view onto the popup window
        photoFragment.moreMenuPopup.setContentView(customView);

        // Position the popup relative to the "more" button (the anchor view)
        int[] array = new int[2];
        // The anchor is MainActivity's static detailsLayout, and only its Y position in the window
        // is used.
        MainActivity.detailsLayout.getLocationInWindow(array);
        int positionY = array[1];
        System.out.println("Position Y:" + positionY);
        int height = photoFragment.getActivity().getResources().getDisplayMetrics().heightPixels;
        // Threshold at two thirds of the screen height. For example, a 2400 px tall screen gives
        // 1600.
        int popupHeight = 2 * height / 3;
        System.out.println("Height:" + popupHeight);
        // An anchor low on the screen gets the popup placed above it at positionY − 270 from the
        // top-end corner, so it is not pushed off the bottom. For example, an anchor at Y 1800 on
        // that screen shows the popup at Y 1530. Otherwise it drops down below the anchor.
        if (positionY > popupHeight) {
            photoFragment.moreMenuPopup.showAtLocation(MainActivity.detailsLayout, Gravity.TOP | Gravity.END, 0, positionY - 270);

        } else {
            photoFragment.moreMenuPopup.showAsDropDown(MainActivity.detailsLayout, 0, 0);
        }

        // Initialize the elements of our window, install the handler
        LinearLayout favourite = customView.findViewById(R.id.ll_favourite);
        LinearLayout info = customView.findViewById(R.id.ll_info);
        LinearLayout copy_to = customView.findViewById(R.id.ll_copy_to);
        LinearLayout move_to = customView.findViewById(R.id.ll_move_to);
        LinearLayout print = customView.findViewById(R.id.ll_print);
        print.setOnClickListener(new AlbumDialogClickListener(photoFragment, 3));
        copy_to.setOnClickListener(new AlbumDialogClickListener(photoFragment, 4));
        move_to.setOnClickListener(new AlbumDialogClickListener(photoFragment, 5));
        info.setOnClickListener(new AlbumDialogClickListener(photoFragment, 6));
        favourite.setOnClickListener(new AlbumDialogClickListener(photoFragment, 7));

    }


    /**
     * Finds the MediaStore row whose DATA column equals the path, in the video or image collection
     * chosen by the file extension, and deletes it through the ContentResolver. Only the first
     * matching row is used.
     */
    public final void deleteMediaByPath(String filePath) {
        String[] projection = {MediaStore.Files.FileColumns._ID};
        String selection = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = {filePath};
        Uri videoUri;
        if (isVideoFile(filePath)) {
            videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            videoUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }


        Uri contentUri = null;
        try (Cursor cursor = getActivity().getContentResolver()
                .query(videoUri,
                        projection,
                        selection,
                        selectionArgs,
                        null)) {

            // Any query failure is swallowed and leaves contentUri null, so nothing is deleted in
            // that case.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                contentUri = ContentUris.withAppendedId(videoUri, id);
            }

        } catch (Exception e) {
        }

        if (contentUri != null) {
            // Use ContentResolver to delete the media entry
            getActivity().getContentResolver().delete(contentUri, null, null);

        }
    }


    /**
     * Decodes twice: first only the bounds, to read the size, then the pixels with a power-of-two
     * sample size that keeps both halved dimensions above the request. Returns null if the decode
     * fails or throws.
     */
    public static Bitmap decodeSampledBitmap(
            PhotoFragment photoFragment,
            String filePath,
            int reqWidth, int reqHeight) {

        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);

            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;

            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                // Doubles while half the size divided by the factor is still larger than the
                // request on both axes. For example, a 4000×3000 image at 1000×750 gives halves of
                // 2000×1500: factor 1 passes, factor 2 gives 1000, which is not above 1000, so it
                // stops at 2 and decodes 2000×1500.
                while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                    inSampleSize *= 2;
                }
            }

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
        }
        return bitmap;
    }


    /**
     * Set by showMoreMenu each time the menu opens.
     */
    public PopupWindow moreMenuPopup;

    /**
     * The extension test is case-sensitive apart from MOV/mov, and the id string is appended
     * unparsed to the video or image collection URI.
     */
    public static Uri getMediaUriWithId(File file, String id) {
        if (file.getPath().matches(".*\\.(MOV|mp4|mkv|mov|avi|wmv)$")) {
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        }
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * Asks the user, on Android 11 and later, to grant write access to the given MediaStore URIs.
     * The answer comes back to onActivityResult under request code 103.
     */
    public static void requestWritePermission(PhotoFragment photoFragment, ArrayList<Uri> uliAndrod11) {
        IntentSender intentSender = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intentSender = MediaStore.createWriteRequest(photoFragment.getActivity().getContentResolver(), uliAndrod11).getIntentSender();
        }
        try {
            photoFragment.getActivity().startIntentSenderForResult(intentSender, 103, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends "(n)" before the extension until the name is unused. For example, if "a.jpg" exists,
     * it tries "a(1).jpg", then "a(2).jpg". A name without a dot gets the counter at its
     * end.
     */
    public static File getUniqueFile(File folder, String fileName) {
        File file = new File(folder, fileName);
        int count = 1;
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex < 0) {
            dotIndex = fileName.length();
        }
        while (file.exists()) {
            // The base name and extension are always cut from the original fileName, so the
            // counters replace each other instead of stacking, e.g. a(2).jpg rather than
            // a(1)(2).jpg.
            String newFileName = fileName.substring(0, dotIndex) + "(" + count + ")" + fileName.substring(dotIndex);
            file = new File(folder, newFileName);
            count++;
        }
        return file;
    }

    /**
     * Returns the MediaStore _ID as text when the absolute path is indexed; otherwise it returns
     * the path itself, so callers get one of two string shapes.
     */
    public static String getMediaIdOrPath(File file, FragmentActivity activity) {
        String path = file.getAbsolutePath();
        ContentResolver contentResolver = activity.getContentResolver();
        Uri uri;
        Cursor cursor;
        //condition video
        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {

            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            cursor = contentResolver.query(uri, new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=? ", new String[]{path}, null);
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            cursor = contentResolver.query(uri, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);
        }


        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return String.valueOf(id);
        }


        return path;
    }

    /**
     * Looks up the path in the video or image collection. It returns the existing entry's URI; if
     * there is no entry, it inserts one holding only the DATA path for an existing file; for a
     * missing file it returns null.
     */
    public static android.net.Uri getOrInsertMediaUri(File file, FragmentActivity activity) {
        String path = file.getAbsolutePath();
        ContentResolver contentResolver = activity.getContentResolver();
        Uri uri;
        Cursor cursor;
        // condition video
        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            cursor = contentResolver.query(uri, new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=? ", new String[]{path}, null);
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            cursor = contentResolver.query(uri, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);
        }
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // condition video
            if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
                // The id found by the lookup is combined with the matching collection URI by
                // CommonHelper.appendIdToUri.
                return CommonHelper.appendIdToUri("", id, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            } else {
                return CommonHelper.appendIdToUri("", id, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
        } else {
            if (file.exists()) {
                ContentValues contentValues = new ContentValues();
                // condition video
                if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
                    contentValues.put(MediaStore.MediaColumns.DATA, path);
                    // The result of the insert is returned directly, so the caller receives
                    // whatever URI the resolver assigns.
                    return activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    contentValues.put(MediaStore.MediaColumns.DATA, path);
                    return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                }
            } else {
                return null;
            }
        }

    }


    /**
     * Suffix checks only and case-sensitive, e.g. "clip.MP4" is not treated as video. The
     * "video/mp4" entry also lets an mp4 MIME type string match.
     */
    public static boolean isVideoFile(String filePath) {
        return filePath.endsWith(".mp4") || filePath.endsWith("video/mp4") ||
                filePath.endsWith(".avi") || filePath.endsWith(".mkv") ||
                filePath.endsWith(".mov") || filePath.endsWith(".wmv") ||
                filePath.endsWith(".flv") || filePath.endsWith(".webm") ||
                filePath.endsWith(".3gp") || filePath.endsWith(".ogv") ||
                filePath.endsWith(".qt") || filePath.endsWith(".ts") ||
                filePath.endsWith(".vob") || filePath.endsWith(".mpeg");
    }

    /**
     * Maps mode 0 to 3 columns, 1 to 2 and 2 to 4; any other value gives 1 column.
     */
    public static void setViewMode(int i) {
        if (gridLayoutManager != null) {
            int spanCount = 1;
            if (i == 0) {
                spanCount = 3;
            } else if (i == 1) {
                spanCount = 2;
            } else if (i == 2) {
                spanCount = 4;
            }
            gridLayoutManager.setSpanCount(spanCount);


        }
        // The preference is written and the list redrawn only when the mode actually changes, so
        // repeating the current mode only resets the span count.
        if (photoAdapter != null && photoAdapter.viewType != i) {
            photoAdapter.viewType = i;
            Utils.getInstance().setInt(photoAdapter.fragment.context, "prefViewAsPhotoFrg", i);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a non-cancelable dialog sized to its content; it stays up until dismissProgressDialog
     * is called.
     */
    public final void showProgressDialog() {
        progressDialog = new Dialog(getActivity());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        progressDialog.getWindow().setLayout(-2, -2);
        WindowUtils.setWindowBackground(progressDialog.getWindow(), 0);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A cancelled write request (103) abandons the move: pending lists and selection are
        // cleared and select mode ends.
        if (i == 103 && i2 == 0) {
            this.movePaths.clear();
            dismissProgressDialog();

            selectedPaths.clear();
            copyPaths.clear();
            photoAdapter.clearSelectedItems();
            photoAdapter.exitSelectMode();

        }
        if (i2 == -1 && i == 103) {
            this.movePaths.clear();
            dismissProgressDialog();

            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            // The bar's maximum is the number of selected items, and the copy itself runs on a new
            // thread through ProgressCopyTask with mode 1.
            progressDialog.setMax(selectedPaths.size());
            progressDialog.setMessage(getString(R.string.moving_files));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
            new Thread(new ProgressCopyTask(this, progressDialog, 1)).start();
        }
        if (i == 1111 && i2 == 0) {
            pendingPaths.clear();
            isDeleting = false;
        }
        // On success for request 1111, the media list refresh runs off the UI thread through
        // MediaListUpdateTask with mode 3.
        if (i == 1111 && i2 == -1) {
            isDeleting = false;
            pendingPaths.clear();
            new Thread(new MediaListUpdateTask(this, 3)).start();
        }
        if (i == 5555 && i2 == 0) {
            pendingPaths.clear();
        }
        if (i == 5555 && i2 == -1) {
            pendingPaths.clear();

            // Each selected path is removed from favorites only if it is there, so a missing entry
            // causes no error.
            for (MediaModel model : selectedPaths) {
                if (MainActivity.dbHelper.doesFavoriteExist(model.getFilePath())) {
                    MainActivity.dbHelper.removeFromFavorites(model.getFilePath());
                }
            }

            photoAdapter.clearSelectedItems();
            photoAdapter.exitSelectMode();
            Toast.makeText(getActivity(), getString(R.string.txt_added_to_private), Toast.LENGTH_SHORT).show();

            // An empty list swaps the grid for the empty view; a null list goes to setItems. The
            // media folders are reloaded in either case.
            if (mediaList != null && mediaList.size() == 0) {
                binding.containerLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                photoAdapter.setItems(mediaList);
            }
            loadAllMediaFolders();
        }

    }

    /**
     * Safe to call before any dialog exists, or when it is already closed, thanks to the null and
     * isShowing checks.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }


    public final void loadAllMediaFolders() {
        MediaGettingHelper.getAllMediaFolders(getActivity());
    }


    /**
     * Sorts a copy of the adapter's own items list and writes it back into that same list
     * instance, so the adapter keeps its reference. A sortType outside 0 to 2 leaves the order
     * unchanged but still redraws.
     */
    public static void sortPhotos(int sortType, boolean sortAscending) {
        if (photoAdapter != null) {
            List<MediaModel> mediaList = photoAdapter.items;
            List<MediaModel> sortedList = new ArrayList<>(mediaList);

            if (sortType == 0) {
                // The comparator receives the negated flag together with its own mode code (6, 7
                // or 8).
                Collections.sort(sortedList, new SortComparator(!sortAscending, 6));
            } else if (sortType == 1) {
                Collections.sort(sortedList, new SortComparator(!sortAscending, 7));
            } else if (sortType == 2) {
                Collections.sort(sortedList, new SortComparator(!sortAscending, 8));
            }
            mediaList.clear();
            mediaList.addAll(sortedList);
            photoAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Stores the flag in the "ImagePinned" preferences under "imagepath" followed by the full
     * path; apply writes asynchronously.
     */
    public final void savePinned(String imagePath, boolean pinned) {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("ImagePinned", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("imagepath" + imagePath, pinned);
        editor.apply();

    }


    /**
     * Copies the file behind the URI's path into currentFolderPath under a non-colliding name,
     * then asks the media scanner to index the copy. currentFolderPath must be set before calling.
     */
    public final void copyFile(Context context, Uri imageUri, String fileName) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            File copyFile = getUniqueFile(new File(this.currentFolderPath), fileName);

            inputStream = new FileInputStream(new File(imageUri.getPath()));
            outputStream = new FileOutputStream(copyFile);

            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }

            // The scan is asynchronous; the copy exists on disk before MediaStore knows about it.
            MediaScannerConnection.scanFile(context, new String[]{copyFile.getAbsolutePath()}, null, null);
            if (copyFile.exists()) {
                Long originalSize = new File(imageUri.getPath()).length();
                Long compareSize = copyFile.length();
                // Compare file sizes
                if (originalSize.compareTo(compareSize) < 0) {
                } else if (originalSize.equals(compareSize)) {
                } else {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The output stream is closed before the input, and each close is skipped if its
                // stream never opened.
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

}

/*
 * Shows recycle-bin media full-screen in a swipeable pager and lets the user go back, delete or
 * restore the item on screen. onCreate reads the item list as JSON from default shared preferences
 * under "arraylistimg", opens the pager at the "pos" extra and shows the current file's
 * last-modified date and time. Clicks go to ClickAction2, page changes go to PageChangeListener4
 * and the pull-back frame goes to SwipeCallback, all of which get this activity.
 * deleteFromMediaStore wraps the current item's Uri in a list and passes it to requestDelete or
 * requestDeleteList, which start a system delete request with code 1111. onActivityResult handles
 * that result and the 1010 and 5555 results, updating the shared fields mediaItems,
 * currentPosition, currentFile, pendingItems and deleteInProgress.
 */
package com.telvebex.privategallery.album.Recyclebin;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import com.google.gson.reflect.TypeToken;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewBaseActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.PullBackFrame;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.TrashPreviewBinding;
import com.telvebex.privategallery.album.PrivateAccessDialogBinding;
import com.telvebex.privategallery.album.RefreshFlags;
import com.telvebex.privategallery.album.DialogClickListener;
import com.telvebex.privategallery.album.CommonHelper;
import com.google.gson.Gson;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.MediaStoreHelper;
import com.telvebex.privategallery.album.SwipeCallback;
import com.telvebex.privategallery.album.DelayedAction2;
import com.telvebex.privategallery.album.ClickAction2;
import com.telvebex.privategallery.album.PageChangeListener4;
import com.telvebex.privategallery.album.MediaPagerAdapter2;
import com.telvebex.privategallery.album.MediaItem3;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TrashPreviewActivity extends PreviewBaseActivity {
    /**
     * Items shown by the pager. onCreate replaces this list with the deserialized one; Gson
     * returns null for an empty JSON string, so the field can become null when nothing is stored.
     */
    public ArrayList<MediaItem3> mediaItems = new ArrayList<>();
    public MediaPagerAdapter2 adapter;
    /**
     * File for the item at currentPosition, rebuilt from that item's third field whenever the
     * current item changes here.
     */
    public File currentFile;
    /**
     * Index into mediaItems of the page on screen, starting from the "pos" intent extra.
     */
    public int currentPosition = 0;
    public boolean canShowAd = true;
    /**
     * Set to this in onCreate; onActivityResult uses it as the context for the added-to-private
     * toast.
     */
    public static TrashPreviewActivity currentInstance;
    /**
     * Static, so each onCreate replaces it and any class can reach the views of the latest
     * instance through it.
     */
    public static TrashPreviewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // The platform applies setStatusBarColor only when FLAG_TRANSLUCENT_STATUS is cleared, so
        // the flag is removed before the transparent colour is set.
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Inflated without a parent, so no layout params come from a container. The root must be a
        // RelativeLayout because it is cast to one below; any other root type throws
        // ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_trashpreview, null, false);
        // Binds the layout's views; a missing view aborts with that view's resource name.
        int id;
        bindViews:
        {
            // id is assigned before each lookup so that, after a break, the exception below can
            // name the first view that was missing.
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(view, id);
            if (imgBack == null) {
                break bindViews;
            }
            // imgClose and secondtext are only checked for presence; neither is kept or passed to
            // the binding.
            id = R.id.imgClose;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = R.id.ll_btm_bar;
            LinearLayout llBtmBar = ViewBindings.findChildViewById(view, id);
            if (llBtmBar == null) {
                break bindViews;
            }
            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(view, id);
            if (llDelete == null) {
                break bindViews;
            }
            id = R.id.ll_restore;
            LinearLayout llRestore = ViewBindings.findChildViewById(view, id);
            if (llRestore == null) {
                break bindViews;
            }
            id = R.id.ll_slide_bar;
            LinearLayout llSlideBar = ViewBindings.findChildViewById(view, id);
            if (llSlideBar == null) {
                break bindViews;
            }
            id = R.id.ll_top_bar;
            LinearLayout llTopBar = ViewBindings.findChildViewById(view, id);
            if (llTopBar == null) {
                break bindViews;
            }
            id = R.id.pull_back_frame;
            PullBackFrame pullBackFrame = ViewBindings.findChildViewById(view, id);
            if (pullBackFrame == null) {
                break bindViews;
            }
            RelativeLayout rootLayout = (RelativeLayout) view;
            id = R.id.secondtext;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(view, id);
            if (txtDate == null) {
                break bindViews;
            }
            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(view, id);
            if (txtTime == null) {
                break bindViews;
            }
            id = R.id.view_navigation;
            View viewNavigation = ViewBindings.findChildViewById(view, id);
            if (viewNavigation == null) {
                break bindViews;
            }
            id = R.id.viewPager;
            ViewPagerFixed viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break bindViews;
            }
            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(view, id);
            if (viewStatus == null) {
                break bindViews;
            }
            // rootLayout is passed twice, once as the binding's root and once as a child view
            // argument.
            binding = new TrashPreviewBinding(rootLayout, imgBack, llBtmBar, llDelete, llRestore, llSlideBar,
                    llTopBar, pullBackFrame, rootLayout, txtDate, txtTime, viewNavigation, viewPager, viewStatus);
            setContentView(rootLayout);

            Intergoogleads.googleinter_show(this,"TrashPreviewAct_onCreate");

            // Set only after the content view and binding exist, so code that reaches the activity
            // through this field finds the views in place.
            currentInstance = this;


            // One spacer gets the status-bar height and the other the navigation-bar height, so
            // the bars can sit clear of the system bars that the fullscreen flags let content draw
            // under.
            binding.textTabBottom.getLayoutParams().height = Utils.getStatusBarHeight(this);
            binding.imageTab.getLayoutParams().height = Utils.getNavigationBarHeight(this);

            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Defaults to "" when nothing is stored; Gson then yields null and the whole pager
            // setup below is skipped.
            String json = prefs.getString("arraylistimg", "");
            Type type = new TypeToken<List<MediaItem3>>() {
            }.getType();
            mediaItems = (ArrayList<MediaItem3>) new Gson().fromJson(json, type);

            // Defaults to 0. It must be a valid index into the list, otherwise get throws
            // IndexOutOfBoundsException.
            currentPosition = getIntent().getIntExtra("pos", 0);
            getIntent().getStringExtra("from");
            if (mediaItems != null) {
                // The item's third field is used as a file-system path, and the date and time
                // labels come from that file's last-modified stamp through Utils.
                currentFile = new File(mediaItems.get(currentPosition).third);
                adapter = new MediaPagerAdapter2(this, this, mediaItems);
                binding.viewPager.setAdapter(adapter);
                // Set after setAdapter so the pager opens on the chosen item instead of page 0.
                binding.viewPager.setCurrentItem(currentPosition);
                String date = Utils.getLastModifiedDate(currentFile.getAbsolutePath());
                binding.textImageTab.setText(date);

                String time = Utils.getLastModifiedTime(currentFile.getAbsolutePath());
                binding.titleSelect.setText(time);
            }
            // Registered even when the list is null, so page-change handling does not depend on
            // the list loading.
            binding.viewPager.setOnPageChangeListener(new PageChangeListener4(this));
            // ClickAction2 handles each control by its code: 3 for back, 2 for delete, 1 for
            // restore, with 0 used by the private-access dialog button.
            binding.btnBack.setOnClickListener(new ClickAction2(this, 3));
            binding.actionHeader.setOnClickListener(new ClickAction2(this, 2));
            binding.restoreAction.setOnClickListener(new ClickAction2(this, 1));
            // The pull-back frame reports its gesture to SwipeCallback, which receives this
            // activity.
            binding.panelContent.setCallback(new SwipeCallback(this));

            CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "TrashPreviewAct_onCreate");
            return;
        }
        // Reached only through a break, with id still holding the first view that failed to bind.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "TrashPreviewAct_onPause");

    }

    /**
     * Looks up the MediaStore row id of a file by matching the DATA column against its absolute
     * path. The suffix test is case-sensitive and covers only .MOV, .mp4, .mkv, .mov, .avi and
     * .wmv, so "clip.mp4" is looked up in the video table while "clip.MP4" goes to the images
     * table. It returns the id as text, for example "42", or the unchanged absolute path when the
     * cursor is null or has no row.
     */
    public static String getMediaId(File file, Activity activity) {
        String id = file.getAbsolutePath();
        Cursor cursor_photo = null;

        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") ||
                file.getName().endsWith(".mkv")
                || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") ||
                file.getName().endsWith(".wmv")) {
            cursor_photo = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{id}, null);
        } else {
            cursor_photo = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{id}, null);
        }


        if (cursor_photo != null && cursor_photo.moveToFirst()) {
            // Images.Media._ID and MediaColumns._ID are both "_id", so this column exists in the
            // video query as well.
            int id_Str = cursor_photo.getInt(cursor_photo.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor_photo.close();
            return String.valueOf(id_Str);
        }
        return id;
    }

    /**
     * Resolves a content Uri for a file. When a row matches, the id is appended to the base Uri of
     * the table chosen by the same suffix test. When no row matches and the file exists, a new row
     * holding only DATA is inserted and the Uri from insert is returned. When no row matches and
     * the file does not exist, it returns null.
     */
    public static Uri getMediaUri(File file, Activity activity) {
        String id = file.getAbsolutePath();
        Cursor cursor_photo = null;

        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") ||
                file.getName().endsWith(".mkv")
                || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") ||
                file.getName().endsWith(".wmv")) {
            cursor_photo = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{id}, null);
        } else {
            cursor_photo = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{id}, null);
        }


        if (cursor_photo != null && cursor_photo.moveToFirst()) {
            int id_Str = cursor_photo.getInt(cursor_photo.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor_photo.close();

            if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") ||
                    file.getName().endsWith(".mkv")
                    || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") ||
                    file.getName().endsWith(".wmv")) {
                return CommonHelper.appendIdToUri("", id_Str, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            } else {
                return CommonHelper.appendIdToUri("", id_Str, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }

        } else {
            // Reached both when no row matches and when the query returns a null cursor.
            if (file.exists()) {
                ContentValues values = new ContentValues();


                if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") ||
                        file.getName().endsWith(".mkv")
                        || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") ||
                        file.getName().endsWith(".wmv")) {
                    values.put(MediaStore.Video.Media.DATA, id);

                    return activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                } else {
                    values.put(MediaStore.Images.Media.DATA, id);

                    return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }


            } else {
                return null;
            }
        }
    }


    /**
     * Same value as the literal 1111 passed by requestDelete and requestDeleteList, so their
     * results land in the TRASH_REQUEST branches.
     */
    private static final int TRASH_REQUEST = 1111;
    /**
     * Raw list cleared both when a delete is cancelled and after a successful private move.
     */
    public ArrayList pendingItems = new ArrayList();
    public boolean deleteInProgress = false;
    /**
     * Counts cancelled hide requests; the access dialog is built only when the count reaches 1.
     */
    public int privateMoveCount = 0;


    /**
     * On Android 11 (R) and above with a non-empty list, MediaStore builds a PendingIntent that
     * asks the user to confirm deletion, and it is started for result with code 1111. Below R, or
     * with an empty list, only a "something went wrong" toast appears. A send failure is only
     * printed.
     */
    public final void requestDelete(ArrayList medialist) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !medialist.isEmpty()) {
            PendingIntent pi = null;
            pi = MediaStore.createDeleteRequest(getContentResolver(), medialist);
            try {
                startIntentSenderForResult(pi.getIntentSender(), 1111, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as requestDelete, but the PendingIntent comes from
     * MediaStoreHelper.createDeleteRequestList and the list is typed as List<Uri>.
     */
    public final void requestDeleteList(List<Uri> medialist) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !medialist.isEmpty()) {
            PendingIntent pi = null;
            pi = MediaStoreHelper.createDeleteRequestList(getContentResolver(), medialist);
            try {
                startIntentSenderForResult(pi.getIntentSender(), 1111, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The uri argument is matched against the DATA column of the external Files table, so it is
     * used as a path. The Uri actually sent for deletion is parsed from the current item's second
     * field. check 0 routes to requestDeleteList and any other value to requestDelete. Exceptions
     * are printed and swallowed, and the cursor is closed in finally.
     */
    public final void deleteFromMediaStore(int check, String uri) {

        Cursor context = null;
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        String[] projection = {MediaStore.Files.FileColumns._ID};

// Match on the file path
        String selection = MediaStore.Files.FileColumns.DATA + "= ?";
        String[] selectionArgs = new String[]{uri};

        try {
// Query for the ID of the media matching the file path
            context = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, null);
            int idPhoto = context.getColumnIndex(MediaStore.MediaColumns._ID);
            Uri uri2 = Uri.parse(mediaItems.get(currentPosition).second);
            imageUris.add(uri2);
            if (check == 0) {
                requestDeleteList(imageUris);
            } else
                requestDelete(imageUris);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (context != null) {
                context.close();
            }
        }
    }


    /**
     * new Handler() binds to the calling thread's looper, so DelayedAction2 with code 1 runs on
     * this thread after 500 ms. It is called when a private move empties the list.
     */
    public final void scheduleDelayedUpdate() {
        new Handler().postDelayed(
                new DelayedAction2(this, 1), 500);
    }


    /**
     * Built on the first cancelled hide request and kept in this field.
     */
    public Dialog accessDialog;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for 1010 returns at once. Any other result shows the dialog_not_move dialog,
        // whose OK button is handled by DialogClickListener with code 2.
        if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {
                return;
            } else {
                final Dialog d = new Dialog(this);
                LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View mainView = layoutInflater.inflate(R.layout.dialog_not_move, null, false);
                // Animation, full-width size, transparent background and centring are set on the
                // window before the content view is attached.
                d.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                d.getWindow().setGravity(Gravity.CENTER);
                d.setContentView(mainView);
                if (!d.isShowing()) {
                    d.show();
                }

                TextView txt_ok = mainView.findViewById(R.id.txt_ok);
                txt_ok.setOnClickListener(new DialogClickListener(this, d, 2));
            }
        }
        // 0 is RESULT_CANCELED: the user declined the system delete prompt, so the pending items
        // are dropped and the in-progress flag is cleared.
        if (requestCode == TRASH_REQUEST) {
            if (resultCode == 0) {
                pendingItems.clear();
                deleteInProgress = false;
            }
        }

        if (requestCode == TRASH_REQUEST) {
            // -1 is RESULT_OK. DelayedAction2 with code 0 runs 500 ms later on this thread's
            // looper.
            if (resultCode == -1) {
                new Handler().postDelayed(
                        new DelayedAction2(this, 0), 500);
            }
        }
        // Request code for the hide request; both 5555 branches below compare against it.
        int REQUEST_HIDE_VIDEO_IMAGES = 5555;
        if (requestCode == REQUEST_HIDE_VIDEO_IMAGES) {
            // Each cancel increments the counter, but the dialog appears only on the first. For
            // example, the first cancel makes the count 1 and shows it, and a second cancel makes
            // it 2 and shows nothing for the rest of this activity's life.
            if (resultCode == 0) {
                privateMoveCount++;
                if (privateMoveCount == 1) {
                    PrivateAccessDialogBinding dialogBinding = PrivateAccessDialogBinding.inflate(getLayoutInflater());
                    accessDialog = new Dialog(this, R.style.TransparentDialog);
                    accessDialog.setContentView(dialogBinding.root);

                    accessDialog.getWindow().setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    WindowUtils.setWindowBackground(accessDialog.getWindow(), 0);
                    accessDialog.setCancelable(true);
                    accessDialog.setCanceledOnTouchOutside(true);

                    // Set dialog content
                    String title = getString(R.string.txt_private_files);
                    ((TextView) dialogBinding.primaryView).setText(title);
                    String message = getString(R.string.txt_private_access);
                    ((TextView) dialogBinding.secondaryView).setText(message);

                    // Show dialog
                    accessDialog.show();

                    // Setup button
                    View.OnClickListener listener = new ClickAction2(this, 0);
                    ((TextView) dialogBinding.confirmButton).setOnClickListener(listener);
                }
            }
        }

        if (requestCode == REQUEST_HIDE_VIDEO_IMAGES) {
            // On success, the refresh flags in Utils and RefreshFlags are set and media folders
            // are re-read, so other screens can reload. The current item is then removed, the
            // adapter notified and message 1 sent to SearchActivity's static handler.
            if (resultCode == RESULT_OK) {
                File file = new File(Utils.Hide_Video_Path + "");
                pendingItems.clear();
                Toast.makeText(currentInstance, currentInstance.getString(R.string.txt_added_to_private), Toast.LENGTH_SHORT).show();
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                MediaGettingHelper.getAllMediaFolders(this);
                mediaItems.remove(currentPosition);
                adapter.notifyDataSetChanged();
                SearchActivity.searchHandler.sendEmptyMessage(1);

                // Checked after the removal: an empty list schedules the delayed update. Otherwise
                // currentPosition is kept, so the item now at that index becomes current.
                if (mediaItems.isEmpty()) {
                    scheduleDelayedUpdate();
                } else {
                    currentFile = new File(mediaItems.get(currentPosition).third);
                }
            }
        }
    }


    @Override
    public final void onBackPressed() {
        String eventName = "TrashPreviewAct_onBack";
        MainApp.mFirebaseAnalytics.logEvent(eventName, new Bundle());

        PrefsManager.getInstance().putBoolean2("onvideofragment", false);
        Intergoogleads.googleinter_show(this,"TrashPreviewAct_onBack");
        boolean isfromsplash1 = getIntent().getBooleanExtra("fromcaller", false);
        ShowFolderItemActivity.backPressed = false;
        SearchActivity.backPressed = false;
        FavouriteActivity.backPressed = false;
        StatusesActivity.backPressed = false;
        // With the "fromcaller" extra, MainActivity is started with "onpermission" set and
        // Globclass.isfromsplash set to true, and this activity is not finished.
        if (isfromsplash1) {
            Intent r = new Intent(TrashPreviewActivity.this, MainActivity.class);
            r.putExtra("onpermission", true);
            Globclass.isfromsplash = true;
            startActivity(r);
        } else {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(TrashPreviewActivity.this);
            // Running count of back presses kept in default preferences. commit writes
            // synchronously, so the new value is stored before finish runs.
            int selectedcount = prefs.getInt("backClick", 0);
            int selectedcount1 = selectedcount + 1;
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("backClick", selectedcount1);
            editor.commit();
            // The count is never reset here, so every back press after the third sets the rating
            // flag. For example, a stored 3 becomes 4, and since 4 > 3 Utils.ischeckForRating is
            // set before finishing.
            if (selectedcount1 > 3) {
                MainActivity mainActivity = MainActivity.instance;
                Utils.ischeckForRating = true;
                finish();
            } else {
                finish();
            }
        }

    }

}

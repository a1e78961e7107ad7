/*
 * Carries out one of many small UI actions chosen by an integer code. Each case casts `target` to
 * the type it expects, such as a click-listener holder, an activity or a task, and works on that
 * object's fields and views. The actions include opening the store listing, turning pending files
 * into MediaStore URIs and asking for write access on API 30+, and updating preview screens after
 * an item is removed. Others show the keyboard, toggle the theme, and share, hide, delete, print,
 * move or copy the items selected in the folder screen. State is shared through static flags on
 * `Utils` and `RefreshFlags`, the static `MediaGettingHelper.mAllAlbumList`, and static handlers
 * of other screens. The creator must pair each code with the matching target type, or the cast in
 * `run()` throws `ClassCastException`.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.PrivateSetLockActivity;
import com.telvebex.privategallery.album.activity.PrivateViewActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Immutable pair of code and target. All behaviour lives in `run()`, so the same instance can be
 * run again and repeats the same action on the same target.
 */
public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in `run()`. Codes 0 to 28 have their own cases; any other value,
     * including negatives, falls to the default branch, which treats the target as a
     * `PopupActionListener`.
     */
    public final int actionId;
    /**
     * The object the chosen branch acts on. Its runtime type must match the code: 21 to 28 expect
     * a `FolderItemClickListener`, 17 a `PrivateViewActivity`, 18 a `SearchActivity`, 19 a
     * `SetLockAdvancedActivity`.
     */
    public final Object target;

    /**
     * The target comes first and the code second. Nothing is checked here, so a wrong pairing only
     * shows up when `run()` casts.
     */
    public ActionRunnable2(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Builds the three-dots popup for the folder screen, anchored to its bottom bar, but only when
     * at least one item is selected; with none it shows a toast instead. The popup is stored in
     * the activity's `popupWindow` field so the activity can reach it later.
     */
    private final void showMoreMenu() {
        FolderItemClickListener folderItemClickListener = (FolderItemClickListener) this.target;
        if (folderItemClickListener.activity.selectedItems.size() > 0) {
            ShowFolderItemActivity showFolderItemActivity = folderItemClickListener.activity;
            // The popup and its inflater both use the bottom bar's context, so the menu takes on
            // the theme of the view it is anchored to.
            showFolderItemActivity.popupWindow = new PopupWindow(showFolderItemActivity.binding.llBtmBar.getContext());
            LayoutInflater layoutInflater = (LayoutInflater) showFolderItemActivity.binding.llBtmBar.getContext().getSystemService("layout_inflater");
            showFolderItemActivity.getClass();
            View inflate = layoutInflater.inflate(R.layout.bottom_more_menu, null);
            showFolderItemActivity.popupWindow.setFocusable(true);
            // A fully transparent background drawable, together with focusable and
            // outside-touchable, lets a tap outside the popup close it.
            showFolderItemActivity.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            showFolderItemActivity.popupWindow.setOutsideTouchable(true);
            // Converts 200 dp to pixels, rounding to nearest: at density 2.0 this gives (int)(400
            // + 0.5) = 400 px, and at density 2.625 it gives (int)(525.5) = 525 px.
            showFolderItemActivity.popupWindow.setWidth((int) ((showFolderItemActivity.getResources().getDisplayMetrics().density * 200) + 0.5f));
            // -2 is `WRAP_CONTENT`, so the height follows the inflated menu rows.
            showFolderItemActivity.popupWindow.setHeight(-2);
            showFolderItemActivity.popupWindow.setContentView(inflate);
            int[] iArr = new int[2];
            // `getLocationInWindow` fills the array with x then y, so index 1 is the bar's top
            // edge in window pixels.
            showFolderItemActivity.binding.llBtmBar.getLocationInWindow(iArr);
            int i2 = iArr[1];
            System.out.println("Position Y:" + i2);
            // The threshold is two thirds of the screen height; on a 1920 px tall screen that is
            // 1280. A bar lower than that has no room below it, so the menu goes above.
            int i3 = (showFolderItemActivity.getResources().getDisplayMetrics().heightPixels * 2) / 3;
            System.out.println("Height:" + i3);
            // Low bar: the popup is placed with gravity 8388661 (top and end) at a y of 270 px
            // above the bar's top edge; for a bar at y 1700 that is y 1430. Otherwise it opens as
            // a drop-down directly under the bar.
            if (i2 > i3) {
                showFolderItemActivity.popupWindow.showAtLocation(showFolderItemActivity.binding.llBtmBar, 8388661, 0, i2 - 270);
            } else {
                showFolderItemActivity.popupWindow.showAsDropDown(showFolderItemActivity.binding.llBtmBar, 0, 0);
            }
            // Rows are looked up after the popup is shown; `findViewById` works on the inflated
            // view either way, so this order only matters for when the listeners are attached.
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_favourite);
            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.ll_info);
            LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.ll_print);
            LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.ll_move_to);
            LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(R.id.ll_copy_to);
            // 8 is `View.GONE`, so the info row is hidden and cannot be tapped even though it gets
            // a listener below.
            linearLayout2.setVisibility(8);
            // Each row gets its own `FolderItemClickListener` with a code (print 5, move 6, copy
            // 7, info 8, favourite 9); the meaning of those codes lives in that listener, not
            // here.
            linearLayout3.setOnClickListener(new FolderItemClickListener(folderItemClickListener.activity, 5));
            linearLayout4.setOnClickListener(new FolderItemClickListener(folderItemClickListener.activity, 6));
            linearLayout5.setOnClickListener(new FolderItemClickListener(folderItemClickListener.activity, 7));
            linearLayout2.setOnClickListener(new FolderItemClickListener(folderItemClickListener.activity, 8));
            linearLayout.setOnClickListener(new FolderItemClickListener(folderItemClickListener.activity, 9));
            return;
        }
        // Reached only when the selection is empty; the toast uses the application context.
        ShowFolderItemActivity showFolderItemActivity2 = folderItemClickListener.activity;
        Toast.makeText(showFolderItemActivity2.getApplicationContext(), showFolderItemActivity2.getString(R.string.txt_no_item_selected), 0).show();
    }

    /**
     * Opens a centred bottom sheet listing every album, so the user can pick where the selected
     * items move to. Tapping an album is handled by `PopupActionListener` code 1, and the close
     * icon by `FolderItemClickListener` code 10. The sheet is kept in the activity's
     * `bottomSheetDialog` field.
     */
    private final void showMoveToDialog() {
        ShowFolderItemActivity showFolderItemActivity = ((FolderItemClickListener) this.target).activity;
        int i = ShowFolderItemActivity.position;
        showFolderItemActivity.getClass();
        showFolderItemActivity.bottomSheetDialog = new BottomSheetDialog(showFolderItemActivity, R.style.BottomDialogTheme);
        showFolderItemActivity.bottomSheetDialog.setContentView(R.layout.dialog_copy);
        // Replaces the sheet window's animation style; this must happen after `setContentView`,
        // which creates the window being changed.
        showFolderItemActivity.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
        // 17 is `Gravity.CENTER`; with `setLayout(-1, -2)` the sheet spans the full width and
        // wraps its height.
        showFolderItemActivity.bottomSheetDialog.getWindow().setGravity(17);
        showFolderItemActivity.bottomSheetDialog.getWindow().setLayout(-1, -2);
        WindowUtils.setWindowBackground(showFolderItemActivity.bottomSheetDialog.getWindow(), 0);
        showFolderItemActivity.bottomSheetDialog.setCancelable(true);
        showFolderItemActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
        Dialog dialog = showFolderItemActivity.bottomSheetDialog;
        // The dialog was created just above, so this check only keeps a second `show()` from
        // running on a dialog that is already visible.
        if (dialog != null && !dialog.isShowing()) {
            showFolderItemActivity.bottomSheetDialog.show();
        }
        ((ImageView) showFolderItemActivity.bottomSheetDialog.findViewById(R.id.img_close)).setOnClickListener(new FolderItemClickListener(showFolderItemActivity, 10));
        ((TextView) showFolderItemActivity.bottomSheetDialog.findViewById(R.id.txt_title)).setText(showFolderItemActivity.getResources().getString(R.string.txt_move_to));
        // The list lives inside the dialog's layout, so it can only be found after
        // `setContentView`.
        RecyclerView recyclerView = (RecyclerView) showFolderItemActivity.bottomSheetDialog.findViewById(R.id.recyclerView);
        recyclerView.addOnScrollListener(new GlideScrollListener7(showFolderItemActivity));
        // Vertical (1), not reversed, so albums read top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(showFolderItemActivity, 1, false));
        new ArrayList<>();
        // The static album list is used directly and sorted in place, so the comparator's order is
        // what every other reader of `mAllAlbumList` sees afterwards.
        ArrayList allAlbumList = MediaGettingHelper.mAllAlbumList;
        Collections.sort(allAlbumList, new AlbumComparator(17));
        // The adapter gets a `PopupActionListener` with code 1 for move; the copy dialog uses code
        // 2, which is how the tap handler tells the two apart.
        AlbumAdapter2 albumAdapter = new AlbumAdapter2(showFolderItemActivity, allAlbumList, new PopupActionListener(showFolderItemActivity, 1));
        recyclerView.setAdapter(albumAdapter);
        // `setAdapter` already triggers a first layout; this call just asks for a full rebind of
        // the rows.
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Same sheet as the move dialog, used to pick a copy destination. It differs only in its
     * comparator code (18), close code (11), tap listener code (2) and scroll listener class, and
     * it sets no title here.
     */
    private final void showCopyToDialog() {
        ShowFolderItemActivity showFolderItemActivity = ((FolderItemClickListener) this.target).activity;
        int i = ShowFolderItemActivity.position;
        showFolderItemActivity.getClass();
        showFolderItemActivity.bottomSheetDialog = new BottomSheetDialog(showFolderItemActivity, R.style.BottomDialogTheme);
        showFolderItemActivity.bottomSheetDialog.setContentView(R.layout.dialog_copy);
        showFolderItemActivity.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
        showFolderItemActivity.bottomSheetDialog.getWindow().setGravity(17);
        showFolderItemActivity.bottomSheetDialog.getWindow().setLayout(-1, -2);
        // Clears the window background, so only the sheet's own rounded layout is drawn.
        WindowUtils.setWindowBackground(showFolderItemActivity.bottomSheetDialog.getWindow(), 0);
        showFolderItemActivity.bottomSheetDialog.setCancelable(true);
        showFolderItemActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
        Dialog dialog = showFolderItemActivity.bottomSheetDialog;
        if (dialog != null && !dialog.isShowing()) {
            showFolderItemActivity.bottomSheetDialog.show();
        }
        ((ImageView) showFolderItemActivity.bottomSheetDialog.findViewById(R.id.img_close)).setOnClickListener(new FolderItemClickListener(showFolderItemActivity, 11));
        RecyclerView recyclerView = (RecyclerView) showFolderItemActivity.bottomSheetDialog.findViewById(R.id.recyclerView);
        // A separate scroll listener class is bound to the activity, like the move dialog's.
        recyclerView.addOnScrollListener(new GlideScrollListenerAlt(showFolderItemActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(showFolderItemActivity, 1, false));
        new ArrayList<>();
        ArrayList allAlbumList = MediaGettingHelper.mAllAlbumList;
        // Sorts the same shared static list in place, as the move dialog does, but with comparator
        // code 18.
        Collections.sort(allAlbumList, new AlbumComparator(18));
        AlbumAdapter2 albumAdapter = new AlbumAdapter2(showFolderItemActivity, allAlbumList, new PopupActionListener(showFolderItemActivity, 2));
        recyclerView.setAdapter(albumAdapter);
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Shows an info sheet at the bottom with the number of selected items, the total items in the
     * folder, the album's total size and, when anything is selected, the folder path of the first
     * selected item. The OK button gets `FolderItemClickListener` code 12.
     */
    private final void showInfoDialog() {
        ShowFolderItemActivity showFolderItemActivity = ((FolderItemClickListener) this.target).activity;
        int i = ShowFolderItemActivity.position;
        DialogLayoutHolder dialogLayoutHolder = DialogLayoutHolder.inflate(showFolderItemActivity.getLayoutInflater());
        // The sheet is stored in `bottomSheetMore`, not `bottomSheetDialog`, so it does not
        // replace a move or copy sheet that may be kept there.
        showFolderItemActivity.bottomSheetMore = new BottomSheetDialog(showFolderItemActivity, R.style.TransparentDialog);
        showFolderItemActivity.bottomSheetMore.setContentView(dialogLayoutHolder.rootLayout);
        showFolderItemActivity.bottomSheetMore.setCancelable(true);
        showFolderItemActivity.bottomSheetMore.setCanceledOnTouchOutside(true);
        // 80 is `Gravity.BOTTOM`.
        showFolderItemActivity.bottomSheetMore.getWindow().setGravity(80);
        WindowUtils.setWindowBackground(showFolderItemActivity.bottomSheetMore.getWindow(), 0);
        showFolderItemActivity.bottomSheetMore.getWindow().setLayout(-1, -2);
        // Shown before its texts are filled; the labels update while the sheet is already visible.
        showFolderItemActivity.bottomSheetMore.show();
        // Counts are written with a trailing space, for example 3 selected gives "3 "; the
        // surrounding label text comes from the layout.
        String m = showFolderItemActivity.selectedItems.size() + " ";
        TextView textView = dialogLayoutHolder.itemSelectedText;
        textView.setText(m);
        String m2 = showFolderItemActivity.mediaList.size() + " ";
        TextView textView2 = dialogLayoutHolder.totalText;
        textView2.setText(m2);
        // The size comes from the album at the static `ShowFolderItemActivity.position` in the
        // shared list, so it describes whichever album sits at that index when this runs. It is
        // formatted by `Utils.formatSize`.
        String formatSize = Utils.formatSize(MediaGettingHelper.mAllAlbumList.get(ShowFolderItemActivity.position).getTotalFilesSize());
        TextView textView3 = dialogLayoutHolder.sizeText;
        textView3.setText(formatSize);
        // With an empty selection the path label keeps its layout default. Otherwise
        // `/storage/emulated/0/DCIM/Camera/a.jpg` shows `/storage/emulated/0/DCIM/Camera`.
        if (!showFolderItemActivity.selectedItems.isEmpty()) {
            dialogLayoutHolder.pathText.setText(new File(showFolderItemActivity.selectedItems.get(0).getFilePath()).getParentFile().getPath());
        }
        dialogLayoutHolder.okText.setOnClickListener(new FolderItemClickListener(showFolderItemActivity, 12));
    }

    /**
     * Picks the branch by `actionId`. Every branch casts `target` first, so a mismatched pair
     * fails right there before any side effect.
     */
    @Override
    public final void run() {
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0: {
                MainMenuClickListener openActionHolder = (MainMenuClickListener) obj;
                // Case 0: counts taps in the default preferences under "SubmitClick". The first
                // call stores 1, because a missing value reads as 0.
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(openActionHolder.activity);
                int i2 = defaultSharedPreferences.getInt("SubmitClick", 0) + 1;
                SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                edit.putInt("SubmitClick", i2);
                // `commit()` writes synchronously, so the new count is on disk before the store is
                // opened.
                edit.commit();
                Context context = openActionHolder.activity;
                MainActivity mainActivity = MainActivity.instance;
                try {
                    // First tries the store app itself by fixing the intent's package to it, so
                    // the listing opens there rather than in a chooser.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                    intent.setPackage("com.android.vending");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The exit sheet is dismissed after either launch attempt, so the user returns
                // from the store to a screen without it.
                openActionHolder.activity.exitBottomSheet.dismiss();
                return;
            }
            case 1: {
                // Case 1: only the `_id` column is needed to build a content URI for each pending
                // file.
                String[] strArr = {"_id"};
                ToolbarClickListener toolbarClickListener = (ToolbarClickListener) obj;
                // Walks the static `MediaDisplayActivity.pendingFiles`. A file the store knows is
                // collected for a write request; a file it does not know goes through the delete
                // path. An exception on one file is printed and the loop moves on to the next.
                for (File file : (ArrayList<File>) MediaDisplayActivity.pendingFiles) {
                    Cursor cursor = null;
                    try {
                        // Matches the MediaStore `_data` column against the exact path string, so
                        // a path spelled differently from the indexed one finds no row.
                        cursor = toolbarClickListener.activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), strArr, "_data= ?", new String[]{file.getPath()}, null);
                        MediaDisplayActivity mediaDisplayActivity = toolbarClickListener.activity;
                        // `moveToFirst()` is false for an empty result, which sends the file to
                        // the else branch.
                        if (cursor != null && cursor.moveToFirst()) {
                            String valueOf = String.valueOf(cursor.getInt(cursor.getColumnIndex("_id")));
                            mediaDisplayActivity.getClass();
                            Uri withAppendedPath = (MediaDisplayActivity.isVideoFile(file.getPath()) ? Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, valueOf) : Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, valueOf));
                            mediaDisplayActivity.pendingMoveList.add(withAppendedPath);
                        } else {
                            // When the file has no `_data` match, a URI and id are worked out by
                            // the activity's helpers and that row is deleted.
                            Uri mediaUri = MediaDisplayActivity.getMediaUri(file, mediaDisplayActivity);
                            mediaDisplayActivity.getContentResolver().delete(mediaUri, "_id = ?", new String[]{MediaDisplayActivity.getMediaId(file, mediaDisplayActivity)});
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    } finally {
                        // The cursor is closed in `finally`, so it is released on every path,
                        // including after an exception.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                // On Android 11+ the collected media items need a user-approved write request
                if (Build.VERSION.SDK_INT >= 30 && !toolbarClickListener.activity.pendingMoveList.isEmpty()) {
                    // Only on API 30+ with at least one collected URI; with none, no request is
                    // made.
                    MediaDisplayActivity mediaDisplayActivity3 = toolbarClickListener.activity;
                    ArrayList arrayList = mediaDisplayActivity3.pendingMoveList;
                    IntentSender intentSender = null;
                    if (Build.VERSION.SDK_INT >= 30) {
                        // `createWriteRequest` builds a system prompt asking the user to grant
                        // write access to all the listed URIs at once.
                        intentSender = MediaStore.createWriteRequest(mediaDisplayActivity3.getContentResolver(), arrayList).getIntentSender();
                    }
                    try {
                        // The user's answer comes back to the activity's result callback under
                        // request code 103, which is where the actual move has to continue.
                        mediaDisplayActivity3.startIntentSenderForResult(intentSender, 103, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e3) {
                        e3.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                // Case 2: raises every refresh flag so the folder, photo, search and favourite
                // screens reload when they next check them.
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                OpenImageOptionListener showFolderHolder = (OpenImageOptionListener) obj;
                OpenImageActivity openImageActivity = showFolderHolder.activity;
                openImageActivity.getClass();
                // The folder list is reloaded before the search screen is told to update, so the
                // handler sees fresh data.
                MediaGettingHelper.getAllMediaFolders(openImageActivity);
                // `searchHandler` is static and gets message 1; it must already be set when this
                // runs.
                SearchActivity.searchHandler.sendEmptyMessage(1);
                Utils.fromDataRemove = true;
                // `fromDataRemove` is set first, so `refreshAfterChange` and any screen that
                // checks the flag can tell the change came from a removal.
                showFolderHolder.activity.refreshAfterChange();
                return;
            }
            // Case 3: closes the `OpenImageActivity` that owns the given `FileRenameTask`.
            case 3:
                ((OpenImageActivity) ((FileRenameTask) obj).owner).finish();
                return;
            // Case 4: hides the lock button (8 is `GONE`) on the activity behind the animation's
            // listener, so it disappears once the animation ends.
            case 4:
                ((ActionClickListener3) ((AnimationEndDispatcher) obj).listener).activity.lockButton.setVisibility(8);
                return;
            // Case 5: the same hide, reached directly from an `ActionClickListener3`.
            case 5:
                ((ActionClickListener3) obj).activity.lockButton.setVisibility(8);
                return;
            // Case 6: clears the video screen's touch flag through the zoom listener's activity.
            case 6:
                ((OpenVideoActivity) ((ZoomGestureListener) obj).activity).isTouchActive = false;
                return;
            // Case 7: hands control-showing work for the fragment to its executor, code 0, instead
            // of doing it on the calling thread.
            case 7: {
                ListObserver listObserver = (ListObserver) obj;
                WhatsAppStatusFragment whatsAppStatusFragment = listObserver.fragment;
                Uri uri = WhatsAppStatusFragment.currentUri;
                whatsAppStatusFragment.getClass();
                listObserver.fragment.executor.execute(new ShowControlsRunnable(whatsAppStatusFragment, 0));
                return;
            }
            case 8: {
                // Case 8: the same lookup-or-delete pass as case 1, but over the fragment's
                // `movePaths`, collecting URIs into `copyPaths`.
                String[] strArr2 = {"_id"};
                MultiTaskRunnable2 keyboardShowRunnable = (MultiTaskRunnable2) obj;
                // The fragment is reached through the `TextResultListener` stored in the
                // runnable's `extra`, on every use, so `extra` must hold that type.
                for (File file2 : ((TextResultListener) keyboardShowRunnable.extra).fragment.movePaths) {
                    Cursor cursor2 = null;
                    try {
                        cursor2 = ((TextResultListener) keyboardShowRunnable.extra).fragment.getActivity().getContentResolver().query(MediaStore.Files.getContentUri("external"), strArr2, "_data= ?", new String[]{file2.getPath()}, null);
                        // A known file gets a typed URI from `PhotoFragment.getMediaUriWithId`; an
                        // unknown one has its derived row deleted.
                        if (cursor2 != null && cursor2.moveToFirst()) {
                            String valueOf2 = String.valueOf(cursor2.getInt(cursor2.getColumnIndex("_id")));
                            ((TextResultListener) keyboardShowRunnable.extra).fragment.getClass();
                            ((TextResultListener) keyboardShowRunnable.extra).fragment.copyPaths.add(PhotoFragment.getMediaUriWithId(file2, valueOf2));
                        } else {
                            ((TextResultListener) keyboardShowRunnable.extra).fragment.getActivity().getContentResolver().delete(PhotoFragment.getOrInsertMediaUri(file2, ((TextResultListener) keyboardShowRunnable.extra).fragment.getActivity()), "_id = ?", new String[]{PhotoFragment.getMediaIdOrPath(file2, ((TextResultListener) keyboardShowRunnable.extra).fragment.getActivity())});
                        }
                    } catch (Exception e4) {
                        // Failures are printed per file, so one bad path does not stop the others.
                        e4.printStackTrace();
                    } finally {
                        if (cursor2 != null) {
                            cursor2.close();
                        }
                    }
                }
                // Below API 30, or with nothing collected, no permission prompt is shown.
                if (Build.VERSION.SDK_INT >= 30 && !((TextResultListener) keyboardShowRunnable.extra).fragment.copyPaths.isEmpty()) {
                    PhotoFragment photoFragment = ((TextResultListener) keyboardShowRunnable.extra).fragment;
                    // `requestWritePermission` receives the whole `copyPaths` list, so everything
                    // collected above is asked for in one prompt.
                    PhotoFragment.requestWritePermission(photoFragment, photoFragment.copyPaths);
                }
                return;
            }
            // Refresh flags are set and the folders reloaded before the list is
            // touched, so they apply even when the branch below is skipped.
            case 9: {
                // Case 9 runs after an item is removed from the place preview pager.
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                // A static reload; it does not depend on the activity instance.
                PlacePreviewActivity.loadAllMediaFolders();
                PreviewActionListener showPlaceHolder = (PreviewActionListener) obj;
                ArrayList arrayList2 = showPlaceHolder.activity.mediaList;
                // The current item is removed and the view refreshed whenever the list exists;
                // with no list this case only sets flags.
                if (arrayList2 != null) {
                    PlacePreviewActivity placePreviewActivity = showPlaceHolder.activity;
                    int i4 = placePreviewActivity.currentPosition;
                    // Removes only when the index is in range; for example an index of -1, or one
                    // equal to the size, leaves the list as it was but still refreshes the pager.
                    if (i4 >= 0 && i4 < placePreviewActivity.mediaList.size()) {
                        PlacePreviewActivity placePreviewActivity2 = showPlaceHolder.activity;
                        placePreviewActivity2.mediaList.remove(placePreviewActivity2.currentPosition);
                    }
                    // The pager is told about the removal before the search screen gets message 1.
                    showPlaceHolder.activity.pagerAdapter.notifyDataSetChanged();
                    SearchActivity.searchHandler.sendEmptyMessage(1);
                    ArrayList arrayList3 = showPlaceHolder.activity.mediaList;
                    // When the last item is gone, `fromDataRemove` is set and the screen is
                    // scheduled to close, instead of showing a missing item.
                    if (arrayList3 != null && arrayList3.size() == 0) {
                        Utils.fromDataRemove = true;
                        showPlaceHolder.activity.scheduleFinish();
                        return;
                    }
                    PlacePreviewActivity placePreviewActivity3 = showPlaceHolder.activity;
                    // After removing the last item, the index moves to the new last item.
                    if (placePreviewActivity3.currentPosition >= placePreviewActivity3.mediaList.size()) {
                        placePreviewActivity3.currentPosition = placePreviewActivity3.mediaList.size() - 1;
                    }
                    // The screen's current file is reloaded from the clamped index, and its date
                    // and time labels are read from that file's path.
                    placePreviewActivity3.currentFile = new File(((MediaModel) placePreviewActivity3.mediaList.get(placePreviewActivity3.currentPosition)).getFilePath());
                    String lastModifiedDate = Utils.getLastModifiedDate(showPlaceHolder.activity.currentFile.getAbsolutePath());
                    PlacePreviewActivity.previewBinding.txtDate.setText(lastModifiedDate);
                    String lastModifiedTime = Utils.getLastModifiedTime(showPlaceHolder.activity.currentFile.getAbsolutePath());
                    PlacePreviewActivity.previewBinding.txtTime.setText(lastModifiedTime);
                    // The star is filled when the favourites database has this absolute path, and
                    // shown outlined otherwise.
                    if (showPlaceHolder.activity.databaseHelper.doesFavoriteExist(showPlaceHolder.activity.currentFile.getAbsolutePath())) {
                        CommonHelper.setPlaceImageFromResource(showPlaceHolder.activity, R.drawable.img_fill_star, PlacePreviewActivity.previewBinding.imgFav);
                    } else {
                        CommonHelper.setPlaceImageFromResource(showPlaceHolder.activity, R.drawable.ic_favorite_folder_item_black, PlacePreviewActivity.previewBinding.imgFav);
                    }
                    // The edit row shows (0 is `VISIBLE`) only for a non-video that did not come
                    // from WhatsApp; in every other case it is hidden.
                    if (!showPlaceHolder.activity.fromWhatsapp) {
                        if (PlacePreviewActivity.isVideoPath(showPlaceHolder.activity.currentFile.getName())) {
                            PlacePreviewActivity.previewBinding.llEdit.setVisibility(8);
                            return;
                        } else {
                            PlacePreviewActivity.previewBinding.llEdit.setVisibility(0);
                            return;
                        }
                    }
                    PlacePreviewActivity.previewBinding.llEdit.setVisibility(8);
                    return;
                }
                return;
            }
            // Case 10: closes the place preview and sets `Globclass.onpreviewback` so the screen
            // underneath can tell it came back from a preview.
            case 10:
                ((PlacePreviewActivity) ((FileRenameTask) obj).owner).finish();
                Globclass.onpreviewback = true;
                return;
            // Case 11: `isBackPressed` is set before `finish()`, so the static flag is already
            // true when the next screen checks it.
            case 11:
                MediaDisplayActivity.isBackPressed = true;
                ((AlbumSelectCallback) obj).activity.finish();
                return;
            // Case 12: the same update as case 9, but for `PreviewActivity` and with no range
            // check. `mediaList` must be non-null and `currentIndex` must lie in 0 to size-1, or
            // `remove` throws.
            case 12: {
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                PreviewActivity.loadAllMediaFolders();
                PreviewMenuClickListener previewHolder = (PreviewMenuClickListener) obj;
                PreviewActivity previewActivity = previewHolder.activity;
                // With 5 items and `currentIndex` 4, removal leaves 4 items, and the check below
                // moves the index to 3.
                previewActivity.mediaList.remove(previewActivity.currentIndex);
                previewHolder.activity.pagerAdapter.notifyDataSetChanged();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                ArrayList arrayList4 = previewHolder.activity.mediaList;
                if (arrayList4 != null && arrayList4.size() == 0) {
                    Utils.fromDataRemove = true;
                    // An emptied list sets `fromDataRemove` and refreshes the page rather than
                    // scheduling a finish.
                    previewHolder.activity.refreshCurrentPage();
                    return;
                }
                PreviewActivity previewActivity2 = previewHolder.activity;
                if (previewActivity2.currentIndex >= previewActivity2.mediaList.size()) {
                    previewActivity2.currentIndex = previewActivity2.mediaList.size() - 1;
                }
                // The date, time, star and edit row are redrawn for the item now at
                // `currentIndex`.
                previewActivity2.currentFile = new File(((MediaModel) previewActivity2.mediaList.get(previewActivity2.currentIndex)).getFilePath());
                String lastModifiedDate2 = Utils.getLastModifiedDate(previewHolder.activity.currentFile.getAbsolutePath());
                PreviewActivity.previewBinding.txtDate.setText(lastModifiedDate2);
                String lastModifiedTime2 = Utils.getLastModifiedTime(previewHolder.activity.currentFile.getAbsolutePath());
                PreviewActivity.previewBinding.txtTime.setText(lastModifiedTime2);
                if (previewHolder.activity.databaseHelper.doesFavoriteExist(previewHolder.activity.currentFile.getAbsolutePath())) {
                    CommonHelper.setImageFromResource(previewHolder.activity, R.drawable.img_fill_star, PreviewActivity.previewBinding.imgFav);
                } else {
                    CommonHelper.setImageFromResource(previewHolder.activity, R.drawable.ic_favorite_folder_item_black, PreviewActivity.previewBinding.imgFav);
                }
                if (!previewHolder.activity.fromWhatsapp) {
                    // Videos hide the edit row; images show it, unless the screen came from
                    // WhatsApp.
                    if (PreviewActivity.isVideoFile(previewHolder.activity.currentFile.getName())) {
                        PreviewActivity.previewBinding.llEdit.setVisibility(8);
                        return;
                    } else {
                        PreviewActivity.previewBinding.llEdit.setVisibility(0);
                        return;
                    }
                }
                PreviewActivity.previewBinding.llEdit.setVisibility(8);
                return;
            }
            // Case 13: after an item is moved to the private area. The photo fragment flag is not
            // raised and the search handler is not notified, unlike case 12.
            case 13: {
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                PreviewMenuClickListener previewHolder2 = (PreviewMenuClickListener) obj;
                // The confirmation toast appears before the folder reload, so the user sees it
                // even while the reload runs.
                Toast.makeText(previewHolder2.activity, previewHolder2.activity.getResources().getString(R.string.txt_added_to_private), 0).show();
                PreviewActivity.loadAllMediaFolders();
                PreviewActivity previewActivity3 = previewHolder2.activity;
                // Same rule as case 12: `currentIndex` must be a valid index, because there is no
                // range check.
                previewActivity3.mediaList.remove(previewActivity3.currentIndex);
                previewHolder2.activity.pagerAdapter.notifyDataSetChanged();
                ArrayList arrayList5 = previewHolder2.activity.mediaList;
                if (arrayList5 != null && arrayList5.size() == 0) {
                    // An emptied list only refreshes the page; `fromDataRemove` is not set here.
                    previewHolder2.activity.refreshCurrentPage();
                    return;
                }
                PreviewActivity previewActivity4 = previewHolder2.activity;
                if (previewActivity4.currentIndex >= previewActivity4.mediaList.size()) {
                    previewActivity4.currentIndex = previewActivity4.mediaList.size() - 1;
                }
                // Only the current file and the star are updated; the date and time labels keep
                // their previous values.
                previewActivity4.currentFile = new File(((MediaModel) previewActivity4.mediaList.get(previewActivity4.currentIndex)).getFilePath());
                if (previewHolder2.activity.databaseHelper.doesFavoriteExist(previewHolder2.activity.currentFile.getAbsolutePath())) {
                    CommonHelper.setImageFromResource(previewHolder2.activity, R.drawable.img_fill_star, PreviewActivity.previewBinding.imgFav);
                    return;
                } else {
                    CommonHelper.setImageFromResource(previewHolder2.activity, R.drawable.ic_favorite_folder_item_black, PreviewActivity.previewBinding.imgFav);
                    return;
                }
            }
            // Case 14: closes the preview that owns the rename task.
            case 14: {
                FileRenameTask fileRenameTask = (FileRenameTask) obj;
                ((PreviewActivity) fileRenameTask.owner).finish();
                // `sourceFrom` is read after `finish()`. This still works, since `finish()` only
                // requests closing and the activity's fields stay readable.
                String str = ((PreviewActivity) fileRenameTask.owner).sourceFrom;
                if (str != null && str.equals("datadisplay")) {
                    PreviewActivity previewActivity5 = PreviewActivity.activeInstance;
                }
                return;
            }
            // Case 15: same as case 11, reached through an `AlbumClickListener5`.
            case 15:
                MediaDisplayActivity.isBackPressed = true;
                ((AlbumClickListener5) obj).activity.finish();
                return;
            // Case 16: turns the PIN screen's `languageFlag` view back into an editable, focusable
            // field and opens the keyboard for it.
            case 16: {
                PinLockClickListener pinEntryHolder = (PinLockClickListener) obj;
                InputMethodManager inputMethodManager = pinEntryHolder.activity.inputMethodManager;
                EditText editText = (EditText) pinEntryHolder.activity.forgotPassBinding.languageFlag;
                editText.setFocusable(true);
                editText.setEnabled(true);
                editText.setFocusableInTouchMode(true);
                editText.setClickable(true);
                // Toggles the keyboard with flag 2 (`SHOW_FORCED`), then asks for it again with
                // `showSoftInput` below, so it ends up shown for the focused field.
                inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), 2, 0);
                editText.requestFocus();
                EditText editText2 = (EditText) pinEntryHolder.activity.forgotPassBinding.languageFlag;
                PrivateSetLockActivity activity = pinEntryHolder.activity;
                activity.getClass();
                // A fresh `InputMethodManager` is fetched from the activity; the second show uses
                // flag 1 (`SHOW_IMPLICIT`).
                InputMethodManager inputMethodManager2 = (InputMethodManager) activity.getSystemService("input_method");
                editText2.requestFocus();
                inputMethodManager2.showSoftInput(editText2, 1);
                return;
            }
            // Case 17: removes the current private item. `position` must be a valid index into
            // `mediaList`.
            case 17: {
                PrivateViewActivity privateViewActivity = (PrivateViewActivity) obj;
                privateViewActivity.mediaList.remove(privateViewActivity.position);
                privateViewActivity.pagerAdapter.notifyDataSetChanged();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                // Both the search screen's static handler and the private data screen's static
                // handler get message 1, so both lists update.
                ShowPrivateDataActivity.handler.sendEmptyMessage(1);
                // When the last item is removed, the viewer leaves through `onBackPressed` rather
                // than showing an empty pager.
                if (privateViewActivity.mediaList.isEmpty()) {
                    privateViewActivity.onBackPressed();
                    return;
                }
                return;
            }
            // Case 18: focuses the search box and asks for the keyboard with flag 1
            // (`SHOW_IMPLICIT`).
            case 18: {
                SearchActivity searchActivity = (SearchActivity) obj;
                View editText3 = searchActivity.binding.searchInput;
                searchActivity.getClass();
                InputMethodManager inputMethodManager3 = (InputMethodManager) searchActivity.getSystemService("input_method");
                editText3.requestFocus();
                inputMethodManager3.showSoftInput(editText3, 1);
                return;
            }
            // Case 19: the same keyboard request for the lock setup's `primaryView`, which must be
            // an `EditText`.
            case 19: {
                SetLockAdvancedActivity setLockAdvancedActivity = (SetLockAdvancedActivity) obj;
                EditText editText4 = (EditText) setLockAdvancedActivity.binding.primaryView;
                setLockAdvancedActivity.getClass();
                InputMethodManager inputMethodManager4 = (InputMethodManager) setLockAdvancedActivity.getSystemService("input_method");
                editText4.requestFocus();
                inputMethodManager4.showSoftInput(editText4, 1);
                return;
            }
            // Case 20: flips the theme based on the `rowRate` switch's current state. Checked goes
            // to light with night mode 1 (`MODE_NIGHT_NO`); unchecked goes to dark with mode 2
            // (`MODE_NIGHT_YES`).
            case 20: {
                SettingsActionListener themeHolder = (SettingsActionListener) obj;
                if (themeHolder.activity.binding.rowRate.isChecked()) {
                    themeHolder.activity.binding.rowRate.setChecked(false);
                    // The choice is saved as "light" or "dark" under "app_theme", so it can be
                    // restored on the next start.
                    Utils.getInstance().Setstring(themeHolder.activity, "app_theme", "light");
                    AppCompatDelegate.setDefaultNightMode(1);
                } else {
                    themeHolder.activity.binding.rowRate.setChecked(true);
                    Utils.getInstance().Setstring(themeHolder.activity, "app_theme", "dark");
                    AppCompatDelegate.setDefaultNightMode(2);
                }
                // `recreate()` rebuilds the activity so the new night mode takes effect on this
                // screen right away.
                themeHolder.activity.recreate();
                return;
            }
            // Case 21: shares the selection. With 1 to 100 items they are shared; with more than
            // 100 the selection is cleared and a limit toast shows; with none a "no item selected"
            // toast shows.
            case 21: {
                FolderItemClickListener folderItemClickListener = (FolderItemClickListener) obj;
                if (folderItemClickListener.activity.selectedItems.size() > 0) {
                    if (folderItemClickListener.activity.selectedItems.size() <= 100) {
                        // The progress dialog appears before the files are checked, and every
                        // branch below dismisses it.
                        folderItemClickListener.activity.showProgressDialog();
                        ShowFolderItemActivity showFolderItemActivity = folderItemClickListener.activity;
                        List<MediaModel> selectedList = showFolderItemActivity.selectedItems;
                        showFolderItemActivity.getClass();
                        ArrayList<Uri> fileUris = new ArrayList<>();
                        for (MediaModel mediaModel : selectedList) {
                            File file3 = new File(mediaModel.getFilePath());
                            // Files missing on disk are skipped; if none remain no chooser opens,
                            // and the progress dialog shown above is dismissed.
                            if (file3.exists()) {
                                // The authority passed to `FileProvider` must match the provider
                                // declared in the manifest, or `getUriForFile` throws.
                                fileUris.add(FileProvider.getUriForFile(showFolderItemActivity, "com.telvebex.privategallery.album", file3));
                            }
                        }
                        // With 3 selected and 1 missing on disk, the intent carries 2 URIs.
                        if (!fileUris.isEmpty()) {
                            Intent intent2 = new Intent("android.intent.action.SEND_MULTIPLE");
                            intent2.setType("*/*");
                            intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", fileUris);
                            intent2.putExtra("android.intent.extra.SUBJECT", "Shared from " + showFolderItemActivity.getString(R.string.app_name1));
                            // Flag 1 is `FLAG_GRANT_READ_URI_PERMISSION`, so the receiving app can
                            // read the `FileProvider` URIs.
                            intent2.addFlags(1);
                            // `startActivity` returns as soon as the chooser opens, so the
                            // selection is reset and progress dismissed before the user picks a
                            // target.
                            showFolderItemActivity.startActivity(Intent.createChooser(intent2, "Share selected media files"));
                            showFolderItemActivity.adapter.updateSelectionTexts();
                            showFolderItemActivity.resetSelection();
                            showFolderItemActivity.dismissProgressDialog();
                            return;
                        }
                        showFolderItemActivity.dismissProgressDialog();
                        return;
                    }
                    // Over the limit, the selection labels are updated and the selection cleared
                    // before the toast, so the user starts again from nothing.
                    folderItemClickListener.activity.adapter.updateSelectionTexts();
                    folderItemClickListener.activity.resetSelection();
                    ShowFolderItemActivity showFolderItemActivity2 = folderItemClickListener.activity;
                    Toast.makeText(showFolderItemActivity2, showFolderItemActivity2.getString(R.string.limitetext100), Toast.LENGTH_SHORT).show();
                    return;
                }
                ShowFolderItemActivity showFolderItemActivity3 = folderItemClickListener.activity;
                Toast.makeText(showFolderItemActivity3.getApplicationContext(), showFolderItemActivity3.getString(R.string.txt_no_item_selected), 0).show();
                return;
            }
            // Case 22: hides the selection. Nothing happens beyond a toast when no item is
            // selected.
            case 22: {
                FolderItemClickListener folderItemClickListener2 = (FolderItemClickListener) obj;
                if (folderItemClickListener2.activity.selectedItems.size() > 0) {
                    ShowFolderItemActivity showFolderItemActivity4 = folderItemClickListener2.activity;
                                        // `rcode` is set to 1 before branching, so code that reads
                                        // it later sees this action as its source.
                                        showFolderItemActivity4.rcode = 1;
                    // When "OneTime" is "0", default slide delay, grid columns and vibrate
                    // settings are written, and a first-time dialog is shown instead of moving
                    // anything. Its confirm button is `FolderItemClickListener` code 14.
                    if (SettingsStore.getString(showFolderItemActivity4, "OneTime").equals("0")) {
                        SettingsStore.putString(showFolderItemActivity4, "SlideTimeDelay", "2");
                        SettingsStore.putString(showFolderItemActivity4, "GridColumn", "3");
                        SettingsStore.putString(showFolderItemActivity4, "Vibrate", "0");
                        showFolderItemActivity4.moreAppDialog = new Dialog(showFolderItemActivity4);
                        showFolderItemActivity4.moreAppDialog.getWindow().setLayout(-2, -2);
                        WindowUtils.setWindowBackground(showFolderItemActivity4.moreAppDialog.getWindow(), 0);
                        showFolderItemActivity4.moreAppDialog.setContentView(R.layout.dialog_fircttimeloack);
                        showFolderItemActivity4.moreAppDialog.setCancelable(true);
                        showFolderItemActivity4.moreAppDialog.setCanceledOnTouchOutside(true);
                        ((TextView) showFolderItemActivity4.moreAppDialog.findViewById(R.id.txtDialogConfirm)).setOnClickListener(new FolderItemClickListener(showFolderItemActivity4, 14));
                        showFolderItemActivity4.moreAppDialog.show();
                    } else {
                        // The destination is the hidden video path, passed through `java.io.File`,
                        // which drops a trailing separator: "/a/b/" becomes "/a/b".
                        showFolderItemActivity4.destinationPath = new File(String.valueOf(Utils.Hide_Video_Path)).getPath();
                        // On API 30+ the selected files are appended to the activity's
                        // `pendingFiles` and `FolderItemLoader` code 1 runs through
                        // `runOnWorkerThread`.
                        if (Build.VERSION.SDK_INT >= 30) {
                            showFolderItemActivity4.showProgressDialog();
                            for (MediaModel mediaModel2 : showFolderItemActivity4.selectedItems) {
                                File file4 = new File(mediaModel2.getFilePath());
                                showFolderItemActivity4.pendingFiles.add(file4);
                            }
                            ShowFolderItemActivity.runOnWorkerThread(new FolderItemLoader(showFolderItemActivity4, 1));
                        } else {
                            showFolderItemActivity4.showProgressDialog();
                            // Below API 30, `MoveFilesTask` code 4 is started with the destination
                            // and an empty argument array.
                            MoveFilesTask fileMoveTask = new MoveFilesTask(showFolderItemActivity4, showFolderItemActivity4.destinationPath, 4);
                            Void[] voidArr = new Void[0];
                            fileMoveTask.execute(voidArr);
                        }
                    }
                    return;
                }
                ShowFolderItemActivity showFolderItemActivity5 = folderItemClickListener2.activity;
                Toast.makeText(showFolderItemActivity5.getApplicationContext(), showFolderItemActivity5.getString(R.string.txt_no_item_selected), 0).show();
                return;
            }
            // Case 23: moves the selection to the recycle bin or deletes it. The selected files
            // are first appended to `pendingFiles`.
            case 23: {
                FolderItemClickListener folderItemClickListener3 = (FolderItemClickListener) obj;
                if (folderItemClickListener3.activity.selectedItems.size() > 0) {
                    for (MediaModel mediaModel3 : folderItemClickListener3.activity.selectedItems) {
                        folderItemClickListener3.activity.pendingFiles.add(new File(mediaModel3.getFilePath()));
                    }
                    if (Build.VERSION.SDK_INT >= 30) {
                        // On API 30+ no confirmation is shown here. A new thread runs
                        // `DispatchRunnable2` code 27 with the activity and its `pendingFiles`.
                        new Thread(new DispatchRunnable2(27, folderItemClickListener3.activity, folderItemClickListener3.activity.pendingFiles)).start();
                    } else {
                        ActionDialogBinding deleteDialogBinding = ActionDialogBinding.inflate(folderItemClickListener3.activity.getLayoutInflater());
                        folderItemClickListener3.activity.moreAppDialog = new Dialog(folderItemClickListener3.activity, R.style.TransparentDialog);
                        folderItemClickListener3.activity.moreAppDialog.setContentView((RelativeLayout) deleteDialogBinding.root);
                        folderItemClickListener3.activity.moreAppDialog.getWindow().setLayout(-1, -2);
                        WindowUtils.setWindowBackground(folderItemClickListener3.activity.moreAppDialog.getWindow(), 0);
                        folderItemClickListener3.activity.moreAppDialog.setCancelable(true);
                        folderItemClickListener3.activity.moreAppDialog.setCanceledOnTouchOutside(true);
                        folderItemClickListener3.activity.moreAppDialog.show();
                        TextView textView = (TextView) folderItemClickListener3.activity.moreAppDialog.findViewById(R.id.tv_1);
                        TextView textView2 = (TextView) folderItemClickListener3.activity.moreAppDialog.findViewById(R.id.tv_2);
                        TextView textView3 = (TextView) folderItemClickListener3.activity.moreAppDialog.findViewById(R.id.btn_delete);
                        // The confirmation wording follows the "recyclemove" preference: false
                        // shows move wording, true shows delete wording. The same confirm button
                        // (code 16) is used for both.
                        if (!PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                            textView2.setText(folderItemClickListener3.activity.getResources().getText(R.string.txt_are_you_sure_you_want_to_move_this_file));
                            textView3.setText(folderItemClickListener3.activity.getResources().getText(R.string.move));
                            textView.setText(folderItemClickListener3.activity.getResources().getText(R.string.txt_move_alert));
                        } else {
                            textView2.setText(folderItemClickListener3.activity.getResources().getText(R.string.txt_are_you_sure_you_want_to_delete_this_file));
                            textView3.setText(folderItemClickListener3.activity.getResources().getText(R.string.txt_delete));
                            textView.setText(folderItemClickListener3.activity.getResources().getText(R.string.txt_delete_alert));
                        }
                        // Close is `FolderItemClickListener` code 15 and confirm is code 16; both
                        // are handled by that listener.
                        deleteDialogBinding.closeButton.setOnClickListener(new FolderItemClickListener(folderItemClickListener3.activity, 15));
                        textView3.setOnClickListener(new FolderItemClickListener(folderItemClickListener3.activity, 16));
                    }
                    // The progress dialog is shown only on API 30+, where the background thread
                    // was started above.
                    if (Build.VERSION.SDK_INT >= 30) {
                        folderItemClickListener3.activity.showProgressDialog();
                    }
                    return;
                }
                ShowFolderItemActivity showFolderItemActivity6 = folderItemClickListener3.activity;
                Toast.makeText(showFolderItemActivity6.getApplicationContext(), showFolderItemActivity6.getString(R.string.txt_no_item_selected), 0).show();
                return;
            }
            // Cases 24 to 28 hand off to the private helpers above, which read the same
            // `FolderItemClickListener` target.
            case 24:
                showMoreMenu();
                return;
            case 25: {
                FolderItemClickListener folderItemClickListener4 = (FolderItemClickListener) obj;
                List<MediaModel> modelList = folderItemClickListener4.activity.selectedItems;
                // Only non-videos are printed. An all-video selection still starts a print job,
                // with an empty image list.
                ArrayList<MediaModel> images = new ArrayList<>();
                for (MediaModel model : modelList) {
                    if (!ShowFolderItemActivity.isVideoFile(model.getFilePath())) {
                        images.add(model);
                    }
                }
                ((PrintManager) folderItemClickListener4.activity.getSystemService("print")).print("PrintImagesJob", new PdfPrintAdapter(folderItemClickListener4.activity, images, folderItemClickListener4.activity, 3), null);
                return;
            }
            case 26:
                showMoveToDialog();
                return;
            case 27:
                showCopyToDialog();
                return;
            case 28:
                showInfoDialog();
                return;
            default: {
                // Default: the same lookup-or-delete pass as case 1, over the folder screen's
                // `pendingFiles`, collecting URIs into `removedUris`.
                String[] strArr3 = {"_id"};
                PopupActionListener popupActionListener = (PopupActionListener) obj;
                Iterator it = popupActionListener.activity.pendingFiles.iterator();
                while (it.hasNext()) {
                    File file5 = (File) it.next();
                    Cursor cursor3 = null;
                    try {
                        // Exact `_data` path match, as in case 1; the first matching row's `_id`
                        // is used.
                        cursor3 = popupActionListener.activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), strArr3, "_data= ?", new String[]{file5.getPath()}, null);
                        if (cursor3 != null && cursor3.moveToFirst()) {
                            String valueOf3 = String.valueOf(cursor3.getInt(cursor3.getColumnIndex("_id")));
                            popupActionListener.activity.getClass();
                            // A known file gets a typed URI from
                            // `ShowFolderItemActivity.buildMediaUri`.
                            popupActionListener.activity.removedUris.add(ShowFolderItemActivity.buildMediaUri(file5, valueOf3));
                        } else {
                            ShowFolderItemActivity showFolderItemActivity7 = popupActionListener.activity;
                            Uri mediaUri2 = ShowFolderItemActivity.getMediaUri(file5, showFolderItemActivity7);
                            // An unknown file has the row at its derived URI deleted, using the
                            // activity's id-or-path helper for the selection argument.
                            showFolderItemActivity7.getContentResolver().delete(mediaUri2, "_id = ?", new String[]{ShowFolderItemActivity.getMediaIdOrPath(file5, showFolderItemActivity7)});
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    } finally {
                        if (cursor3 != null) {
                            cursor3.close();
                        }
                    }
                }
                // On API 30+ with any collected URI, the whole `removedUris` list goes to a single
                // write-access request; otherwise nothing further happens.
                if (Build.VERSION.SDK_INT >= 30 && !popupActionListener.activity.removedUris.isEmpty()) {
                    ShowFolderItemActivity showFolderItemActivity8 = popupActionListener.activity;
                    ShowFolderItemActivity.requestMediaWriteAccess(showFolderItemActivity8, showFolderItemActivity8.removedUris);
                    return;
                }
                return;
            }
        }
    }
}

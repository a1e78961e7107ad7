/*
 * Runs one of many unrelated UI and media actions, chosen by an integer id when the runnable is
 * built; each branch casts the stored target to the one type that branch needs. The actions
 * include clearing PIN-entry selection, printing, opening copy/move album pickers and detail
 * sheets, reloading folder lists, gathering MediaStore URIs for write requests, editing
 * favourites, sharing, hiding a fast-scroll thumb, switching the theme and launching the camera.
 * Some branches chain work by building a new ActionRunnable whose target is this one: case 6 posts
 * case 5 to the UI thread, and case 13 posts case 12 after a delay. Case 27 and the default branch
 * hand follow-up work to an executor through MultiTaskRunnable. Most data lives in static fields
 * such as AllFolderFragment.selectedItems, AllFolderFragment.albumList and
 * DataDisplayActivity.mediaAdapter, or in fields of the owning fragment or activity. Pairing an id
 * with a target of another type fails with a ClassCastException when run.
 */
package com.telvebex.privategallery.album;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.mangePinLock.AdvancedPinEntryView;
import com.telvebex.privategallery.album.mangePinLock.AdvancedPinImageView;
import com.telvebex.privategallery.album.model.Album;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.CategoryViewActivity;
import com.telvebex.privategallery.album.place.DataDisplayActivity;
import com.telvebex.privategallery.album.place.MediaAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A single Runnable type serves many callbacks: the pair (target, actionId) decides the behaviour,
 * so the same class can be posted to handlers, executors or runOnUiThread for any of the actions
 * below.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; ids 23, 24, 25 and any id without its own case fall to the
     * default branch.
     */
    public final int actionId;
    /**
     * Interpreted differently per case: a view, a listener, an activity, an adapter, a dispatcher
     * or another ActionRunnable whose own target is then unwrapped.
     */
    public final Object target;

    /**
     * The object comes first and the id second, the reverse of the field order.
     */
    public ActionRunnable(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        // Each case returns on its own; no case falls through into the next.
        switch (this.actionId) {
            case 0:
                // Unselects every digit image of the PIN entry view so none shows as highlighted.
                for (AdvancedPinImageView view : ((AdvancedPinEntryView) obj).pinViews) {
                    view.setSelected(false);
                }
                return;
            case 1:
                AlbumClickListener albumClickListener = (AlbumClickListener) obj;
                // The overflow popup is dismissed before the print job starts, so the menu is gone
                // when the print UI opens.
                albumClickListener.owner.moreMenuPopup.dismiss();
                Fragment fragment = albumClickListener.owner;
                Context context0 = fragment.getActivity();
                // Expands the selected folders into their media items; the result is then filtered
                // by path so that only non-video files reach the print adapter.
                ArrayList<MediaModel> folderitem = Selectedfolderitem.folderitem(fragment.getActivity(), AllFolderFragment.selectedItems);
                ArrayList arrayList = new ArrayList();
                Iterator<MediaModel> it2 = folderitem.iterator();
                while (it2.hasNext()) {
                    MediaModel next = it2.next();
                    if (!AllFolderFragment.isVideo(next.getFilePath())) {
                        arrayList.add(next);
                    }
                }
                ((PrintManager) context0.getSystemService("print")).print("PrintImagesJob", new PdfPrintAdapter(fragment, arrayList, context0, 0), null);
                return;
            // Builds the copy-to album picker; the cleared pendingDeleteList is a static shared
            // with the fragment, so any earlier pending deletions are dropped when the picker
            // opens.
            case 2:
                AlbumClickListener albumClickListener2 = (AlbumClickListener) obj;
                albumClickListener2.owner.moreMenuPopup.dismiss();
                AllFolderFragment.pendingDeleteList.clear();
                AllFolderFragment allFolderFragment = albumClickListener2.owner;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(allFolderFragment.getActivity(), R.style.BottomDialogTheme);
                // The new sheet is stored on the fragment before it is configured, because later
                // steps and the close listener reach it through allFolderFragment.bottomSheet.
                allFolderFragment.bottomSheet = bottomSheetDialog;
                bottomSheetDialog.setContentView(R.layout.dialog_copy);
                allFolderFragment.bottomSheet.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                // 17 is Gravity.CENTER, and setLayout(-1, -2) means MATCH_PARENT width by
                // WRAP_CONTENT height.
                allFolderFragment.bottomSheet.getWindow().setGravity(17);
                allFolderFragment.bottomSheet.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(allFolderFragment.bottomSheet.getWindow(), 0);
                allFolderFragment.bottomSheet.setCancelable(true);
                allFolderFragment.bottomSheet.setCanceledOnTouchOutside(true);
                Dialog dialog = allFolderFragment.bottomSheet;
                // The dialog was just created, so this check only guards against showing it twice;
                // the views are looked up after show.
                if (dialog != null && !dialog.isShowing()) {
                    allFolderFragment.bottomSheet.show();
                }
                ((ImageView) allFolderFragment.bottomSheet.findViewById(R.id.img_close)).setOnClickListener(new AlbumClickListener(allFolderFragment, 9));
                RecyclerView recyclerView = (RecyclerView) allFolderFragment.bottomSheet.findViewById(R.id.recyclerView);
                recyclerView.addOnScrollListener(new GlideScrollListener(allFolderFragment));
                recyclerView.setLayoutManager(new LinearLayoutManager(allFolderFragment.getActivity(), 1, false));
                // Sorts the shared static albumList in place, so every other user of that list
                // sees the new order too.
                Collections.sort(AllFolderFragment.albumList, new AlbumComparator(1));
                // The adapter reports the chosen album through StringResultCallback with id 1; the
                // move picker in case 3 uses id 0 instead.
                AlbumAdapter2 albumAdapter2 = new AlbumAdapter2(allFolderFragment.getActivity(), AllFolderFragment.albumList, new StringResultCallback(allFolderFragment, 1));
                recyclerView.setAdapter(albumAdapter2);
                albumAdapter2.notifyDataSetChanged();
                return;
            // The move-to variant of case 2: same sheet layout, but with its title replaced, a
            // close listener with id 8, GlideScrollListener4, comparator 0 and callback id 0.
            case 3:
                AlbumClickListener albumClickListener3 = (AlbumClickListener) obj;
                albumClickListener3.owner.moreMenuPopup.dismiss();
                AllFolderFragment.pendingDeleteList.clear();
                AllFolderFragment allFolderFragment2 = albumClickListener3.owner;
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(allFolderFragment2.getActivity(), R.style.BottomDialogTheme);
                allFolderFragment2.bottomSheet = bottomSheetDialog2;
                bottomSheetDialog2.setContentView(R.layout.dialog_copy);
                allFolderFragment2.bottomSheet.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                allFolderFragment2.bottomSheet.getWindow().setGravity(17);
                allFolderFragment2.bottomSheet.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(allFolderFragment2.bottomSheet.getWindow(), 0);
                allFolderFragment2.bottomSheet.setCancelable(true);
                allFolderFragment2.bottomSheet.setCanceledOnTouchOutside(true);
                Dialog dialog2 = allFolderFragment2.bottomSheet;
                if (dialog2 != null && !dialog2.isShowing()) {
                    allFolderFragment2.bottomSheet.show();
                }
                ((ImageView) allFolderFragment2.bottomSheet.findViewById(R.id.img_close)).setOnClickListener(new AlbumClickListener(allFolderFragment2, 8));
                // The dialog_copy layout is shared with the copy picker, so the title text is the
                // only visible sign that this sheet moves items.
                TextView textView = (TextView) allFolderFragment2.bottomSheet.findViewById(R.id.txt_title);
                textView.setText(allFolderFragment2.getActivity().getResources().getString(R.string.txt_move_to));
                RecyclerView recyclerView2 = (RecyclerView) allFolderFragment2.bottomSheet.findViewById(R.id.recyclerView);
                recyclerView2.addOnScrollListener(new GlideScrollListener4(allFolderFragment2));
                recyclerView2.setLayoutManager(new LinearLayoutManager(allFolderFragment2.getActivity(), 1, false));
                Collections.sort(AllFolderFragment.albumList, new AlbumComparator(0));
                AlbumAdapter2 albumAdapter22 = new AlbumAdapter2(allFolderFragment2.getActivity(), AllFolderFragment.albumList, new StringResultCallback(allFolderFragment2, 0));
                recyclerView2.setAdapter(albumAdapter22);
                albumAdapter22.notifyDataSetChanged();
                return;
            // Shows a bottom details sheet for the selected albums; 80 is Gravity.BOTTOM.
            case 4:
                AlbumClickListener albumClickListener4 = (AlbumClickListener) obj;
                albumClickListener4.owner.moreMenuPopup.dismiss();
                AllFolderFragment allFolderFragment3 = albumClickListener4.owner;
                DialogLayoutHolder holder = DialogLayoutHolder.inflate(allFolderFragment3.getLayoutInflater());
                allFolderFragment3.copyBottomSheet = new BottomSheetDialog(allFolderFragment3.getActivity(), R.style.TransparentDialog);
                allFolderFragment3.copyBottomSheet.setContentView(holder.rootLayout);
                allFolderFragment3.copyBottomSheet.setCancelable(true);
                allFolderFragment3.copyBottomSheet.setCanceledOnTouchOutside(true);
                allFolderFragment3.copyBottomSheet.getWindow().setGravity(80);
                WindowUtils.setWindowBackground(allFolderFragment3.copyBottomSheet.getWindow(), 0);
                allFolderFragment3.copyBottomSheet.getWindow().setLayout(-1, -2);
                allFolderFragment3.copyBottomSheet.show();
                ArrayList arrayList2 = AllFolderFragment.selectedItems;
                // Both the selected and total labels get the selection size followed by a space;
                // for 3 selected albums both read "3 ".
                holder.itemSelectedText.setText(arrayList2.size() + " ");
                holder.totalText.setText(arrayList2.size() + " ");
                if (!arrayList2.isEmpty()) {
                    // Each album's name is used as a file path, and the sheet shows the parent
                    // directory of the first selected album only.
                    holder.pathText.setText(new File(((Album) arrayList2.get(0)).getName()).getParentFile().getPath());
                }
                holder.okText.setOnClickListener(new AlbumClickListener(allFolderFragment3, 10));
                return;
            // Target here is the case 6 runnable, whose target is a MessageDispatcher wrapping the
            // AllFolderFragment, which is why the fragment is reached through two casts.
            case 5:
                ActionRunnable actionRunnable = (ActionRunnable) obj;
                // Replaces the static album list with a fresh folder scan, then pushes it into the
                // adapter before sorting, so the sort must update the adapter's view itself.
                AllFolderFragment.albumList = MediaGettingHelper.getFolderMedia(((AllFolderFragment) ((MessageDispatcher) actionRunnable.target).target).getActivity());
                AllFolderFragment.folderAdapter.replaceAlbums(AllFolderFragment.albumList);
                AllFolderFragment.folderAdapter.notifyDataSetChanged();
                // Restores the user's saved folder sort key and order from preferences after each
                // reload.
                AllFolderFragment.sortAlbums(Utils.getInstance().getInt(AllFolderFragment.folderAdapter.context, "prefSortByFolder"), Utils.getInstance().GetBoolean(AllFolderFragment.folderAdapter.context, "prefSortOrderFolder"));
                // 0 is View.VISIBLE and 8 is View.GONE: an empty list shows the placeholder
                // container and hides the list; otherwise the reverse.
                if (AllFolderFragment.albumList.isEmpty()) {
                    ((AllFolderFragment) ((MessageDispatcher) actionRunnable.target).target).binding.containerLayout.setVisibility(0);
                    ((AllFolderFragment) ((MessageDispatcher) actionRunnable.target).target).binding.recyclerView.setVisibility(8);
                    return;
                }
                ((AllFolderFragment) ((MessageDispatcher) actionRunnable.target).target).binding.containerLayout.setVisibility(8);
                ((AllFolderFragment) ((MessageDispatcher) actionRunnable.target).target).binding.recyclerView.setVisibility(0);
                return;
            // Runs on a background thread through the dispatcher; when the fragment is detached
            // (no activity) the refresh is skipped entirely.
            case 6:
                MessageDispatcher messageDispatcher = (MessageDispatcher) obj;
                if (((AllFolderFragment) messageDispatcher.target).getActivity() != null) {
                    ((AllFolderFragment) messageDispatcher.target).getActivity().runOnUiThread(new ActionRunnable(this, 5));
                    return;
                }
                return;
            case 7:
                // Collect MediaStore URIs of the files; drop entries that are not found
                String[] strArr = {"_id"};
                // Target is a MultiTaskRunnable2 whose extra field holds the StringResultCallback;
                // its fragment's copyMoveList supplies the files.
                Iterator<File> it3 = ((StringResultCallback) ((MultiTaskRunnable2) obj).extra).fragment.copyMoveList.iterator();
                while (true) {
                    boolean hasNext = it3.hasNext();
                    // The callback is read again on each pass so that both the loop body and the
                    // final branch use it; the loop only ends through the return in the else
                    // branch.
                    StringResultCallback stringResultCallback = (StringResultCallback) ((MultiTaskRunnable2) obj).extra;
                    if (hasNext) {
                        File next2 = it3.next();
                        String[] strArr2 = {next2.getPath()};
                        Cursor cursor = null;
                        try {
                            // Looks up the MediaStore Files row whose _data column equals the file
                            // path, asking only for its _id.
                            cursor = stringResultCallback.fragment.getActivity().getContentResolver().query(MediaStore.Files.getContentUri("external"), strArr, "_data= ?", strArr2, null);
                            if (cursor == null || !cursor.moveToFirst()) {
                                Uri mediaUri = AllFolderFragment.getOrInsertMediaUri(next2, stringResultCallback.fragment.getActivity());
                                stringResultCallback.fragment.getActivity().getContentResolver().delete(mediaUri, "_id = ?", new String[]{AllFolderFragment.getMediaId(next2, stringResultCallback.fragment.getActivity())});
                            } else {
                                String valueOf = String.valueOf(cursor.getInt(cursor.getColumnIndex("_id")));
                                // A found row becomes a content URI and is appended to
                                // pendingFolderList; entries already in that list are kept.
                                Uri uri = AllFolderFragment.buildMediaUri(next2, valueOf);
                                stringResultCallback.fragment.pendingFolderList.add(uri);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        // The write-permission request exists only from API 30 on, and only when
                        // at least one URI was gathered; below API 30 nothing happens after the
                        // loop.
                        if (Build.VERSION.SDK_INT >= 30 && !stringResultCallback.fragment.pendingFolderList.isEmpty()) {
                            AllFolderFragment allFolderFragment4 = stringResultCallback.fragment;
                            AllFolderFragment.requestWritePermission(allFolderFragment4, allFolderFragment4.pendingFolderList);
                        }
                        return;
                    }
                }
            // Target is a CategoryViewActivity; only entries of the shared status cache that still
            // pass filterExistingMedia count.
            case 8:
                if (((CategoryViewActivity) obj).filterExistingMedia(WhatsAppStatusFragment.sharedCache).size() == 0) {
                    ((CategoryViewActivity) obj).noDataLayout.setVisibility(0);
                    ((CategoryViewActivity) obj).adLayout.setVisibility(8);
                    // When nothing remains, pendingRefresh is set on the static field and the ad
                    // layout is hidden; the non-empty branch leaves the ad layout's visibility as
                    // it was.
                    CategoryViewActivity.pendingRefresh = true;
                    ((CategoryViewActivity) obj).recyclerView.setVisibility(8);
                    return;
                }
                ((CategoryViewActivity) obj).noDataLayout.setVisibility(8);
                ((CategoryViewActivity) obj).recyclerView.setVisibility(0);
                return;
            // Hide action for the selected media; with an empty selection it only shows the "no
            // item selected" toast at the end.
            case 9:
                ActionClickListener5 clickListener = (ActionClickListener5) obj;
                if (clickListener.activity.selectedItems.size() > 0) {
                    // selectedCount is set to 1 before the settings check, so it holds even when
                    // the first-time dialog returns early.
                    clickListener.activity.selectedCount = 1;
                    DataDisplayActivity dataDisplayActivity = clickListener.activity;
                    // While the "OneTime" setting is "0", default settings are written and the
                    // first-time dialog is shown instead of moving any file; its confirm button
                    // uses listener id 8.
                    if (SettingsStore.getString(dataDisplayActivity, "OneTime").equals("0")) {
                        SettingsStore.putString(clickListener.activity, "SlideTimeDelay", "2");
                        SettingsStore.putString(clickListener.activity, "GridColumn", "3");
                        SettingsStore.putString(clickListener.activity, "Vibrate", "0");
                        DataDisplayActivity dataDisplayActivity2 = clickListener.activity;
                        dataDisplayActivity2.secondaryDialog = new Dialog(dataDisplayActivity2);
                        clickListener.activity.secondaryDialog.getWindow().setLayout(-2, -2);
                        WindowUtils.setWindowBackground(clickListener.activity.secondaryDialog.getWindow(), 0);
                        clickListener.activity.secondaryDialog.setContentView(R.layout.dialog_fircttimeloack);
                        clickListener.activity.secondaryDialog.setCancelable(true);
                        clickListener.activity.secondaryDialog.setCanceledOnTouchOutside(true);
                        ((TextView) clickListener.activity.secondaryDialog.findViewById(R.id.txtDialogConfirm)).setOnClickListener(new ActionClickListener5(clickListener.activity, 8));
                        if (!clickListener.activity.secondaryDialog.isShowing()) {
                            clickListener.activity.secondaryDialog.show();
                            return;
                        }
                        return;
                    }
                    DataDisplayActivity dataDisplayActivity3 = clickListener.activity;
                    // The destination is the hidden-video path from Utils, normalised through
                    // File.getPath.
                    dataDisplayActivity3.folderPath = new File(String.valueOf(Utils.Hide_Video_Path)).getPath();
                    // From API 30 on, the selected files are copied into selectedPaths and
                    // DataDisplayTask id 2 does the work off the UI thread; earlier versions run
                    // MoveFilesTask id 1 to the folderPath set above.
                    if (Build.VERSION.SDK_INT >= 30) {
                        clickListener.activity.showProgressDialog();
                        Iterator it4 = clickListener.activity.selectedItems.iterator();
                        while (it4.hasNext()) {
                            File file = new File(((MediaModel) it4.next()).getFilePath());
                            clickListener.activity.selectedPaths.add(file);
                        }
                        DataDisplayActivity.runOnBackgroundThread(new DataDisplayTask(clickListener.activity, 2));
                        return;
                    }
                    clickListener.activity.showProgressDialog();
                    new MoveFilesTask(clickListener.activity, clickListener.activity.folderPath, 1).execute(new Void[0]);
                    return;
                }
                Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.txt_no_item_selected), Toast.LENGTH_SHORT).show();
                return;
            case 10:
                ActionClickListener5 clickListener2 = (ActionClickListener5) obj;
                // The selected files are added to selectedPaths before the version check, so both
                // branches start from the same list, appended to any existing entries.
                if (clickListener2.activity.selectedItems.size() > 0) {
                    Iterator it5 = clickListener2.activity.selectedItems.iterator();
                    while (it5.hasNext()) {
                        File file2 = new File(((MediaModel) it5.next()).getFilePath());
                        clickListener2.activity.selectedPaths.add(file2);
                    }
                    if (Build.VERSION.SDK_INT >= 30) {
                        // On API 30 and later no confirmation dialog is shown: DataDisplayTask id
                        // 1 is submitted and the progress dialog is shown after it, at the check
                        // further down.
                        DataDisplayActivity.runOnBackgroundThread(new DataDisplayTask(clickListener2.activity, 1));
                    } else {
                        ActionDialogBinding binding = ActionDialogBinding.inflate(clickListener2.activity.getLayoutInflater());
                        DataDisplayActivity dataDisplayActivity4 = clickListener2.activity;
                        dataDisplayActivity4.secondaryDialog = new Dialog(dataDisplayActivity4, R.style.TransparentDialog);
                        clickListener2.activity.secondaryDialog.setContentView((RelativeLayout) binding.root);
                        clickListener2.activity.secondaryDialog.getWindow().setLayout(-1, -2);
                        WindowUtils.setWindowBackground(clickListener2.activity.secondaryDialog.getWindow(), 0);
                        clickListener2.activity.secondaryDialog.setCancelable(true);
                        clickListener2.activity.secondaryDialog.setCanceledOnTouchOutside(true);
                        if (!clickListener2.activity.secondaryDialog.isShowing()) {
                            clickListener2.activity.secondaryDialog.show();
                        }
                        TextView textView2 = (TextView) clickListener2.activity.secondaryDialog.findViewById(R.id.tv_1);
                        TextView textView3 = (TextView) clickListener2.activity.secondaryDialog.findViewById(R.id.tv_2);
                        TextView textView4 = (TextView) clickListener2.activity.secondaryDialog.findViewById(R.id.btn_delete);
                        // The "recyclemove" flag picks the wording: false gives the move texts and
                        // true the delete texts, on the same buttons and listeners.
                        if (!PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                            textView3.setText(clickListener2.activity.getResources().getText(R.string.txt_are_you_sure_you_want_to_move_this_file));
                            textView4.setText(clickListener2.activity.getResources().getText(R.string.move));
                            textView2.setText(clickListener2.activity.getResources().getText(R.string.txt_move_alert));
                        } else {
                            textView3.setText(clickListener2.activity.getResources().getText(R.string.txt_are_you_sure_you_want_to_delete_this_file));
                            textView4.setText(clickListener2.activity.getResources().getText(R.string.txt_delete));
                            textView2.setText(clickListener2.activity.getResources().getText(R.string.txt_delete_alert));
                        }
                        // Close uses listener id 6 and the confirm button id 7; the file work
                        // itself starts only from those listeners.
                        binding.closeButton.setOnClickListener(new ActionClickListener5(clickListener2.activity, 6));
                        textView4.setOnClickListener(new ActionClickListener5(clickListener2.activity, 7));
                    }
                    if (Build.VERSION.SDK_INT >= 30) {
                        clickListener2.activity.showProgressDialog();
                        return;
                    }
                    return;
                }
                Toast.makeText(clickListener2.activity, clickListener2.activity.getString(R.string.txt_no_item_selected), Toast.LENGTH_SHORT).show();
                return;
            case 11:
                ActionClickListener5 clickListener3 = (ActionClickListener5) obj;
                // Opens the more-options menu only when something is selected; any exception from
                // building the menu is printed and swallowed.
                if (clickListener3.activity.selectedItems.size() > 0) {
                    try {
                        DataDisplayActivity.showMoreMenu(clickListener3.activity);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    Toast.makeText(clickListener3.activity, clickListener3.activity.getString(R.string.txt_no_item_selected), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 12:
                // Here target is the case 13 runnable, whose target is a ActionClickListener5;
                // case 13 schedules this 500 ms after removing favourites.
                ActionRunnable actionRunnable2 = (ActionRunnable) obj;
                // Rescans media folders before reading mediaList, so the adapter sees the
                // post-removal state.
                MediaGettingHelper.getAllMediaFolders(((ActionClickListener5) actionRunnable2.target).activity);
                // Only a non-null empty list shows the no-data layout; a null list still goes to
                // reloadMedia. For example, a size of 0 shows the placeholder and a size of 3
                // reloads the adapter and sends message 1 to the static handler.
                if (((ActionClickListener5) actionRunnable2.target).activity.mediaList == null || ((ActionClickListener5) actionRunnable2.target).activity.mediaList.size() != 0) {
                    DataDisplayActivity.mediaAdapter.reloadMedia(((ActionClickListener5) actionRunnable2.target).activity.mediaList);
                    DataDisplayActivity.handler.sendEmptyMessage(1);
                    return;
                }
                ((ActionClickListener5) actionRunnable2.target).activity.noDataLayout.setVisibility(0);
                return;
            case 13:
                // Removes each selected item from favourites, checking first that it is stored
                // there, so items that are not favourites are skipped.
                Iterator it6 = ((ActionClickListener5) obj).activity.selectedItems.iterator();
                while (it6.hasNext()) {
                    MediaModel mediaModel = (MediaModel) it6.next();
                    if (((ActionClickListener5) obj).activity.databaseHelper.doesFavoriteExist(mediaModel.getFilePath())) {
                        ((ActionClickListener5) obj).activity.databaseHelper.removeFromFavorites(mediaModel.getFilePath());
                    }
                }
                // Counters and the selection view are reset right away, while the list reload
                // waits for the delayed case 12.
                DataDisplayActivity.mediaAdapter.updateCounters();
                DataDisplayActivity.mediaAdapter.resetView();
                // new Handler() binds to the looper of the current thread, so this case must run
                // on a thread that has one, such as the UI thread.
                new Handler().postDelayed(new ActionRunnable(this, 12), 500);
                return;
            // Prints the selected items of the display activity after dropping videos; the last
            // PdfPrintAdapter argument is 1 here, where case 1 passes 0.
            case 14:
                DataDisplayActivity dataDisplayActivity5 = ((ActionClickListener5) obj).activity;
                ArrayList arrayList3 = dataDisplayActivity5.selectedItems;
                ArrayList arrayList4 = new ArrayList();
                Iterator it7 = arrayList3.iterator();
                while (it7.hasNext()) {
                    MediaModel mediaModel2 = (MediaModel) it7.next();
                    if (!DataDisplayActivity.isVideoFile(mediaModel2.getFilePath())) {
                        arrayList4.add(mediaModel2);
                    }
                }
                ((PrintManager) dataDisplayActivity5.getSystemService("print")).print("PrintImagesJob", new PdfPrintAdapter(dataDisplayActivity5, arrayList4, dataDisplayActivity5, 1), null);
                return;
            // Copy-to album picker for the media screen; it matches case 2 but lists
            // MediaGettingHelper.mAllAlbumList and reports through PathSelectCallbackImpl id 1,
            // with a close listener id 15.
            case 15:
                DataDisplayActivity dataDisplayActivity6 = ((ActionClickListener5) obj).activity;
                MediaAdapter mediaAdapter = DataDisplayActivity.mediaAdapter;
                dataDisplayActivity6.bottomSheetDialog = new BottomSheetDialog(dataDisplayActivity6, R.style.BottomDialogTheme);
                dataDisplayActivity6.bottomSheetDialog.setContentView(R.layout.dialog_copy);
                dataDisplayActivity6.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                dataDisplayActivity6.bottomSheetDialog.getWindow().setGravity(17);
                dataDisplayActivity6.bottomSheetDialog.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(dataDisplayActivity6.bottomSheetDialog.getWindow(), 0);
                dataDisplayActivity6.bottomSheetDialog.setCancelable(true);
                dataDisplayActivity6.bottomSheetDialog.setCanceledOnTouchOutside(true);
                Dialog dialog3 = dataDisplayActivity6.bottomSheetDialog;
                if (dialog3 != null && !dialog3.isShowing()) {
                    dataDisplayActivity6.bottomSheetDialog.show();
                }
                ((ImageView) dataDisplayActivity6.bottomSheetDialog.findViewById(R.id.img_close)).setOnClickListener(new ActionClickListener5(dataDisplayActivity6, 15));
                RecyclerView recyclerView3 = (RecyclerView) dataDisplayActivity6.bottomSheetDialog.findViewById(R.id.recyclerView);
                recyclerView3.addOnScrollListener(new GlideScrollListener5(dataDisplayActivity6));
                recyclerView3.setLayoutManager(new LinearLayoutManager(dataDisplayActivity6, 1, false));
                new ArrayList();
                ArrayList<Album> arrayList5 = MediaGettingHelper.mAllAlbumList;
                // Sorts the shared mAllAlbumList in place with comparator 4, changing its order
                // for every other reader.
                Collections.sort(arrayList5, new AlbumComparator(4));
                AlbumAdapter2 albumAdapter23 = new AlbumAdapter2(dataDisplayActivity6, arrayList5, new PathSelectCallbackImpl(dataDisplayActivity6, 1));
                recyclerView3.setAdapter(albumAdapter23);
                albumAdapter23.notifyDataSetChanged();
                return;
            // Move-to variant of case 15: title replaced, close listener id 14,
            // GlideResumeScrollListener, comparator 3 and callback id 0.
            case 16:
                DataDisplayActivity dataDisplayActivity7 = ((ActionClickListener5) obj).activity;
                MediaAdapter mediaAdapter2 = DataDisplayActivity.mediaAdapter;
                dataDisplayActivity7.bottomSheetDialog = new BottomSheetDialog(dataDisplayActivity7, R.style.BottomDialogTheme);
                dataDisplayActivity7.bottomSheetDialog.setContentView(R.layout.dialog_copy);
                dataDisplayActivity7.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                dataDisplayActivity7.bottomSheetDialog.getWindow().setGravity(17);
                dataDisplayActivity7.bottomSheetDialog.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(dataDisplayActivity7.bottomSheetDialog.getWindow(), 0);
                dataDisplayActivity7.bottomSheetDialog.setCancelable(true);
                dataDisplayActivity7.bottomSheetDialog.setCanceledOnTouchOutside(true);
                Dialog dialog4 = dataDisplayActivity7.bottomSheetDialog;
                if (dialog4 != null && !dialog4.isShowing()) {
                    dataDisplayActivity7.bottomSheetDialog.show();
                }
                ((ImageView) dataDisplayActivity7.bottomSheetDialog.findViewById(R.id.img_close)).setOnClickListener(new ActionClickListener5(dataDisplayActivity7, 14));
                TextView textView5 = (TextView) dataDisplayActivity7.bottomSheetDialog.findViewById(R.id.txt_title);
                textView5.setText(dataDisplayActivity7.getResources().getString(R.string.txt_move_to));
                RecyclerView recyclerView4 = (RecyclerView) dataDisplayActivity7.bottomSheetDialog.findViewById(R.id.recyclerView);
                recyclerView4.addOnScrollListener(new GlideResumeScrollListener(dataDisplayActivity7));
                recyclerView4.setLayoutManager(new LinearLayoutManager(dataDisplayActivity7, 1, false));
                new ArrayList();
                ArrayList<Album> arrayList6 = MediaGettingHelper.mAllAlbumList;
                Collections.sort(arrayList6, new AlbumComparator(3));
                AlbumAdapter2 albumAdapter24 = new AlbumAdapter2(dataDisplayActivity7, arrayList6, new PathSelectCallbackImpl(dataDisplayActivity7, 0));
                recyclerView4.setAdapter(albumAdapter24);
                albumAdapter24.notifyDataSetChanged();
                return;
            case 17:
                // Details sheet for selected media, anchored at the bottom (80 is Gravity.BOTTOM);
                // the OK button uses listener id 17.
                DataDisplayActivity dataDisplayActivity8 = ((ActionClickListener5) obj).activity;
                MediaAdapter mediaAdapter3 = DataDisplayActivity.mediaAdapter;
                DialogLayoutHolder holder2 = DialogLayoutHolder.inflate(dataDisplayActivity8.getLayoutInflater());
                dataDisplayActivity8.bottomSheetSubMenu = new BottomSheetDialog(dataDisplayActivity8, R.style.TransparentDialog);
                dataDisplayActivity8.bottomSheetSubMenu.setContentView(holder2.rootLayout);
                dataDisplayActivity8.bottomSheetSubMenu.setCancelable(true);
                dataDisplayActivity8.bottomSheetSubMenu.setCanceledOnTouchOutside(true);
                dataDisplayActivity8.bottomSheetSubMenu.getWindow().setGravity(80);
                WindowUtils.setWindowBackground(dataDisplayActivity8.bottomSheetSubMenu.getWindow(), 0);
                dataDisplayActivity8.bottomSheetSubMenu.getWindow().setLayout(-1, -2);
                if (!dataDisplayActivity8.bottomSheetSubMenu.isShowing()) {
                    dataDisplayActivity8.bottomSheetSubMenu.show();
                }
                ArrayList arrayList7 = dataDisplayActivity8.selectedItems;
                holder2.itemSelectedText.setText(arrayList7.size() + " ");
                holder2.totalText.setText(arrayList7.size() + " ");
                if (!arrayList7.isEmpty()) {
                    // Shows the folder of the first selected file only; for "/sdcard/DCIM/a.jpg"
                    // it shows "/sdcard/DCIM".
                    holder2.pathText.setText(new File(((MediaModel) arrayList7.get(0)).getFilePath()).getParentFile().getPath());
                }
                holder2.okText.setOnClickListener(new ActionClickListener5(dataDisplayActivity8, 17));
                return;
            // Marks every selected item as a favourite; an item already stored is removed and
            // added again so the stored entry matches the current MediaModel.
            case 18:
                Iterator it8 = ((ActionClickListener5) obj).activity.selectedItems.iterator();
                while (it8.hasNext()) {
                    MediaModel mediaModel3 = (MediaModel) it8.next();
                    if (((ActionClickListener5) obj).activity.databaseHelper.doesFavoriteExist(mediaModel3.getFilePath())) {
                        ((ActionClickListener5) obj).activity.databaseHelper.removeFromFavorites(mediaModel3.getFilePath());
                        ((ActionClickListener5) obj).activity.databaseHelper.addFavorite(mediaModel3);
                    } else {
                        ((ActionClickListener5) obj).activity.databaseHelper.addFavorite(mediaModel3);
                    }
                }
                DataDisplayActivity.mediaAdapter.updateCounters();
                DataDisplayActivity.mediaAdapter.resetView();
                return;
            case 19:
                // Collect MediaStore URIs of the files; drop entries that are not found
                String[] strArr3 = {"_id"};
                // Same MediaStore lookup as case 7, but over the activity's selectedPaths, with
                // found URIs appended to its pendingList.
                Iterator<File> it9 = ((PathSelectCallbackImpl) obj).activity.selectedPaths.iterator();
                while (it9.hasNext()) {
                    File next3 = it9.next();
                    String[] strArr4 = {next3.getPath()};
                    Cursor cursor2 = null;
                    try {
                        cursor2 = ((PathSelectCallbackImpl) obj).activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), strArr3, "_data= ?", strArr4, null);
                        if (cursor2 == null || !cursor2.moveToFirst()) {
                            DataDisplayActivity dataDisplayActivity9 = ((PathSelectCallbackImpl) obj).activity;
                            Uri mediaUri = DataDisplayActivity.getOrInsertMediaUri(next3, dataDisplayActivity9);
                            ContentResolver contentResolver = dataDisplayActivity9.getContentResolver();
                            contentResolver.delete(mediaUri, "_id = ?", new String[]{DataDisplayActivity.getMediaIdString(next3, dataDisplayActivity9)});
                        } else {
                            String valueOf2 = String.valueOf(cursor2.getInt(cursor2.getColumnIndex("_id")));
                            Uri uri = DataDisplayActivity.getMediaUri(((PathSelectCallbackImpl) obj).activity, next3, valueOf2);
                            ((PathSelectCallbackImpl) obj).activity.pendingList.add(uri);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    } finally {
                        if (cursor2 != null) {
                            cursor2.close();
                        }
                    }
                }
                // From API 30 on, one write request covers all the gathered URIs, and is skipped
                // when none were found; the progress dialog is then dismissed.
                if (Build.VERSION.SDK_INT >= 30 && !((PathSelectCallbackImpl) obj).activity.pendingList.isEmpty()) {
                    DataDisplayActivity dataDisplayActivity10 = ((PathSelectCallbackImpl) obj).activity;
                    DataDisplayActivity.requestWriteAccess(dataDisplayActivity10, dataDisplayActivity10.pendingList);
                    return;
                }
                // Below API 30 this case ends without touching the progress dialog.
                if (Build.VERSION.SDK_INT >= 30) {
                    ((PathSelectCallbackImpl) obj).activity.runOnUiThread(((PathSelectCallbackImpl) obj).activity::dismissProgressDialog);
                }
                return;
            case 20:
                ActionClickListener5 clickListener4 = (ActionClickListener5) obj;
                // Share action: no selection gives a toast, 1 to 100 items are shared, and more
                // than 100 clears the selection and shows the limit toast.
                if (clickListener4.activity.selectedItems.size() <= 0) {
                    Context context = clickListener4.activity;
                    Toast.makeText(context, context.getString(R.string.txt_no_item_selected), Toast.LENGTH_SHORT).show();
                } else if (clickListener4.activity.selectedItems.size() <= 100) {
                    clickListener4.activity.showProgressDialog();
                    DataDisplayActivity dataDisplayActivity11 = clickListener4.activity;
                    ArrayList arrayList8 = dataDisplayActivity11.selectedItems;
                    ArrayList arrayList9 = new ArrayList();
                    Iterator it10 = arrayList8.iterator();
                    while (it10.hasNext()) {
                        File file3 = new File(((MediaModel) it10.next()).getFilePath());
                        // Files no longer on disk are skipped; for 3 selected items where one was
                        // deleted, the chooser receives 2 URIs.
                        if (file3.exists()) {
                            // The URIs come from the FileProvider under the given authority
                            // string, so the receiving app gets content URIs rather than file
                            // paths.
                            arrayList9.add(FileProvider.getUriForFile(dataDisplayActivity11, "com.telvebex.privategallery.album", file3));
                        }
                    }
                    // Selection clearing happens only inside this branch, when at least one URI
                    // was built; the progress dialog is dismissed either way.
                    if (!arrayList9.isEmpty()) {
                        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                        intent.setType("*/*");
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList9);
                        intent.putExtra("android.intent.extra.SUBJECT", "Shared from " + dataDisplayActivity11.getString(R.string.app_name1));
                        // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app
                        // read the content URIs.
                        intent.addFlags(1);
                        dataDisplayActivity11.startActivity(Intent.createChooser(intent, "Share selected media files"));
                        DataDisplayActivity.mediaAdapter.updateCounters();
                        DataDisplayActivity.mediaAdapter.resetView();
                        dataDisplayActivity11.dismissProgressDialog();
                    } else {
                        dataDisplayActivity11.dismissProgressDialog();
                    }
                } else {
                    DataDisplayActivity.mediaAdapter.updateCounters();
                    DataDisplayActivity.mediaAdapter.resetView();
                    Context context2 = clickListener4.activity;
                    Toast.makeText(context2, context2.getString(R.string.limitetext100), Toast.LENGTH_SHORT).show();
                }
                return;
            case 21:
                ((MediaAdapter) obj).notifyDataSetChanged();
                return;
            case 22:
                FastScrollHelper scrollbar = (FastScrollHelper) obj;
                // While the user drags the thumb it stays put; otherwise any running animation is
                // cancelled and replaced before the new one starts.
                if (!scrollbar.dragging) {
                    Animator animator = scrollbar.fadeAnimator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    // Slide out towards the edge, mirrored for right-to-left layouts
                    scrollbar.fadeAnimator = ObjectAnimator.ofInt(scrollbar, "offsetX", new int[]{Math.max(scrollbar.thumbWidth, scrollbar.thumbWidth) * (!FastScrollHelper.isRtl(scrollbar.recyclerView.getResources()) ? 1 : -1)});
                    scrollbar.fadeAnimator.setInterpolator(new FastOutLinearInInterpolator());
                    scrollbar.fadeAnimator.setDuration(200L);
                    scrollbar.fadeAnimator.start();
                    return;
                }
                return;
            case 26:
                MainMenuClickListener mainMenuClickListener = (MainMenuClickListener) obj;
                // Flips the switch and the stored "app_theme" value together: checked becomes
                // "light" with night mode off (1), and unchecked becomes "dark" with night mode on
                // (2).
                if (mainMenuClickListener.activity.nightModeSwitch.isChecked()) {
                    mainMenuClickListener.activity.nightModeSwitch.setChecked(false);
                    Utils.getInstance().Setstring(mainMenuClickListener.activity, "app_theme", "light");
                    AppCompatDelegate.setDefaultNightMode(1);
                } else {
                    mainMenuClickListener.activity.nightModeSwitch.setChecked(true);
                    Utils.getInstance().Setstring(mainMenuClickListener.activity, "app_theme", "dark");
                    AppCompatDelegate.setDefaultNightMode(2);
                }
                // Recreating the activity applies the new default night mode at once.
                mainMenuClickListener.activity.recreate();
                return;
            case 27:
                // The flag is cleared before the task is submitted, so only the first run after
                // the splash screen starts MultiTaskRunnable id 25; later runs do nothing.
                if (Globclass.isfromsplash) {
                    Globclass.isfromsplash = false;
                    ((MainDelayedTask) this.target).activity.executor.execute(new MultiTaskRunnable(this, 25));
                    return;
                }
                return;
            case 28:
                MainMenuClickListener mainMenuClickListener2 = (MainMenuClickListener) obj;
                // The "onbackcamera" flag is set before checking for a camera app, so it stays set
                // even when none is found.
                PrefsManager.getInstance().putBoolean2("onbackcamera", true);
                Intent intent2 = new Intent("android.media.action.STILL_IMAGE_CAMERA");
                // resolveActivity returns null when no installed app handles the still-image
                // intent, which leads to the no-camera toast instead of a crash.
                if (intent2.resolveActivity(mainMenuClickListener2.activity.getPackageManager()) != null) {
                    // The result comes back to the activity under request code 5555.
                    mainMenuClickListener2.activity.startActivityForResult(intent2, 5555);
                    return;
                } else {
                    Toast.makeText(mainMenuClickListener2.activity.getApplicationContext(), mainMenuClickListener2.activity.getString(R.string.txt_no_camera), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                ((MainDelayedTask) this.target).activity.executor.execute(new MultiTaskRunnable(this, 26));
                return;
        }
    }

}

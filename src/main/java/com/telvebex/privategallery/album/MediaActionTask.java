/*
 * Runs one action for a VideoFragment, chosen by the kind code given at construction, reading and
 * writing that fragment's fields and the selection list, file list and adapter held statically on
 * VideoFragment. Kind 0 resolves each queued file to a MediaStore URI and, on API 30 and above,
 * asks for write access to them; kind 3 fills that queue and starts kind 0 off the main thread.
 * Kinds 1 to 4 act on VideoFragment.moveFileList and only show a toast when it is empty: 1
 * confirms or processes the files, 2 shares them, 3 sends them to Utils.Hide_Video_Path, and 4
 * opens an options popup. Any other kind starts AlbumUpdateRunnable.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

public final  class MediaActionTask implements Runnable {
    /**
     * Fragment whose fields and activity every branch reads and changes.
     */
    public final  VideoFragment owner;
    /**
     * Picks the branch in run(): 0 to 4 each have a case, and any other value falls to default.
     */
    public final  int kind;
    public MediaActionTask(VideoFragment thiz, int i) {
        this.kind=i;
        this.owner=thiz;
    }
    @Override
    public final void run() {
        VideoFragment thiz = this.owner;
        switch (kind){

            case 0:
                    // Only the _id column is read, and the selection matches the stored _data path
                    // exactly, so there is one query per file.
                    String[] strArr = {"_id"};
                    for (File file : thiz.writeRequestList) {
                        String[] strArr2 = {file.getPath()};
                        Cursor cursor = null;
                        try {
                            // The external Files collection covers all media types, so the lookup
                            // works the same for images and videos.
                            cursor = thiz.getActivity().getContentResolver().query(MediaStore.Files.getContentUri("external"), strArr, "_data= ?", strArr2, (String) null);
                            if (cursor == null || !cursor.moveToFirst()) {
                                // No media entry for this path: remove the stale record instead
                                Uri mediaUri = VideoFragment.getMediaUri(file, thiz.getActivity());
                                thiz.getActivity().getContentResolver().delete(mediaUri, "_id = ?", new String[]{VideoFragment.getMediaIdOrPath(file, thiz.getActivity())});
                            } else {
                                // The found row id is passed as a string to build the content URI,
                                // which is collected for the later write-access request.
                                Uri uri = VideoFragment.buildMediaUri(file, String.valueOf(cursor.getInt(cursor.getColumnIndex("_id"))));
                                thiz.selectedFileList.add(uri);
                            }
                            // The cursor is closed on every path: here after success, and in each
                            // catch before logging or rethrowing.
                            if (cursor != null) {
                                cursor.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (cursor != null) {
                                cursor.close();
                            }
                        } catch (Throwable th) {
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw th;
                        }
                    }
                    // Write access is asked only on API 30 or above with at least one URI found;
                    // otherwise nothing is pending, so the progress dialog is closed here.
                    if (Build.VERSION.SDK_INT >= 30 && !thiz.selectedFileList.isEmpty()) {
                        VideoFragment.requestWriteAccess(thiz, thiz.selectedFileList);
                    } else {
                        // Dismissal is posted to the UI thread because this branch is normally on
                        // the worker thread that kind 3 starts.
                        thiz.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                thiz.dismissProgressDialog();
                            }
                        });
                    }
                    return;


         case 1:
               if (VideoFragment.moveFileList.size() > 0) {
                // While isPendingRequest is true a repeated run does nothing, so the same files
                // are not queued twice.
                if (!thiz.isPendingRequest) {
                    thiz.isPendingRequest = true;
                    for (MediaModel mediaModel : VideoFragment.moveFileList) {
                        // Paths are appended to the static privateFileList; earlier entries are
                        // kept.
                        VideoFragment.privateFileList.add(new File(mediaModel.getFilePath()));
                    }
                    if (Build.VERSION.SDK_INT >= 30) {
                        // On API 30 and above no confirmation is asked: TaskRunner kind 5 takes
                        // the list on a new thread and the progress dialog is shown just after.
                        new Thread(new TaskRunner(5, thiz, VideoFragment.privateFileList)).start();
                    } else {
                        // Below API 30 the user confirms first, in a dialog sized full width by
                        // content height (-1 and -2) that back or an outside tap cancels.
                        final ActionDialogBinding actionBinding = ActionDialogBinding.inflate(thiz.getLayoutInflater());
                        Dialog dialog = new Dialog(thiz.getActivity(), R.style.TransparentDialog);
                        thiz.dialog = dialog;
                        dialog.setContentView((RelativeLayout) actionBinding.root);
                        thiz.dialog.getWindow().setLayout(-1, -2);
                        WindowUtils.setWindowBackground(thiz.dialog.getWindow(), 0);
                        thiz.dialog.setCancelable(true);
                        thiz.dialog.setCanceledOnTouchOutside(true);
                        Activity activity = thiz.getActivity();
                        activity.runOnUiThread(new TaskRunner(4, thiz, activity));
                        TextView textView = (TextView) thiz.dialog.findViewById(R.id.tv_1);
                        TextView textView2 = (TextView) thiz.dialog.findViewById(R.id.tv_2);
                        TextView textView3 = (TextView) thiz.dialog.findViewById(R.id.btn_delete);
                        // The recyclemove flag, false by default, only picks the wording: false
                        // gives move texts, true gives delete texts, and the confirm listener is
                        // the same.
                        if (!PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                            textView2.setText(thiz.getActivity().getResources().getText(R.string.txt_are_you_sure_you_want_to_move_this_file));
                            textView3.setText(thiz.getActivity().getResources().getText(R.string.move));
                            textView.setText(thiz.getActivity().getResources().getText(R.string.txt_move_alert));
                        } else {
                            textView2.setText(thiz.getActivity().getResources().getText(R.string.txt_are_you_sure_you_want_to_delete_this_file));
                            textView3.setText(thiz.getActivity().getResources().getText(R.string.txt_delete));
                            textView.setText(thiz.getActivity().getResources().getText(R.string.txt_delete_alert));
                        }
                        // Listener kind 0 goes on the close button and kind 1 on the confirm
                        // button.
                        DialogClickListener4 cancelListener = new DialogClickListener4(thiz, 0);
                        actionBinding.closeButton.setOnClickListener(cancelListener);
                        textView3.setOnClickListener(new DialogClickListener4(thiz, 1));
                    }
                    if (Build.VERSION.SDK_INT >= 30) {
                        thiz.showProgressDialog();
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached only when moveFileList is empty; duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(thiz.getActivity(), thiz.getString(R.string.txt_no_item_selected), 0).show();
            return;
             case 2:

                  if (VideoFragment.moveFileList.size() > 0) {
                // At most 100 items are shared at once; with 101 or more, the selection is cleared
                // and a limit toast shown instead.
                if (VideoFragment.moveFileList.size() <= 100) {
                    thiz.showProgressDialog();

                    Context context = thiz.getActivity();
                    ArrayList<Uri> fileUris = new ArrayList<>();
                    for (MediaModel mediaItem : VideoFragment.moveFileList) {
                        File file = new File(mediaItem.getFilePath());
                        // Files missing on disk are skipped, so the chooser may get fewer items
                        // than were selected.
                        if (file.exists()) {
                            // The authority must match a FileProvider declared in the manifest,
                            // otherwise getUriForFile throws IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(context, "com.telvebex.privategallery.album", file);
                            fileUris.add(uri);
                        }
                    }
                    // When no selected file exists, no chooser opens; the progress dialog shown
                    // above is dismissed and the selection kept.
                    if (!fileUris.isEmpty()) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        shareIntent.setType("*/*");
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared from " + context.getString(R.string.app_name1));
                        // Receiving apps can open the content URIs only because of this read
                        // grant.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(shareIntent, "Share selected media files"));
                        // Once the chooser is launched, the progress dialog closes and the
                        // selection is reset without waiting for the share result.
                        thiz.dismissProgressDialog();
                        VideoFragment.adapter.clearSelection();
                        VideoFragment.adapter.exitSelectionMode();

                    } else {
                        thiz.dismissProgressDialog();
                    }
                } else {
                    VideoFragment.adapter.clearSelection();
                    VideoFragment.adapter.exitSelectionMode();

                    Toast.makeText(thiz.getActivity(), thiz.getString(R.string.limitetext100), 0).show();
                }
            } else {
                Toast.makeText(thiz.getActivity(), thiz.getString(R.string.txt_no_item_selected), 0).show();
            }
            break;

         case 3:
                if (VideoFragment.moveFileList.size() > 0) {
                    // sortOption is set before the first-use check, so both paths change it.
                    thiz.sortOption = 1;
                    // A stored OneTime value of "0" means first use: default settings are written
                    // and an info dialog is shown, and no files are processed in this call.
                    if (SettingsStore.getString(thiz.getActivity(), "OneTime").equals("0")) {
                        SettingsStore.putString(thiz.getActivity(), "SlideTimeDelay", "2");
                        SettingsStore.putString(thiz.getActivity(), "GridColumn", "3");
                        SettingsStore.putString(thiz.getActivity(), "Vibrate", "0");
                        thiz.dialog = new Dialog(thiz.getActivity());
                        thiz.dialog.getWindow().setLayout(-2, -2);
                        WindowUtils.setWindowBackground(thiz.dialog.getWindow(), 0);
                        thiz.dialog.setContentView(R.layout.dialog_fircttimeloack);
                        thiz.dialog.setCancelable(true);
                        thiz.dialog.setCanceledOnTouchOutside(true);
                        ((TextView) thiz.dialog.findViewById(R.id.txtDialogConfirm)).setOnClickListener(new DialogClickListener4(thiz, 2));
                        thiz.dialog.show();
                    } else {
                        // The destination folder is kept on the fragment, where the steps below
                        // read it.
                        thiz.folderPath = new File(String.valueOf(Utils.Hide_Video_Path)).getPath();
                        if ((Build.VERSION.SDK_INT >= 30)) {
                            thiz.showProgressDialog();
                            // Files are queued in writeRequestList for kind 0, which turns them
                            // into MediaStore URIs before write access is asked.
                            for (MediaModel mediaModel : VideoFragment.moveFileList) {
                                File file_to_delete = new File(mediaModel.getFilePath());
                                thiz.writeRequestList.add(file_to_delete);
                            }
                            MediaActionTask runnable = new MediaActionTask(thiz, 0);
                            // Media store queries must not run on the main thread
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                new Thread(runnable).start();
                            } else {
                                // Already off the main thread, so kind 0 runs inline.
                                runnable.run();
                            }
                        }
                     else {
                            thiz.showProgressDialog();
                            // Below API 30, MoveFilesTask is started with code 6 and the
                            // destination folder.
                            new MoveFilesTask(thiz, thiz.folderPath, 6).execute(new Void[0]);
                        }
                    }

                } else {
                    Toast.makeText(thiz.getActivity(), thiz.getString(R.string.txt_no_item_selected), 0).show();
                }
                return;

         case 4:
                if (VideoFragment.moveFileList.size() > 0) {
                    thiz.popupWindow = new PopupWindow(thiz.getActivity());
                    // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE name.
                    View menuView = ((LayoutInflater) thiz.getActivity().getSystemService("layout_inflater")).inflate(R.layout.bottom_more_menu, null);
                    thiz.popupWindow.setFocusable(true);
                    // A transparent background with outside touch enabled lets a tap outside close
                    // the focusable popup.
                    thiz.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    thiz.popupWindow.setOutsideTouchable(true);
                    // 200dp converted to pixels
                    int popupWidth = (int) (200 * thiz.getActivity().getResources().getDisplayMetrics().density + 0.5F);
                    thiz.popupWindow.setWidth(popupWidth);
                    thiz.popupWindow.setHeight(-2);
                    thiz.popupWindow.setContentView(menuView);
                    int[] location = new int[2];
                    // getLocationInWindow fills the array with the anchor's x and y in window
                    // pixels; only y is used.
                    MainActivity.detailsLayout.getLocationInWindow(location);
                    int positionY = location[1];
                    PrintStream out = System.out;
                    out.println("Position Y:" + positionY);
                    // Two thirds of the screen height: on a 2400 px screen this is 1600.
                    int threshold = thiz.getActivity().getResources().getDisplayMetrics().heightPixels * 2 / 3;
                    out.println("Height:" + threshold);
                    // Near the bottom of the screen the menu opens above the anchor
                    if (positionY > threshold) {
                        PopupWindow popup = thiz.popupWindow;
                        LinearLayout anchor = MainActivity.detailsLayout;
                        // Example: an anchor at y 1800 is past 1600, so the popup is placed at y
                        // 1530 from the top-right, since 8388661 is Gravity.TOP | Gravity.END.
                        positionY -= 270;
                        popup.showAtLocation(anchor, 8388661, 0, positionY);
                    } else {
                        // Otherwise the popup drops down directly below the anchor.
                        thiz.popupWindow.showAsDropDown(MainActivity.detailsLayout, 0, 0);
                    }
                    View favouriteView = (LinearLayout) menuView.findViewById(R.id.ll_favourite);
                    View infoView = (LinearLayout) menuView.findViewById(R.id.ll_info);
                    View copyToView = (LinearLayout) menuView.findViewById(R.id.ll_copy_to);
                    View moveToView = (LinearLayout) menuView.findViewById(R.id.ll_move_to);
                    ((LinearLayout) menuView.findViewById(R.id.ll_print)).setVisibility(8);
                    // Listener kinds 3 to 6 go to copy to, move to, info and favourite in that
                    // order.
                    copyToView.setOnClickListener(new DialogClickListener4(thiz, 3));
                    moveToView.setOnClickListener(new DialogClickListener4(thiz, 4));
                    infoView.setOnClickListener(new DialogClickListener4(thiz, 5));
                    favouriteView.setOnClickListener(new DialogClickListener4(thiz, 6));
                } else {
                    Toast.makeText(thiz.getActivity(), thiz.getString(R.string.txt_no_item_selected), 0).show();
                }
                return;

             default:
                 // Any kind without a case shows progress and passes the work to
                 // AlbumUpdateRunnable kind 3 on a new thread.
                 thiz.showProgressDialog();
                 new Thread(new AlbumUpdateRunnable(thiz, 3)).start();
      }
    }
}

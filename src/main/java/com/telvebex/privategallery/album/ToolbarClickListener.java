/*
 * Handles clicks from a MediaDisplayActivity's dialogs and toolbar, with clickType choosing the
 * action. The actions are: copying or moving the selection to newFolderPath, dismissing the
 * pending or limit dialog, going back, or toggling select-all. The copy action, and the move on
 * API 30 and above, first add every selected item to the static pendingFiles list before handing
 * off to a task or runnable. Select-all works through the grid adapter's items and the adapter's
 * activity. When the list is larger than 500 it caps the selection at 500 and shows a limit dialog
 * whose buttons are further instances of this class.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * 0 copies, 1 moves, 2 closes the pending dialog, 3 goes back and 4 toggles select-all. 5 and
     * any other value close the limit dialog.
     */
    public final int clickType;
    public final MediaDisplayActivity activity;

    public ToolbarClickListener(MediaDisplayActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MediaDisplayActivity mediaDisplayActivity = this.activity;
        switch (this.clickType) {
            case 0:
                mediaDisplayActivity.pendingDialog.dismiss();
                Iterator it = mediaDisplayActivity.selectedList.iterator();
                while (it.hasNext()) {
                    MediaModel mediaModel = (MediaModel) it.next();
                    MediaDisplayActivity.pendingFiles.add(new File(mediaModel.getFilePath()));
                }
                // The static list itself is passed to the copy task, not a copy of it.
                ArrayList arrayList = MediaDisplayActivity.pendingFiles;
                File file = new File(mediaDisplayActivity.newFolderPath);
                // The copy target must already exist as a directory; otherwise only a toast is
                // shown.
                if (file.exists() && file.isDirectory()) {
                    MediaDisplayActivity mContext = mediaDisplayActivity;
                    MediaDisplayActivity targetAlbum = mediaDisplayActivity;
                    new FileCopyTask(mContext, targetAlbum, arrayList, file, 2).execute(new Void[0]);
                } else {
                    Toast.makeText(mediaDisplayActivity, mediaDisplayActivity.getString(R.string.txt_destination_file), 0).show();
                }
                break;
            case 1:
                mediaDisplayActivity.pendingDialog.dismiss();
                // destinationPath is recorded before the move starts.
                mediaDisplayActivity.destinationPath = mediaDisplayActivity.newFolderPath;
                // On API 30 and above the files are collected here and ActionRunnable2 takes over.
                // Below that, LoadMediaTask mode 0 collects them itself in batches, so they are
                // not added here.
                if (Build.VERSION.SDK_INT >= 30) {
                    mediaDisplayActivity.showProgressDialog();
                    Iterator it2 = mediaDisplayActivity.selectedList.iterator();
                    while (it2.hasNext()) {
                        MediaModel mediaModel2 = (MediaModel) it2.next();
                        MediaDisplayActivity.pendingFiles.add(new File(mediaModel2.getFilePath()));
                    }
                    ActionRunnable2 writeRequestRunnable = new ActionRunnable2(this, 1);
                    // On the main thread the runnable goes to a new thread so its work does not
                    // block the UI; on any other thread it runs in place. return and break end the
                    // method alike here, since nothing follows the switch.
                    if (Looper.myLooper()==Looper.getMainLooper()) {
                        new Thread(writeRequestRunnable).start();
                        break;
                    } else {
                        writeRequestRunnable.run();
                        return;
                    }
                } else {
                    mediaDisplayActivity.showProgressDialog();

                    new LoadMediaTask(mediaDisplayActivity, 0).execute(new Void[0]);

                    break;
                }
            case 2:
                mediaDisplayActivity.pendingDialog.dismiss();
                break;
            case 3:
                mediaDisplayActivity.onBackPressed();
                break;
            case 4:
                mediaDisplayActivity.selectText.setVisibility(View.GONE);
                mediaDisplayActivity.totalCountText.setVisibility(View.VISIBLE);
                mediaDisplayActivity.totalCountLabel.setVisibility(View.VISIBLE);
                mediaDisplayActivity.selectAllIcon.setVisibility(View.VISIBLE);
                MediaGridAdapter mediaGridAdapter = mediaDisplayActivity.adapter;
                List list = mediaGridAdapter.items;
                // Select-all uses the adapter's activity field, set from the adapter's first
                // constructor argument, rather than this listener's activity.
                MediaDisplayActivity adapterActivity = mediaGridAdapter.activity;
                // Over 500 items the limit dialog is shown on every toggle, whether it selects or
                // clears.
                if (list.size() > 500) {
                    // Tell the user that only the first 500 items can be selected at once.
                    adapterActivity.secondaryDialog = new Dialog(adapterActivity, R.style.BottomSheetDialogTheme);
                    adapterActivity.secondaryDialog.setContentView(R.layout.dialog_limit);
                    adapterActivity.secondaryDialog.setCanceledOnTouchOutside(true);
                    adapterActivity.secondaryDialog.setCancelable(true);
                    adapterActivity.secondaryDialog.getWindow().setGravity(Gravity.CENTER);
                    adapterActivity.secondaryDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    WindowUtils.setWindowBackground(adapterActivity.secondaryDialog.getWindow(), 0);
                    if (!adapterActivity.secondaryDialog.isShowing()) {
                        adapterActivity.secondaryDialog.show();
                    }
                    TextView limitText = adapterActivity.secondaryDialog.findViewById(R.id.limitetext);
                    limitText.setText(adapterActivity.getResources().getString(R.string.limitetext5000));
                    TextView okButton = adapterActivity.secondaryDialog.findViewById(R.id.ok);
                    ImageView closeButton = adapterActivity.secondaryDialog.findViewById(R.id.img_close);
                    // OK and close reuse this class with types 5 and 6, both of which only dismiss
                    // this dialog.
                    okButton.setOnClickListener(new ToolbarClickListener(adapterActivity, 5));
                    closeButton.setOnClickListener(new ToolbarClickListener(adapterActivity, 6));

                    // This is a toggle. A selection at least as large as the 500 cap is cleared.
                    // Otherwise it is replaced by the head of the list, e.g. 1200 items selects
                    // indices 0 to 499.
                    if (adapterActivity.selectedList.size() >= Math.min(500, list.size())) {
                        adapterActivity.selectedList.clear();
                        adapterActivity.importButton.setVisibility(View.GONE);
                    } else {
                        adapterActivity.selectedList.clear();
                        adapterActivity.selectedList.addAll(list.subList(0, Math.min(500, list.size())));
                        adapterActivity.importButton.setVisibility(View.VISIBLE);
                    }
                    mediaGridAdapter.notifyDataSetChanged();
                    TextView textView2 = adapterActivity.totalCountText;
                    ArrayList<MediaModel> selectedList = adapterActivity.selectedList;

                    // Counts are refreshed after each branch: the selected count goes to
                    // totalCountText and the list size to totalCountLabel.
                    CommonHelper.setCountTextList(selectedList, new StringBuilder(), " /", textView2);
                    TextView textView3 = adapterActivity.totalCountLabel;
                    CommonHelper.setCountText(list, new StringBuilder(), " ", textView3);
                } else if (adapterActivity.selectedList.size() >= list.size()) {
                    adapterActivity.selectedList.clear();
                    adapterActivity.importButton.setVisibility(View.GONE);
                    mediaGridAdapter.notifyDataSetChanged();
                    TextView textView2 = adapterActivity.totalCountText;
                    ArrayList<MediaModel> selectedList = adapterActivity.selectedList;

                    CommonHelper.setCountTextList(selectedList, new StringBuilder(), " /", textView2);
                    TextView textView3 = adapterActivity.totalCountLabel;

                    CommonHelper.setCountText(list, new StringBuilder(), " ", textView3);
                } else {
                    adapterActivity.selectedList.clear();
                    adapterActivity.selectedList.addAll(list);
                    adapterActivity.importButton.setVisibility(View.VISIBLE);
                    mediaGridAdapter.notifyDataSetChanged();
                    TextView textView2 = adapterActivity.totalCountText;
                    ArrayList<MediaModel> selectedList = adapterActivity.selectedList;

                    CommonHelper.setCountTextList(selectedList, new StringBuilder(), " /", textView2);
                    TextView textView3 = adapterActivity.totalCountLabel;
                    CommonHelper.setCountText(list, new StringBuilder(), " ", textView3);
                }
                break;
            case 5:
                mediaDisplayActivity.secondaryDialog.dismiss();
                break;
            default:
                // Covers type 6 from the limit dialog's close icon and any other unlisted value.
                mediaDisplayActivity.secondaryDialog.dismiss();
                break;
        }
    }
}

/*
 * Handles clicks in the private-data screen with one listener class whose integer code picks the
 * branch. Code 0 creates the activity's hideDir and opens the system folder picker at
 * Pictures/.hideGallery. Code 1 opens a popup menu, and code 2 toggles select-all with a 500-item
 * cap and a limit dialog. Codes 3 and 4 go back, and any other code starts MoveFilesTask when
 * items are selected. The selection lives in the activity's selectedItems list, and the counts are
 * written to MainActivity's static text views.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.constant.PopupWindowDialog;

import java.util.ArrayList;

public final class PrivateDataClickListener implements View.OnClickListener {
    public final ShowPrivateDataActivity activity;
    public final int action;


    public PrivateDataClickListener(ShowPrivateDataActivity showPrivateDataActivity, int i) {
        this.action = i;
        this.activity = showPrivateDataActivity;
    }

    @Override
    public final void onClick(View view) {
        ShowPrivateDataActivity showPrivateDataActivity = activity;
        switch (action) {
            case 0:
                // The picker opens whether or not mkdirs created anything.
                showPrivateDataActivity.hideDir.mkdirs();

                showPrivateDataActivity.getClass();
                // Document id "primary:Pictures/.hideGallery" on the external storage provider
                // points the picker at that folder on primary storage.
                Uri buildDocumentUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Pictures/.hideGallery");
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // Flags 3 combine the read and write URI grants, 1 and 2.
                intent.addFlags(3);
                intent.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Pictures/.hideGallery"));
                intent.putExtra("android.provider.extra.INITIAL_URI", buildDocumentUri);
                // The chosen folder tree returns to the activity under request code 1111.
                showPrivateDataActivity.startActivityForResult(intent, 1111);
                return;
            case 1:
                ShowPrivateDataActivity.handler.getClass();
                showPrivateDataActivity.getClass();
                // Popup entries are routed to ActivityResultHandler with code 18.
                new PopupWindowDialog<>(view, showPrivateDataActivity, new ActivityResultHandler(showPrivateDataActivity, 18));
                return;
            case 2:


                // Code 2 runs the same select-all toggle as the folder screen, on the adapter's
                // items list.
                MediaAdapter2 mediaAdapter2 = showPrivateDataActivity.adapter;
                ArrayList list = mediaAdapter2.items;
                if (list.size() > 500) {
                    mediaAdapter2.dialog = new Dialog(mediaAdapter2.activity, R.style.BottomSheetDialogTheme);
                    mediaAdapter2.dialog.setContentView(R.layout.dialog_limit);
                    mediaAdapter2.dialog.setCanceledOnTouchOutside(true);
                    mediaAdapter2.dialog.getWindow().setGravity(17);
                    mediaAdapter2.dialog.getWindow().setLayout(-1, -2);
                    WindowUtils.setWindowBackground(mediaAdapter2.dialog.getWindow(), 0);
                    // show() is called without an isShowing check, and each click above 500 items
                    // builds a new dialog.
                    mediaAdapter2.dialog.show();
                    TextView textView2 = (TextView) mediaAdapter2.dialog.findViewById(R.id.limitetext);
                    TextView textView3 = (TextView) mediaAdapter2.dialog.findViewById(R.id.ok);
                    ImageView imageView = (ImageView) mediaAdapter2.dialog.findViewById(R.id.img_close);
                    textView2.setText(mediaAdapter2.activity.getResources().getString(R.string.limitetext5000));
                    // LimitDialogClickListenerAlt codes 0 and 1 serve the OK text and the close
                    // icon.
                    textView3.setOnClickListener(new LimitDialogClickListenerAlt(mediaAdapter2, 0));
                    imageView.setOnClickListener(new LimitDialogClickListenerAlt(mediaAdapter2, 1));
                    // Toggle: select if fewer than the 500 cap are selected, else clear and leave
                    // select mode.
                    if (mediaAdapter2.activity.selectedItems.size() < Math.min(500, list.size())) {
                        mediaAdapter2.activity.selectedItems.clear();
                        // Example: with 700 items and none selected, 0 < 500, so items 0 to 499
                        // are selected and the selection bar is shown; the next click clears them
                        // and leaves select mode.
                        mediaAdapter2.activity.selectedItems.addAll(list.subList(0, Math.min(500, list.size())));
                        mediaAdapter2.activity.showSelectionBar();
                    } else {
                        mediaAdapter2.activity.selectedItems.clear();
                        mediaAdapter2.activity.hideSelectMode();
                    }
                    mediaAdapter2.notifyDataSetChanged();
                    TextView textView4 = MainActivity.totalText;
                    // The selected count goes to MainActivity.totalText with " /", and the list
                    // size goes to totalText1.
                    CommonHelper.setCountTextList(mediaAdapter2.activity.selectedItems, new StringBuilder(), " /", textView4);
                    TextView textView5 = MainActivity.totalText1;
                    CommonHelper.setCountTextList(list, new StringBuilder(), " ", textView5);
                    return;
                }


                // At 500 items or fewer, the whole list is selected unless everything already is,
                // in which case the selection is cleared.
                if (mediaAdapter2.activity.selectedItems.size() < list.size()) {
                    mediaAdapter2.activity.selectedItems.clear();
                    mediaAdapter2.activity.selectedItems.addAll(list);
                    mediaAdapter2.activity.showSelectionBar();
                } else {
                    mediaAdapter2.activity.selectedItems.clear();
                    mediaAdapter2.activity.hideSelectMode();
                }
                mediaAdapter2.notifyDataSetChanged();
                TextView textView6 = MainActivity.totalText;
                CommonHelper.setCountTextList(mediaAdapter2.activity.selectedItems, new StringBuilder(), " /", textView6);
                TextView textView7 = MainActivity.totalText1;
                CommonHelper.setCountTextList(list, new StringBuilder(), " ", textView7);
                return;
            case 3:

                // Codes 3 and 4 both behave as a back press.
                showPrivateDataActivity.onBackPressed();
                return;
            case 4:

                showPrivateDataActivity.onBackPressed();
                return;
            default:

                // Any other code moves the selected items with MoveFilesTask code 5, and only
                // shows a toast when nothing is selected.
                if (showPrivateDataActivity.selectedItems.size() > 0) {
                    new MoveFilesTask(showPrivateDataActivity, 5).execute(new Void[0]);
                    return;
                } else {
                    Toast.makeText(showPrivateDataActivity.getApplicationContext(), showPrivateDataActivity.getString(R.string.txt_no_item_selected), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}

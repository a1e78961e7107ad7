/*
 * Serves two roles for the folder screen. As a popup callback it inflates the folder menu and
 * wires its columns, sort and select rows. As a path-pick callback it moves the activity's
 * selected items to the chosen destination. An actionType of 1 records the destination, then
 * either queues files for a worker runnable on API 30 or higher or starts a MoveFilesTask on lower
 * levels. Any other value checks the folder and starts a FolderMoveTask. Both paths show the
 * progress dialog first and rely on the activity's selectedItems and pendingFiles.
 */
package com.telvebex.privategallery.album;

import android.os.Build;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.constant.OnCustomPopupWindowListener;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;

public final class PopupActionListener implements OnCustomPopupWindowListener, CustomDialogCallback {
   public final int actionType;
   public final ShowFolderItemActivity activity;

   public PopupActionListener(ShowFolderItemActivity showFolderItemActivity, int i) {
      this.actionType = i;
      this.activity = showFolderItemActivity;
   }

   @Override
   public Object getBinding() {
      return FolderMenuBinding.inflate(this.activity.getLayoutInflater());
   }

   @Override
   public void onDialogBind(Object obj, PopupWindow popupWindow) {
      FolderMenuBinding folderMenuBinding = (FolderMenuBinding) obj;
      // Each row gets a PopupClickListener with its own code (0 columns, 1 sort, 2 select), and
      // the popup window is handed along as well.
      folderMenuBinding.columnsLayout.setOnClickListener(new PopupClickListener(this, popupWindow, 0));
      folderMenuBinding.sortByLayout.setOnClickListener(new PopupClickListener(this, popupWindow, 1));
      // The create-folder row is hidden (GONE) in this menu.
      folderMenuBinding.createFolderLayout.setVisibility(8);
      folderMenuBinding.selectLayout.setOnClickListener(new PopupClickListener(this, popupWindow, 2));
   }

   @Override
   public void onPathPicked(String str) {
      int size = 0;
      switch (this.actionType) {
         case 1:
            ShowFolderItemActivity showFolderItemActivity = this.activity;
            showFolderItemActivity.bottomSheetDialog.dismiss();
            // The destination and rcode 2 are recorded on the activity before any move begins.
            showFolderItemActivity.destinationPath = str;
            showFolderItemActivity.bottomSheetDialog.dismiss();
            showFolderItemActivity.rcode = 2;
            if (Build.VERSION.SDK_INT >= 30) {
               // The progress dialog is shown before the selected items are queued.
               showFolderItemActivity.showProgressDialog();
               ArrayList arrayList = showFolderItemActivity.selectedItems;
               // Converts each selected item's file path to a File and appends it to whatever
               // pendingFiles already holds; for example, three selected items add three entries.
               while (true) {
                  int size1 = arrayList.size();
                  ArrayList arrayList2 = showFolderItemActivity.pendingFiles;
                  if (size >= size1) {
                     break;
                  }
                  arrayList2.add(new File(((MediaModel) arrayList.get(size)).getFilePath()));
                  size++;
               }
               // The queued files are handed to ActionRunnable2 with code 29, which runs on a
               // worker thread.
               ShowFolderItemActivity.runOnWorkerThread(new ActionRunnable2(this, 29));
            } else {
               showFolderItemActivity.showProgressDialog();
               // Below API 30 the move is done by MoveFilesTask, which receives the picked path
               // and mode 4.
               new MoveFilesTask(showFolderItemActivity, str, 4).execute(new Void[0]);
            }
            showFolderItemActivity.adapter.notifyDataSetChanged();
            break;
         default:
            ShowFolderItemActivity showFolderItemActivity2 = this.activity;
            showFolderItemActivity2.bottomSheetDialog.dismiss();
            showFolderItemActivity2.showProgressDialog();
            ArrayList arrayList3 = showFolderItemActivity2.selectedItems;
            ArrayList arrayList4 = showFolderItemActivity2.pendingFiles;
            while (true) {
               int size2 = arrayList3.size();
               if (size >= size2) {
                  break;
               }
               arrayList4.add(new File(((MediaModel) arrayList3.get(size)).getFilePath()));
               size++;
            }
            // For any other action type, the path must name an existing directory before
            // FolderMoveTask receives the queued files.
            File file = new File(str);
            // A missing path, or one that is not a directory, closes the progress dialog and shows
            // a toast; the queued files stay in pendingFiles.
            if (file.exists() && file.isDirectory()) {
               new FolderMoveTask(showFolderItemActivity2, arrayList4, file).execute(new Void[0]);
            } else {
               showFolderItemActivity2.dismissProgressDialog();
               Toast.makeText(showFolderItemActivity2, showFolderItemActivity2.getResources().getString(R.string.txt_destination_file), 0).show();
            }
            break;
      }
   }
}

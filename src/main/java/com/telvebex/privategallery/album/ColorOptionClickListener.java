/*
 * Serves two unrelated click roles chosen by type. Types 0 to 2 mark one of three options in a
 * move dialog on OpenImageActivity, and any other type deletes a media item from a status list.
 * target and item are cast according to the type, so the objects passed in must match it or the
 * click throws ClassCastException.
 */
package com.telvebex.privategallery.album;

import android.os.Environment;
import android.view.View;

import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;

public final class ColorOptionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object item;
    // Image resource for the option cases, list position for the delete case
    public final int value;

    /**
     * The argument order differs from the field order: the second argument becomes value and the
     * third becomes type.
     */
    public ColorOptionClickListener(Object obj, int i, int i2, Object obj2) {
        this.type = i2;
        this.target = obj;
        this.item = obj2;
        this.value = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OpenImageActivity openImageActivity = (OpenImageActivity) this.target;
                MoveDialogBinding moveDialogBinding = (MoveDialogBinding) this.item;
                // The icons are reset first and the chosen one is set afterwards; reversing the
                // order would overwrite the selection. resultCount records the choice as 0, 1 or
                // 2.
                openImageActivity.setUnselectedIcons(moveDialogBinding);
                moveDialogBinding.optionImage3.setImageResource(this.value);
                openImageActivity.resultCount = 0;
                return;
            case 1:
                OpenImageActivity openImageActivity2 = (OpenImageActivity) this.target;
                MoveDialogBinding moveDialogBinding2 = (MoveDialogBinding) this.item;
                openImageActivity2.setUnselectedIcons(moveDialogBinding2);
                moveDialogBinding2.optionImage4.setImageResource(this.value);
                openImageActivity2.resultCount = 1;
                return;
            case 2:
                OpenImageActivity openImageActivity3 = (OpenImageActivity) this.target;
                MoveDialogBinding moveDialogBinding3 = (MoveDialogBinding) this.item;
                openImageActivity3.setUnselectedIcons(moveDialogBinding3);
                moveDialogBinding3.optionImage2.setImageResource(this.value);
                openImageActivity3.resultCount = 2;
                return;
            default:
                StatusItemHolder statusItemHolder = (StatusItemHolder) this.target;
                // Deletes through fileHider first, then removes the list entry. remove receives an
                // int, so it removes by position, and value must still be the item's index in
                // items at click time.
                statusItemHolder.fragment.fileHider.deleteTask(((MediaModel) this.item).getFilePath());
                statusItemHolder.items.remove(this.value);
                statusItemHolder.notifyDataSetChanged();
                // Also removes a copy with the same file name in a DCIM subfolder named by the
                // app_name1 string; a missing copy is skipped.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + statusItemHolder.fragment.getResources().getString(R.string.app_name1) + File.separator + ((MediaModel) this.item).getFileName());
                File file2 = new File(file.getAbsolutePath());
                if (file2.exists()) {
                    file2.delete();
                }
                // Swaps the empty-state layout and the list by the remaining count; for example,
                // deleting the last item shows noDataLayout and hides recyclerView.
                if (statusItemHolder.items.size() == 0) {
                    statusItemHolder.fragment.noDataLayout.setVisibility(0);
                    statusItemHolder.fragment.recyclerView.setVisibility(8);
                    return;
                }
                statusItemHolder.fragment.noDataLayout.setVisibility(8);
                statusItemHolder.fragment.recyclerView.setVisibility(0);
                return;
        }
    }
}

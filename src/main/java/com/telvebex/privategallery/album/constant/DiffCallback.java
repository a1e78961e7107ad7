/*
 * Tells DiffUtil how an old and a new list of SavedStatusesModel line up, matching items by the
 * file name at the end of each model's path.
 */
package com.telvebex.privategallery.album.constant;

import androidx.recyclerview.widget.DiffUtil;

import com.telvebex.privategallery.album.model.SavedStatusesModel;

import java.io.File;
import java.util.ArrayList;

public class DiffCallback extends DiffUtil.Callback {

    private ArrayList<SavedStatusesModel> oldModels;
    private ArrayList<SavedStatusesModel> newModels;

    /**
     * The new list comes first and the old list second, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public DiffCallback(ArrayList<SavedStatusesModel> newModels, ArrayList<SavedStatusesModel> oldModels) {
        this.newModels = newModels;
        this.oldModels = oldModels;

    }

    @Override
    public int getOldListSize() {
        return oldModels.size();
    }

    @Override
    public int getNewListSize() {
        return newModels.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        SavedStatusesModel savedStatusesModel =  oldModels.get(oldItemPosition);
        SavedStatusesModel savedStatusesModel2  = newModels.get(newItemPosition);
        File file1 = new File(savedStatusesModel.getFilePath());
        File file2 = new File(savedStatusesModel2.getFilePath());

        // Only the last path segment is compared, so /a/x.jpg and /b/x.jpg count as the same item.
        return file1.getName().equals(file2.getName());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Because this is false, every matched pair gets a change notification and is rebound.
        return false;
    }
}

/*
 * Loads the favourites from the database off the main thread, then builds the grid for the
 * favourites screen. onPreExecute shows the progress view and doInBackground reads all favourites
 * into the activity's favouriteList. onPostExecute installs a three-column grid, a new
 * FavouriteAdapter over that same list, the saved view mode and the empty-state view.
 */
package com.telvebex.privategallery.album;

import android.os.AsyncTask;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;
import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public final class LoadFavouritesTask extends AsyncTask<Void, Void, List<MediaModel>> {
    public final FavouriteActivity activity;

    public LoadFavouritesTask(FavouriteActivity favouriteActivity) {
        this.activity = favouriteActivity;
    }

    @Override // android.os.AsyncTask
    public final List<MediaModel> doInBackground(Void[] voidArr) {
        FavouriteActivity favouriteActivity = this.activity;
        List<MediaModel> allFavorites = favouriteActivity.databaseHelper.getAllFavorites();
        // The cast requires getAllFavorites to return an ArrayList. favouriteList and the
        // adapter's items become the same list object.
        favouriteActivity.favouriteList = (ArrayList) allFavorites;
        return allFavorites;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(List<MediaModel> list) {
        List<MediaModel> list2 = list;
        super.onPostExecute(list2);
        FavouriteActivity favouriteActivity = this.activity;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(favouriteActivity, 3);
        favouriteActivity.layoutManager = gridLayoutManager;
        ((CustomeScrollRecyclerView) favouriteActivity.binding.list).setLayoutManager(gridLayoutManager);
        // The activity is passed as both the owner and the context; creating the adapter also
        // resets selectedItems.
        FavouriteAdapter favouriteAdapter = new FavouriteAdapter(favouriteActivity, favouriteActivity, list2);
        favouriteActivity.adapter = favouriteAdapter;
        ((CustomeScrollRecyclerView) favouriteActivity.binding.list).setAdapter(favouriteAdapter);
        // The saved "prefViewAsFavouriteItem" value is applied through setViewMode, together with
        // the grid manager created above.
        int i = Utils.getInstance().getInt(favouriteActivity, "prefViewAsFavouriteItem");
        favouriteActivity.viewMode = i;
        favouriteActivity.setViewMode(i, favouriteActivity.layoutManager);
        // An empty result shows the container view and a non-empty one hides it.
        if (list2.isEmpty()) {
            favouriteActivity.binding.container.setVisibility(0);
        } else {
            favouriteActivity.binding.container.setVisibility(8);
        }
        favouriteActivity.binding.progress.setVisibility(8);
        // The database helper is closed once the list is on screen.
        favouriteActivity.databaseHelper.close();
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
        this.activity.binding.progress.setVisibility(0);
    }
}

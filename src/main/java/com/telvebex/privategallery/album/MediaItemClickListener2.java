/*
 * Handles a tap on one favourites cell. In selection mode it toggles that item in the shared
 * selection, capped at 500; otherwise it opens the preview screen at this position. The preview
 * gets the whole list as JSON through SharedPreferences, and only the position and source tag as
 * intent extras.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.model.MediaModel;

public final class MediaItemClickListener2 implements View.OnClickListener {
    public final FavouriteAdapter adapter;
    public final MediaModel model;
    public final int position;

    public MediaItemClickListener2(FavouriteAdapter favouriteAdapter, MediaModel mediaModel, int i) {
        this.adapter = favouriteAdapter;
        this.model = mediaModel;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FavouriteAdapter favouriteAdapter = this.adapter;
        FavouriteActivity favouriteActivity = favouriteAdapter.activity;
        if (favouriteActivity.adapter.activity.isSelecting) {
            if (favouriteActivity.selectedItems.contains(this.model)) {
                favouriteAdapter.activity.selectedItems.remove(this.model);
            } else {
                // Adding stops at exactly 500: with 499 selected, a tap adds the 500th, and the
                // next tap on an unselected item only shows the limit toast. Removing still works.
                if (favouriteAdapter.activity.selectedItems.size() == 500) {
                    Toast.makeText(favouriteAdapter.activity, favouriteAdapter.activity.getResources().getString(R.string.limitetext5000), 0).show();
                    return;
                }
                favouriteAdapter.activity.selectedItems.add(this.model);
            }
            // Only this cell is rebound, then the title and subtitle counts are rewritten.
            favouriteAdapter.notifyItemChanged(this.position);
            TextView textView = favouriteAdapter.activity.binding.titleText;
            StringBuilder builder = new StringBuilder();
            CommonHelper.setCountTextList(favouriteAdapter.activity.selectedItems, builder, " /", textView);
            TextView textView2 = favouriteAdapter.activity.binding.subtitleText;
            StringBuilder builder2 = new StringBuilder();
            CommonHelper.setCountText(favouriteAdapter.items, builder2, " ", textView2);
            return;
        }
        String json = new Gson().toJson(favouriteAdapter.items);
        SharedPreferences.Editor edit = favouriteAdapter.context.getSharedPreferences("WADB", 0).edit();
        edit.putString("MyData", json);
        // commit writes synchronously, so the list is stored before PreviewActivity is started.
        edit.commit();
        try {
            Intent intent = new Intent(favouriteAdapter.context, PreviewActivity.class);
            // pos indexes into the list serialized above, which is the adapter's full item list.
            intent.putExtra("pos", this.position);
            intent.putExtra("from", "Favourite");
            favouriteAdapter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles a tap on one cell of the private-data grid, taking one of two paths depending on the
 * select-mode flag reached through the adapter's activity. In select mode the tap toggles the item
 * in the activity's shared selectedItems list, which is capped at 500 entries. It then rebinds
 * that one cell and rewrites the title count from the selection and the subtitle count from the
 * adapter's items. Outside select mode it serialises the adapter's whole item list with Gson into
 * the "WADB" preferences under "MyData", then opens PrivateViewActivity with only the tapped
 * position as the "pos" extra.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telvebex.privategallery.album.activity.PrivateViewActivity;

public final class ItemClickListener3 implements View.OnClickListener {
    public final MediaAdapter2 adapter;
    public final MediaItem3 item;
    /**
     * Adapter position captured when the cell was bound; it names both the cell redrawn after a
     * toggle and the "pos" extra.
     */
    public final int position;

    public ItemClickListener3(MediaAdapter2 mediaAdapter2, MediaItem3 mediaItem3, int i) {
        this.adapter = mediaAdapter2;
        this.item = mediaItem3;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MediaAdapter2 mediaAdapter2 = this.adapter;
        MediaItem3 mediaItem3 = this.item;
        // The flag is read through the adapter's activity, then that activity's adapter, then that
        // adapter's activity; its value alone decides toggle versus open.
        if (mediaAdapter2.activity.adapter.activity.selectMode) {
            if (mediaAdapter2.activity.selectedItems.contains(mediaItem3)) {
                mediaAdapter2.activity.selectedItems.remove(mediaItem3);
            } else if (mediaAdapter2.activity.selectedItems.size() == 500) {
                // Reached only when adding a new item while the list holds exactly 500; the toast
                // shows and the early return skips the redraw, so nothing changes.
                Toast.makeText(mediaAdapter2.activity, mediaAdapter2.activity.getResources().getString(R.string.limitetext5000), 0).show();
                return;
            } else {
                mediaAdapter2.activity.selectedItems.add(mediaItem3);
            }
            // Only this cell is rebound, so its tick image is recomputed from contains() in
            // onBindViewHolder.
            mediaAdapter2.notifyItemChanged(this.position);
            CommonHelper.setCountTextList(mediaAdapter2.activity.selectedItems, new StringBuilder(), " /", mediaAdapter2.activity.binding.titleText);
            CommonHelper.setCountTextList(mediaAdapter2.items, new StringBuilder(), " ", mediaAdapter2.activity.binding.subtitleText);
            return;
        }
        String jsonString = new Gson().toJson(mediaAdapter2.items);
        SharedPreferences.Editor edit = mediaAdapter2.context.getSharedPreferences("WADB", 0).edit();
        edit.putString("MyData", jsonString);
        // commit() writes synchronously, so the JSON is stored before startActivity below runs.
        edit.commit();
        // A failure to start the viewer is only logged; the preferences write above has already
        // happened by then.
        try {
            Intent intent = new Intent(mediaAdapter2.context, PrivateViewActivity.class);
            intent.putExtra("pos", this.position);
            mediaAdapter2.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

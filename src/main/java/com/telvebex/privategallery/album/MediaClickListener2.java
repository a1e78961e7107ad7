/*
 * Handles a tap on a photo cell: in selection mode it toggles the tapped model in the shared
 * selection, otherwise it saves the whole list and opens PreviewActivity at the tapped position.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.model.MediaModel;

public final class MediaClickListener2 implements View.OnClickListener {
    public final MediaAdapter adapter;

    public final MediaModel model;
    public final int position;

    public MediaClickListener2(MediaAdapter mediaadapter, MediaModel mediaModel, int i) {
        this.adapter = mediaadapter;
        this.model = mediaModel;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (PhotoFragment.photoAdapter.fragment.isInBackground) {
            if (PhotoFragment.selectedPaths.contains(model)) {
                PhotoFragment.selectedPaths.remove(model);
            } else if (PhotoFragment.selectedPaths.size() == 500) {
                Toast.makeText(adapter.fragment.getActivity(), adapter.fragment.getActivity().getResources().getString(R.string.limitetext5000), 0).show();
                return;
            } else {
                PhotoFragment.selectedPaths.add(model);
            }
            adapter.notifyItemChanged(position);
            CommonHelper.setCountTextList(PhotoFragment.selectedPaths, new StringBuilder(), " /", MainActivity.totalText);
            CommonHelper.setCountText(adapter.items, new StringBuilder(), " ", MainActivity.totalText1);
            return;
        }
        // The full item list, not just the tapped model, is stored as JSON under MyData in the
        // private WADB preferences; the intent itself carries only the index, a slideshow value of
        // 1 and the source name.
        String json = new Gson().toJson(adapter.items);
        SharedPreferences.Editor edit = adapter.context.getSharedPreferences("WADB", 0).edit();
        edit.putString("MyData", json);
        edit.apply();
        try {
            Intent intent = new Intent(adapter.context, PreviewActivity.class);
            intent.putExtra("pos", position);
            intent.putExtra("slideshow", 1);
            intent.putExtra("from", "PhotoFragment");
            adapter.context.startActivity(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}

/*
 * Handles a tap on one grid cell. In selection mode it toggles the cell's model in the activity's
 * selectedItems, capped at 500, then redraws that cell and the two count labels. Otherwise it
 * saves the adapter's whole media list as JSON in shared preferences, closes the search bar if it
 * is open, and opens PreviewActivity at the tapped position.
 */
package com.telvebex.privategallery.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;

import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.List;

public final class MediaClickListener3 implements View.OnClickListener {
    public final MediaGridAdapter2 adapter;
    public final MediaModel model;
    /**
     * Adapter position captured when the listener was made; used both to redraw the cell and as
     * the preview start index.
     */
    public final int position;

    public MediaClickListener3(MediaGridAdapter2 adapter,
                               MediaModel model,
                               int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
       Intent intent;
        ShowFolderItemActivity activity = adapter.activity;
        activity.hideKeyboard(activity);

        if (activity.adapter.activity.selectionMode) {
            if (activity.selectedItems.contains(model)) {
                activity.selectedItems.remove(model);
            } else {
                // Removing is always allowed, but adding stops at 500: with 500 already selected,
                // a new tap shows a short toast and returns before the redraw.
                if (activity.selectedItems.size() == 500) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.limitetext5000), 0).show();
                    return;
                }
                activity.selectedItems.add(model);
            }
            adapter.notifyItemChanged(position);
             // CommonHelper writes text from the selected list into txtDate and from the full list
             // into txtTime, with " /" and " " passed as the separators.
             CommonHelper.setCountTextList(activity.selectedItems,new StringBuilder(), " /", activity.binding.txtDate);
             CommonHelper.setCountText(adapter.mediaList,new StringBuilder(), " ", activity.binding.txtTime);

        } else {

            String fromTopText = "ShowFoler";
            Gson gsonHelper = new Gson();
            List<?> list = adapter.mediaList;
            // The list is stored under key MyData in the private WADB preferences before the
            // activity starts; apply updates the in-memory preferences at once and writes to disk
            // later.
            String json = gsonHelper.toJson(list);
            SharedPreferences.Editor edit = adapter.context.getSharedPreferences("WADB", Context.MODE_PRIVATE).edit();
            edit.putString("MyData", json);
            edit.apply();
            LinearLayout layoutSearch = (LinearLayout)activity.binding.llMore;
            // Visibility 0 is VISIBLE: an open search bar is swapped back for the slide bar, its
            // text cleared and the keyboard hidden before leaving.
            if (layoutSearch.getVisibility() == 0) {
                LinearLayout headerLayout = activity.binding.llSlideBar;
                headerLayout.setVisibility(View.VISIBLE);
                LinearLayout searchLayout  = activity.binding.llMore;
                searchLayout.setVisibility(View.GONE);
                ((EditText)activity.binding.viewStatus).setText("");
                @SuppressLint("WrongConstant") InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(((EditText)(activity.binding.viewStatus)).getWindowToken(), 0);
            }
            try {
                intent =  new Intent(adapter.context, PreviewActivity.class);
                intent.putExtra("pos", position);
                intent.putExtra("from", fromTopText);
                intent.putExtra("slideshow", 1);

                adapter.context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Handles a tap on one item of the video grid. In selection mode, it toggles the item in the
 * shared VideoFragment.moveFileList and refreshes both count labels. Otherwise, it saves the
 * adapter's whole item list as JSON in shared preferences and opens PreviewActivity at the tapped
 * position.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;

public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaGridAdapter3 adapter;
    public final MediaModel model;
    public final int position;

    public MediaItemClickListener(MediaGridAdapter3 adapter, MediaModel media, int position) {
        this.adapter = adapter;
        this.model = media;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
       // Selection mode is read from the adapter held statically by VideoFragment, not from this
       // listener's own adapter.
       if(VideoFragment.adapter.host.isSelectionMode){
           ArrayList list = VideoFragment.moveFileList;
           // A second tap on a selected item removes it; contains and remove rely on MediaModel
           // equality.
           if(list.contains(this.model)){
               list.remove(model);
           }else{
               // With 500 items already selected, a tap shows a toast and returns before the row
               // or labels are touched.
               if(list.size()==500){
                   Toast.makeText(this.adapter.host.getActivity(), this.adapter.host.getActivity().getResources().getString(R.string.limitetext5000), Toast.LENGTH_SHORT).show();
                   return;
               }
                list.add(this.model);
           }
           // Only the tapped row is redrawn so its selection state shows.
           this.adapter.notifyItemChanged(position);
           TextView textView = MainActivity.totalText;
           // One label is built from the selection list with a " /" suffix and the other from all
           // adapter items.
           CommonHelper.setCountTextList(list, new StringBuilder(), " /", textView);
           TextView textView1 = MainActivity.totalText1;
           CommonHelper.setCountText(this.adapter.items, new StringBuilder(), " ", textView1);
       }else{
           // The list travels through SharedPreferences under "MyData" instead of the intent, and
           // commit() writes it synchronously before the preview starts.
           String mydata = new Gson().toJson(this.adapter.items);
           SharedPreferences appSharedPrefs = this.adapter.context.getSharedPreferences("WADB", 0);
           SharedPreferences.Editor editor = appSharedPrefs.edit();
           editor.putString("MyData", mydata);
           editor.commit();
           try {
               Intent intent = new Intent(adapter.context, PreviewActivity.class);
               // PreviewActivity gets the index into that stored list plus a "VideoFragment"
               // origin tag.
               intent.putExtra("pos",position);
               intent.putExtra("from","VideoFragment");
               adapter.context.startActivity(intent);
               // The flag is set only if startActivity returned without throwing.
               PrefsManager.getInstance().putBoolean2("onvideofragment",true);
           } catch (Exception e) {
               e.printStackTrace();
           }
       }


    }
}

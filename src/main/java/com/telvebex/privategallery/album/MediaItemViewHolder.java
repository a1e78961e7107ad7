/*
 * Holds one grid cell's root view together with its thumbnail, selection and video-duration views,
 * which the adapter looks up once when it creates the holder.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
   public TextView durationText;
   public LinearLayout durationLayout;
   public LinearLayout selectLayout;
   public ImageView selectIcon;
   public ImageView thumbnailView;

   public MediaItemViewHolder(View view) {
      super(view);
   }
}

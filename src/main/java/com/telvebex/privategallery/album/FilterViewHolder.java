/*
 * Holds the border, thumbnail and name views of one filter row. FilterAdapter.onCreateViewHolder
 * sets these fields after construction, so they stay null until it has done so.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
   public RelativeLayout border;
   public ImageView imageView;
   public TextView nameView;

   public FilterViewHolder(View itemView) {
      super(itemView);
   }
}

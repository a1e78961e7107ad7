/*
 * Keeps the image and label views of one album item, found by id once when the holder is built, so
 * binding needn't search the layout again.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AlbumItemHolder extends RecyclerView.ViewHolder {
    public final TextView labelView;
    public final ImageView imageView;

    public AlbumItemHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        labelView = itemView.findViewById(R.id.labelsTextView);
    }
}

/*
 * Keeps the circular image view of one place item, found once by id; PlaceAdapter inflates
 * item_imageplace for it and loads thumbnails into it.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemImageHolder extends RecyclerView.ViewHolder {
    public final CircleImageView imageView;

    public ItemImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
    }

}

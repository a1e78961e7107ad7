/*
 * Holds one grid item's image view and labels text view. Both are looked up once when the holder
 * is built, so binding can reuse them without calling findViewById again.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelledImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView labelsView;

    public LabelledImageViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.imageView);
        this.labelsView = (TextView) view.findViewById(R.id.labelsTextView);
    }
}

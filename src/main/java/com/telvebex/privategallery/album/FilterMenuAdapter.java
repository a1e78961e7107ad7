/*
 * Feeds a RecyclerView with filter menu entries. Each row is inflated from the control layout, and
 * its icon and label views are looked up once and stored in a ControlViewHolder. Binding then
 * copies the item's icon resource and label into those views.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.ImageEditorActivity;

import java.util.ArrayList;

public final class FilterMenuAdapter extends RecyclerView.Adapter {
    /**
     * Serves as the inflation context; it must be set before the first row is created.
     */
    public ImageEditorActivity activity;
    /**
     * Must hold FilterMenuItem objects and be set before the list is laid out, because
     * getItemCount dereferences it.
     */
    public ArrayList items;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ControlViewHolder controlViewHolder = (ControlViewHolder) viewHolder;
        controlViewHolder.imageView.setImageResource(((FilterMenuItem) this.items.get(i)).iconResId);
        controlViewHolder.textView.setText(((FilterMenuItem) this.items.get(i)).label);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.adapter_control, viewGroup, false);
        ControlViewHolder controlViewHolder = new ControlViewHolder(inflate);
        // Looking the views up here rather than in onBindViewHolder means recycled rows skip
        // repeated findViewById calls.
        controlViewHolder.imageView = (ImageView) inflate.findViewById(R.id.imgControl);
        controlViewHolder.textView = (TextView) inflate.findViewById(R.id.txtName);
        return controlViewHolder;
    }
}

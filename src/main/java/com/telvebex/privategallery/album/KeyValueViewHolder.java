/*
 * Row holder that looks up its key and value TextViews once at construction. Either one is null if
 * the inflated row lacks that id.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.TextView;

public final class KeyValueViewHolder extends ItemViewHolderBase {
    public final TextView keyView;
    public final TextView valueView;

    public KeyValueViewHolder(View view) {
        super(view);
        this.keyView = (TextView) view.findViewById(WidgetIds.key);
        this.valueView = (TextView) view.findViewById(WidgetIds.value);
    }
}

/*
 * Title row holder that registers itself as the click listener for the whole row and caches its
 * title TextView.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends ClickableViewHolderBase {
    public final TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        this.titleView = (TextView) view.findViewById(WidgetIds.prefs_title);
    }
}

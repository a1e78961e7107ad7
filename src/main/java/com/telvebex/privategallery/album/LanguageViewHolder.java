/*
 * Row holder for the language list; its three view fields start null, and
 * LanguageAdapter.onCreateViewHolder fills them right after construction.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout mainLayout;
    public ImageView languageIcon;
    public TextView languageName;

    public LanguageViewHolder(View view) {
        super(view);
    }
}

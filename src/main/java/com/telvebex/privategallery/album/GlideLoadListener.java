/*
 * Glide request listener shared by the place and album adapters, where kind picks which adapter
 * type the stored adapter is cast to when a load fails. Both callbacks return false, so Glide
 * carries on with its normal handling: it applies its own failure handling to the target on error,
 * and delivers the image to the target on success.
 */
package com.telvebex.privategallery.album;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideLoadListener implements RequestListener<Drawable> {
    public final RecyclerView.Adapter activity;
    public final int kind;

    public GlideLoadListener(int kind, RecyclerView.Adapter adapter) {
        this.kind = kind;
        this.activity = adapter;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target<Drawable> target, boolean b) {
        // kind 0 requires a PlaceAdapter and any other value an AlbumSectionAdapter; a mismatched
        // adapter throws ClassCastException here.
        switch (kind){
            case 0:
                FragmentActivity placeActivity = ((PlaceAdapter) activity).activity;
                break;
            default:
                FragmentActivity albumActivity = ((AlbumSectionAdapter) activity).activity;
                break;
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
        switch (kind){
            case 0:
                break;
            default:
                break;
        }return false;
    }
}

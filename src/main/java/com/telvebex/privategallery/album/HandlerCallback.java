/*
 * Handler callback for CategoryViewActivity. On any message it finds the activity's RecyclerView
 * and gives it a three-column grid. It then posts CategorySetupTask 100 ms later to attach the
 * adapter. Returning false lets the Handler still run its own handleMessage.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.place.CategoryViewActivity;

public final class HandlerCallback implements Handler.Callback {
    public final CategoryViewActivity activity;

    public HandlerCallback(CategoryViewActivity categoryViewActivity) {
        this.activity = categoryViewActivity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        CategoryViewActivity categoryViewActivity = this.activity;
        categoryViewActivity.recyclerView = (RecyclerView) categoryViewActivity.findViewById(R.id.recyclerView);
        categoryViewActivity.recyclerView.setLayoutManager(new GridLayoutManager(categoryViewActivity, 3));
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        new Handler().postDelayed(new CategorySetupTask(this), 100L);
        return false;
    }
}

/*
 * Stateless click listener that forwards each click, with the clicked view, to
 * Firebase_remote_confing_class.onUpdateClick.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

public final class UpdateClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Firebase_remote_confing_class.onUpdateClick(view);
    }
}

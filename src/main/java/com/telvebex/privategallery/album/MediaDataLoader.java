/*
 * Runnable that picks its work by a type code: 2 loads all media data through MediaGettingHelper,
 * and any other value writes the profile through ProfileInstaller.
 */
package com.telvebex.privategallery.album;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.telvebex.privategallery.album.constant.MediaGettingHelper;

public final class MediaDataLoader implements Runnable {

    public final int type;
    public final Context context;

    public MediaDataLoader(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2:
                MediaGettingHelper.loadAllMediaData(this.context);
                return;
            // Case 3 does the same as the default branch, so every code except 2 ends in
            // writeProfile.
            case 3:
                ProfileInstaller.writeProfile(this.context);
                return;
            default:
                ProfileInstaller.writeProfile(this.context);
                return;
        }
    }
}

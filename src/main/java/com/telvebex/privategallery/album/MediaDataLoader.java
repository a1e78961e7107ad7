package com.telvebex.privategallery.album;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.telvebex.privategallery.album.constant.MediaGettingHelper;

/**
 * One Runnable type covering several startup jobs; type selects which one runs.
 */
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
            case 0:
                AppCompatDelegate.OooO00o(this.context);
                return;
            case 1:
                AppCompatDelegate.OooO0O0(this.context);
                return;
            case 2:
                // Type 2 loads all media data with the stored context.
                MediaGettingHelper.loadAllMediaData(this.context);
                return;
            case 3:
                ProfileInstallerInitializer.OooO0O0(this.context);
                return;
            // Every type other than 0 to 3 ends up here.
            default:
                ProfileInstallerInitializer.OooO00o(this.context);
                return;
        }
    }
}

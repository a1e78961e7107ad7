/*
 * Sets the screen orientation to match a video's size and is posted to the UI thread once that
 * size is known. Kind 0 expects target to be a DeferredActionRunnable, and any other kind expects
 * a PlaybackLoader. From either it reaches the activity. It requests landscape when width exceeds
 * height and portrait otherwise, then sizes the activity's navigationView to suit.
 */
package com.telvebex.privategallery.album;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;

public final class OrientationRunnable implements Runnable{

    public final int kind, width;
    public final int height;
    public final Runnable target;

    public OrientationRunnable(Runnable target, int width, int height, int kind) {
        this.kind = kind;
        this.target = target;
        this.width = width;
        this.height = height;

    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                // A square video such as 1080 by 1080 is not wider than tall, so it goes portrait.
                if (width > height) {
                    ((DeferredActionRunnable) target).activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
                    ((DeferredActionRunnable) target).activity.navigationView.getLayoutParams().height = 0;
                } else {
                    ((DeferredActionRunnable) target).activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
                    // On API 27 (O_MR1) the portrait navigationView also gets zero height. On
                    // every other level it takes the height returned by the activity class's
                    // getNavigationBarHeight.
                    if (VERSION.SDK_INT == VERSION_CODES.O_MR1) {
                        ((DeferredActionRunnable) target).activity.navigationView.getLayoutParams().height = 0;
                    } else {
                        ((DeferredActionRunnable) target).activity.navigationView.getLayoutParams().height = OpenVideoActivity.getNavigationBarHeight(((DeferredActionRunnable) target).activity);
                    }
                }
            break;
            // Any kind other than 0 lands here and casts target to PlaybackLoader. It uses
            // VideoPlayerActivity's getNavigationBarHeight instead of OpenVideoActivity's.
            default:
                if (width > height) {
                    ((PlaybackLoader) target).activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
                    ((PlaybackLoader) target).activity.navigationView.getLayoutParams().height = 0;
                } else {
                    ((PlaybackLoader) target).activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
                    if (VERSION.SDK_INT == VERSION_CODES.O_MR1) {
                        ((PlaybackLoader) target).activity.navigationView.getLayoutParams().height = 0;
                    } else {
                        ((PlaybackLoader) target).activity.navigationView.getLayoutParams().height = VideoPlayerActivity.getNavigationBarHeight(((PlaybackLoader) target).activity);
                    }
                }
                break;
        }
    }
}

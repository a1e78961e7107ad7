/*
 * Sets the activity's wallpaperFile as the device wallpaper through WallpaperManager.setStream, in
 * one of three modes. Mode 0 targets the home screen and mode 1 the lock screen through the
 * four-argument setStream, while any other mode uses the one-argument form. On success each mode
 * dismisses the progress dialog and finishes the activity, then runs a DelayedAction numbered 4, 5
 * or 6 after 50 ms. An IOException also dismisses and finishes, but skips that action.
 */
package com.telvebex.privategallery.album;

import android.app.WallpaperManager;
import android.os.Handler;

import com.telvebex.privategallery.album.activity.ShowWallPaperActivity;

import java.io.FileInputStream;
import java.io.IOException;

public final class WallpaperSetTask implements Runnable {
    /**
     * 0 is home screen, 1 lock screen, and any other value uses the one-argument call.
     */
    public final int mode;
    public final ShowWallPaperActivity activity;

    public WallpaperSetTask(ShowWallPaperActivity showWallPaperActivity, int i) {
        this.mode = i;
        this.activity = showWallPaperActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.mode;
        ShowWallPaperActivity showWallPaperActivity = this.activity;
        switch (i2) {
            case 0:
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(showWallPaperActivity);
                try {
                    // With a null wallpaperFile nothing is set and neither dismiss nor finish
                    // runs.
                    if (showWallPaperActivity.wallpaperFile != null) {
                        // Arguments are a null crop hint, so the whole image is used, allowBackup
                        // true, and 1, which is WallpaperManager.FLAG_SYSTEM.
                        wallpaperManager.setStream(new FileInputStream(showWallPaperActivity.wallpaperFile.getAbsolutePath()), null, true, 1);
                        showWallPaperActivity.progressDialog.dismiss();
                        showWallPaperActivity.finish();
                        // DelayedAction is posted after finish(), so it still runs 50 ms later on
                        // this looper while the activity is finishing.
                        new Handler().postDelayed(new DelayedAction(this, 4), 50L);
                        return;
                    }
                    return;
                } catch (IOException e) {
                    // An IOException, including a missing file from FileInputStream, closes the
                    // dialog and the screen without the follow-up action.
                    e.printStackTrace();
                    showWallPaperActivity.progressDialog.dismiss();
                    showWallPaperActivity.finish();
                    return;
                }
            case 1:
                WallpaperManager wallpaperManager2 = WallpaperManager.getInstance(showWallPaperActivity);
                try {
                    if (showWallPaperActivity.wallpaperFile != null) {
                        // Same as mode 0 but with flag 2, WallpaperManager.FLAG_LOCK.
                        wallpaperManager2.setStream(new FileInputStream(showWallPaperActivity.wallpaperFile.getAbsolutePath()), null, true, 2);
                        showWallPaperActivity.progressDialog.dismiss();
                        showWallPaperActivity.finish();
                        new Handler().postDelayed(new DelayedAction(this, 5), 50L);
                        return;
                    }
                    return;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    showWallPaperActivity.progressDialog.dismiss();
                    showWallPaperActivity.finish();
                    return;
                }
            default:
                WallpaperManager wallpaperManager3 = WallpaperManager.getInstance(showWallPaperActivity);
                try {
                    if (showWallPaperActivity.wallpaperFile != null) {
                        // The one-argument setStream passes no crop hint and no target flag.
                        wallpaperManager3.setStream(new FileInputStream(showWallPaperActivity.wallpaperFile.getAbsolutePath()));
                        showWallPaperActivity.progressDialog.dismiss();
                        showWallPaperActivity.finish();
                        new Handler().postDelayed(new DelayedAction(this, 6), 50L);
                        return;
                    }
                    return;
                } catch (IOException e3) {
                    e3.printStackTrace();
                    showWallPaperActivity.progressDialog.dismiss();
                    showWallPaperActivity.finish();
                    return;
                }
        }
    }
}

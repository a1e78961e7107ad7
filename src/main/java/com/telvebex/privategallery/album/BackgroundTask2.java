package com.telvebex.privategallery.album;

import android.os.Handler;
import android.os.Looper;

import com.telvebex.privategallery.album.activity.SplashActivity;

/**
 * Starts the splash navigation on first launch. Mode 0 runs on the worker thread SplashActivity
 * starts and hands over to the main thread as mode 1, which schedules the navigation.
 */
public final class BackgroundTask2 implements Runnable {
    /**
     * 0 posts to the main thread; any other value navigates.
     */
    public final int mode;
    public final SplashActivity activity;

    public BackgroundTask2(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // scheduleNavigation builds a Dialog and a Handler, so it must run on the main
                // thread.
                new Handler(Looper.getMainLooper()).post(new BackgroundTask2(this.activity, 1));
                return;
            default:
                // This waits SPLASH_DELAY before leaving the splash.
                this.activity.scheduleNavigation(this.activity.SPLASH_DELAY);
                return;
        }
    }
}

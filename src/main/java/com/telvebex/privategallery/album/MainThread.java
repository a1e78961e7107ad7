package com.telvebex.privategallery.album;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds a handler bound to the main looper.
 */
public abstract class MainThread {
    /**
     * The handler is bound to the main looper, so work posted through it runs on the UI thread.
     */
    public static final MainHandler mainThread = new MainHandler(new Handler(Looper.getMainLooper()));
}

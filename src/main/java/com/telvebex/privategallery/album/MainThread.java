package com.telvebex.privategallery.album;

import android.os.Handler;
import android.os.Looper;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * Holds a handler bound to the main looper.
 */
public abstract class MainThread {
    /**
     * The handler is bound to the main looper, so work posted through it runs on the UI thread.
     */
    public static final HandlerDispatcher mainThread = HandlerDispatcherKt.from(new Handler(Looper.getMainLooper()));
}

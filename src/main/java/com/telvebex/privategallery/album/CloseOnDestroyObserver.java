/*
 * Ties a Closeable to an AndroidX lifecycle: once the object is registered as an observer, close()
 * runs on ON_DESTROY.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface CloseOnDestroyObserver extends Closeable, LifecycleObserver {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}

package com.telvebex.privategallery.album;

import android.os.Looper;

/**
 * Lifecycle of one activity-retained component. RetainedComponentViewModel.onCleared calls clear()
 * when the activity's ViewModel store drops the component, on the main thread.
 */
public final class ActivityRetainedLifecycleImpl implements ActivityRetainedLifecycle, ViewModelLifecycle {
    /**
     * Set once the component has ended; a second clear() is a no-op.
     */
    private boolean cleared;

    /**
     * Marks the retained component as ended; clearing happens once, from the main thread only.
     */
    public void clear() {
        // The thread is checked before the cleared flag, so a second clear() off the main thread
        // still throws instead of returning quietly.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        if (this.cleared) {
            return;
        }
        this.cleared = true;
    }
}

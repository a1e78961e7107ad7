/*
 * Static helpers that let an activity show over the lock screen, do nothing, or create a
 * DelegateLastClassLoader that looks in dexPath before asking parent.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class WindowHelper {
    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void doNothing() {
    }

    public static DelegateLastClassLoader createClassLoader(
            String dexPath,
            ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}

package com.telvebex.privategallery.album;

import android.content.Context;

import java.util.HashMap;

/**
 * Holder of the app-wide preference store: language key, recycle-bin switch, slideshow settings,
 * saved playback speed, "_realpath" origins of moved files, SAF tree URIs and similar flags.
 * MainApp.onCreate calls init once; every screen then reads and writes through getInstance().
 */
public final class PrefsManager {
    /**
     * Renaming this opens a different file, and every saved preference is read as its default.
     */
    private static final String PREFS_NAME = "app_prefs";
    /**
     * PrefStore kind used for a SharedPreferences-backed store (source = preferences, key = store
     * name, store = map of registered defaults per store name).
     */
    private static final int KIND_PREFERENCES = 2;

    /**
     * volatile is required for the double-checked init, so another thread never sees a reference
     * to a store that is not fully built.
     */
    private static volatile PrefStore instance;

    private PrefsManager() {
    }

    /**
     * Opens the store on the application context; later calls keep the first store.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (PrefStore.LOCK) {
                // The second check, inside the lock, keeps two racing init calls from building two
                // stores.
                if (instance == null) {
                    // The application context keeps the store from holding an activity alive.
                    Context app = context.getApplicationContext();
                    // No defaults are registered, so a one-argument read falls back to false / "".
                    instance = new PrefStore(app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE), PREFS_NAME,
                            new HashMap<String, Object>(), KIND_PREFERENCES);
                }
            }
        }
    }

    /**
     * The store opened by init; throws if init has not run.
     */
    public static PrefStore getInstance() {
        // The field is read once, so the null check and the return see the same value.
        PrefStore store = instance;
        if (store == null) {
            throw new IllegalStateException("PrefsManager.init(Context) must run first (MainApp.onCreate).");
        }
        return store;
    }
}

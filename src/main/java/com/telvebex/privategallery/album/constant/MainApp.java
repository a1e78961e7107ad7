package com.telvebex.privategallery.album.constant;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvebex.privategallery.album.PrefsManager;

/**
 * The application (manifest android:name): the Hilt app whose singleton component injects the call
 * reminder receivers. It sets up, once per process, the shared preference helpers (Utils and the
 * PrefsManager store) and the analytics instance every screen logs its events to.
 */
public class MainApp extends Hilt_MainApp {
    public static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        // Hilt_MainApp injects before the platform onCreate.
        super.onCreate();
        // Both helpers are set up before any screen runs; WpStatusesUtils reads Utils.context when
        // its class first loads.
        Utils.init(this);
        PrefsManager.init(this);
        // Screens log through this static field, so it must be set before any activity is created.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
}

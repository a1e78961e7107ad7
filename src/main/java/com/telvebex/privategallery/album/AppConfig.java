package com.telvebex.privategallery.album;

import android.content.Context;

/**
 * Process-wide state of the video players and the dependency-graph lookup of the manifest
 * receivers. Each player follows the shape of the video (landscape for wide frames) until the
 * user turns the screen with its rotate button; its flag then stays set for the rest of the
 * process.
 */
public final class AppConfig {
    /**
     * OpenVideoActivity (external ACTION_VIEW videos).
     */
    public static boolean openVideoRotated;
    /**
     * VideoPlayerActivity (gallery videos).
     */
    public static boolean videoPlayerRotated;
    /**
     * WpVideoPlayerActivity (WhatsApp statuses).
     */
    public static boolean wpVideoPlayerRotated;

    /**
     * Static holder only; never instantiated.
     */
    private AppConfig() {
    }

    /**
     * The application's generated singleton component, for receivers that inject themselves
     * (BootCastReceiver, ReminderCastReceiver). The Application must be the Hilt app (MainApp),
     * which is a GeneratedComponentManager.
     */
    public static Object getComponent(Context context) {
        // The application context is taken so that a receiver's restricted context and an activity
        // context both resolve to the single application.
        Context application = context.getApplicationContext();
        // This is checked before the cast so that a wrong Application class fails with a message
        // naming that class, not with a bare ClassCastException.
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt BroadcastReceivers must be attached to an @HiltAndroidApp Application. Found: "
                    + application.getClass());
        }
        return ((GeneratedComponentManager) application).generatedComponent();
    }
}

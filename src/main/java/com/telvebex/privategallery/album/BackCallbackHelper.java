/*
 * Thin wrappers around platform calls: registering a back callback at overlay priority, casting an
 * object to OnBackInvokedCallback, and reading a Messenger extra from an Intent.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackHelper {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.OooO0O0 delegateCallback) {
        // Overlay priority puts this callback ahead of default-priority callbacks on the same
        // dispatcher.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, delegateCallback);
    }

    /**
     * Throws ClassCastException if the object is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackCallback(Object callbackObj) {
        return ((OnBackInvokedCallback) callbackObj);
    }

    public static Object getClientMessenger(Intent intent) {
        // The typed getParcelableExtra overload returns null when the extra is absent.
        return intent.getParcelableExtra(
                "ClientCallbackMessenger", Messenger.class);
    }
}

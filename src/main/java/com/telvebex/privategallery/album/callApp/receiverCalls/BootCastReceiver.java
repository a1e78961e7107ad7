package com.telvebex.privategallery.album.callApp.receiverCalls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvebex.privategallery.album.AppConfig;
import com.telvebex.privategallery.album.BootCastReceiverInjector;
import com.telvebex.privategallery.album.BootCoroutine;
import com.telvebex.privategallery.album.CallReminderRepositoryImpl;
import com.telvebex.privategallery.album.CoroutineScopeFactory;
import com.telvebex.privategallery.album.CoroutineScopeType;
import com.telvebex.privategallery.album.DispatcherRegistry;
import com.telvebex.privategallery.album.MainDispatcherHolder;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.TaskDispatcher;

/**
 * Receives boot broadcasts and starts work on the main dispatcher once BOOT_COMPLETED arrives.
 */
public final class BootCastReceiver extends BroadcastReceiver {
    // Field Injection
    public CallReminderRepositoryImpl injector;
    public volatile boolean injected = false;
    public final Object injectLock = new Object();

    // Injects the dependencies once, on the first broadcast
    public final void inject(Context context, Intent intent) {
        // Double-checked locking. The volatile flag skips the lock once injection is done, and the
        // inner check stops two threads from both injecting.
        if (!this.injected) {
            synchronized (this.injectLock) {
                if (!this.injected) {
                    // The component from AppConfig must implement BootCastReceiverInjector, or
                    // this cast throws ClassCastException.
                    BootCastReceiverInjector bootProvider = (BootCastReceiverInjector) AppConfig.getComponent(context);
                    bootProvider.injectBootCastReceiver(this);
                    this.injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.inject(context, intent);

        // Injection runs before this null check, so it still happens when the context or intent is
        // null.
        if (context != null && intent != null) {
            // Every other action is ignored.
            if (AppConfig.equalsString(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
                TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
                CoroutineScopeType scope = CoroutineScopeFactory.create(MainDispatcherHolder.mainDispatcher);

                // Launch coroutine
                PrefsManager.launchCoroutine(scope, null, null, new BootCoroutine(this, null), 3);
            }
        }
    }
}

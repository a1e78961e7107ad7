package com.telvebex.privategallery.album.callApp.receiverCalls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvebex.privategallery.album.AppConfig;
import com.telvebex.privategallery.album.CallReminderRepositoryImpl;
import com.telvebex.privategallery.album.CoroutineScopeFactory;
import com.telvebex.privategallery.album.CoroutineScopeType;
import com.telvebex.privategallery.album.DispatcherRegistry;
import com.telvebex.privategallery.album.MainDispatcherHolder;
import com.telvebex.privategallery.album.PrefStore;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.ReminderCoroutine;
import com.telvebex.privategallery.album.ReminderInjector;
import com.telvebex.privategallery.album.TaskDispatcher;

/**
 * Starts a reminder coroutine for the reminderId carried in the broadcast.
 */
public final class ReminderCastReceiver extends BroadcastReceiver {
    public static final int DEFAULT_ID = 0;
    public CallReminderRepositoryImpl reminderInjector;
    public volatile boolean injected = false;
    public final Object injectLock = new Object();

    // Injects the dependencies once, on the first broadcast
    public final void inject(Context context, Intent intent) {
        // Same double-checked locking as the boot receiver. The volatile read avoids locking after
        // the first broadcast.
        if (!this.injected) {
            synchronized (this.injectLock) {
                if (!this.injected) {
                    // The cast fails unless the application component implements ReminderInjector.
                    ReminderInjector injector = (ReminderInjector) AppConfig.getComponent(context);
                    injector.injectReminderCastReceiver(this);
                    this.injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.inject(context, intent);

        if (context != null && intent != null) {
            TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
            // Using AppConfig.plus() to combine contexts
            CoroutineScopeType scope = CoroutineScopeFactory.create(
                    AppConfig.plus(PrefsManager.getAppScope(), MainDispatcherHolder.mainDispatcher));

            PrefStore prefStore = new PrefStore(context);
            // reminderId is null when the extra is missing, and it is passed on as is.
            String reminderId = intent.getStringExtra("reminderId");

            // Calling the external `launchCoroutine` from PrefsManager
            PrefsManager.launchCoroutine(scope, null, null,
                    new ReminderCoroutine(reminderId, this, prefStore, null), 3);
        }
    }
}

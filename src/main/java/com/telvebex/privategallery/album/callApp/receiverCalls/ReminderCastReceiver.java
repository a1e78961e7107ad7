/*
 * Handles a reminder broadcast by reading its reminderId extra and launching reminderCoroutine on
 * the main dispatcher with this receiver and a new PrefStore. Before that, inject fills the
 * repository field once per receiver instance. It does so through the ReminderInjector taken from
 * the application component, behind a double-checked lock.
 */
package com.telvebex.privategallery.album.callApp.receiverCalls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvebex.privategallery.album.AppConfig;
import com.telvebex.privategallery.album.CallReminderRepositoryImpl;
import com.telvebex.privategallery.album.PrefStore;
import com.telvebex.privategallery.album.ReminderCoroutineKt;
import com.telvebex.privategallery.album.ReminderInjector;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ReminderCastReceiver extends BroadcastReceiver {
    public static final int DEFAULT_ID = 0;
    public CallReminderRepositoryImpl repository;
    /**
     * Volatile so the unlocked check in inject sees the write made under injectLock.
     */
    public volatile boolean injected = false;
    public final Object injectLock = new Object();

    // Injects the dependencies once, on the first broadcast
    public final void inject(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectLock) {
                if (!this.injected) {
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
            // SupervisorJob() + Dispatchers.Main
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                    SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

            PrefStore prefStore = new PrefStore(context);
            // Null when the intent carries no reminderId extra; the value is passed on unchanged.
            String reminderId = intent.getStringExtra("reminderId");

            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (coroutineScope, continuation) -> ReminderCoroutineKt.reminderCoroutine(reminderId, this, prefStore, continuation));
        }
    }
}

/*
 * Reacts to the boot-completed broadcast by launching bootCoroutine on the main dispatcher, after
 * making sure the receiver's repository field has been filled through the application component.
 * Injection is attempted at the start of every onReceive. Its double-checked lock lets
 * injectBootCastReceiver succeed at most once per receiver instance.
 */
package com.telvebex.privategallery.album.callApp.receiverCalls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvebex.privategallery.album.AppConfig;
import com.telvebex.privategallery.album.BootCoroutineKt;
import com.telvebex.privategallery.album.CallReminderRepositoryImpl;
import com.telvebex.privategallery.album.DisableFragmentGetContextFixProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class BootCastReceiver extends BroadcastReceiver {
    // Field Injection
    public CallReminderRepositoryImpl repository;
    /**
     * Volatile so the unlocked first check in inject sees a write made by another thread inside
     * the lock.
     */
    public volatile boolean injected = false;
    public final Object injectLock = new Object();

    // Injects the dependencies once, on the first broadcast
    public final void inject(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectLock) {
                if (!this.injected) {
                    // The component from AppConfig must implement DisableFragmentGetContextFixProvider, or
                    // this cast throws ClassCastException.
                    DisableFragmentGetContextFixProvider bootProvider = (DisableFragmentGetContextFixProvider) AppConfig.getComponent(context);
                    bootProvider.injectBootCastReceiver(this);
                    // Set only after injection returns; if injectBootCastReceiver throws, the flag
                    // stays false and the next broadcast tries again.
                    this.injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.inject(context, intent);

        if (context != null && intent != null) {
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
                // A new scope is created for each broadcast and is not kept, so nothing here
                // cancels the launched coroutine. The coroutine is passed this receiver, whose
                // repository field is public.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

                // Launch coroutine
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> BootCoroutineKt.bootCoroutine(this, continuation));
            }
        }
    }
}

package com.telvebex.privategallery.album;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Call-reminder preferences ("CallEndFinalDemo", private mode), opened on the first
 * lazyPreferences.getValue(); ReminderSaveClickListener keeps SAVED_REMINDER_IDS there.
 */
public final class PreferenceStore {
    public final Context context;
    /**
     * The default kotlin lazy is synchronized, so concurrent first reads open the preferences only
     * once.
     */
    public final Lazy lazyPreferences;

    public PreferenceStore(Context context) {
        // Kept for the lazy opener for as long as this store lives.
        this.context = context;
        // BindingFactory kind 0 opens the preferences file from this store's context.
        this.lazyPreferences = LazyKt.lazy(new BindingFactory(this, 0));
    }
}

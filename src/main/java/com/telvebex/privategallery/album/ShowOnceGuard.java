/*
 * Single-slot guard: tryAcquire succeeds only while owner is empty, then fills it with
 * AppConfig.NONE so later calls fail until release clears it.
 */
package com.telvebex.privategallery.album;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

public final class ShowOnceGuard extends ActionHandler {

    public final AtomicReference<Object> owner =
            new AtomicReference<>(null);

    @Override
    public final boolean tryAcquire(@NonNull ActionContext event) {
        if (owner.get() != null) {
            return false;
        }
        owner.set(AppConfig.NONE);
        return true;
    }

    @Override
    public final ResultContinuation2[] release(@NonNull ActionContext event) {
        owner.set(null);
        return MapBuilder.EMPTY_ARRAY;
    }

}

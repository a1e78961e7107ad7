package com.telvebex.privategallery.album;

import java.util.Objects;

public abstract class SchedulerInitializer {
    public static final SingleSchedulerSupplier SINGLE;

    static {
        // Each supplier is null-checked in its own try; any failure is rethrown through
        // ExceptionHelper.wrap and fails class initialization.
        try {
            Objects.requireNonNull(OverrideHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw ExceptionHelper.wrap(th);
        }
        try {
            Objects.requireNonNull(SchedulerSupplierHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable th2) {
            throw ExceptionHelper.wrap(th2);
        }
        SingleSchedulerSupplier scheduler;
        try {
            scheduler = SingleSchedulerHolder.INSTANCE;
            Objects.requireNonNull(scheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable th3) {
            throw ExceptionHelper.wrap(th3);
        }
        // Assigned only after the single supplier passes its null check.
        SINGLE = scheduler;
        int i = SelectionDefaults.DEFAULT;
        try {
            Objects.requireNonNull(ComputationSchedulerHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable th4) {
            throw ExceptionHelper.wrap(th4);
        }
    }
}

/*
 * Forces RxJava's I/O, new-thread, single and computation schedulers to be created when this class
 * loads, in that order, and requires each one to be non-null. Only the single scheduler is kept,
 * in SINGLE. Any error from these steps makes the first use of this class fail during
 * initialization.
 */
package com.telvebex.privategallery.album;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;

public abstract class SchedulerInitializer {
    public static final Scheduler SINGLE;

    static {
        // Each supplier is null-checked in its own try; any failure is rethrown through
        // Exceptions.propagate and fails class initialization.
        try {
            Objects.requireNonNull(OverrideHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
        try {
            Objects.requireNonNull(SchedulerSupplierHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable th2) {
            throw Exceptions.propagate(th2);
        }
        Scheduler scheduler;

        try {
            scheduler = SingleSchedulerHolder.INSTANCE;
            Objects.requireNonNull(scheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable th3) {
            throw Exceptions.propagate(th3);
        }
        // Assigned only after the null check passes, so SINGLE is never null once the class has
        // loaded.
        SINGLE = scheduler;
        int i = SelectionDefaults.DEFAULT;
        try {
            Objects.requireNonNull(ComputationSchedulerHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable th4) {
            throw Exceptions.propagate(th4);
        }
    }
}

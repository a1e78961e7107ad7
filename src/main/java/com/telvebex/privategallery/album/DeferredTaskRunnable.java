/*
 * Captures up to four arguments at construction and, when run, hands them to one of four library
 * methods chosen by kind, so deferred work can be posted to an executor or handler as a plain
 * Runnable. Each slot is typed only as Object and is cast when run, so the constructor order must
 * match the branch. The owner slot carries the scheduler, dispatcher, list or metadata object, and
 * first, second and third carry the remaining arguments in order.
 */
package com.telvebex.privategallery.album;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;
import java.util.Map;

public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTaskRunnable(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Kinds 0 to 2 are matched exactly. Every other kind, including negatives, runs the
        // UserMetadata branch, which casts first to String, second to Map and third to List.
        switch (kind) {
            case 0:
                DefaultScheduler.OooO0O0((DefaultScheduler)this.owner, (TransportContext)this.first, (TransportScheduleCallback)this.second, (EventInternal)this.third);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.OooO0Oo((MediaSourceEventListener.EventDispatcher) this.owner,
                        (MediaSourceEventListener) this.first, (MediaSource.MediaPeriodId) this.second, (MediaLoadData) this.third);
                return;
            case 2:
                Schedulers.OooO0O0((List) this.owner, (WorkGenerationalId) this.first, (Configuration) this.second,
                        (WorkDatabase) this.third);
                return;
            default:
                UserMetadata.OooO0OO((UserMetadata) this.owner, (String) this.first, (Map) this.second, (List) this.third);
                return;
        }
    }
}

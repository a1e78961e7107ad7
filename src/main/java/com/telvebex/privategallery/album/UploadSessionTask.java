/*
 * Holds the arguments for one of two deferred calls and serves both as a datatransport critical
 * section and as a Firebase deferred handler. The four generic fields take their meaning from the
 * constructor used: the Uploader form suits execute(), and the string and session-data form suits
 * handle(). Each method casts the fields back to its expected types, so calling the method that
 * does not match the constructor throws ClassCastException.
 */
package com.telvebex.privategallery.album;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class UploadSessionTask implements Deferred.DeferredHandler, SynchronizationGuard.CriticalSection {
    public final Object context;
    public final Object label;
    public final Object owner;
    public final long time;

    /**
     * Maps owner to the uploader, label to the event iterable, and context to the transport
     * context.
     */
    public UploadSessionTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long j) {
        this.owner = uploader;
        this.label = iterable;
        this.context = transportContext;
        this.time = j;
    }

    /**
     * Maps owner and label to the two strings and context to the static session data.
     */
    public UploadSessionTask(String str, String str2, long j, StaticSessionData staticSessionData) {
        this.owner = str;
        this.label = str2;
        this.time = j;
        this.context = staticSessionData;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Runs while the synchronization guard holds, and its return value is what the guard's
        // caller receives.
        return Uploader.OooO0O0((Uploader) this.owner, (Iterable) this.label, (TransportContext) this.context, this.time);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        // Forwards the captured values together with the provider, which exists only once the
        // deferred component becomes available.
        CrashlyticsNativeComponentDeferredProxy.OooO00o((String) this.owner, (String) this.label, this.time, (StaticSessionData) this.context, provider);
    }
}

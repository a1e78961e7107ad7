package com.telvebex.privategallery.album;

import android.text.TextUtils;

import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.telvebex.privategallery.album.model.MediaModel;

import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.PosixFileAttributes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.PathVisitorFileFilter;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

/**
 * Each interface method uses first, second and third as different types, so an instance is only
 * valid for the method its constructor arguments were built for; kind only matters in onSuccess
 * and then(Task).
 */
public final class MultiTaskCallback implements Continuation, OnSuccessListener, SynchronizationGuard.CriticalSection, CancellationSignal.OnCancelListener, IOFunction, IOSupplier {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskCallback(Object object, Object object1, Object object2, int i) {
        this.kind = i;
        this.first = object;
        this.second = object1;
        this.third = object2;
    }

    @Override
    public Object apply_2(Object object) {
        PosixFileAttributes posixFileAttributes = (PosixFileAttributes) object;
        return PathUtils.OooO0OO((LinkOption[]) this.first, (DeleteOption[]) this.second, (Path) this.third, posixFileAttributes);
    }

    @Override
    public Object execute() {
        EventInternal eventInternal2 = (EventInternal) this.third;
        return DefaultScheduler.OooO00o((DefaultScheduler) this.first, (TransportContext) this.second, eventInternal2);
    }

    @Override
    public Object get() {
        BasicFileAttributes basicFileAttributes = (BasicFileAttributes) this.third;
        return PathVisitorFileFilter.OooO00o((PathVisitorFileFilter) this.first, (Path) this.second, basicFileAttributes);
    }

    @Override
    public void onCancel() {
        Runnable runnable = (Runnable) this.third;
        FragmentTransitionSupport.OooO00o((Runnable) this.first, (Transition) this.second, runnable);
    }

    @Override
    public void onSuccess(Object object) {
        switch (this.kind) {
            case 2:
                // group the media item under every label matched with high confidence
                Iterator<RankedMatch> it = ((List<RankedMatch>) object).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    RankedMatch rankedMatch = it.next();
                    String str = rankedMatch.label;
                    // Labels that are null or empty, or score below 0.9, are skipped; a score of
                    // exactly 0.9 is kept.
                    if (!TextUtils.isEmpty(str) && rankedMatch.confidence >= 0.9) {
                        HashMap<String, List<MediaModel>> hashMap = (HashMap) this.first;
                        List<MediaModel> list = hashMap.get(str);
                        // The observer hears about the map only when a label is first added, not
                        // for later items under an existing label.
                        if (list == null) {
                            list = new ArrayList<>();
                            hashMap.put(str, list);
                            MediaListHolder mediaListHolder = (MediaListHolder) this.second;
                            // Once the holder reports DISPOSED, new labels are still recorded in
                            // the map but no longer emitted.
                            if (((DisposeStateHolder) mediaListHolder.get()) != DisposeState.DISPOSED) {
                                // The whole shared map is emitted, not just the new entry, so
                                // receivers see later changes made to it.
                                mediaListHolder.observer.onNext(hashMap);
                            }
                        }
                        // The same media item goes into every qualifying label's list; a label
                        // repeated in one result list adds it twice.
                        list.add((MediaModel) this.third);
                    }
                }
                break;
            // Every kind except 2 is treated as a ConfigContainer result.
            default:
                ConfigContainer configContainer = (ConfigContainer) object;
                RolloutsStateSubscriptionsHandler.OooO00o((RolloutsStateSubscriptionsHandler) this.first, (Task) this.second, (RolloutsStateSubscriber) this.third, configContainer);
                break;
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            // Any kind other than 0 and 1, including 2, takes this FirebaseRemoteConfig branch.
            default:
                Task var3 = (Task) this.third;
                return FirebaseRemoteConfig.OooO0oo((FirebaseRemoteConfig) this.first, (Task) this.second, var3, task);
            case 0:
                Task var2 = (Task) this.third;
                return ConfigRealtimeHttpClient.OooO0O0((ConfigRealtimeHttpClient) this.first, (Task) this.second, var2, task);
            case 1:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.third;
                return CrashlyticsTasks.OooO00o((TaskCompletionSource) this.first, atomicBoolean, cancellationTokenSource, task);
        }

    }
}

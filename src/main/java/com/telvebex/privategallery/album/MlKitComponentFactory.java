/*
 * Implements a Firebase ComponentFactory whose create method builds one of thirteen components,
 * chosen by the type code each shared instance holds. Most branches pull their dependencies from
 * the ComponentContainer, either directly with get or deferred as a Provider or a set, so each
 * component relies on others registered with the same container. Branch 4 is the only one that
 * starts a thread; the others only construct objects.
 */
package com.telvebex.privategallery.album;

import android.content.Context;

import com.google.android.gms.internal.mlkit_common.zzlw;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class MlKitComponentFactory implements ComponentFactory {
    public static final MlKitComponentFactory CLEANER_FACTORY;
    public static final MlKitComponentFactory CLEANER_SET_FACTORY;
    public static final MlKitComponentFactory COMPOSITE_FACTORY;
    public static final MlKitComponentFactory CONTEXT_FACTORY;
    public static final MlKitComponentFactory HELPER_FACTORY;
    public static final MlKitComponentFactory LAZY_PROVIDER_FACTORY;
    public static final MlKitComponentFactory LOGGING_FACTORY;
    public static final MlKitComponentFactory PROVIDER_HOLDER_FACTORY;
    public static final MlKitComponentFactory PROVIDER_SET_FACTORY;
    public static final MlKitComponentFactory REGISTRAR_FACTORY;
    public static final MlKitComponentFactory SET_FACTORY;
    public static final MlKitComponentFactory SINGLETON_FACTORY;
    public static final MlKitComponentFactory APP_COMPONENT_FACTORY = new MlKitComponentFactory(6);
    /**
     * Selects the branch in create: codes 0 through 11 have their own cases, while 12 and any
     * other value reach the default.
     */
    public final int type;

    static {
        HELPER_FACTORY = new MlKitComponentFactory(0);
        LOGGING_FACTORY = new MlKitComponentFactory(1);
        SET_FACTORY = new MlKitComponentFactory(2);
        LAZY_PROVIDER_FACTORY = new MlKitComponentFactory(3);
        CLEANER_FACTORY = new MlKitComponentFactory(4);
        CLEANER_SET_FACTORY = new MlKitComponentFactory(5);
        SINGLETON_FACTORY = new MlKitComponentFactory(7);
        COMPOSITE_FACTORY = new MlKitComponentFactory(8);
        REGISTRAR_FACTORY = new MlKitComponentFactory(9);
        PROVIDER_SET_FACTORY = new MlKitComponentFactory(10);
        PROVIDER_HOLDER_FACTORY = new MlKitComponentFactory(11);
        CONTEXT_FACTORY = new MlKitComponentFactory(12);
    }

    public MlKitComponentFactory(int i) {
        this.type = i;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.type) {
            case 0:
                // The result is discarded; the call only makes the container resolve this
                // dependency before the helper is built.
                componentContainer.get(LabelerBackend.class);
                return new ComponentHelper();
            case 1:
                return new LoggingComponent();
            case 2:
                return new ProviderHolderRegistry(componentContainer.setOf(ProviderHolder.class));
            case 3:
                // getProvider defers creating the logging component until the provider is asked
                // for it.
                return new LabelerConfig(componentContainer.getProvider(LoggingComponent.class));
            case 4:
                // The tracker's queue and tracked set are shared by the new entry and by the
                // background thread below.
                final ReferenceTracker referenceTracker = new ReferenceTracker();
                final ReferenceQueue referenceQueue = referenceTracker.referenceQueue;
                final Set set = referenceTracker.trackedRefs;
                // A phantom reference is enqueued only while it is itself strongly reachable, so
                // keeping the entry in the tracked set lets it reach the queue once the tracker is
                // collected.
                set.add(new ReferenceRegistryEntry(referenceTracker, referenceQueue, set));
                Thread thread = new Thread(new MultiTaskRunnable2(25, referenceQueue, set), "MlKitCleaner");
                // As a daemon, this thread does not keep the JVM alive after the other threads
                // end.
                thread.setDaemon(true);
                thread.start();
                return referenceTracker;
            case 5:
                return new ComponentRegistry(componentContainer.setOf(ProviderEntry.class));
            case 6:
                return new LabelerFactory(componentContainer.get(LabelerBackend.class));
            case 7:
                Object component = SortComparatorAlt.COMPONENT;
                componentContainer.get(ReferenceTracker.class);
                return new SortComparatorAlt(0);
            case 8:
                // Both dependencies are resolved eagerly, before the holder is constructed.
                return new ImageLabelerHolder(componentContainer.get(LabelerFactory.class), componentContainer.get(LabelerConfig.class));
            case 9:
                componentContainer.get(LabelerBackend.class);
                zzlw.zzb("common");
                return new SortComparator2(0);
            case 10:
                // The holder is passed as a provider, so it is created only when first requested.
                return new ProviderEntry(componentContainer.getProvider(ImageLabelerHolder.class));
            case 11:
                return new ProviderHolder(componentContainer.getProvider(SortComparator2.class));
            // Handles type 12 and any code without its own case.
            default:
                Object obj = MlKitInstanceId.COMPONENT;
                return new MlKitInstanceId(componentContainer.get(Context.class));
        }
    }
}

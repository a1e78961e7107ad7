/*
 * Picks the dispatcher published as mainDispatcher once, at class initialisation, from the
 * kotlinx.coroutines.main.delay system property.
 */
package com.telvebex.privategallery.album;

public abstract class MainDispatcherHolder2 {
    public static final CoroutineDispatcher2 mainDispatcher;

    static {
        int i = DebugFlags.level;
        String syncLevel = null;
        try {
            syncLevel = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
        }
        CoroutineDispatcher2 d;
        // The main dispatcher is only used when the property is set to true.
        if (syncLevel != null ? !Boolean.parseBoolean(syncLevel) : true) {
            d = DefaultDispatcher.INSTANCE;
        } else {
            BaseDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
            JobHandle2 handle2 = MainDispatcherHolder.main;
            JobHandle2 immediate = handle2.immediate;
            // Falls back to DefaultDispatcher.INSTANCE when the main holder is not a
            // CoroutineDispatcher2, so the cast cannot fail.
            d = !(handle2 instanceof CoroutineDispatcher2) ? DefaultDispatcher.INSTANCE : (CoroutineDispatcher2) handle2;
        }
        mainDispatcher = d;
    }
}

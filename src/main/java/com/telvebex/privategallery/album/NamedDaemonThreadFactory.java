/*
 * Creates threads that all carry the same name and the same daemon flag fixed at construction, for
 * use by an executor.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String name;

    public NamedDaemonThreadFactory(String str, boolean z) {
        this.name = str;
        this.daemon = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str = this.name;
        // Throws NullPointerException before any thread is made if the factory was built with a
        // null name.
        Intrinsics.checkNotNullParameter(str, "$name");
        Thread thread = new Thread(runnable, str);
        thread.setDaemon(this.daemon);
        return thread;
    }
}

/*
 * Base for named tasks that may be placed on an OkHttp TaskQueue, with subclasses supplying the
 * time source.
 */
package com.telvebex.privategallery.album;

import okhttp3.internal.concurrent.TaskQueue;
import kotlin.jvm.internal.Intrinsics;

public abstract class NamedTask {
    public final boolean blocking;
    public TaskQueue queue;
    public final String name;
    public long scheduledTime;

    public abstract long getNanoTime();

    public NamedTask(String name, boolean blocking) {
        // A null name throws at once.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.blocking = blocking;
        this.scheduledTime = -1L;
    }

    public final String toString() {
        return this.name;
    }
}

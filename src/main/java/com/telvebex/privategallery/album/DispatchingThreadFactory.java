/*
 * Thread factory whose constructor argument picks which library helper builds each thread: kind 0
 * uses the ReadAheadInputStream helper, and every other value uses the Tailer.Builder helper.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.ThreadFactory;

import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.io.input.Tailer;

public final class DispatchingThreadFactory implements ThreadFactory {
    public final int kind;

    public DispatchingThreadFactory(int i) {
        kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Any kind other than 0, negatives included, falls to the default branch.
        switch (this.kind) {
            case 0:
                return ReadAheadInputStream.newDaemonThread(runnable);
            default:
                return Tailer.Builder.newDaemonThread(runnable);
        }
    }
}

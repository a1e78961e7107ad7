/*
 * Thread with two modes, fixed by the constructor used. The name-only constructor makes a worker
 * that loops taking TaskQueue2 tasks from SortComparatorAlt under TaskQueue2.lock and running each
 * one. The constructor taking a Runnable makes a thread that just runs that Runnable.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.locks.ReentrantLock;

public final class CleanupThread extends Thread {

    public final int kind;

    public CleanupThread(String str) {
        super(str);
        this.kind = 0;
    }

    public CleanupThread(String str, Runnable runnable) {
        super(runnable, str);
        this.kind = 1;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // Loops until take returns the object stored in TaskQueue2.head; that task is not
                // run, head is cleared and the thread ends. InterruptedException is swallowed, so
                // an interrupt does not stop the loop.
                while (true) {
                    try {
                        ReentrantLock reentrantLock = TaskQueue2.lock;
                        reentrantLock.lock();
                        TaskQueue2 task;
                        try {
                            task = SortComparatorAlt.take();
                            if (task == TaskQueue2.head) {
                                TaskQueue2.head = null;
                                return;
                            }
                        } finally {
                            reentrantLock.unlock();
                        }
                        // The task runs after the lock is released, so other threads can use the
                        // queue while it runs; a null from take just starts the next pass.
                        if (task != null) {
                            task.run();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            default:
                super.run();
                return;
        }
    }
}

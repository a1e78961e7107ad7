/*
 * Performs the two steps that follow ListObserver's grid setup, with the index choosing the step.
 * With index 0, it runs on ListObserver's single-thread executor and only posts an index-1 copy to
 * the main looper. With any other index, if the fragment is added, has a view and its view
 * lifecycle is at least STARTED, it starts ActionRunnable2 with index 7. It then observes the view
 * model's live data with a MapObserver bound to the view lifecycle.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

public final class StartTask implements Runnable {
    public final int index;
    public final ListObserver observer;

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                ListObserver listObserver = this.observer;
                new Handler(Looper.getMainLooper()).post(new StartTask(listObserver, 1));
                return;
            default:
                ListObserver listObserver2 = this.observer;
                WhatsAppStatusFragment fragment = listObserver2.fragment;
                // If the fragment has been detached or stopped when the post runs, nothing is
                // started or observed, and this step is not retried.
                if (fragment.isAdded() && fragment.getView() != null && fragment.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    ActionRunnable2 actionRunnable2 = new ActionRunnable2(listObserver2, 7);
                    // Keep the work off the main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        new Thread(actionRunnable2).start();
                    } else {
                        actionRunnable2.run();
                    }
                    // LiveData.observe must be called on the main thread, which is why index 0
                    // posts here rather than doing this work on the executor.
                    fragment.viewModel.liveData.observe(fragment.getViewLifecycleOwner(), new MapObserver(listObserver2));
                }
                return;
        }
    }

    public StartTask(ListObserver listObserver, int i) {
        this.index = i;
        this.observer = listObserver;
    }
}

package com.telvebex.privategallery.album;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

/**
 * On each list change, this starts an asynchronous place load, binds the place grid from
 * resultCache, then schedules the category map observation.
 */
public final class ListObserver implements Observer<List> {

    public final WhatsAppStatusFragment fragment;

    @Override
    public final void onChanged(List list) {
        Context context = this.fragment.requireContext();
        ViewModelAction onResult = new ViewModelAction(this.fragment.viewModel, 9);

        // Load the places on one scheduler and deliver them on another
        PlaceLoader loader = new PlaceLoader(context);
        CallableObservable source = new CallableObservable(loader);
        WorkScheduler workScheduler = WorkSchedulers.scheduler;
        Objects.requireNonNull(workScheduler, "scheduler is null");
        // The load runs on WorkSchedulers.scheduler; results are delivered through a worker from
        // UiSchedulers.main, with a buffer of BufferSize.defaultSize.
        BaseObservable subscribed = new SubscribeOnObservable(source, workScheduler);
        TaskScheduler mainScheduler = UiSchedulers.main;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = BufferSize.defaultSize;
        if (bufferSize <= 0) {
            String message = StringHelper.append(bufferSize, "bufferSize > 0 required but it was ");
            throw new IllegalArgumentException(message);
        }
        ConsumerAdapter onNext = new ConsumerAdapter(onResult, 6);
        ErrorConsumer onError = new ErrorConsumer(10);
        CallbackObserver callbackObserver = new CallbackObserver(onNext, onError);
        try {
            // A current-thread scheduler needs no thread hop, so the observer is subscribed
            // directly without the ThreadSwitchObserver.
            if (mainScheduler instanceof CurrentThreadScheduler) {
                subscribed.subscribeObserver(callbackObserver);
            } else {
                TaskWorker worker = mainScheduler.createWorker();
                subscribed.subscribeObserver(new ThreadSwitchObserver(callbackObserver, worker, bufferSize));
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            ErrorHooks.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }

        // Binds whatever resultCache holds right now. The load started above finishes later, so
        // this may be an older map or null.
        HashMap hashMap = WhatsAppStatusFragment.resultCache;
        FragmentActivity activity = this.fragment.getActivity();
        PlaceAdapter placeAdapter = new PlaceAdapter();
        placeAdapter.placeMap = hashMap;
        placeAdapter.activity = activity;
        this.fragment.statusAdapter = placeAdapter;
        this.fragment.placeRecyclerView.setAdapter(placeAdapter);
        // The place list uses a grid of two columns.
        this.fragment.placeRecyclerView.setLayoutManager(new GridLayoutManager(this.fragment.getActivity(), 2));
        // The StartTask hops from this single-thread executor back to the main thread before it
        // observes LiveData. The executor is created fresh on each change and never shut down.
        Executors.newSingleThreadExecutor().execute(new StartTask(this, 0));
    }

    public ListObserver(WhatsAppStatusFragment whatsAppStatusFragment) {
        this.fragment = whatsAppStatusFragment;
    }
}

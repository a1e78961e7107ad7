package com.telvebex.privategallery.album;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * On each list change, this starts an asynchronous place load, binds the place grid from
 * resultCache, then schedules the category map observation.
 */
public final class ListObserver implements Observer<List> {

    public final WhatsAppStatusFragment fragment;

    @Override
    public final void onChanged(List list) {
        Context context = this.fragment.requireContext();
        ViewModelAction onResult = new ViewModelAction();

        // Load the places on RxJava's IO scheduler and deliver them on the main thread. A failed
        // load is only printed and leaves the places as they were.
        PlaceLoader loader = new PlaceLoader(context);
        Observable.fromCallable(loader)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(context)))
                .subscribe(places -> {
                    onResult.accept(places);
                    // The grid below is bound before the load ends, so it is pointed at the new map.
                    PlaceAdapter adapter = this.fragment.statusAdapter;
                    adapter.groupedMedia = places;
                    adapter.notifyDataSetChanged();
                }, Throwable::printStackTrace);

        // Binds whatever resultCache holds right now. The load started above finishes later, so
        // this may be an older map or null.
        HashMap hashMap = WhatsAppStatusFragment.resultCache;
        FragmentActivity activity = this.fragment.getActivity();
        PlaceAdapter placeAdapter = new PlaceAdapter();
        placeAdapter.groupedMedia = hashMap;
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

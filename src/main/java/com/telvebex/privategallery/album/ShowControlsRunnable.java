package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

/**
 * Category work of the "Other" tab (WhatsAppStatusFragment). Mode 0 runs on the fragment's
 * executor and starts the on-device labelling of the image list; each new label map goes to the
 * fragment's view model, which MapObserver watches. Mode 1 runs on the main thread and shows the
 * categories already found (WhatsAppStatusFragment.sharedCache) again.
 */
public final class ShowControlsRunnable implements Runnable {
    public final WhatsAppStatusFragment fragment;
    public final int mode;

    public ShowControlsRunnable(WhatsAppStatusFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void run() {
        WhatsAppStatusFragment whatsAppStatusFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                Context context = whatsAppStatusFragment.getContext();
                // A detached fragment has nothing to show the result in.
                if (context == null || whatsAppStatusFragment.viewModel == null) {
                    return;
                }
                // MediaIndexFactory labels every image of MediaGettingHelper.mAllImageList and
                // emits the whole label map each time a new label appears.
                new CreateObservable(new MediaIndexFactory(context.getApplicationContext())).subscribeActual(new LabelMapObserver(whatsAppStatusFragment));
                return;
            }
            default: {
                FragmentActivity activity = whatsAppStatusFragment.getActivity();
                HashMap hashMap = WhatsAppStatusFragment.sharedCache;
                // Nothing is shown before the first labelling has found a category.
                if (activity == null || !whatsAppStatusFragment.isAdded() || hashMap == null || hashMap.isEmpty()) {
                    return;
                }
                whatsAppStatusFragment.catView.setVisibility(View.VISIBLE);
                whatsAppStatusFragment.statusRecyclerView.setAdapter(new CategoryAdapter(hashMap, activity));
                return;
            }
        }
    }

    /**
     * Hands each emitted label map to the view model. postValue is used because the labeller
     * reports from its own callback thread.
     */
    public static final class LabelMapObserver implements Observer {
        public final WhatsAppStatusFragment fragment;

        public LabelMapObserver(WhatsAppStatusFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

        }

        @Override
        public final void onNext(Object value) {
            this.fragment.viewModel.liveData.postValue(value);
        }

        @Override
        public final void onComplete() {
        }

        /**
         * A failed labelling leaves the categories hidden; the error is only logged.
         */
        @Override
        public final void onError(Throwable e) {
            e.printStackTrace();
        }
    }
}

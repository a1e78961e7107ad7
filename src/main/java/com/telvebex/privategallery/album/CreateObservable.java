package com.telvebex.privategallery.album;

public final class CreateObservable extends ComparisonUtils {
    public final MediaIndexFactory source;

    public CreateObservable(MediaIndexFactory source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // Downstream gets the handle before the source runs, so it can dispose during emission.
        MediaListHolder parent = new MediaListHolder(observer);
        observer.onSubscribe(parent);

        try {
            this.source.indexMedia(parent);
        } catch (Throwable ex) {
            ErrorHandler.handleError(ex);
            // Once disposed, the exception cannot go downstream and is reported globally instead.
            if (parent.get() == DisposeState.DISPOSED) {
                TimeFormatter.report(ex);
            } else {
                try {
                    parent.downstream.onError(ex);
                } finally {
                    // Disposal runs even if onError throws.
                    DisposeState.dispose(parent);
                }
            }
        }

    }
}

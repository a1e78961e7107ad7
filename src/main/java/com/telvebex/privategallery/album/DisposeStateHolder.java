package com.telvebex.privategallery.album;

/**
 * A handle to a running subscription or task; dispose cancels it and frees what it holds.
 */
public interface DisposeStateHolder extends io.reactivex.rxjava3.disposables.Disposable {

    /**
     * This redeclares Disposable.dispose; isDisposed still comes from Disposable.
     */
    void dispose();
}

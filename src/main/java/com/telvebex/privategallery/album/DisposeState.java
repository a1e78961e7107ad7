package com.telvebex.privategallery.album;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Companion of DisposeStateHolder for handles kept in an AtomicReference (the role of RxJava's
 * DisposableHelper): DISPOSED marks a slot as disposed for good; set stores a new handle and
 * disposes the one it replaces; dispose empties the slot and disposes what it held.
 */
public enum DisposeState implements DisposeStateHolder {
    /**
     * The single constant allows identity checks with ==.
     */
    DISPOSED;

    @Override
    public void dispose() {
        // The marker itself holds nothing.
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    /**
     * Stores handle in field and disposes the previous one. A slot that is already disposed
     * disposes handle at once and keeps DISPOSED; returns whether handle was stored.
     */
    public static boolean set(AtomicReference field, Disposable handle) {
        // The loop retries when another thread changed the slot between get and compareAndSet.
        while (true) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (handle != null) {
                    handle.dispose();
                }
                // The new handle has already been disposed here, so the caller must not keep using
                // it.
                return false;
            }
            if (field.compareAndSet(current, handle)) {
                // The replaced handle is disposed only after the new one is stored.
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
    }

    /**
     * Marks field DISPOSED and disposes the handle it held; returns false when it was already
     * disposed.
     */
    public static boolean dispose(AtomicReference field) {
        // This first read skips a write when the slot is already disposed.
        Object current = field.get();
        if (current != DISPOSED) {
            // getAndSet gives the held handle to exactly one racing caller. For example, with two
            // callers, one disposes it and returns true, and the other sees DISPOSED and returns
            // false.
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
        return false;

    }
}

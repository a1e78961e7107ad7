/*
 * Supplier whose result depends on kind. Kinds 0 and 1 throw IllegalStateException when invoked,
 * and any other kind returns an empty okhttp Headers. The three shared instances cover kinds 0, 1
 * and 2, each built with Lambda arity 0.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.Lambda;
import okhttp3.Headers;

public final class TrailerSource extends Lambda implements Supplier {
    public static final TrailerSource EMPTY_START = new TrailerSource(0, 0);
    public static final TrailerSource EMPTY_END = new TrailerSource(0, 1);
    public static final TrailerSource TRAILERS = new TrailerSource(0, 2);
    public final int kind;

    public TrailerSource(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 fail the same way, so callers must not invoke EMPTY_START or
                // EMPTY_END expecting a value.
                throw new IllegalStateException("trailers not available");
            }
            case 1: {
                throw new IllegalStateException("trailers not available");
            }
            default: {
                // Supplies empty headers on every call.
                return Headers.of();
            }
        }
    }
}

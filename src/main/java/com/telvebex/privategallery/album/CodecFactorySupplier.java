/*
 * Supplies the result of one of two static AsynchronousMediaCodecAdapter.Factory methods, both
 * given factoryArg; kind picks which, and every get() call makes that call again.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter;

public final class CodecFactorySupplier implements ObjectSupplier {
    public final int kind;
    public final int factoryArg;

    public CodecFactorySupplier(int factoryArg, int kind) {
        this.kind = kind;
        this.factoryArg = factoryArg;
    }

    @Override
    public final Object get() {
        // Only kind 0 selects OooO00o.
        switch (kind) {
            case 0:
                return AsynchronousMediaCodecAdapter.Factory.OooO00o(factoryArg);
            default:
                return AsynchronousMediaCodecAdapter.Factory.OooO0O0(factoryArg);
        }
    }
}

package com.telvebex.privategallery.album;

import androidx.work.impl.utils.IdGenerator;

import com.airbnb.lottie.LottieComposition;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * One class stands in for several callables; kind picks the call and object must have the type
 * that branch casts to, or call() throws ClassCastException.
 */
public final class SwitchCallable implements Callable {
    // selects which call is made on the wrapped object
    public final int kind;
    public final Object object;

    public SwitchCallable(Object obj, int i) {
        this.kind = i;
        this.object = obj;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 1:

                return ((CrashlyticsCore) this.object).didCrashOnPreviousExecution();
            case 3:

                return ((IdGenerator) this.object).nextAlarmManagerId();
            case 5:

                return new CallResult((LottieComposition) this.object);
            default:

                // Kinds 0, 2, 4 and the default were Remote Config / Installations library
                // callables (see notes/dropped-B1.md); nothing builds a SwitchCallable.
                throw new UnsupportedOperationException("SwitchCallable kind " + this.kind);
        }
    }
}

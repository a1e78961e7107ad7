/*
 * Activity result callback that forwards whatever result arrives to a stored Kotlin Function1.
 */
package com.telvebex.privategallery.album;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import kotlin.jvm.functions.Function1;

public final class ResultDispatcher implements ActivityResultCallback {
    public final int callbackType;
    public final Function1 callback;

    public ResultDispatcher(int i, Function1 o) {
        this.callbackType = i;
        this.callback = o;
    }

    @Override
    public final void onActivityResult(Object o) {
        // Both branches invoke the same function with the same result, so callbackType does not
        // change behavior.
        switch (this.callbackType) {
            case 0:
                callback.invoke(o);
                return;
            default:
                callback.invoke(o);
                return;
        }
    }
}

package com.telvebex.privategallery.album;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

/**
 * Sends an activity result to one of two helpers, chosen once by callbackType.
 */
public final class ResultDispatcher implements ActivityResultCallback {
    public final int callbackType;
    public final ResultCallbackFunction callback;

    public ResultDispatcher(int i, ResultCallbackFunction o) {
        this.callbackType = i;
        this.callback = o;
    }

    @Override
    public final void onActivityResult(Object o) {
        // 0 picks the first helper; every other value falls through to the second.
        switch (this.callbackType) {
            case 0:
                ActivityResultCallerKt.OooO00o(callback, o);
                return;
            default:
                ActivityResultCallerKt.OooO0O0(callback, o);
                return;
        }
    }
}

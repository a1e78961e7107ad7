package com.telvebex.privategallery.album;

import android.os.CountDownTimer;
import android.widget.Toast;

// Cancels the given toast once the six-second countdown ends.
public final class ToastCountdownTimer extends CountDownTimer {
    public final Toast toast;

    /**
     * Runs for 6000 ms with a 1000 ms tick, so onFinish fires about six seconds after start.
     */
    public ToastCountdownTimer(Toast toast) {
        super(6000L, 1000L);
        this.toast = toast;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.toast.cancel();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }
}

/*
 * Runnable that runs one of two static MultiInstanceInvalidationClient methods on a stored client,
 * chosen by an int operation code fixed at construction.
 */
package com.telvebex.privategallery.album;

import androidx.room.MultiInstanceInvalidationClient;

public final class InvalidationRunnable implements Runnable {
    public final MultiInstanceInvalidationClient client;
    public final int operation;

    public InvalidationRunnable(MultiInstanceInvalidationClient multiInstanceInvalidationClient, int i) {
        this.operation = i;
        this.client = multiInstanceInvalidationClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Operation 0 runs OooO0O0, and every other value, not only 1, falls through to OooO00o.
        switch (this.operation) {
            case 0:
                MultiInstanceInvalidationClient.OooO0O0(this.client);
                return;
            default:
                MultiInstanceInvalidationClient.OooO00o(this.client);
                return;
        }
    }
}

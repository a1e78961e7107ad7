/*
 * Reports a task as cancelled only when its stored value is a CancelledState marker.
 */
package com.telvebex.privategallery.album;

final public class CancellableTask extends FutureBase implements Cancellable {
    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancelledState;
    }
}

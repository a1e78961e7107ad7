/*
 * Callback that watches the owner Listener's animation and invalidates its drawable only when
 * progress enters or leaves exactly 1.0, recording that state in listener.finished.
 */
package com.telvebex.privategallery.album;

public final class DrawableStateUpdater implements Callback {

    public final Listener owner;

    public DrawableStateUpdater(Listener owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        Listener listener = this.owner;
        // Redraw only when the "fully progressed" state flips
        boolean isDone = listener.animation.getProgress() == 1.0f;
        if (isDone != listener.finished) {
            listener.finished = isDone;
            listener.drawable.invalidateSelf();
        }
    }
}

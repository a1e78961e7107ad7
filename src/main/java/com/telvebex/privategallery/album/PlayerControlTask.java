/*
 * A Runnable that does one of two things to a PlayerControlView, chosen by the kind passed at
 * construction. Kind 0 passes the view to the static updateProgress; any other kind calls hide on
 * it.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlTask implements Runnable {
    public final int kind;
    public final PlayerControlView view;

    public PlayerControlTask(PlayerControlView playerControlView, int n) {
        this.kind = n;
        this.view = playerControlView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerControlView.updateProgress(this.view);
                return;
            default:
                this.view.hide();
        }
    }
}

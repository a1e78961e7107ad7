/*
 * Defers one of two unrelated calls that take a boolean: the skip-silence change on an audio
 * EventDispatcher, or ViewUtils.showKeyboard on a View.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.material.internal.ViewUtils;

public final class FlagDispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Typed Object, so it must match kind: an audio EventDispatcher for kind 0 and a View
     * otherwise, or run() fails with ClassCastException.
     */
    public final Object target;
    public final boolean enabled;

    public FlagDispatchRunnable(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((AudioRendererEventListener.EventDispatcher) target).skipSilenceEnabledChanged(enabled);
                return;
            default:
                ViewUtils.showKeyboard((View) target, enabled);
                return;
        }
    }
}

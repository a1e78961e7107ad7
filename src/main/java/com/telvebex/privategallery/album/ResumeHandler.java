/*
 * One-shot function that resumes a cancellable continuation with Placeholders.INSTANCE and ignores
 * its argument; JobHandle.registerHandler installs it as a channel close handler.
 */
package com.telvebex.privategallery.album;

import kotlinx.coroutines.CancellableContinuation;

public final class ResumeHandler implements Function2 {
    public final CancellableContinuation continuation;

    public ResumeHandler(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeholders placeholder = Placeholders.INSTANCE;
        this.continuation.resumeWith(placeholder);
        return placeholder;
    }
}

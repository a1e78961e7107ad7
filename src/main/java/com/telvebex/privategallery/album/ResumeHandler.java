package com.telvebex.privategallery.album;

/**
 * Close handler that resumes the waiting continuation with the shared placeholder, whatever close
 * cause it receives.
 */
public final class ResumeHandler implements Function2 {
    public final ResumableContinuation continuation;

    public ResumeHandler(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeholders placeholder = Placeholders.INSTANCE;
        this.continuation.resumeWith(placeholder);
        return placeholder;
    }
}

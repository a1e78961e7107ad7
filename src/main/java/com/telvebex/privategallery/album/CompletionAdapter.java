/*
 * Adapts a three-argument cancel callback (throwable, value, coroutine context) to one of two
 * handlers picked by mode. Mode 0 hands the throwable to an ErrorCallback, and other modes call
 * resume on a ResumeCallback. Both return Placeholders.INSTANCE. The handler's real type must
 * match the mode, or the cast throws ClassCastException at invoke time.
 */
package com.telvebex.privategallery.album;

public final class CompletionAdapter implements CancelCallback {
    public final int mode;
    public final Object handler;

    public CompletionAdapter(Object obj, int i) {
        this.mode = i;
        this.handler = obj;
    }

    // mode 0 passes the error on; any other mode only resumes the handler
    @Override // com.telvebex.privategallery.album.CancelCallback
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                Throwable th = (Throwable) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                ((ErrorCallback) this.handler).invoke(th);
                return Placeholders.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                Placeholders placeholders = (Placeholders) obj2;
                CoroutineContext coroutineContext2 = (CoroutineContext) obj3;
                ((ResumeCallback) this.handler).resume();
                return Placeholders.INSTANCE;
        }
    }
}

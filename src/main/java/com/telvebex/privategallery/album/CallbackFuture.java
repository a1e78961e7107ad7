/*
 * Extends the raw Future with a way to register a listener and the executor that runs it.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface CallbackFuture extends Future {

    void addListener(Runnable listener, Executor executor);
}

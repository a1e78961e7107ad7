/*
 * Runs a Callable whose result must be a CallResult and, when the task finishes, hands that result
 * to the ResultCallback. An InterruptedException or ExecutionException from get() is wrapped in a
 * new CallResult, and a cancelled task reports nothing.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class CallbackFutureTask extends FutureTask {
  public final ResultCallback callback;

  public CallbackFutureTask(ResultCallback callback, Callable callable) {
    super(callable);
    this.callback = callback;
  }

  @Override
  public final void done() {
    ResultCallback callback = this.callback;
    if (!isCancelled()) {
      try {
        callback.setResult((CallResult) get());
      } catch (InterruptedException | ExecutionException e) {
        callback.setResult(new CallResult(e));
      }
    }
  }
}

/*
 * Callback with one method for a failure Throwable and one for a success result.
 */
package com.telvebex.privategallery.album;

public interface ResultCallback2 {
    void onFailure(Throwable throwable);
    void onSuccess(Object result);
}

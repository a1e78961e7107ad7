/*
 * Links a suspended frame to the frame that called it, so the chain can be walked.
 */
package com.telvebex.privategallery.album;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}

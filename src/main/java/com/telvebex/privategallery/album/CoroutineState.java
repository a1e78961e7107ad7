/*
 * Three states a suspending call can report: suspended, not yet decided, or resumed.
 */
package com.telvebex.privategallery.album;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED,
    ;

    CoroutineState() {
    }
}

/*
 * Adapts an IORunnable to a plain Runnable. When run, it chooses by an integer mode which of two
 * static helpers receives the stored action.
 */
package com.telvebex.privategallery.album;

import org.apache.commons.io.function.IOBaseStream;
import org.apache.commons.io.function.IORunnable;

public final class IoRunnableTask implements Runnable {

    public final int mode;
    public final IORunnable action;

    public IoRunnableTask(final IORunnable action, final int mode) {
        super();
        this.mode = mode;
        this.action = action;
    }

    @Override
    public void run() {
        // Mode 0 selects the first helper. Any other value, negative included, takes the default
        // branch.
        switch (mode) {
            case 0:
                IOBaseStream.OoooO0(action);
                break;
            default:
                IORunnable.OooO00o(action);
                break;
        }
    }
}

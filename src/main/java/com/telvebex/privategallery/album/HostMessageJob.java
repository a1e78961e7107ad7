/*
 * Job that passes a stored text to a ProgressHost at one of three severities when run, chosen by
 * the integer mode given at construction.
 */
package com.telvebex.privategallery.album;

public final class HostMessageJob implements Job {
    public final int mode;
    public final ProgressHost host;
    public final String message;

    public HostMessageJob(ProgressHost progressHost, String str, int i) {
        this.mode = i;
        this.host = progressHost;
        this.message = str;
    }

    @Override
    public final void run() {
        // Mode 0 shows a message and 1 shows a warning; every other value, negatives included,
        // falls through to showError.
        switch (this.mode) {
            case 0:
                this.host.showMessage(this.message);
                return;
            case 1:
                this.host.showWarning(this.message);
                return;
            default:
                this.host.showError(this.message);
                return;
        }
    }
}

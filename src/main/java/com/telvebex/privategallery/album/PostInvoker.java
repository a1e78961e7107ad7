/*
 * invoke posts a ShowControlsRunnable built with the owning fragment and code 1 to the fragment's
 * main handler, then returns the shared placeholder; the runnable runs later, not within invoke.
 */
package com.telvebex.privategallery.album;

public final class PostInvoker implements Supplier {
    public final WhatsAppStatusFragment owner;

    public PostInvoker(WhatsAppStatusFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.mainHandler.post(new ShowControlsRunnable(this.owner, 1));
        return Placeholders.INSTANCE;
    }

}

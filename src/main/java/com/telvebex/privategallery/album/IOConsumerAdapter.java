/*
 * Exposes an Apache Commons IO IOConsumer as a java.util.function.Consumer. The kind value picks
 * which static helper of IOConsumer or IOStream receives the wrapped consumer together with each
 * accepted value.
 */
package com.telvebex.privategallery.album;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOStream;

public final class IOConsumerAdapter implements Consumer {
    // Selects which of the bundled consumer bodies accept() runs.
    public final int kind;
    public final IOConsumer consumer;

    public IOConsumerAdapter(IOConsumer consumer, int i) {
        this.kind = i;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                IOConsumer.OooO0O0(this.consumer, obj);
                return;
            case 1:
                IOStream.OooOo0o(this.consumer, obj);
                return;
            case 2:
                IOStream.Oooo0oo(this.consumer, obj);
                return;
            // Every kind other than 0, 1 or 2 uses this helper.
            default:
                IOStream.OooOooo(this.consumer, obj);
                return;
        }
    }
}

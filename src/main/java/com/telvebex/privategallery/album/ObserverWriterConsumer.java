/*
 * An IOConsumer that delivers one fixed int: kind 0 writes it to a Writer argument, and any other
 * kind passes it to an ObservableInputStream observer's data method.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class ObserverWriterConsumer
implements IOConsumer {
    public final int kind;
    public final int value;

    /**
     * The parameter order is value first, then kind. For example, new ObserverWriterConsumer(65,
     * 0) writes char code 65 to the Writer it receives.
     */
    public ObserverWriterConsumer(int n, int n2) {
        this.kind = n2;
        this.value = n;
    }

    @Override
    public final void accept(Object object) throws IOException {
        Object arg = object;
        // Writer.write(int) keeps only the low 16 bits of the value as one character.
        switch (this.kind) {
            default: {
                ((ObservableInputStream.Observer) arg).data(this.value);
                return;
            }
            case 0: 
        }
        ((Writer) arg).write(this.value);
    }
}

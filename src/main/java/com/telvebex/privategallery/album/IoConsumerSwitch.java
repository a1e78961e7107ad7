/*
 * A single IOConsumer whose action depends on the kind fixed at construction. The target, also
 * fixed at construction, is the object being acted on (a StringBuilder, spliterator, consumer,
 * reader, proxy stream, exception or text). The argument passed to accept supplies the other
 * operand. Each kind needs matching types for target and argument, so a mismatched pair fails with
 * ClassCastException only when accept runs, not when the object is built.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOSpliterator;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.input.ProxyInputStream;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.output.FilterCollectionWriter;
import org.apache.commons.io.output.ProxyOutputStream;
import org.apache.commons.io.output.ProxyWriter;

public final class IoConsumerSwitch
implements IOConsumer {
    /**
     * Its expected type is set by kind; for kind 3 it is an IOException rather than the object
     * being acted on.
     */
    public final Object target;
    public final int kind;

    public IoConsumerSwitch(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) throws IOException {
        Object arg = object;
        // Kinds 1 to 10 each return from their own case. Kind 0 falls out of the switch to the
        // call after it, and every other value appends the String argument to a StringBuilder
        // target.
        switch (this.kind) {
            default: {
                ((StringBuilder) this.target).append((String) arg);
                return;
            }
            // The argument becomes the action run on every remaining element of the target
            // IOSpliterator.
            case 10: {
                ((IOSpliterator) this.target).forEachRemaining((IOConsumer) arg);
                return;
            }
            case 9: {
                ((Consumer) this.target).accept(arg);
                return;
            }
            case 8: {
                // Kinds 8 and 7 unbox the argument as an Integer, so a null argument throws
                // NullPointerException here.
                int n = (Integer)arg;
                UncheckedFilterReader.OooO0oo((UncheckedFilterReader) this.target, n);
                return;
            }
            case 7: {
                int n = (Integer)arg;
                UncheckedBufferedReader.OooOooO((UncheckedBufferedReader) this.target, n);
                return;
            }
            // Kinds 6, 5 and 4 pass the IOException argument to the handleIOException method of a
            // ProxyWriter, ProxyOutputStream or ProxyInputStream target.
            case 6: {
                ((ProxyWriter) this.target).handleIOException((IOException) arg);
                return;
            }
            case 5: {
                ((ProxyOutputStream) this.target).handleIOException((IOException) arg);
                return;
            }
            case 4: {
                ((ProxyInputStream) this.target).handleIOException((IOException) arg);
                return;
            }
            case 3: {
                // The roles are reversed here: the target is the exception and the argument is the
                // ObservableInputStream observer.
                ObservableInputStream.OooO0Oo((IOException) this.target, (ObservableInputStream.Observer) arg);
                return;
            }
            case 2: {
                // Kinds 2, 1 and 0 pass a char[], CharSequence or String target, with the Writer
                // argument, to different FilterCollectionWriter helpers.
                FilterCollectionWriter.OooO0Oo((char[]) this.target, (Writer) arg);
                return;
            }
            case 1: {
                FilterCollectionWriter.Oooo0O0((CharSequence) this.target, (Writer) arg);
                return;
            }
            // Empty case: it breaks out of the switch to the String-target call below.
            case 0: 
        }
        FilterCollectionWriter.OooO0O0((String) this.target, (Writer) arg);
    }
}

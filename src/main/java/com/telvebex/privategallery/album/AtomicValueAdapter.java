/*
 * Gson TypeAdapter that reads and writes an AtomicBoolean or an AtomicInteger as a plain JSON
 * boolean or number. The kind is fixed at construction and picks the type for both read and write;
 * kind 0 is boolean and any other value is int.
 */
package com.telvebex.privategallery.album;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicValueAdapter extends TypeAdapter {
    public final int kind; // 1 = int, 0 = boolean

    public AtomicValueAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 0:
                return new AtomicBoolean(reader.nextBoolean());
            default:
                // JsonReader.nextInt throws NumberFormatException for a number that is not an
                // exact int, such as 3.5. Rewrapping it as JsonSyntaxException reports it to Gson
                // callers as malformed JSON.
                try {
                    return new AtomicInteger(reader.nextInt());
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
        }
    }

    @Override
    public final void write(JsonWriter writer, Object instance) throws IOException {
        switch (this.kind) {
            case 0:
                // Writes only the value held at this moment; the atomic wrapper itself is not
                // recorded.
                writer.value(((AtomicBoolean) instance).get());
                break;
            default:
                writer.value(((AtomicInteger) instance).get());
                break;
        }
    }
}

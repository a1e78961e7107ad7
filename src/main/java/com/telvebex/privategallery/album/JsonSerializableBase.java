/*
 * Gives subclasses a toString that writes the object as lenient JSON through JsonElementWriter
 * into a StringWriter. Any IOException is rethrown as an AssertionError, because toString cannot
 * throw checked exceptions.
 */
package com.telvebex.privategallery.album;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonSerializableBase {
    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.setLenient(true);
            BuiltinAdapterFactory factory = BuiltinTypeAdapters.CLASS_FACTORY;
            JsonElementWriter.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}

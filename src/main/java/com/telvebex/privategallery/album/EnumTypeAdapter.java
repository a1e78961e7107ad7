/*
 * Serializes values for Gson in one of two ways, picked by which constructor ran. The enum form
 * builds lookup maps once from the class's fields, then reads a JSON string through them and
 * writes a constant's serialized name back. The wrapper form reads straight through its delegate
 * and, on write, may swap in the adapter for the value's runtime class. read and write both switch
 * on kind, and the three Object fields are cast to whatever that kind stored in them.
 */
package com.telvebex.privategallery.album;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.security.AccessController;
import java.util.HashMap;

// kind 0 wraps a delegate adapter (the fields then hold the gson helper, the delegate and the declared type);
// kind 1 maps enum constants to and from their serialized names
public final class EnumTypeAdapter extends TypeAdapter {
    public final int kind;
    /**
     * Enum form: serialized name and every alternate mapped to the constant, used first on read.
     */
    public final Object nameToConstant;
    /**
     * Enum form: toString() result mapped to the constant, the fallback on read.
     */
    public final Object toStringToConstant;
    /**
     * Enum form: constant mapped to the single name that is written out.
     */
    public final Object constantToName;

    public EnumTypeAdapter(Gson gsonHelper, TypeAdapter jsonTypeAdapter2, Type type) {
        kind = 0;
        this.nameToConstant = gsonHelper;
        this.toStringToConstant = jsonTypeAdapter2;
        this.constantToName = type;
    }

    public EnumTypeAdapter(Class cls) {
        kind = 1;
        nameToConstant = new HashMap();
        toStringToConstant = new HashMap();
        constantToName = new HashMap();
        try {
            // Fields come from EnumFieldsAction, run under AccessController; each one's static
            // value is read with field.get(null).
            final Field[] fields = (Field[]) AccessController.doPrivileged(new EnumFieldsAction(cls));
            for (Field field : fields) {
                Enum constant = (Enum) field.get(null);
                String name = constant.name();
                String obj = constant.toString();
                // An Alias replaces the written name, and its alternates are accepted on read
                // only. Example: RED with value "red" and alternate "r" reads from "red" or "r",
                // and from "RED" through toString when that is not overridden, and it writes
                // "red".
                Alias annotation = field.getAnnotation(Alias.class);
                if (annotation != null) {
                    name = annotation.value();
                    for (String str : annotation.alternate()) {
                        ((HashMap) this.nameToConstant).put(str, constant);
                    }
                }
                ((HashMap) this.nameToConstant).put(name, constant);
                ((HashMap) this.toStringToConstant).put(obj, constant);
                ((HashMap) this.constantToName).put(constant, name);
            }
        } catch (IllegalAccessException e) {
            // A field that can't be read is treated as an impossible state.
            throw new AssertionError(e);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (kind) {
            case 0: {
                return ((TypeAdapter) toStringToConstant).read(jsonReader);
            }
            default: {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                String nextString = jsonReader.nextString();
                Enum constant = (Enum) ((HashMap) nameToConstant).get(nextString);
                // Unknown strings give null rather than an error.
                return constant == null ? (Enum) ((HashMap) toStringToConstant).get(nextString) : constant;
            }
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        switch (kind) {
            case 0: {
                Type type = (Type) constantToName;
                Type runtimeType;
                // The runtime class is used only for a non-null value whose declared type is a
                // plain Class or a type variable. Other declared types, such as parameterized
                // ones, keep the delegate.
                if (obj != null && (type instanceof Class || type instanceof TypeVariable)) {
                    runtimeType = obj.getClass();
                } else {
                    runtimeType = type;
                }
                TypeAdapter jsonTypeAdapter2 = (TypeAdapter) toStringToConstant;
                if (runtimeType != type) {
                    TypeAdapter runtimeTypeAdapter = ((Gson) nameToConstant).getAdapter(TypeToken.get(runtimeType));
                    // A runtime adapter that is not reflective is always preferred.
                    if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                        jsonTypeAdapter2 = runtimeTypeAdapter;
                    } else {
                        // unwrap placeholder adapters to see whether the declared adapter is reflective
                        TypeAdapter current;
                        TypeAdapter next;
                        for (current = jsonTypeAdapter2; current instanceof SerializationDelegatingTypeAdapter; current = next) {
                            next = ((SerializationDelegatingTypeAdapter) current).getSerializationDelegate();
                            // An adapter whose delegate is not resolved yet cannot be used. A delegate
                            // pointing to itself stops the unwrap.
                            if (next == null) {
                                throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
                            }
                            if (next == current) {
                                break;
                            }
                        }
                        // A reflective runtime adapter is used only if the declared adapter is
                        // reflective too. Example: a custom adapter for Animal holding a Dog keeps
                        // the Animal adapter, while a reflective Animal adapter gives way to
                        // Dog's, so Dog's own fields are written.
                        if (current instanceof ReflectiveTypeAdapterFactory.Adapter) {
                            jsonTypeAdapter2 = runtimeTypeAdapter;
                        }
                    }
                }
                jsonTypeAdapter2.write(jsonWriter, obj);
                return;
            }
            default: {
                Enum constant = (Enum) obj;
                // A null constant, or one missing from the map, is written as JSON null.
                jsonWriter.value(constant == null ? null : (String) ((HashMap) constantToName).get(constant));
                return;
            }
        }
    }
}

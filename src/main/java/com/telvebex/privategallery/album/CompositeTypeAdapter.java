/*
 * Gson TypeAdapter that reads and writes JSON arrays as Java arrays or as collections, or checks
 * the runtime class of a value read by a delegate. Each constructor fixes kind and fills delegate
 * and typeInfo, and both read and write switch on kind to cast those two fields back. For arrays
 * and collections, reads call the element adapter held inside the EnumTypeAdapter wrapper
 * directly, while writes go through the wrapper's own write. JSON null maps to Java null both ways
 * in the first two shapes; the third leaves null handling on write to the delegate.
 */
package com.telvebex.privategallery.album;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * kind picks one of three shapes. 0: arrays whose component class is typeInfo. 1: collections
 * created by the ObjectConstructor. 2: values from SingleTypeFactory, checked against the class
 * in typeInfo.
 */
public final class CompositeTypeAdapter extends TypeAdapter {
    /**
     * Alias for Gson's built-in ArrayTypeAdapter factory.
     */
    public static final com.google.gson.TypeAdapterFactory FACTORY = ArrayTypeAdapter.FACTORY;
    public final int kind;
    /**
     * An EnumTypeAdapter for kinds 0 and 1, a SingleTypeFactory for kind 2.
     */
    public final Object delegate;
    /**
     * A Class for kinds 0 and 2, an ObjectConstructor for kind 1; read casts it by kind, so a
     * mismatch would throw ClassCastException.
     */
    public final Object typeInfo;

    public CompositeTypeAdapter(Gson context, TypeAdapter elementAdapter, Class componentType) {
        this.kind = 0;
        this.delegate = new EnumTypeAdapter(context, elementAdapter, componentType);
        this.typeInfo = componentType;
    }

    /**
     * collectionTypeToken makes the empty collection on each read; componentType only goes to the
     * element wrapper.
     */
    public CompositeTypeAdapter(Gson context, Type componentType, TypeAdapter elementAdapter, ObjectConstructor collectionTypeToken) {
        this.kind = 1;
        this.delegate = new EnumTypeAdapter(context, elementAdapter, componentType);
        this.typeInfo = collectionTypeToken;
    }

    public CompositeTypeAdapter(SingleTypeFactory delegate, Class type) {
        this.kind = 2;
        this.delegate = delegate;
        this.typeInfo = type;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        switch (this.kind) {
            case 0:
                Object array;
                // The JSON null is consumed so the reader moves past it before returning.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // Elements are buffered in a list first because the array length isn't known until
                // endArray.
                ArrayList list = new ArrayList();
                in.beginArray();
                while (in.hasNext()) {
                    Object instance = ((TypeAdapter) ((EnumTypeAdapter) this.delegate).toStringToConstant).read(in);
                    list.add(instance);
                }
                in.endArray();
                int size = list.size();
                Class cls = (Class) this.typeInfo;
                // Reference types go through toArray into a typed array; primitive arrays can't,
                // so each boxed element is unboxed by Array.set, which throws
                // IllegalArgumentException on a null or mismatched element. If the element adapter
                // yields Integer 1 and 2 and typeInfo is int.class, the result is int[]{1, 2}.
                if (!cls.isPrimitive()) {
                    array = list.toArray((Object[]) Array.newInstance((Class<?>) cls, size));
                } else {
                    array = Array.newInstance(cls, size);
                    for (int i = 0; i < size; i++) {
                        Array.set(array, i, list.get(i));
                    }
                }
                return array;
            case 1:
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // A new collection is built on each read, so results are never shared between
                // calls.
                Collection collection = (Collection) ((ObjectConstructor) this.typeInfo).construct();
                in.beginArray();
                while (in.hasNext()) {
                    Object instance2 = ((TypeAdapter) ((EnumTypeAdapter) this.delegate).toStringToConstant).read(in);
                    collection.add(instance2);
                }
                in.endArray();
                return collection;
            default:
                Object read = ((SingleTypeFactory) this.delegate).adapter.read(in);
                // A null from the delegate is returned without the type check.
                if (read == null) {
                    return null;
                }
                Class cls2 = (Class) this.typeInfo;
                // For example, with typeInfo Integer.class and a Long read, isInstance fails and
                // the JsonSyntaxException names both classes and the previous JSON path.
                if (cls2.isInstance(read)) {
                    return read;
                }
                throw new JsonSyntaxException("Expected a " + cls2.getName() + " but was " + read.getClass().getName() + "; at path " + in.getPreviousPath());
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        switch (this.kind) {
            case 0:
                if (value == null) {
                    out.nullValue();
                    return;
                }
                out.beginArray();
                // Array.getLength and Array.get work on both object and primitive arrays, boxing
                // primitives before each element is written.
                int length = Array.getLength(value);
                for (int i = 0; i < length; i++) {
                    Object obj = Array.get(value, i);
                    ((EnumTypeAdapter) this.delegate).write(out, obj);
                }
                out.endArray();
                return;
            case 1:
                // Casting null never fails, so a null value still reaches nullValue.
                Collection collection = (Collection) value;
                if (collection == null) {
                    out.nullValue();
                    return;
                }
                out.beginArray();
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    ((EnumTypeAdapter) this.delegate).write(out, next);
                }
                out.endArray();
                return;
            default:
                ((SingleTypeFactory) this.delegate).adapter.write(out, value);
                return;
        }
    }
}

/*
 * TypeAdapterFactory that answers for a single Class and returns null from create for any type it
 * does not handle. With kind 0 it hands back the stored adapter when the type matches exactly.
 * Otherwise it builds a CompositeTypeAdapter for any subtype of the stored Class.
 */
package com.telvebex.privategallery.album;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeFactory implements TypeAdapterFactory {
    public final Class type;
    public final TypeAdapter adapter;
    // 0 = exact type match, otherwise the whole type hierarchy
    public final int kind;

    public SingleTypeFactory(Class type, TypeAdapter adapter, int kind) {
        this.kind = kind;
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken token) {
        switch (this.kind) {
            case 0:
                // The raw type is compared by reference. With type String, a request for String
                // matches, but a request for CharSequence or Object returns null.
                if (token.getRawType() == this.type) {
                    return this.adapter;
                } else {
                    return null;
                }
            default:
                Class rawType = token.getRawType();
                // The stored type is the supertype here. With type InetAddress, a request for
                // Inet4Address matches, while a request for Object does not.
                if (!this.type.isAssignableFrom(rawType)) {
                    return null;
                } else {
                    // A new CompositeTypeAdapter is built on every matching call, holding this
                    // factory and the concrete raw type rather than the stored adapter alone.
                    return new CompositeTypeAdapter(this, rawType);
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Factory[type=" + this.type.getName() + ",adapter=" + this.adapter + "]";
            default:
                return "Factory[typeHierarchy=" + this.type.getName() + ",adapter=" + this.adapter + "]";
        }
    }
}

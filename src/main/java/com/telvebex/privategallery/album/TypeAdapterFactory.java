/*
 * Declares a factory that builds a Gson TypeAdapter for a given type token.
 */
package com.telvebex.privategallery.album;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
    TypeAdapter create(Gson gson, TypeToken typeToken);
}

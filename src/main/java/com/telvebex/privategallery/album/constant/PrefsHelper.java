/*
 * Saves and loads lists of MediaModel as JSON strings in the "my_prefs" shared preferences, one
 * list per key chosen by the caller.
 */
package com.telvebex.privategallery.album.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.telvebex.privategallery.album.model.MediaModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PrefsHelper {

    private static final String PREFS_NAME = "my_prefs";
    /**
     * A missing key yields a new empty list; the TypeToken keeps the element type, so Gson builds
     * MediaModel objects rather than maps.
     */
    public static ArrayList<MediaModel> getArrayListFromPreferences(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String jsonString = preferences.getString(key, null);
        if (jsonString == null) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<MediaModel>>() {}.getType();
        return (ArrayList<MediaModel>) gson.fromJson(jsonString, type);
    }

    public static void saveArrayListToPreferences(Context context, String key, ArrayList<MediaModel> arrayList) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String jsonString = gson.toJson(arrayList);
        editor.putString(key, jsonString);
        // apply updates the in-memory prefs at once and writes to disk asynchronously.
        editor.apply();
    }
}

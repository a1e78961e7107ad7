package com.telvebex.privategallery.album;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import moreapps.MoreAppsServer;

/**
 * A run in which Remote Config's fetch succeeds with the values a test publishes, so the app's success
 * path runs (the values, the more-apps load, the update check). The more-apps server of stubs/ runs on
 * this machine over its data file and the app's setting points at it, so the load never leaves the
 * machine. Closing it restores what the app's statics held before (Robolectric keeps them for the
 * next tests of the JVM).
 */
final class PublishedConfig implements AutoCloseable {
    /**
     * The data file the local more-apps server serves, relative to the directory the tests run in.
     */
    static final File DATA = new File("stubs/moreapps/moreapps.json");

    final MoreAppsServer server;
    /**
     * The value each saved static field held before the run; close() writes these back.
     */
    private final Map<Field, Object> saved = new HashMap<>();

    private PublishedConfig(Map<String, String> values) throws Exception {
        // Saves every non-final static String, int and boolean of these two classes, so close()
        // can put them back. Fields of other types, and fields of other classes, are not restored
        // from here.
        for (Class<?> c : new Class<?>[]{Globclass.class, Intergoogleads.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                        && (f.getType() == String.class || f.getType() == int.class || f.getType() == boolean.class)) {
                    f.setAccessible(true);
                    saved.put(f, f.get(null));
                }
            }
        }
        // Started before the values are published, so if the server fails to start, Remote Config
        // is left as it was.
        server = MoreAppsServer.start(DATA);
        FirebaseRemoteConfig.setValuesForTesting(values);
    }

    /** Publishes the values (none: a fetch that succeeds and changes nothing). */
    static PublishedConfig publish(String... keysAndValues) throws Exception {
        Map<String, String> values = new HashMap<>();
        // Arguments alternate key and value: publish("a", "1", "b", "2") gives {a=1, b=2}. An odd
        // count throws on the last key, and a repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new PublishedConfig(values);
    }

    @Override
    public void close() throws Exception {
        FirebaseRemoteConfig.setValuesForTesting(null);
        server.stop();
        for (Map.Entry<Field, Object> e : saved.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        // These two live outside the saved classes, so they are reset to an empty list and null
        // rather than restored.
        Firebase_remote_confing_class.moreapp_list = new ArrayList<>();
        Firebase_remote_confing_class.updateAppDialog = null;
    }
}

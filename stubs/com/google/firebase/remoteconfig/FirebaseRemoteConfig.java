// Stand-in for Firebase Remote Config (not served here): nothing is ever fetched, so the app keeps its built-in values,
// unless a test publishes values through FirebaseRemoteConfig.setValuesForTesting.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote Config client. fetchAndActivate fails as it does with no network, and since nothing is
 * ever activated and no defaults are set, getString answers the static default "". A test that
 * publishes values (setValuesForTesting) gets a fetch that succeeds and activates them.
 */
public class FirebaseRemoteConfig {
    /** The value getString answers for a key that has no value. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;

    /** What a test published as the console's values; null: there is no backend. */
    private static volatile Map<String, String> published;

    /** The values the last successful fetch activated. */
    private volatile Map<String, String> active = new HashMap<>();

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are kept but never read, so no minimum fetch interval or throttling applies.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Fails: there is no Remote Config backend to reach. Only when a test has published values does
     * the fetch succeed and activate them (answering true, as for new values).
     */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> values = published;
        if (values == null) {
            return Tasks.forException(new FirebaseNetworkException("The client is offline: no Remote Config backend."));
        }
        active = new HashMap<>(values);
        // This answers true even when nothing changed; the real client answers false when these
        // values are already active.
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    /**
     * For tests: the values the console publishes, which the next fetch activates (an empty map: a
     * fetch that succeeds with nothing set). null restores "no backend" and forgets the activated
     * values.
     */
    public static void setValuesForTesting(Map<String, String> values) {
        published = values == null ? null : new HashMap<>(values);
        if (values == null) {
            getInstance().active = new HashMap<>();
        }
    }
}

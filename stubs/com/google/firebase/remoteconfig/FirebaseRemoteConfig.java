// Stand-in for Firebase Remote Config (not served here): nothing is ever fetched, so the app keeps its built-in values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;

/**
 * Remote Config client. fetchAndActivate fails as it does with no network, and since nothing is
 * ever activated and no defaults are set, getString answers the static default "".
 */
public class FirebaseRemoteConfig {
    /** The value getString answers for a key that has no value. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Always fails: there is no Remote Config backend to reach. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseNetworkException("The client is offline: no Remote Config backend."));
    }

    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }
}

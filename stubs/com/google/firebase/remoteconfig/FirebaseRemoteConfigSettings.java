// Stand-in for Firebase Remote Config (not served here): nothing is ever fetched, so the app keeps its built-in values.
package com.google.firebase.remoteconfig;

/** Remote Config settings; only the minimum fetch interval is set by the app. */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** Builds the settings. */
    public static class Builder {
        /**
         * Defaults to 0 here; the real default interval is 12 hours.
         */
        private long minimumFetchIntervalInSeconds;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}

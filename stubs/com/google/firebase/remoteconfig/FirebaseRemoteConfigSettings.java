// Stand-in for Firebase Remote Config (firebase-config), which no registry serves: values come from one JSON file.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    /**
     * The timeout is kept but never read: this stub has no getFetchTimeoutInSeconds, which the
     * real settings have, and the file read uses no timeout.
     */
    private final long fetchTimeoutInSeconds;
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        // The real SDK's defaults: 60 s fetch timeout, 12 h between fetches.
        private long fetchTimeoutInSeconds = 60L;
        private long minimumFetchIntervalInSeconds = 12L * 60 * 60;

        public Builder setFetchTimeoutInSeconds(long duration) throws IllegalArgumentException {
            if (duration < 0) {
                throw new IllegalArgumentException(
                        "Fetch connection timeout has to be a non-negative number. " + duration
                                + " is an invalid argument");
            }
            this.fetchTimeoutInSeconds = duration;
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            if (duration < 0) {
                throw new IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. " + duration
                                + " is an invalid argument");
            }
            this.minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}

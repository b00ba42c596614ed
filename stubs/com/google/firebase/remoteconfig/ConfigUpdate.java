// Stand-in for Firebase Remote Config (firebase-config), which no registry serves: values come from one JSON file.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {

    public static ConfigUpdate create(Set<String> updatedKeys) {
        return new ConfigUpdate() {
            @Override
            public Set<String> getUpdatedKeys() {
                return updatedKeys;
            }
        };
    }

    /** The keys whose values were added, removed or changed. */
    public abstract Set<String> getUpdatedKeys();
}

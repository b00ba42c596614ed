// Stand-in for Firebase Remote Config (firebase-config), which no registry serves: values come from one JSON file.
package com.google.firebase.remoteconfig;

/**
 * Declares only asString and getSource, while the Firebase interface also has asLong, asDouble,
 * asBoolean and asByteArray.
 */
public interface FirebaseRemoteConfigValue {

    String asString();

    /** One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC, _DEFAULT or _REMOTE. */
    int getSource();
}

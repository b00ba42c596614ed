// Stand-in for Firebase Remote Config (firebase-config), which no registry serves: values come from one JSON file.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * This stub carries no error code; the real exception also has getCode.
 */
public class FirebaseRemoteConfigException extends FirebaseException {

    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseRemoteConfigException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}

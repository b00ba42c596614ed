// Stand-in for Firebase Remote Config (firebase-config), which no registry serves: values come from one JSON file.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {

    void remove();
}

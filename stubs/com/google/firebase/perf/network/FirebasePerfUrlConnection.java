// Stand-in for Firebase Performance (firebase-perf), which no registry serves: a pass-through with no tracing.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    /** Returns the connection itself, untraced. */
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}

// Stand-in for Firebase Crashlytics (firebase-crashlytics), whose real library fetches settings from and sends reports to Google's servers: keeps what it is told in memory and logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

/** Crash-report details as the app sets them; nothing leaves the device. */
public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    /** Like the real one, needs the default FirebaseApp (throws IllegalStateException before initializeApp). */
    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** The user id that reports would carry. */
    public void setUserId(String identifier) {
        // The id is kept only in this field and in logcat; the real library attaches it to the
        // crash reports it sends.
        userId = identifier;
        Log.d(TAG, "User id set: " + identifier);
    }
}

/*
 * Hands out the process-wide AdsPreferences kept in its static INSTANCE field, creating it on
 * first use.
 */
package com.google.sdk_bmik;

import android.content.Context;

public final class AdsManagerProvider {
    public final synchronized AdsPreferences getInstance(Context context) {
        AdsPreferences instance = AdsPreferences.INSTANCE;
        // Only a newly created instance is initialised from the context; when one already exists
        // the context is not used, and a null context leaves the new instance uninitialised.
        if (instance == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
            if (context != null) {
                AdsPreferences.init(context);
            }
            return AdsPreferences.INSTANCE;
        }
        return instance;
    }

    // Creates the shared instance without initializing it from a context.
    public static AdsPreferences getOrCreateInstance() {
        AdsPreferences instance = AdsPreferences.INSTANCE;
        if (instance == null) {
            instance = new AdsPreferences();
            AdsPreferences.INSTANCE = instance;
        }
        return instance;
    }
}

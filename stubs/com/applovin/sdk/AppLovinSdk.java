// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers).
// Its initialization completes at once (reported on the main looper); after it, the stand-in banner fills.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The SDK instance: keeps the mediation provider; initializeSdk reports success on the main looper. */
public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private static volatile boolean initialized;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Succeeds on the next main-looper turn with no server contact and no SDK key check, so
        // initialization here can never fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }
}

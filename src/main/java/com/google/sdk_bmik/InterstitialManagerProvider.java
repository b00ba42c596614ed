/*
 * Lazily creates the MaxInterstitialManager on the first call, stores it in that class's static
 * instance field and returns the stored instance afterwards.
 */
package com.google.sdk_bmik;

public abstract class InterstitialManagerProvider {

    public static MaxInterstitialManager getInstance() {
        MaxInterstitialManager maxInterstitialManager = MaxInterstitialManager.instance;
        if (maxInterstitialManager == null) {
            maxInterstitialManager = new MaxInterstitialManager();
            MaxInterstitialManager.instance = maxInterstitialManager;
        }
        return maxInterstitialManager;
    }
}

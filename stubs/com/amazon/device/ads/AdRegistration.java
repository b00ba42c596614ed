// Stand-in for Amazon's ad SDK (Amazon Publisher Services, com.amazon.device.ads), which no registry serves.
package com.amazon.device.ads;

import android.content.Context;

/** APS registration: the app key and the mediation that asks for bids; nothing fetches bids here. */
public final class AdRegistration {
    private static AdRegistration instance;
    public static String appKey;
    public static DTBAdNetworkInfo networkInfo;

    /**
     * The context is ignored here; the real APS getInstance initializes the SDK with it.
     */
    public static AdRegistration getInstance(String key, Context context) {
        appKey = key;
        if (instance == null) instance = new AdRegistration();
        return instance;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        networkInfo = info;
    }
}

// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.StandInAds;
import java.util.Collections;
import java.util.Map;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {}

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /** Initializes at once; the listener hears of it on the main looper with no mediation adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            StandInAds.post(() -> listener.onInitializationComplete(new InitializationStatus() {
                @Override
                public Map<String, AdapterStatus> getAdapterStatusMap() {
                    return Collections.emptyMap();
                }
            }));
        }
    }

    /** For tests only (not in the real SDK): while true, every ad load fails with a no-fill LoadAdError. */
    public static void setTestLoadFailure(boolean fail) {
        StandInAds.loadFailure = fail;
    }

    /** For tests only (not in the real SDK): banner and native loads of these ad units fail with no fill; none given, all load again. */
    public static void setTestLoadFailure(String... adUnitIds) {
        StandInAds.failingUnits.clear();
        StandInAds.failingUnits.addAll(java.util.Arrays.asList(adUnitIds));
    }
}

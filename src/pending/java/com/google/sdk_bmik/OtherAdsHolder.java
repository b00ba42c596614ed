package com.google.sdk_bmik;

import java.util.Arrays;
import java.util.List;

/**
 * Class names of the full-screen activities that ads run in (the SDK's own and the ad networks').
 */
public final class OtherAdsHolder {
    private static final List<String> ACTIVITY_NAMES = Arrays.asList(
            "com.meltato.android.sdk.activity.IkmInterAdActivity",
            "com.meltato.android.sdk.activity.IkmOpenAdActivity",
            "com.meltato.android.sdk.activity.IkmLoadingAdActivity",
            "com.google.android.gms.ads.AdActivity",
            "com.applovin.adview.AppLovinFullscreenActivity");

    private OtherAdsHolder() {
    }

    public static List<String> getActivityNames() {
        return ACTIVITY_NAMES;
    }
}

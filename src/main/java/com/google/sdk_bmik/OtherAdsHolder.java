/*
 * A static holder with no instances. The two setters store a list here and pass the same reference
 * to AdsInitializer, so both hold one list. Writing the public fields directly changes only this
 * class.
 */
package com.google.sdk_bmik;

import java.util.Arrays;
import java.util.List;

import com.meltato.android.sdk.model.dto.OtAdFDto;

/**
 * Class names of the full-screen activities that ads run in (the SDK's own and the ad networks').
 */
public final class OtherAdsHolder {
    /**
     * Arrays.asList gives a fixed-size list. Callers of getActivityNames cannot add or remove
     * names, though set could still replace one.
     */
    private static final List<String> ACTIVITY_NAMES = Arrays.asList(
            "com.meltato.android.sdk.activity.IkmInterAdActivity",
            "com.meltato.android.sdk.activity.IkmOpenAdActivity",
            "com.meltato.android.sdk.activity.IkmLoadingAdActivity",
            "com.google.android.gms.ads.AdActivity",
            "com.applovin.adview.AppLovinFullscreenActivity");

    /** The "otherAd" and "otherDfAd" lists of the remote other-ads config. */
    public static List<OtAdFDto> otherAds;
    /**
     * Both lists stay null until their setter runs or the field is assigned.
     */
    public static List<OtAdFDto> otherDefaultAds;

    private OtherAdsHolder() {
    }

    public static void setFirstList(List<OtAdFDto> list) {
        otherAds = list;
        AdsInitializer.setFirstList(list);
    }

    public static void setSecondList(List<OtAdFDto> list) {
        otherDefaultAds = list;
        AdsInitializer.setSecondList(list);
    }

    /** The remote "enable_interNCL" flag, stored by the remote-config load. */
    public static boolean isInterNclEnabled() {
        // Each call reads through AdsPrefs afresh, and nothing is cached here.
        return AdsPrefs.getFlag("enable_interNCL");
    }

    public static List<String> getActivityNames() {
        return ACTIVITY_NAMES;
    }
}

/*
 * Each constant holds a fixed lowercase string, set in the private constructor and returned by
 * getValue; for example, REWARDED_INTERSTITIAL gives "rewarded_interstitial".
 */
package com.meltato.android.sdk.model.dto;

/**
 * Ad format named in the SDK's ad-action tracking.
 */
public enum ActionAdsName {
    OPEN("open"),
    FULL("full"),
    REWARDED("rewarded"),
    REWARDED_INTERSTITIAL("rewarded_interstitial"),
    NATIVE("native"),
    BANNER("banner"),
    NATIVE_BANNER("native_banner"),
    ;
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private ActionAdsName(String value) {
        this.value = value;
    }
}

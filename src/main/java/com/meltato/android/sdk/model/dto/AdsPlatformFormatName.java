/*
 * Five formats, each mapped to a fixed string by getValue; for example, OPEN_AD gives "open_ad"
 * and REWARDED_VIDEO gives "rewarded_video".
 */
package com.meltato.android.sdk.model.dto;

/**
 * Ad format name as reported with ad revenue.
 */
public enum AdsPlatformFormatName {
    INTERSTITIAL("interstitial"),
    OPEN_AD("open_ad"),
    NATIVE("native"),
    BANNER("banner"),
    REWARDED_VIDEO("rewarded_video"),
    ;
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private AdsPlatformFormatName(String value) {
        this.value = value;
    }
}

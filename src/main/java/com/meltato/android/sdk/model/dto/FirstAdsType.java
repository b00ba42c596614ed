/*
 * Maps ad formats to lowercase strings like AdsType, but has no rewarded-interstitial entry;
 * setValue rejects null and changes the shared constant for the whole process.
 */
package com.meltato.android.sdk.model.dto;

import kotlin.jvm.internal.Intrinsics;

public enum FirstAdsType {
    FULL_AD("full"),
    NATIVE_AD("native"),
    BANNER_AD("banner"),
    NATIVE_BANNER_AD("native_banner"),
    REWARD_AD("reward"),
    OPEN_AD("open");
    private String value;

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    private FirstAdsType(String value) {
        this.value = value;
    }
}

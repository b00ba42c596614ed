/*
 * Maps each ActionAdsName constant's ordinal to a fixed case number from 1 to 6, for switch
 * statements over that enum.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public abstract class AdsActionSwitchMap {
    public static final int[] $SwitchMap$com$bmik$android$sdk$model$dto$ActionAdsName;

    static {
        // Sized from the enum as it exists at run time, so every ordinal has a slot and unlisted
        // constants keep 0. Each store is wrapped on its own, so a constant missing at run time
        // (NoSuchFieldError) leaves the others mapped.
        int[] ordinals = new int[ActionAdsName.values().length];
        try {
            ordinals[ActionAdsName.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ActionAdsName.NATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ActionAdsName.REWARDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ActionAdsName.REWARDED_INTERSTITIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ActionAdsName.FULL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ActionAdsName.OPEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bmik$android$sdk$model$dto$ActionAdsName = ordinals;
    }
}

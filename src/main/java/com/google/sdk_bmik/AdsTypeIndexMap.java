/*
 * Maps each AdsType ordinal to a fixed case number from 1 to 5 for switch statements. Each
 * assignment sits in its own try, so a constant missing at run time raises NoSuchFieldError, which
 * is skipped and leaves that slot at 0.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsType;

public abstract class AdsTypeIndexMap {
    public static final int[] $SwitchMap$com$bmik$android$sdk$model$dto$AdsType;

    static {
        int[] indices = new int[AdsType.values().length];
        try {
            indices[AdsType.FULL_AD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AdsType.NATIVE_AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AdsType.NATIVE_BANNER_AD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AdsType.BANNER_AD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AdsType.REWARD_AD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bmik$android$sdk$model$dto$AdsType = indices;
    }
}

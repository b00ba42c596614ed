/*
 * Builds a lookup table from AdsLayoutType ordinal to a dense case number from 1 to 6, for use by
 * switch statements over layout types.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsLayoutType;

public abstract class AdsLayoutTypeMapping {

    public static final int[] $SwitchMap$com$bmik$android$sdk$model$dto$AdsLayoutType;

    static {
        // Slots for constants not listed stay 0, which matches no case. Each NoSuchFieldError
        // catch keeps the table usable if a listed constant is absent at run time.
        int[] iArr = new int[AdsLayoutType.values().length];
        try {
            iArr[AdsLayoutType.NORMAL_LAYOUT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AdsLayoutType.CUSTOM_MINI_LAYOUT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AdsLayoutType.CUSTOM_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AdsLayoutType.CUSTOM_MEDIUM.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[AdsLayoutType.ROUND_ALL_LAYOUT.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[AdsLayoutType.GRID_LAYOUT.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$com$bmik$android$sdk$model$dto$AdsLayoutType = iArr;
    }
}

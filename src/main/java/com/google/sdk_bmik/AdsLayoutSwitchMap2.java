/*
 * Lookup table from AdsLayoutType ordinals to case numbers 1–6 for switching on layout type; slots
 * for unlisted constants stay 0. Each assignment catches NoSuchFieldError, so a constant absent
 * from the enum at runtime leaves its slot at 0 instead of breaking class initialisation.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsLayoutType;

public abstract class AdsLayoutSwitchMap2 {
    public static final int[] $SwitchMap$com$bmik$android$sdk$model$dto$AdsLayoutType;

    static {
        // The array is sized from values().length, so every ordinal is a valid index.
        int[] switchMap = new int[AdsLayoutType.values().length];
        try {
            switchMap[AdsLayoutType.NORMAL_LAYOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AdsLayoutType.CUSTOM_MINI_LAYOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AdsLayoutType.CUSTOM_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AdsLayoutType.CUSTOM_MEDIUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AdsLayoutType.ROUND_ALL_LAYOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AdsLayoutType.GRID_LAYOUT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bmik$android$sdk$model$dto$AdsLayoutType = switchMap;
    }
}

/*
 * Builds lookup tables at class load that turn an enum ordinal into a small case number for switch
 * statements. For ImageView.ScaleType, FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE map to 1
 * to 4 in that order, and every other scale type maps to 0.
 */
package app.image.request;

import android.widget.ImageView;

import enums.LogLevels;

public abstract class ScaleTypeMaps {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] fourValueMap = new int[LogLevels.values(4).length];
        try {
            fourValueMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fourValueMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fourValueMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fourValueMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Slots that are never set keep the int array default of 0, which acts as the no-match
        // case.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        // Catching NoSuchFieldError means a constant missing from the runtime's enum leaves its
        // slot at 0 instead of failing class initialization.
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = scaleTypeMap;
        int[] twoValueMap = new int[LogLevels.values(2).length];
        try {
            twoValueMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            twoValueMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}

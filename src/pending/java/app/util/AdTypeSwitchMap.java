/*
 * Builds two tables that map enum ordinals to small case numbers for switch statements. For the
 * imported AdType, DISPLAY, INTERSTITIAL and VIDEO get 1, 2 and 3. For AdFormat, the fixed
 * ordinals 0, 1, 2 and 5 get 1 to 4. Slots not set stay 0.
 */
package app.util;

import com.amazon.device.ads.AdType;

import formats.AdFormat;

public abstract class AdTypeSwitchMap {
    public static final int[] $SwitchMap$com$amazon$device$ads$AdType = new int[AdType.values().length];
    public static final int[] $SwitchMap$formats$AdFormat;

    static {
        try {
            $SwitchMap$com$amazon$device$ads$AdType[AdType.DISPLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$amazon$device$ads$AdType[AdType.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$amazon$device$ads$AdType[AdType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // This table is sized from AdFormat itself, while its entries use fixed indexes rather
        // than named constants.
        $SwitchMap$formats$AdFormat = new int[AdFormat.values().length];
        // Indexed directly by AdFormat ordinal.
        try {
            $SwitchMap$formats$AdFormat[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$formats$AdFormat[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$formats$AdFormat[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Requires AdFormat to have at least six constants: index 5 is written directly, and
            // only NoSuchFieldError is caught.
            $SwitchMap$formats$AdFormat[5] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

/*
 * Builds one shared int table sized by LogLevels.ordinals(5), with slot 4 set to 1 and every other
 * slot 0.
 */
package app.ui2;

import enums.LogLevels;

public abstract class MeasureModeMapping {

    public static final int[] ordinalMap;
    static {
        int[] is = new int[LogLevels.ordinals(5).length];
        try {
            is[4] = 1;
        } catch (NoSuchFieldError e) {}
        ordinalMap = is;
    }
}

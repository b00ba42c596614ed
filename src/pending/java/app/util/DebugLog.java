/*
 * Gates debug messages to Android's Log. enabled is fixed when the class loads, from
 * Log.isLoggable for the tag "test" at level 7, and falls back to false if that call throws. debug
 * then writes only when that flag and the maxLevel check both pass.
 */
package app.util;

import android.util.Log;

import logging.LogLevels;

public abstract class DebugLog {
    /**
     * Starts at 5 and is read on every debug call, so changing it takes effect immediately.
     */
    public static int maxLevel = 5;
    public static boolean enabled;

    static {
        boolean z;
        try {
            z = Log.isLoggable("test", 7);
        } catch (Throwable th) {
            z = false;
        }
        enabled = z;
    }

    public static void debug(String str, String str2) {
        int level;
        boolean z2 = false;
        // Logs only when enabled and the configured level ranks at most 2.
        if (enabled && (LogLevels.rank(level = maxLevel) <= 2) && (level != 8)) {
            z2 = true;
        }
        if (z2) {
            Log.d(str, str2);
        }
    }
}

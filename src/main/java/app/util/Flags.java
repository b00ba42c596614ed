/*
 * Holds one static, writable boolean, debugEnabled, which starts as false.
 */
package app.util;

public abstract class Flags {
    public static boolean debugEnabled = false;
}

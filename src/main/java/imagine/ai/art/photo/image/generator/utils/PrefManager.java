/*
 * Static wrappers over the "reimagineapp" SharedPreferences file. Each Save method opens an
 * editor, puts one key and applies it, and each getter reads one key with a default from the
 * caller. The Timer variants use the same file and string type, and getStringTimer defaults to "".
 */
package imagine.ai.art.photo.image.generator.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    private static final String PRE_NAME = "reimagineapp";
    private static SharedPreferences pref;
    private static SharedPreferences.Editor editor;

    /**
     * Caches the preferences in the static field only on first construction. The static methods
     * below fetch the file again from their own context on every call.
     */
    public PrefManager(Context context) {
        if (pref == null) {
            pref = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
        }
    }

    public static void SaveBoolean(Context context, String key, Boolean value) {
        editor = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void SaveInt(Context context, String key, int value) {
        editor = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Uses a local editor, so unlike SaveBoolean and SaveInt it leaves the static editor field
     * untouched.
     */
    public static void SaveString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void SaveStringTimer(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException
     * instead of returning defValue.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static String getString(Context context, String key, String Value) {
        return context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE).getString(key, Value);
    }

    public static String getStringTimer(Context context, String key) {
        return context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

}

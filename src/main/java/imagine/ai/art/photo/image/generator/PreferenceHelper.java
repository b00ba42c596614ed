/*
 * Wraps a private preferences file named "MyPref" behind a lazily created shared instance, with
 * typed getters and setters that commit each write at once. It also reads stored app info from the
 * default preferences.
 */
package imagine.ai.art.photo.image.generator;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import imagine.ai.art.photo.image.generator.Package.Appinfo;

public final class PreferenceHelper {
    /**
     * Created on the first getInstance call and then reused for every later context.
     */
    public static PreferenceHelper instance;
    public final SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        // The application context is used, so the stored helper does not hold on to the caller's
        // activity.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("MyPref", 0);
        this.prefs = sharedPreferences;
    }

    /**
     * Reads the default preferences, a different file from prefs, and parses the JSON stored under
     * "Appinfo" with Gson.
     */
    public static Appinfo getAppInfo(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return (Appinfo) new Gson().fromJson(prefs.getString("Appinfo", null), new SharedPreferenceManager$1().getType());
    }

    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public final boolean getBoolean(String key) {
        // A key that was never written reads as true.
        return this.prefs.getBoolean(key, true);
    }

    public final void putBoolean(String str, boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(str, value);
        // commit writes synchronously and its success result is ignored.
        edit.commit();
    }

    public final String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return this.prefs.getString(key, "");
    }

    public final void putString(String str, String str2) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, str2);
        edit.commit();
    }

    /**
     * Unlike the other setters, the value comes before the key here.
     */
    public final void putInt(int value, String str) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(str, value);
        edit.commit();
    }
}

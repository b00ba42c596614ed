/*
 * Stores and reads the pro-subscription state (flag, product type, expiry text) in the "MyPref"
 * SharedPreferences file, and decides whether the user is pro. getIsPro checks purchase sources in
 * a fixed order and writes the matching product id back through setIsLyProType, so getIsLyProType
 * returns the last plan it detected. Expire builds an expiry string that a caller can pass to
 * setIsLyPro.
 */
package imagine.ai.art.photo.image.generator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.sdk_bmik.AdsPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.billing.BillingManager;

public class IAPHelper {

    public static final String subs_type_temp = "";

    /**
     * Keys inside "MyPref"; the string getters fall back to "" when a key was never written.
     */
    public static final String PREF_ISLYPRO = "isLyPro";
    public static final String PREF_PROTYPE = "type";
    public static final String PREF_PROEXPIRE = "expire";

    /**
     * These static handles are reassigned on every call below rather than kept per instance.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    private final Context context;

    public IAPHelper(Context contxt) {
        this.context = contxt;
    }

    /**
     * Writes all three values through one editor, so they land together. apply() updates the
     * in-memory copy at once and writes to disk later.
     */
    public static void setIsLyPro(Context appContext, boolean isLyPro, String proType, String expire) {

        preferences = appContext.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = preferences.edit();

        editor.putBoolean(PREF_ISLYPRO, isLyPro);
        editor.putString(PREF_PROTYPE, proType);
        editor.putString(PREF_PROEXPIRE,expire);
        editor.apply();
    }

    public static void setIsLyProType(Context appContext, String proType) {

        preferences = appContext.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = preferences.edit();

        editor.putString(PREF_PROTYPE, proType);
        editor.apply();
    }

    public static void EditIsLyPro(Context appContext, boolean isLyPro) {
        preferences = appContext.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putBoolean(PREF_ISLYPRO, isLyPro);
        editor.apply();
    }

    public static String getIsLyProType(Context appContext) {

        preferences = appContext.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return preferences.getString(PREF_PROTYPE, "");
    }

    /**
     * A null context returns false before any billing lookup. A non-empty AdsPreferences purchase
     * list wins outright and leaves the stored type unchanged. Otherwise the yearly, monthly and
     * weekly ids are tried in that order, and the first purchased one is saved as the type.
     */
    public static Boolean getIsPro(Context context) {
        if (context == null) {
            return false;
        }
        if (!AdsPreferences.getPurchases().isEmpty()) {
            return true;
        }
        if (BillingManager.getInstance().isPurchased("ai.pro.year")) {
            IAPHelper.setIsLyProType(context, "ai.pro.year");
            return true;
        }
        if (BillingManager.getInstance().isPurchased("ai_pro_month")) {
            IAPHelper.setIsLyProType(context, "ai_pro_month");
            return true;
        }
        if (BillingManager.getInstance().isPurchased("ai.pro.week")) {
            IAPHelper.setIsLyProType(context, "ai.pro.week");
            return true;
        }
        return false;
    }

    public static String getIsLyProExpire(Context appContext) {
        preferences = appContext.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return preferences.getString(PREF_PROEXPIRE, "");
    }

    /**
     * Adds days to purchaseTime (epoch milliseconds) through Calendar, so months and years roll
     * over; for example, days = 7 moves the date one week. The result is formatted as dd/MM/yyyy
     * with a fixed midnight suffix. If anything throws, only " 12:00:AM" is returned.
     */
    public static String Expire(long purchaseTime, int days){
        String exp= "";
        try {
            java.text.DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date = new Date(purchaseTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, days);
            exp = dateFormat.format(cal.getTime());
        } catch (Exception ignored) {
        }
        return exp + " 12:00:AM";
    }

}

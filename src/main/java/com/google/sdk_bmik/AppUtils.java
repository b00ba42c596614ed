/*
 * Static helpers for device and app information: capitalizing the words of a string, building a
 * readable device name from the build properties, reading this app's package info with the call
 * that suits the API level, and checking whether any tracked live activity belongs to a known list
 * of ad activity class names. getDeviceName builds on capitalize. hasAdsActivity reads the
 * activity map from CoreController2 and the name list from OtherAdsHolder, both held outside this
 * class.
 */
package com.google.sdk_bmik;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import com.google.sdk_bmik.DebugLog;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class AppUtils {
    /**
     * Upper-cases the first letter at the start and the first letter after any whitespace, and
     * copies every other char unchanged. A non-letter does not clear the flag, so "  hello 9th x"
     * becomes "  Hello 9Th X", and "hELLO" becomes "HELLO". Null or empty input is returned as is.
     */
    public static String capitalize(String str) {
        String string = str;
        if (!TextUtils.isEmpty(string)) {
            char[] charArray = string.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            StringBuilder sb = new StringBuilder();
            try {
                int length = charArray.length;
                boolean capitalizeNext = true;
                int i = 0;
                while (i < length) {
                    char c = charArray[i];
                    if (capitalizeNext && Character.isLetter(c)) {
                        sb.append(Character.toUpperCase(c));
                        capitalizeNext = false;
                    } else {
                        if (Character.isWhitespace(c)) {
                            capitalizeNext = true;
                        }
                        sb.append(c);
                    }
                    i++;
                }
            } catch (Exception unused) {
            }
            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "phrase.toString()");
            return result;
        }
        return string;
    }

    /**
     * The startsWith check is case-sensitive. If the model already starts with the manufacturer,
     * only the capitalized model is returned, so the brand is not repeated: manufacturer "acme"
     * with model "acme X1" gives "Acme X1". Otherwise the capitalized manufacturer is put in front
     * of the model, which is left unchanged: "acme" with "X1" gives "acme X1" → "Acme X1".
     */
    public static String getDeviceName() {
        String MANUFACTURER = Build.MANUFACTURER;
        String MODEL = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(MODEL, "model");
        Intrinsics.checkNotNullExpressionValue(MANUFACTURER, "manufacturer");
        return StringsKt.startsWith(MODEL, MANUFACTURER, false) ? capitalize(MODEL) : capitalize(MANUFACTURER) + " " + MODEL;
    }

    /**
     * Returns null when the context or its package manager is null. From API 33 it uses the
     * PackageInfoFlags overload, and below that the int overload; both pass flag value 1. Any
     * throwable, including a missing-package exception, is rethrown unchanged through sneakyThrow,
     * so callers can get a checked exception the signature does not declare.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(1));
                    }
                    return null;
                }
                return null;
            }
            if (context != null) {
                PackageManager packageManager2 = context.getPackageManager();
                if (packageManager2 != null) {
                    return packageManager2.getPackageInfo(context.getPackageName(), 1);
                }
                return null;
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps only the non-null activities from the tracked map. Returns true as soon as one
     * activity's class name matches any name in OtherAdsHolder's list. If reading the map throws,
     * the failure becomes null, so the method logs null and returns false instead of propagating
     * the error.
     */
    public static boolean hasAdsActivity() {
        boolean found = false;
        Object result;
        try {
            Map tracked = CoreController2.getActivities();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) tracked.entrySet()) {
                if (entry.getValue() != null) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            result = linkedHashMap.values();
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Failure) {
            result = null;
        }
        Collection collection = (Collection) result;
        DebugLog.log("AppF containAdsActivity name=" + collection);
        if (collection != null) {
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                Activity activity = (Activity) it.next();
                Iterator it2 = OtherAdsHolder.getActivityNames().iterator();
                Object match = null;
                while (it2.hasNext()) {
                    Object next = it2.next();
                    String str = (String) next;
                    // Compares the fully qualified runtime class name, ignoring case, so a listed
                    // name must include the package.
                    if (activity != null && StringsKt.equals(activity.getClass().getName(), str, true)) {
                        match = next;
                        break;
                    }
                }
                if (match != null) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

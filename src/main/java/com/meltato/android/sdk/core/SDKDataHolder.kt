/*
 * Shares one Gson instance behind two getObject overloads. Both overloads return null for null,
 * empty or blank JSON and only call Gson otherwise, so a malformed string still throws Gson's
 * parse exception to the caller. The Class overload suits plain types, and the Type overload suits
 * generic ones such as lists, whose element type a Class alone cannot carry. The external
 * functions here and in FFun have no Kotlin body and are bound only once the native library is
 * loaded.
 */
package com.meltato.android.sdk.core

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Parses the SDK's JSON configs with Gson and reaches the native library "nativelib" through FFun.
 */
object SDKDataHolder {
    /**
     * A Gson instance holds no per-call state, so one shared instance serves every caller.
     */
    private val gson = Gson()

    @JvmStatic
    fun <T> getObject(json: String?, clazz: Class<T>): T? {
        // For example, "   " returns null without reaching Gson, while "{" reaches Gson and
        // throws.
        if (json.isNullOrBlank()) return null
        return gson.fromJson(json, clazz)
    }

    @JvmStatic
    fun <T> getObject(json: String?, type: Type): T? {
        if (json.isNullOrBlank()) return null
        // The explicit type argument makes Gson build the full generic type, such as a list of a
        // DTO, instead of raw maps.
        return gson.fromJson<T>(json, type)
    }

    /**
     * Resolved by the native library; without it the call throws UnsatisfiedLinkError.
     */
    @JvmStatic
    external fun getDefaultString(value: String): String?

    /**
     * The native part (System.loadLibrary("nativelib") in CoreController2.initSdk): integrity,
     * white-label and consent checks. Every call fails with UnsatisfiedLinkError when the library is
     * not loaded.
     */
    object FFun {
        @JvmStatic
        external fun pxx()

        // Takes an activity and a no-argument callback; whether and when that callback runs is
        // decided on the native side.
        @JvmStatic
        external fun pxxCxxFx(activity: Any, onResume: Function0<Unit>): Boolean

        /** Whether a white-label activity is stored (IdFx.pxxCxxIm), answered by the native library. */
        @JvmStatic
        external fun pxxCxx(): Boolean

        @JvmStatic
        external fun getWLVL(pid: String): Boolean

        /*
         * Keys of the SDK's own push messages (the flag, the data, link and button keys, the key
         * of the activity class the side screen opens) and the flag check, all kept in the native
         * library (NotificationDataBuilder, ActivityAdsUiCoroutine).
         */
        @JvmStatic
        external fun getCFlag(): String?

        @JvmStatic
        external fun checkFlagValue(value: String, defaultValue: Boolean): Boolean

        @JvmStatic
        external fun getFirstDKey(): String

        @JvmStatic
        external fun getSecondDKey(): String

        @JvmStatic
        external fun getThirdDKey(): String

        @JvmStatic
        external fun getFirstLKey(): String

        @JvmStatic
        external fun getSecondLKey(): String

        @JvmStatic
        external fun getCBtTtKey(): String?

        @JvmStatic
        external fun getCBtClKey(): String?

        @JvmStatic
        external fun getCBgClKey(): String?

        @JvmStatic
        external fun getCTClKey(): String?

        @JvmStatic
        external fun getCTtKey(): String?

        @JvmStatic
        external fun getCBdKey(): String?

        @JvmStatic
        external fun getCImKey(): String?

        @JvmStatic
        external fun getCActCLNKey(): String?

        /** Push-data keys of the install-days and last-open-days rules (AdLaunchSuspendLambda), native too. */
        @JvmStatic
        external fun getInstallDaysKey(): String

        @JvmStatic
        external fun getLastTimeDaysKey(): String

        /** Countries kept off their own FCM topic (FirebaseTopicSubscriber); the list is native. */
        @JvmStatic
        external fun isExcluded(country: String): Boolean
    }
}

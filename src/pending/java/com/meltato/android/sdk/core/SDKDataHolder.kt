package com.meltato.android.sdk.core

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Parses the SDK's JSON configs with Gson and reaches the native library "nativelib" through FFun.
 */
object SDKDataHolder {
    private val gson = Gson()

    @JvmStatic
    fun <T> getObject(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return gson.fromJson(json, clazz)
    }

    @JvmStatic
    fun <T> getObject(json: String?, type: Type): T? {
        if (json.isNullOrBlank()) return null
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

        @JvmStatic
        external fun pxxCxxFx(activity: Any, onResume: Function0<Unit>): Boolean

        @JvmStatic
        external fun getWLVL(pid: String): Boolean
    }
}

/*
 * Holds a remote-config value as text plus a source code, built from a Firebase value or any
 * object, with typed readers.
 */
package com.meltato.android.sdk.model.dto

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

data class SdkRemoteConfigDto(
    var value: String? = "",
    var source: Int = 0
) {
    constructor(firebaseValue: FirebaseRemoteConfigValue?) : this(
        value = firebaseValue?.asString(),
        source = firebaseValue?.source ?: 0
    )

    /**
     * A null argument becomes the text "null" through toString.
     */
    constructor(value: Any? = "", source: Int = 0) : this(
        value = value.toString(),
        source = source
    )

    fun getBoolean(): Boolean? {
        return try {
            // Only "true", in any case, gives true; other text gives false.
            value?.toBoolean()
        } catch (e: Exception) {
            null
        }
    }

    fun getDouble(): Double? {
        return try {
            // Unparseable or null text yields 0.0 here, and 0L in getLong, rather than null.
            value?.toDoubleOrNull() ?: 0.0
        } catch (e: Exception) {
            null
        }
    }

    fun getLong(): Long? {
        return try {
            value?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            null
        }
    }

    fun getString(): String? {
        return try {
            value
        } catch (e: Exception) {
            null
        }
    }

}

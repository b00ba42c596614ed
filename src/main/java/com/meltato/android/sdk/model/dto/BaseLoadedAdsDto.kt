/*
 * Holds the state of one load attempt for a value of type T: an id, whether it loaded, the loaded
 * value and a priority. Body fields add reload prevention, a listener and two names. Every field
 * is mutable, and all of them feed equals and hashCode.
 */
package com.meltato.android.sdk.model.dto

import com.google.sdk_bmik.AdLoadListener2

data class BaseLoadedAdsDto<T>(
    var adId: String? = null,
    var isLoaded: Boolean = false,
    var loadedAd: T? = null,
    var priority: Int = 0,
) {
    var isPreventReload: Boolean = false
    var listener: AdLoadListener2? = null
    var adsTarget: String = ""
    var adsName: String = ""

    // Equality and hashing also cover the state declared in the body, not only the constructor properties.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Since T is erased at runtime, two instances with different type arguments but equal
        // field values compare equal here.
        if (javaClass != other?.javaClass) return false

        other as BaseLoadedAdsDto<*>

        if (adId != other.adId) return false
        if (isLoaded != other.isLoaded) return false
        if (loadedAd != other.loadedAd) return false
        if (priority != other.priority) return false
        if (isPreventReload != other.isPreventReload) return false
        if (listener != other.listener) return false
        if (adsTarget != other.adsTarget) return false
        if (adsName != other.adsName) return false

        return true
    }

    /**
     * The hash depends on mutable fields, so changing any of them after the object is stored in a
     * hash-based set or used as a map key makes it unfindable there.
     */
    override fun hashCode(): Int {
        var result = adId?.hashCode() ?: 0
        result = 31 * result + isLoaded.hashCode()
        result = 31 * result + (loadedAd?.hashCode() ?: 0)
        result = 31 * result + priority
        result = 31 * result + isPreventReload.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + adsTarget.hashCode()
        result = 31 * result + adsName.hashCode()
        return result
    }
}

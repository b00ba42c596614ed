package com.meltato.android.sdk.model.dto

/**
 * Pairs a loaded ad of any type with its id, priority, load time, rate and origin.
 */
data class OpenAdsLoadedItem<T>(
    var adsId: Long,
    var loadedAd: T? = null,
    var priority: Int = 0,
    var loadedTime: Long,
    var adsRate: String,
    var adsFrom: String
) {
    var adsName = ""
}

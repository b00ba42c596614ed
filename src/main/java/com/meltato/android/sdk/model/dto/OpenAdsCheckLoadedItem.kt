package com.meltato.android.sdk.model.dto

/**
 * One unit of a parallel open-ad load: whether its request has answered and whether it loaded.
 */
data class OpenAdsCheckLoadedItem(
    var openAdId: String = "",
    var isLoaded: Boolean = false,
    var isLoadedSuccess: Boolean = false,
    var priority: Int = 0
)

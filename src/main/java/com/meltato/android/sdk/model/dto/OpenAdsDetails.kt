package com.meltato.android.sdk.model.dto

/**
 * The remote "open_ads_config" value and the row of open_ads_dto: the app-open ad units
 * ([itemAds], stored as JSON in the item_ads column), the load modes of the first and the in-app
 * open ad, and the expiry date string. Every property has a default, so Gson builds it through the
 * no-argument constructor and keeps the defaults for keys the JSON leaves out.
 */
open class OpenAdsDetails(
    var idAuto: Int = 0,
    var itemAds: List<OpenAdsItemDetails> = ArrayList(),
    var firstAdsMode: String? = null,
    var inAppAdsMode: String? = null,
    var expiredDate: String? = null
) {
    // Read from itemAds, so they hold no state of their own: Gson and the open_ads_dto row keep
    // only the item list.

    /** The normal (non-bid) unit: the first enabled unit of priority 0, or null when there is none. */
    val adsID: OpenAdsItemDetails?
        get() = itemAds.firstOrNull { it.enableAds && it.priority == 0 }

    /** The units of the bid loads (parallel or sequential): every enabled unit, or null when there is none. */
    val adsBid: List<OpenAdsItemDetails>?
        get() = itemAds.filter { it.enableAds }.ifEmpty { null }

    /** The bid units meant for a slow network (targetLowNetwork); empty when none is marked. */
    val adsBidLowNetwork: List<OpenAdsItemDetails>?
        get() = adsBid?.filter { it.targetLowNetwork }

    /** The enabled unit of the in-app open ad (screen "in_app"), or null. */
    val adsInApp: OpenAdsItemDetails?
        get() = itemAds.firstOrNull { it.enableAds && it.screenName == ScreenAds.IN_APP.value }
}

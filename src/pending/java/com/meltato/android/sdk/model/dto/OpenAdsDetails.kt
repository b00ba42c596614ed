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
)

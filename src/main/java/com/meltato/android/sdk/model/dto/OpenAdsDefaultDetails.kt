package com.meltato.android.sdk.model.dto

/**
 * One entry of the remote "data_sdk_local" list and the row of open_ads_default_dto: an open-ads
 * config ([OpenAdsDetails]) that is used on the day [validDate] ("dd/MM/yyyy"), or picked at random
 * when no entry matches today.
 */
class OpenAdsDefaultDetails(
    var validDate: String? = null,
    var adsName: String? = null
) : OpenAdsDetails()

/*
 * Picks the ad unit id for a Max app-open load and passes the other constructor settings to
 * loadMaxAd unchanged.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.OpenAdsDetails

class MaxOpenAdsHandler(
    private val handler: AppOpenMaxAds,
    private val fallbackAdUnitId: String,
    private val isReload: Boolean,
    private val screenName: String,
    private val adName: String,
    private val showAfterLoad: Boolean
) : (OpenAdsDetails?) -> Unit {
    override fun invoke(openAdsDetails: OpenAdsDetails?) {
        val adUnitId = openAdsDetails?.adsInApp?.adUnitId(AdsName.AD_MAX.value)
        // Null details, a null adsInApp or a blank Max id all fall back to fallbackAdUnitId, which
        // itself is passed along with no blank check.
        if (!adUnitId.isNullOrBlank()) {
            handler.loadMaxAd(adUnitId, isReload, screenName, adName, showAfterLoad)
        } else {
            handler.loadMaxAd(fallbackAdUnitId, isReload, screenName, adName, showAfterLoad)
        }
    }
}

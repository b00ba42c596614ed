/*
 * Invoked with open-ad details, it takes the AD_MAX unit id and calls loadMaxAd with the stored
 * flags. Null details or a null or blank id start no load.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.OpenAdsDetails

class AppOpenMaxAdsHandler(private val loader: AppOpenMaxAds, private val loadFlag: Boolean, private val placement: String, val tag: String, private val forceLoad: Boolean) : (OpenAdsDetails?) -> Unit {
    override fun invoke(details: OpenAdsDetails?) {
        (details?.adsID?.adUnitId(AdsName.AD_MAX.value))?.let {
            if (!it.isBlank()) {
                loader.loadMaxAd(it, loadFlag, placement, tag, forceLoad)
            }
        }
    }
}

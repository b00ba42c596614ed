/*
 * Counts finished parallel AdMob banner floor loads in a shared counter and decides when the
 * listener hears a result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlin.jvm.internal.Ref

class AdMobLoadCallback(val counter: Ref.IntRef, val expectedCount: Int, val loader: AdmobBannerAds, val callback: AdLoadListener?, val floorDetail: AdsFloorDetail) : () -> Unit {
    override fun invoke() {
        counter.element++
        if (counter.element == expectedCount) {
            loader.setLoading(false)
            if (loader.loadedAds.firstOrNull { ad -> ad.isLoaded } != null) {
                callback?.onAdLoaded(false)
            } else {
                callback?.onAdFailedToLoad(false)
            }
            return
        }
        // Notify early when an ad placed before this one is already loaded
        val list = loader.loadedAds
        val floor = floorDetail
        // If this floor's id is absent, idx is -1 and the range is empty, so nothing is reported
        // early. At idx 2, records 0 and 1 are checked.
        val idx = list.indexOfFirst { it.adId == floor.adUnitId(AdsName.AD_MOB.value) }
        val hasLoaded = (0 until idx).any { list.getOrNull(it)?.isLoaded == true }
        if (hasLoaded) {
            loader.setLoading(false)
            callback?.onAdLoaded(false)
        }
    }
}

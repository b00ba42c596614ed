package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref

/**
 * Called once per finished floor request; counter is shared by all requests of one batch.
 */
class ParallelLoadCallback(
    private val expectedCount: Int,
    private val callback: AdLoadListener?,
    private val detail: AdsFloorDetail,
    private val manager: NativeAdLoader,
    private val counter: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        counter.element++
        if (counter.element == expectedCount) {
            manager.setLoading(false)
            val hasAds = manager.loadedAds.find { it.isLoaded } != null
            if (hasAds) {
                callback?.onAdLoaded(false)
            } else {
                callback?.onAdFailedToLoad(false)
            }
        } else {
            // Index of this floor's ad in manager.ads, or -1, which leaves the range below empty.
            val skipCheck = manager.loadedAds.indexOfFirst {
                it.adId == detail.adUnitId(AdsName.AD_MOB.value)
            }
            // An ad ahead of this one in the list is already loaded
            val wasLoaded = (0 until skipCheck).any { index ->
                manager.loadedAds.getOrNull(index)?.isLoaded == true
            }
            // A higher-placed ad is ready, so success is reported early; the counter then passes
            // expectedCount, so later replies report nothing.
            if (wasLoaded && counter.element < expectedCount) {
                counter.element = expectedCount + 1
                manager.setLoading(false)
                callback?.onAdLoaded(false)
            }
        }
    }
}

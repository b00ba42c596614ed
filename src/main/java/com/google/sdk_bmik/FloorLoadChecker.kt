/*
 * Counts finished floor loads of a parallel banner request and decides when the group is done.
 * Once all have reported, loading stops, and the group succeeds if any ad loaded. Before that, it
 * finishes early once an ad listed ahead of this floor's ad unit has loaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlin.jvm.internal.Ref

internal class FloorLoadChecker(
    private val counter: Ref.IntRef,
    private val total: Int,
    private val adsList: BannerGamAds,
    private val listener: AdLoadListener?,
    private val adsDetail: AdsFloorDetail
) : Function0<Unit> {
    override fun invoke() {
        counter.element++
        if (counter.element == total) {
            adsList.setLoadingParallel(false)
            val firstLoaded = adsList.adsList.find { it.isLoaded }
            if (firstLoaded != null) listener?.onAdLoaded(false)
            else listener?.onAdFailedToLoad(false)
        } else {
            // Report success early once an ad placed before this floor has already loaded
            val preList = adsList.adsList
            // If this unit is not in the list, index is -1, the range is empty and there is no
            // early finish.
            val index = preList.indexOfFirst { it.adId == adsDetail.adUnitId(AdsName.AD_MANAGER.value) }
            val hasLoaded = (0 until index).any { preList.getOrNull(it)?.isLoaded == true }
            if (hasLoaded && counter.element < total) {
                // Pushing the counter past total blocks any second report. For example, with total
                // 3 the counter becomes 4, later calls give 5 and 6, and these never equal total
                // or pass the less-than check.
                counter.element = total + 1
                adsList.setLoadingParallel(false)
                listener?.onAdLoaded(false)
            }
        }
    }
}

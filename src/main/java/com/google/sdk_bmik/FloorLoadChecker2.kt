/*
 * Counts completions of ad manager native floors against a shared counter. When all have reported,
 * loading stops. The listener then hears success if any entry is loaded, otherwise failure. Before
 * that, loading also stops with a success report if an entry earlier in the list than this floor's
 * ad unit is already loaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlin.jvm.internal.Ref

class FloorLoadChecker2(
    private val total: Int,
    private val callback: AdLoadListener?,
    private val adsGroup: NativeAdsGam,
    private val floorDetail: AdsFloorDetail,
    private val counter: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        counter.element++
        if (counter.element == total) {
            adsGroup.setLoading(false)
            if (adsGroup.getLoadedAds().find {it?.isLoaded == true} != null) {
                callback?.onAdLoaded(false)
            } else {
                callback?.onAdFailedToLoad(false)
            }
        } else {
            // When no entry matches this floor's unit id, this is -1 and the early-stop check
            // below is false.
            val highestIndex = adsGroup.getLoadedAds().indexOfFirst { it?.adId == floorDetail.adUnitId(AdsName.AD_MANAGER.value) }
            val stopDueToHigher = run {
                for (i in 0 until highestIndex) {
                    if (adsGroup.getLoadedAds().getOrNull(i)?.isLoaded == true) {
                        return@run true
                    }
                }
                false
            }
            if (stopDueToHigher) {
                adsGroup.setLoading(false)
                callback?.onAdLoaded(false)
            }
        }
    }
}

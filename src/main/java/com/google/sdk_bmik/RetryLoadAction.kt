/*
 * Failure callback for one floor of a parallel AdMob banner load: it counts finished floors, and
 * when the last one finishes it clears loading and reports loaded if any ad in the list is loaded,
 * else failed.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlin.jvm.internal.Ref

class RetryLoadAction(
    private val counter: Ref.IntRef,
    private val expectedCount: Int,
    private val owner: AdmobBannerAds,
    private val listener: AdLoadListener?,
    private val detail: AdsFloorDetail,
) : Function0<Unit> {
    override fun invoke() {
        counter.element++
        val current = counter.element
        if (current == expectedCount) {
            owner.setLoading(false)
            val loaded = owner.getAds().firstOrNull { it.isLoaded }
            if (loaded != null) {
                listener?.onAdLoaded(false)
            } else {
                listener?.onAdFailedToLoad(false)
            }
            return
        }
        val currentList = owner.getAds()
        // indexOfFirst gives -1 when this floor's id is absent, so the range is empty and
        // hasBefore is false.
        val currentIndex = currentList.indexOfFirst {
            it.adId == detail.adUnitId(AdsName.AD_MOB.value)
        }
        // Report success as soon as any ad ahead of this one in the list has loaded
        val hasBefore = (0 until currentIndex).any { i -> currentList.getOrNull(i)?.isLoaded == true }
        // Setting counter to expectedCount + 1 keeps later calls from matching expectedCount, e.g.
        // with expectedCount 3 they see 5, 6, so the listener is told only once.
        if (hasBefore && counter.element < expectedCount) {
            counter.element = expectedCount + 1
            owner.setLoading(false)
            listener?.onAdLoaded(false)
        }
    }
}

/*
 * Banner ad listener for one price floor that forwards click, close, impression and open events to
 * an optional click listener, always passing false. The three holders are shared mutable refs. On
 * load it runs and clears the timeout action, then notifies the listener of the loaded entry. On
 * failure it runs and clears the cancel action, then sends a tracking event.
 */
package com.google.sdk_bmik

import app.ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

internal class BannerFloorAdListener(
    private val timeoutHolder: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
    private val floorDetail: AdsFloorDetail,
    private val cancelHolder: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val listener: AdClickListener?,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        DebugLog.log(
            "BaseBannerAds BannerGam fetAdsParallel: onAdFailedToLoad=" +
                "${floorDetail.priority},loadAdError=${loadAdError.message}"
        )
        // Clearing after invoking means a later failure callback on this listener finds null and
        // runs nothing.
        cancelHolder.element?.invoke()
        cancelHolder.element = null

        val adName = AdsName.AD_MANAGER
        // Time is derived from startTime by IkmSdkUtils.k, and the ad unit id is looked up under
        // the Ad Manager name.
        val params = arrayOf(
            "time" to IkmSdkUtils.k(startTime).toString(),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to floorDetail.adUnitId(adName.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_FLOOR2.value,
            "adName" to adName.value,
        )
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            *params,
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        timeoutHolder.element?.invoke()
        timeoutHolder.element = null
        // Nothing is notified when the loaded entry or its listener is null; the second argument
        // is null.
        loadedHolder.element?.listener?.onAdLoaded(AdsName.AD_MANAGER.value, null)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onOpened()
    }
}

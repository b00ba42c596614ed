/*
 * Relays Google Mobile Ads banner events for a collapsible banner to an optional AdsListener,
 * passing false on click, close and impression. On a failed load it runs and clears the shared
 * timeout task, then logs a load-failure tracking event. On a successful load it runs and clears
 * the cancel task, then notifies the listener of the loaded-ads holder. The Ref holders are shared
 * with whoever created this listener, and clearing each one after running it keeps a repeated
 * callback from running the same task twice.
 */
package com.google.sdk_bmik

import app.ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsDetail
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

class CollapsibleBannerAdListener(
    val callback: AdsListener?,
    val timeoutTask: Ref.ObjectRef<(() -> Unit)?>,
    val startTimeMillis: Long,
    val adsDetail: AdsDetail,
    val cancelTask: Ref.ObjectRef<(() -> Unit)?>,
    val loadedAdsHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : AdListener() {

    override fun onAdClicked() {
        callback?.onClicked(false)
    }

    override fun onAdClosed() {
        callback?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loadAdError.let { err ->
            DebugLog.log("BaseBannerAds BannerAdsMob : loadAdsCollapse onAdFailedToLoad:" + err)

            // The timeout task runs before it is nulled, so a second failure callback finds null
            // and skips it.
            timeoutTask.element?.let { it() }
            timeoutTask.element = null

            val adName = AdsName.AD_MOB

            // The time field is the elapsed time since startTimeMillis, priority is fixed at "0",
            // and the ad unit id is looked up from adsDetail by the AdMob name.
            TrackingEventLogger.trackCustomEvent(
                SdkApplication.lock.context(), TrackingEventName.AD_LOG_TRACK.value,
                Pair("time", IkmSdkUtils.elapsedTime(startTimeMillis).toString()),
                Pair("priority", "0"),
                Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
                Pair("message", err.message),
                Pair("errorCode", err.code.toString()),
                Pair("adUnitId", adsDetail.adUnitId(adName.value)),
                Pair("adFormat", AdsType.BANNER_AD.value),
                Pair("scriptName", AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value),
                Pair("adName", adName.value)
            )
        }
    }

    override fun onAdImpression() {
        callback?.onImpression(false)
    }

    override fun onAdLoaded() {
        DebugLog.log("BaseBannerAds BannerAdsMob loadAdsCollapse : " + StatusAdsResult.LOADED)

        // Mirrors the failure path: the cancel task runs once and is then cleared.
        cancelTask.element?.let { it() }
        cancelTask.element = null

        // Nothing is called if the holder or its listener is null; the second argument is always
        // null here.
        loadedAdsHolder.element?.listener?.onAdLoaded(AdsName.AD_MOB.value, null)
    }

    override fun onAdOpened() {
        callback?.onOpened()
    }
}

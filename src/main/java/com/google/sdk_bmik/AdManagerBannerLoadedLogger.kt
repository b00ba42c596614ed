/*
 * Runs after an Ad Manager banner has loaded. It records the view as a loaded entry on the
 * manager, publishes that entry through a shared reference, notifies the optional listener and
 * then logs a tracking event with the elapsed time and ad metadata. The shared Ref lets whoever
 * built this callback read the same entry afterwards.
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
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref

internal class AdManagerBannerLoadedLogger(
    private val manager: BannerGamAds,
    private val detail: AdsDetail,
    private val view: AdManagerAdView,
    private val listener: AdLoadListener?,
    private val loadTime: Long,
    private val loadedRef: Ref.ObjectRef<BaseLoadedAdsDto<*>?>
) : Function0<Unit> {
    override fun invoke() {
        manager.loadedAds.add(
            BaseLoadedAdsDto(
                adId = AdUnitIdResolver.getAdUnitId(AdsName.AD_MANAGER, detail),
                isLoaded = true,
                loadedAd = view,
                priority = 0
            ).let {
                // The entry is stored in the shared reference before the list add runs, so the ref
                // and the manager's list hold the same object.
                loadedRef.element = it
                it
            }
        )
        // With a null listener only the record and the tracking event happen.
        listener?.onAdLoaded(false)
        // Elapsed time is measured from loadTime, which the caller passes in. The logged priority
        // comes from detail, while the stored entry always uses priority 0.
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(loadTime).toString(),
            "priority" to detail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to  detail.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_DEFAULT.value,
            "adName" to AdsName.AD_MANAGER.value
        )
    }

}

/*
 * Starts at most one AdMob native mediation load at a time, guarded by the loader's loading flag
 * and its loaded-ad check. The chosen native entry goes into detailRef, which
 * NativeMediationCallback and AdMobNativeListener3 share. The AdLoader is built on the calling
 * thread, and only the request runs in loader.scope on the IO dispatcher.
 */
package com.google.sdk_bmik

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Called with the mediation config (CoreController.getMediationDto); starts an AdMob native
 * mediation load unless one is already running or a mediation ad is already loaded.
 */
class MediationDtoCallback(
    private val loader: NativeAdLoader,
    private val detailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val context: Context,
    private val listener: AdsListener?
) : (SdkMediationDto?) -> Unit {

    /** The forNativeAd lambda's body as R8's static (app.ads2.NativeAdLoadedHandler): the held callback gets the first ad only. */
    companion object {
        /**
         * Forwards the holding ref and the ad to NativeGamLoadCallback2.invokeCallbackOnce.
         */
        @JvmStatic fun a(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = NativeGamLoadCallback2.invokeCallbackOnce(ref, ad)
    }

    override fun invoke(dto: SdkMediationDto?) {
        // Checked first, so a callback that arrives during a running load neither replaces
        // detailRef nor starts a second load.
        if (loader.isLoadingMediation) {
            DebugLog.log("BaseNativeAds NativeAdmob : loadMediationAds is loading")
            return
        }
        if (NativeAdLoader.hasLoadedMediationAd(loader)) {
            DebugLog.log("BaseNativeAds NativeAdmob : loadMediationAds is ready")
            return
        }
        // Overwritten before the unit check, so a config without a usable AdMob unit still
        // replaces the earlier detail.
        detailRef.element = dto?.native
        // trim strips surrounding spaces from the id given to AdLoader.Builder; blank ids stop
        // below.
        val adUnitId = detailRef.element?.adUnitId(AdsName.AD_MOB.value)?.trim()
        if (adUnitId.isNullOrBlank()) {
            DebugLog.log("BaseNativeAds NativeAdmob : loadMediationAds null")
            return
        }
        loader.isLoadingMediation = true
        val nativeAdRef = Ref.ObjectRef<NativeAd?>()
        // Only the first ad delivered by this loader is taken.
        var callbackLoaded: ((NativeAd) -> Unit)? = NativeMediationCallback(nativeAdRef, loader, detailRef, null)
        val builder = AdLoader.Builder(context, adUnitId)
        // Example: with number 3, the first delivered ad reaches NativeMediationCallback and the
        // next two find callbackLoaded null.
        builder.forNativeAd { unifiedNativeAd ->
            callbackLoaded?.invoke(unifiedNativeAd)
            callbackLoaded = null
        }
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
        val adLoader = builder.withAdListener(
            AdMobNativeListener3(loader, System.currentTimeMillis(), detailRef, null, listener)
        ).build()
        // A number above 1 requests that many ads at once.
        val loadNumber = detailRef.element?.number ?: 0
        DebugLog.log("BaseNativeAds NativeAdmob : loadMediationAds start load number:" + maxOf(loadNumber, 1))
        loader.scope.launch(Dispatchers.IO) {
            if (loadNumber > 1) {
                adLoader.loadAds(AdRequest.Builder().build(), loadNumber)
            } else {
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }
}

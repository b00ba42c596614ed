/*
 * Starts a Google Ad Manager native load for the native mediation detail of an SdkMediationDto.
 * loadMediationAds returns early in three cases: the NativeAdsGam loader is busy, it already holds
 * a mediation ad, or the detail lacks a non-blank AD_MANAGER unit id. Otherwise it marks the
 * loader as loading and builds an AdLoader with muted video. Delivered ads go to a
 * MediationNativeLoadCallback and load events to a NativeGamAdListener. The request then runs on
 * the loader's scope. callbackLoadedRef is handed to both callbacks as their detail ref.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeGamLoadCallback2(
    private val loader: NativeAdsGam,
    private val callbackLoadedRef: Ref.ObjectRef<Any?>,
    private val context: Context,
    private val listener: AdsListener?
) : (SdkMediationDto?) -> Unit {

    /**
     * Always null, so both callbacks are built without an AdLoadListener.
     */
    private val unusedDetail: AdLoadListener? = null

    override fun invoke(p1: SdkMediationDto?) {
        loadMediationAds(p1)
    }

    companion object {
        /**
         * Passes the ad to the function held in the ref, or destroys the ad when the ref is empty.
         * It then clears the ref, so any later ad for the same ref is destroyed instead of
         * delivered again.
         */
        fun invokeCallbackOnce(callbackLoaded: Ref.ObjectRef<Any?>, unifiedNativeAd: NativeAd) {
            (callbackLoaded.element as ((NativeAd) -> Unit)?)?.invoke(unifiedNativeAd) ?: unifiedNativeAd.destroy()
            callbackLoaded.element = null
        }

        /** invokeCallbackOnce as R8's static of this class's forNativeAd lambda (app.ads2.NativeAdLoadedHandler). */
        @JvmStatic fun a(callbackLoaded: Ref.ObjectRef<Any?>, unifiedNativeAd: NativeAd) = invokeCallbackOnce(callbackLoaded, unifiedNativeAd)
    }

    fun loadMediationAds(dto: SdkMediationDto?) {
        // Both guards come before any state change, so a repeated call neither starts a second
        // request nor replaces a loaded ad.
        if (loader.isLoading()) {
            DebugLog.logDebug("BaseNativeAds NativeGam : loadMediationAds is loading")
            return
        }
        if (loader.hasLoadedMediationAd()) {
            DebugLog.logDebug("BaseNativeAds NativeGam : loadMediationAds is ready")
            return
        }

        // The ref now holds the native SdkMediationDetail, replacing what it held before; a null
        // dto or null native leaves it null, and the check below returns.
        callbackLoadedRef.element = dto?.native

        // A missing, empty or whitespace-only AD_MANAGER unit id stops the load before the loading
        // flag is set.
        if ((callbackLoadedRef.element as SdkMediationDetail?)?.adUnitId(AdsName.AD_MANAGER.value) == null ||
            (callbackLoadedRef.element as SdkMediationDetail?)?.adUnitId(AdsName.AD_MANAGER.value)
                .isNullOrBlank()
        ) {
            DebugLog.logDebug("BaseNativeAds NativeGam : loadMediationAds null")
            return
        }

        // Set before building, so a call arriving while the request is in flight hits the
        // isLoading guard.
        loader.setLoading(true)

        val adManagerCallback = Ref.ObjectRef<NativeAd?>()

        val adManagerNativeAdCallback =
            Ref.ObjectRef<Any?>().apply {
                element = MediationNativeLoadCallback(
                    nativeAdHolder = adManagerCallback,
                    gamHelper = loader,
                    detailRef = callbackLoadedRef as Ref.ObjectRef<SdkMediationDetail?>,
                    listener = unusedDetail
                )
            }

        val builder = AdLoader.Builder(
            context,
            (callbackLoadedRef.element as SdkMediationDetail?)?.adUnitId(AdsName.AD_MANAGER.value)
                ?.trim()
                .orEmpty(),
        )

        // With several ads per request, only the first reaches MediationNativeLoadCallback through
        // invokeCallbackOnce; the later ones are destroyed.
        builder.forNativeAd { unifiedNativeAd ->
            invokeCallbackOnce(adManagerNativeAdCallback, unifiedNativeAd)
        }

        // Video assets in delivered ads start muted.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(adOptions)

        val startTimeLoadAd = System.currentTimeMillis()
        // The listener receives the time taken just before build as its start time.
        val gamLoader = builder.withAdListener(
            NativeGamAdListener(
                loader,
                startTime = startTimeLoadAd,
                mediationRef = callbackLoadedRef as Ref.ObjectRef<SdkMediationDetail?>,
                callback = unusedDetail,
                listener = listener,
            )
        ).build()

        // A missing number counts as 0 and, like 1, takes the single-ad branch; for example,
        // number 3 requests three ads through loadAds.
        val loadNumber = (callbackLoadedRef.element as SdkMediationDetail?)?.number ?: 0

        if (loadNumber > 1) {
            DebugLog.logDebug("BaseNativeAds NativeGam : loadMediationAds start load number:$loadNumber")
            // The request is launched on the loader's scope with Dispatchers.IO, so this method
            // returns before loading finishes.
            loader.getScope().launch(Dispatchers.IO) {
                gamLoader.loadAds(AdManagerAdRequest.Builder().build(), loadNumber)
            }
        } else {
            DebugLog.logDebug("BaseNativeAds NativeGam : loadMediationAds start load number:1")
            loader.getScope().launch(Dispatchers.IO) {
                gamLoader.loadAd(AdManagerAdRequest.Builder().build())
            }
        }
    }
}

/*
 * Handles a mediation config result by loading an AdMob banner for its ad unit. It skips loading
 * when a load is already running or a mediation banner is already held in memory. Otherwise it
 * sizes the view for the current orientation, starts the request and attaches revenue tracking. It
 * then installs a listener that gets shared references to the config, the loaded entry and the
 * success and failure actions.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

internal class BannerMediationLoader(
    private val mediationController: AdmobBannerAds,
    private val loadedRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val context: Context,
    private val startTime: Long,
    private val callback: AdsListener
) : Function1<Any?, Unit> {
    /**
     * Never assigned, so the success and failure actions built below receive a null load listener.
     */
    private val listener: AdLoadListener? = null

    override fun invoke(p1: Any?) {
        val dto = p1 as SdkMediationDto?
        if (mediationController.isAdsLoading) {
            DebugLog.logConcat("BaseBannerAds BannerAdsMob : loadMediationAds is loading")
        } else {
            // Only a loaded entry with a non-null ad and adsName "mediation" counts as already
            // ready.
            val isLoadedOnMemory = mediationController.loadedAds.any {
                it.isLoaded && it.loadedAd != null && it.adsName == "mediation"
            }
            if (isLoadedOnMemory) {
                DebugLog.logConcat("BaseBannerAds BannerAdsMob : loadMediationAds is ready")
            } else {
                // The banner detail is written to the shared ref even when it is null, so the
                // listener reads the current config.
                loadedRef.element = dto?.banner
                // A null or blank AdMob unit id skips loading and only logs.
                if ((loadedRef.element as SdkMediationDetail?)?.adUnitId(AdsName.AD_MOB.value)
                        .isNullOrBlank().not()
                ) {
                    mediationController.isAdsLoading = true
                    val mAdView = AdView(context)
                    mAdView.setAdSize(BaseBannerAds.getCurrentOrientationBannerSize(context))
                    // The unit id is trimmed, so surrounding whitespace in the config does not
                    // reach the request.
                    mAdView.adUnitId =
                        ((loadedRef.element as SdkMediationDetail?)?.adUnitId(AdsName.AD_MOB.value)
                            .orEmpty()).trim()
                    val adRequest: AdRequest = AdRequest
                        .Builder()
                        .build()
                    mAdView.loadAd(adRequest)

                    with(mediationController) {
                        // Revenue is tagged with the untrimmed unit id, or "unknown" when the
                        // detail has none.
                        mAdView.setRevenueTracking(
                            adsId = ((loadedRef.element as SdkMediationDetail?)?.adUnitId(
                                AdsName.AD_MOB.value
                            )
                                ?: "unknown")
                        )
                    }

                    // This ref goes to both the success action and the listener, so they share one
                    // slot for the loaded entry.
                    val loadedAdRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
                    val action = Ref.ObjectRef<(() -> Unit)?>()
                    action.element = AdMobBannerLoadedAction2(
                        mediationController,
                        loadedRef,
                        mAdView,
                        listener,
                        startTime,
                        loadedAdRef
                    )
                    // The actions are wrapped in refs, so the listener calls whatever action the
                    // ref holds when the load ends.
                    val fail = Ref.ObjectRef<(() -> Unit)?>()
                    fail.element = NullableFailLoadCallback(listener)
                    DebugLog.logConcat("BaseBannerAds BannerAdsMob : loadMediationAds start load")
                    mAdView.adListener = BannerMediationListener(
                        callback,
                        mediationController,
                        fail,
                        startTime,
                        loadedRef,
                        action,
                        loadedAdRef
                    )
                } else {
                    DebugLog.logConcat("BaseBannerAds BannerAdsMob : loadMediationAds null")
                }
            }
        }
    }

}

/*
 * Each config callback may start at most one Ad Manager banner. detailRef goes to both
 * BannerLoadedTracker and BannerGamAdListener, and loadedAdRef is handed to both as well, so they
 * see the same config and the same loaded-ad slot.
 */
package com.google.sdk_bmik

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import kotlin.jvm.internal.Ref

/**
 * Called with the mediation config (CoreController.getMediationDto); loads the Ad Manager
 * mediation banner of its banner entry. BannerLoadedTracker stores the loaded view as a
 * "mediation" entry, BannerGamAdListener clears the loader's other-ads flag on either outcome.
 */
class MediationDtoAction(
    private val loader: BannerGamAds,
    private val detailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val context: Context,
    private val startTime: Long,
    private val listener: AdClickListener?
) : (SdkMediationDto?) -> Unit {

    override fun invoke(dto: SdkMediationDto?) {
        // A repeated config callback must not start a second mediation banner.
        if (detailRef.element != null) {
            return
        }
        // Stored even when the config has no banner; the ref then stays null, so a later callback
        // can still start a load.
        detailRef.element = dto?.banner
        val detail = detailRef.element ?: return
        // Marks the loader busy before the request starts.
        loader.isOtherAdsLoading = true
        val adView = AdManagerAdView(context)
        adView.setAdSize(BaseBannerAds.getAdSize(context))
        adView.adUnitId = detail.adUnitId(AdsName.AD_MANAGER.value)
        adView.loadAd(AdManagerAdRequest.Builder().build())
        // The tracker and the listener get this same ref, so a value one stores is what the other
        // reads.
        val loadedAdRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
        val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
        onLoadedRef.element = BannerLoadedTracker(loader, detailRef, adView, null, startTime, loadedAdRef)
        val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
        adView.adListener = BannerGamAdListener(
            listener,
            loader,
            onFailedRef,
            startTime,
            detailRef,
            onLoadedRef,
            loadedAdRef
        )
    }
}

/*
 * Loads an AdMob app-open ad from the open detail of a mediation DTO and is used as a function
 * that takes that DTO. The chosen detail is stored in the shared dtoRef, so the caller can read it
 * after the call; when an ad unit id is present, the manager is flagged as loading and the
 * callback is handed to AppOpenAd.load.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.jvm.internal.Ref

class AppOpenLoader(
    private val dtoRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val loader: AppOpenAdManager,
    private val context: Context,
    private val adRequest: AdRequest,
    private val callback: AppOpenLoadCallback2
) : (SdkMediationDto?) -> Unit {
    private fun loadAppOpenAd(dto: SdkMediationDto?) {
        // dtoRef is overwritten on every call, and is set to null when the DTO or its open detail
        // is null.
        dtoRef.element = dto?.open
        // A null or blank AdMob id only logs, and mediationLoading is left as it was.
        if (dtoRef.element?.adUnitId(AdsName.AD_MOB.value) != null && !dtoRef.element?.adUnitId(AdsName.AD_MOB.value).isNullOrBlank()) {
            val adsId = dtoRef.element?.adUnitId(AdsName.AD_MOB.value)?.trim() ?: ""
            DebugLog.logDebug("AppOpenAdmob loadMe Will load ad,adsId=$adsId")
            loader.mediationLoading = true
            AppOpenAd.load(context, dtoRef.element?.adUnitId(AdsName.AD_MOB.value)?.trim() ?: "", adRequest, callback)
        } else {
            DebugLog.logDebug("AppOpenAdmob loadMe data null")
        }
    }

    override fun invoke(dto: SdkMediationDto?) {
        loadAppOpenAd(dto)
    }
}

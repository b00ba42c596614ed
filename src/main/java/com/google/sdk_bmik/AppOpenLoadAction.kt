/*
 * Starts an Ad Manager app-open load once a mediation config arrives, or logs and does nothing
 * when the config has no Ad Manager unit id. It is invoked as a function with the nullable
 * mediation DTO. It writes the DTO's open entry into an object ref it shares with its creator, so
 * the creator can read that entry after the call. A non-blank id flags the loader as busy, then
 * hands the load result to the given callback.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.jvm.internal.Ref

internal class AppOpenLoadAction(
    private val openRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val loader: AppOpenAdsManager,
    private val context: Context,
    private val request: AdRequest,
    private val callback: MediationAppOpenLoadCallback
) : (SdkMediationDto?) -> Unit {
    override fun invoke(dto: SdkMediationDto?) {
        // The ref is written before any check, so a null DTO or a DTO with no open entry leaves
        // the shared ref holding null.
        this.openRef.element = dto?.open
        if (this.openRef.element?.adUnitId(AdsName.AD_MANAGER.value) != null) {
            val adUnitId = this.openRef.element?.adUnitId(AdsName.AD_MANAGER.value)
            // A null, empty or whitespace-only id skips the load and falls through to the "data
            // null" log.
            if (!adUnitId.isNullOrBlank()) {
                val logId = this.openRef.element?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: ""
                DebugLog.logDebug("AppOpenADMANAGER loadMe Will load ad,adsId=$logId")
                // The flag is raised before the load call, so the loader counts as busy as soon as
                // the request is issued; this class never lowers it.
                this.loader.isLoadingMediation = true
                AppOpenAd.load(
                    this.context,
                    this.openRef.element?.adUnitId(AdsName.AD_MANAGER.value)?.trim() ?: "",
                    this.request,
                    this.callback
                )
                return
            }
        }
        DebugLog.logDebug("AppOpenADMANAGER loadMe data null")
    }
}

/*
 * Routes a failed primary native ad load to a backup load and a successful one to a pending
 * action. The failure path reads backupNative from the CoreController singleton and builds a
 * network-specific callback from the constructor's container, layout, detail and listener
 * arguments, so the backup ad targets the same views. The holder is a shared reference: onAdLoaded
 * runs whatever it holds and then nulls it, so a second success call runs nothing.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import core.CoreController
import kotlin.jvm.internal.Ref

/**
 * Native ad load callback. On failure it loads a backup native ad from the network set in
 * otherNativeAds (AdMob or Ad Manager), or reports the failure to [backupListener] when no
 * backup network matches. On success it runs and clears the action stored in [holder].
 */
class BackupNativeAdsListener(
    private val adsFactory: NativeAdsController,
    private val context: Context,
    private val listener: AdClickRelay,
    private val placement: String,
    private val backupListener: AdsLoadedCallback,
    private val nativeAdsConfig: CustomLayoutNativeAdCallback,
    private val container: ViewGroup,
    private val layoutName: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adsHelper: LoadCallbackWithView,
    private val detail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val onLoaded: (Any?) -> Unit,
    private val holder: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {

    /**
     * The flag argument is not read; the branch depends only on backupNative.adsNetwork at the
     * time of the call.
     */
    override fun onAdFailedToLoad(flag: Boolean) {
        val otherNativeAds = CoreController.getInstance().backupNative
        if (otherNativeAds.adsNetwork == AdsName.AD_MOB.value) {
            // Only the AdMob backup callback receives onLoaded; the Ad Manager callback below is
            // built without it.
            adsFactory.admobAds.loadDefaultAd(
                context,
                listener,
                NativeBackupAdsCallback(
                    context,
                    container,
                    listener,
                    nativeAdsConfig,
                    adsHelper,
                    backupListener,
                    detail,
                    layoutType,
                    adsFactory,
                    adLayout,
                    placement,
                    layoutName,
                    onLoaded
                )
            )
        } else if (otherNativeAds.adsNetwork == AdsName.AD_MANAGER.value) {
            adsFactory.getManagerAds().loadDefaultAd3(
                context,
                listener,
                NativeAdLoadListener5(
                    placement,
                    backupListener,
                    adsFactory,
                    nativeAdsConfig,
                    context,
                    container,
                    layoutName,
                    adLayout,
                    detail,
                    listener,
                    adsHelper
                )
            )
        } else {
            // Any network value matching neither AdMob nor Ad Manager ends here, and the failure
            // is reported to backupListener.
            DebugLog.log("NativeAdsController_ loadBackup1, no ad to show")
            backupListener.onAdsLoadFail()
        }
    }

    override fun onAdLoaded(flag: Boolean) {
        DebugLog.logConcat("NativeAdsController_ showNativeAds s:", placement, ",AD_MAX load and show ad: loaded")
        // Invoke first and then clear; if the holder is already null, only the log line has any
        // effect.
        holder.element?.invoke()
        holder.element = null
    }
}

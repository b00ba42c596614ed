package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import core.CoreController as SdkCoreController
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.DebugLog as LogUtils
import com.google.sdk_bmik.DebugLog as AdsLogger
import com.google.sdk_bmik.AdClickRelay as AdsListener
import com.google.sdk_bmik.CustomLayoutNativeAdCallback as NativeCustomLayoutAds
import com.google.sdk_bmik.LoadCallbackWithView as AdsHelper
import com.google.sdk_bmik.NativeBackupAdsCallback as AdMobBackupNativeCallback
import com.google.sdk_bmik.NativeAdLoadListener5 as AdManagerBackupNativeCallback
import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Native ad load callback. On failure it loads a backup native ad from the network set in
 * otherNativeAds (AdMob or Ad Manager), or reports the failure to [backupListener] when no
 * backup network matches. On success it runs and clears the action stored in [holder].
 */
class BackupNativeAdsListener(
    private val adsFactory: NativeAdsController,
    private val context: Context,
    private val listener: AdsListener,
    private val placement: String,
    private val backupListener: AdsLoadedCallback,
    private val nativeAdsConfig: NativeCustomLayoutAds,
    private val container: ViewGroup,
    private val layoutName: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adsHelper: AdsHelper,
    private val detail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val onLoaded: (Any?) -> Unit,
    private val holder: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadCallback2 {

    /**
     * The backup network is read from the current SDK config on each failure.
     */
    override fun onAdFailedToLoad(flag: Boolean) {
        val otherNativeAds = SdkCoreController.getInstance().backupNative
        // Only AdMob and Ad Manager backups are tried; any other value reports failure to
        // backupListener.
        if (otherNativeAds.adsNetwork == AdsName.AD_MOB.value) {
            adsFactory.admobAds.loadDefaultAd(
                context,
                listener,
                AdMobBackupNativeCallback(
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
            // This branch passes no onLoaded callback to its backup callback, unlike the AdMob
            // branch.
            adsFactory.getManagerAds().loadDefaultAd3(
                context,
                listener,
                AdManagerBackupNativeCallback(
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
            AdsLogger.log("NativeAdsController_ loadBackup1, no ad to show")
            backupListener.onAdsLoadFail()
        }
    }

    /**
     * The stored action runs at most once: it is cleared after invoking, so a second load does
     * nothing.
     */
    override fun onAdLoaded(flag: Boolean) {
        LogUtils.logConcat("NativeAdsController_ showNativeAds s:", placement, ",AD_MAX load and show ad: loaded")
        holder.element?.invoke()
        holder.element = null
    }
}

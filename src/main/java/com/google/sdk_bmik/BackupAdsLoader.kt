/*
 * Loads a native ad through a backup network when the primary load fails. A successful load runs
 * the pending action stored in the shared reloadRunner holder and then clears it. A failed load
 * reads the backup native config from the CoreController singleton and chooses the network from
 * its adsNetwork value. The matching load call gets a callback built from the fields held here,
 * and any other network value reports failure to adsCallback.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref
import core.CoreController
import callbacks.AdsLoadedCallback

/**
 * Load callback that falls back to the configured backup native ad network
 * when loading fails.
 */
class BackupAdsLoader(
    private val controller: NativeAdsController,
    private val context: Context,
    private val screenHolder: AdClickRelay,
    private val screen: String,
    private val adsCallback: AdsLoadedCallback,
    private val backupHolder: CustomLayoutNativeAdCallback,
    private val container: ViewGroup,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val loaderHolder: LoadCallbackWithView,
    private val detail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val onShowAd: (Any?) -> Unit,
    private val reloadRunner: Ref.ObjectRef<(() -> Unit)?>,
) : AdLoadListener {
    override fun onAdLoaded(isOpenAds: Boolean) {
        // The action is read from the shared holder at call time, so whatever was stored last is
        // the one that runs.
        reloadRunner.element?.invoke()
        // Clearing it means a second success does nothing until a new action is stored.
        reloadRunner.element = null
    }

    override fun onAdFailedToLoad(isOpenAds: Boolean) {
        // The config is read again on every failure, so a changed backup network takes effect on
        // the next failure.
        val nativeAdsConfig =
            CoreController
                .getInstance()
                .backupNative
        when {
            // The network is matched by comparing the string value of the AdsName entry.
            nativeAdsConfig.adsNetwork == AdsName.AD_MOB.value -> {
                controller.admobAds.loadDefaultAd(
                    context,
                    screenHolder,
                    NativeBackupAdsCallback(
                        context,
                        container,
                        screenHolder,
                        backupHolder,
                        loaderHolder,
                        adsCallback,
                        detail,
                        layoutType,
                        controller,
                        adLayout,
                        screen,
                        trackingScreen,
                        onShowAd,
                    ),
                )
            }

            nativeAdsConfig.adsNetwork == AdsName.AD_MANAGER.value -> {
                // The Ad Manager path uses a different callback that gets no layoutType or
                // onShowAd, so neither reaches this branch.
                controller.getManagerAds().loadDefaultAd3(
                    context,
                    screenHolder,
                    NativeAdLoadListener5(
                        screen,
                        adsCallback,
                        controller,
                        backupHolder,
                        context,
                        container,
                        trackingScreen,
                        adLayout,
                        detail,
                        screenHolder,
                        loaderHolder,
                    ),
                )
            }

            else -> {
                // Any network value that matches neither branch ends here without a backup load.
                DebugLog.logDebug("NativeAdsController_ loadBackup1, no ad to show")
                // The caller is told the load failed only in this branch; the other branches leave
                // reporting to their callbacks.
                adsCallback.onAdsLoadFail()
            }
        }
    }
}

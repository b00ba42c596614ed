/*
 * Refreshes ad SDK settings from the session's remote config: plain values are written straight to
 * session fields and preference stores, while larger config groups are loaded by separate loaders
 * started concurrently with async in the caller's scope. Each direct read sits in its own
 * runCatching, so a failing key is swallowed and the reads after it still run. A few Ref holders
 * are created here and handed to several loaders, which lets those loaders share values while they
 * run. Calls made within 30 seconds of the previous fetch are skipped. RemoteConfigLoader exposes
 * the same routine as a suspend block that takes a CoroutineScope.
 */
package com.google.sdk_bmik

import android.content.Context
import app.ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import core.CoreController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Finishes by awaiting every loader it started and then invoking onFinished. If any await throws,
 * the exception propagates and onFinished is not called.
 */
suspend fun CoroutineScope.loadRemoteConfig(session: CoreController, onFinished: (() -> Unit)? = null) {
    // These holders are filled only by loadOpenAdsConfig and loadBannerConfig. This function never
    // reads them back.
    val primaryConfigState = Ref.ObjectRef<OpenAdsDetails?>()
    val bannerConfigState = Ref.ObjectRef<ArrayList<Any>>()
    runCatching {
        // This read happens before the 30-second check, so update_app_config is refreshed even on
        // a skipped call.
        session.updateAppConfig = session.remoteConfig?.getString("update_app_config") ?: ""
    }

    // A reload started less than 30 seconds ago is not repeated.
    if ((System.currentTimeMillis() - session.lastFetchTime) < 30000) {
        // A skipped call still invokes onFinished, after a short pause. For example, if
        // lastFetchTime was 10,000 ms ago, then 10000 < 30000, so only this path runs.
        delay(500)
        onFinished?.invoke()
        return
    }
    // The timestamp is stamped before any loader starts, so a second call made while loading is
    // still underway counts as recent and is skipped.
    session.lastFetchTime = System.currentTimeMillis()
    // ObjectRef starts out null, so this holder is set to "" first. It is passed to both
    // loadOpenAdsConfig and CacheConfigSaveCoroutine.
    val format = Ref.ObjectRef<String>()
    format.element = ""

    runCatching {
        session.bmSdkDm = session.remoteConfig?.getBoolean("bm_sdk_dm") ?: false
        AdsPreferences.setBoolean("bm_sdk_dm", session.bmSdkDm)
        DebugLog.log("bdm 826:" + session.bmSdkDm)
    }

    // When remoteConfig is null, the fallbacks are stored instead: 12000, 12000 and 7000.
    runCatching {
        AdsPreferences.setLong(
            "ik_sdk_timeout_first_ad",
            session.remoteConfig?.getLong("ik_sdk_timeout_first_ad") ?: 12000
        )
        AdsPreferences.setLong(
            "ik_sdk_timeout_first_ad_extend",
            session.remoteConfig?.getLong("ik_sdk_timeout_first_ad_extend") ?: 12000
        )
        AdsPreferences.setLong(
            "ik_sdk_timeout_first_ad_reload",
            session.remoteConfig?.getLong("ik_sdk_timeout_first_ad_reload") ?: 7000
        )
    }

    runCatching {
        session.bmSdkLocal = session.remoteConfig?.getBoolean("bm_sdk_local") ?: false
        AdsPreferences.setBoolean("bm_sdk_local", session.bmSdkLocal)
    }

    runCatching {
        session.mDisableSdkAnalytics =
            session.remoteConfig?.getBoolean("bm_sdk_analytics") ?: false
        AdsPreferences.setBoolean("bm_sdk_analytics", session.mDisableSdkAnalytics)
    }
    // This is the only loader started without Dispatchers.IO, so it runs on the scope's own
    // dispatcher.
    val ac = async { loadOpenAdsConfig(session, format, primaryConfigState) }
    val ad = async(Dispatchers.IO) { OpenDefaultConfigLoader(session).load() }


    runCatching {
        // The flag is written only when remoteConfig exists. Otherwise the stored value stays as
        // it was.
        session.remoteConfig?.getBoolean("disable_show_first_ads")?.let {
            AdsPrefs.setAdsDisableShowFirstAds(it)
        }
    }
    val adsOtherGroup = async(Dispatchers.IO) { OtherAdsConfigLoader(session).load() }

    runCatching {
        // Falls back to the current firstAdsType. A blank value, such as "", changes neither the
        // session nor AdsPrefs.
        val firstAdsTypeConfig =
            session.remoteConfig?.getString("first_ads_type") ?: session.firstAdsType
        if (!firstAdsTypeConfig.isBlank()) {
            session.firstAdsType = firstAdsTypeConfig
            AdsPrefs.setFirstAdsType(firstAdsTypeConfig)

        }
    }

    runCatching {
        // Defaults to 100 when remoteConfig is null.
        session.blockTimeShowFullAds =
            session.remoteConfig?.getLong("block_time_show_full_ads") ?: 100
        val context: Context? = SdkApplication.instance
        // With no current context the value reaches only the session, not AdsPrefs.
        if (context != null) {
            AdsPrefs.setBlockTimeFillAds(context, session.blockTimeShowFullAds)
        }
    }

    // This holder is shared by FullAdsConfigLoader2 and CacheConfigSaveCoroutine. It starts as ""
    // rather than null.
    val startTimeOnFullGroup = Ref.ObjectRef<String>()
    startTimeOnFullGroup.element = ""

    val ae = async(Dispatchers.IO) { FullAdsConfigLoader2(startTimeOnFullGroup, session)() }
    val af = async(Dispatchers.IO) { RewardedAdsConfigCoroutine(session)() }

    val nativeAlt = async(Dispatchers.IO) { session.loadInterFloorConfig() }

    val appbar = async(Dispatchers.IO) { PurchaseIgnoreListSync(session).run() }

    // This holder is shared in the same way, by loadBannerConfig and CacheConfigSaveCoroutine.
    val startTimeOnBannerGroup = Ref.ObjectRef<String>()
    startTimeOnBannerGroup.element = ""
    val af1 = async(Dispatchers.IO) {
        loadBannerConfig(
            session,
            startTimeOnBannerGroup,
            bannerConfigState
        )
    }

    val ag = async(Dispatchers.IO) { runCoroutineBody(RemoteVersionCoroutine(session, null)) }

    runCatching {
        // This flag and the four enable flags below are all stored as false when remoteConfig is
        // null.
        val disablePremium = session.remoteConfig?.getBoolean("disable_premium") ?: false
        AdsPrefs.putBoolean(
            "ADS_KEY_DISABLE_PREMIUM",
            disablePremium
        )
    }
    runCatching {
        val enableApplovin =
            session.remoteConfig?.getBoolean("enable_applovin") ?: false
        AdsPrefs.putBoolean("enable_applovin", enableApplovin)
    }
    runCatching {
        val enableOpenNcl =
            session.remoteConfig?.getBoolean("enable_openNCL")
                ?: false
        AdsPrefs.putBoolean("enable_openNCL", enableOpenNcl)
    }
    runCatching {
        val enableInterNcl = session.remoteConfig?.getBoolean("enable_interNCL") ?: false
        AdsPrefs.putBoolean("enable_interNCL", enableInterNcl)
    }
    runCatching {
        val enableLoadingNcl =
            session.remoteConfig?.getBoolean("enable_loadingNCL") ?: false
        AdsPrefs.putBoolean("enable_loadingNCL", enableLoadingNcl)
    }

    val widgetFloor = async(Dispatchers.IO) { loadWidgetFloorConfig(session) }
    val ah = async(Dispatchers.IO) { runCoroutineBody(OtherConfigLoadCoroutine(session, null)) }
    val mediationLoader = async(Dispatchers.IO) { runCoroutineBody(LoadBackupAdsConfigTask(session, null)) }
    // Receives all three shared string holders: the banner one, the full one and format.
    val labelLoader = async(Dispatchers.IO) {
        CacheConfigSaveCoroutine(
            session,
            startTimeOnBannerGroup,
            startTimeOnFullGroup,
            format
        ).run()
    }
    val overLayLoader = async(Dispatchers.IO) { runCoroutineBody(DefaultInterPriorityFetcher(session, null)) }
    val mediationConfig = async(Dispatchers.IO) { MediationConfigCoroutine(session).run() }

    val tracking = async(Dispatchers.IO) { runCoroutineBody(FetchRemoteConfigCoroutine(session, null)) }
    val dTAGST = async(Dispatchers.IO) { runCoroutineBody(CmpRequestEnableCoroutine(session, null)) }
    runCatching {
        val maxMediationConfig =
            session.remoteConfig?.getString("max_mediation_config") ?: ""
        // A blank max_mediation_config keeps the previously stored string.
        if (!maxMediationConfig.isBlank()) {
            AdsPrefs.putString(
                "max_mediation_config",
                maxMediationConfig
            )
        }
    }
    runCatching {
        val mapCvWidget =
            session.remoteConfig?.getString("map_cv_widget_config") ?: ""
        // Unlike max_mediation_config, this value is stored even when it is empty.
        AdsPrefs.putString(
            "map_cv_widget_config",
            mapCvWidget
        )
    }
    // Completion is reported only after every loader has finished.
    dTAGST.await()
    // The awaits run one after another. Their order only decides which failure, if any, surfaces
    // first.
    tracking.await()
    ac.await()
    ad.await()
    adsOtherGroup.await()
    ae.await()
    af.await()
    nativeAlt.await()
    appbar.await()
    af1.await()
    ag.await()
    widgetFloor.await()
    ah.await()
    mediationLoader.await()
    labelLoader.await()
    overLayLoader.await()
    mediationConfig.await()
    onFinished?.invoke()

}

/** [loadRemoteConfig] as a launch block (PreloadAdsCoroutine, RemoteConfigFetchCoroutine). */
class RemoteConfigLoader(
    private val session: CoreController,
    private val onFinished: (() -> Unit)?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to loadRemoteConfig using the scope it receives, so every loader runs as a child
     * of that scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.loadRemoteConfig(session, onFinished)
}

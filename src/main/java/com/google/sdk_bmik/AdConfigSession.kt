/*
 * Abstract holder of the SDK session's config state: Firebase Remote Config values, the other-ads
 * and backup-ads configs, extra config, cache flags and one-shot listeners. Subclasses supply the
 * coroutine scope and the ad-data repository, and most getters and properties below are other
 * names for the same few fields. Reloading config works only when the object is a CoreController;
 * updateNewData and getDefaultXml do nothing otherwise. checkUpdateRemoteConfig throttles by
 * lastFetchTime, fetches and activates, then reads the values again in the background.
 */
package com.google.sdk_bmik

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.CommonAdsAction
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import core.CoreController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Data side of the SDK session (base of [AdSession]): the Firebase Remote Config values read at
 * start, the other-ads/backup config, the cached-data state, and the names under which the config
 * loaders (RemoteConfigLoader.kt, InitDataLoader.kt and their loaders) reach the session and its
 * ad-config cache ([AdData]).
 */
abstract class AdConfigSession {

    // Values read by loadRemoteConfig (RemoteConfigLoader.kt).
    @JvmField
    var remoteConfig: FirebaseRemoteConfig? = null
    @JvmField
    var updateAppConfig: String = ""
    @JvmField
    var lastFetchTime: Long = 0L
    /** Set while a fetch of the remote config runs, until its values are being read. */
    @JvmField
    var isFetchingConfig: Boolean = false
    @JvmField
    var bmSdkDm: Boolean = false
    @JvmField
    var bmSdkLocal: Boolean = false
    @JvmField
    var mDisableSdkAnalytics: Boolean = false
    /**
     * Defaults to 100 until setAdsConfig stores the cached value.
     */
    @JvmField
    var blockTimeShowFullAds: Long = 100L

    /** Remote-config values kept for the app (`getRemoteConfigMap`), cached as "RemoteConfigData". */
    @JvmField
    var remoteConfigData = HashMap<String, SdkRemoteConfigDto>()

    /** The remote "other_ads_config": backup units per format and the other-ads lists. */
    @JvmField
    var otherAdsDto: OtherAdsDto? = null

    /** The remote "backup_full_ads_config" (or its cached copy). */
    @JvmField
    var backUpAdsDto: BackUpAdsDto? = null

    /** The remote "other_config_data" map. */
    @JvmField
    var extraConfig: HashMap<String, Any>? = null

    @JvmField
    var openAdsLoaded: Boolean = false

    @JvmField
    var isOpenDefaultReady: Boolean = false

    /** True while the cached ad config is still within the remote "cache_config" time. */
    @JvmField
    var dataCached: Boolean = false

    /** Told when the remote config values were read (NotifyDataInitCoroutine). */
    @JvmField
    var onDataInitSuccessListener: CommonAdsAction? = null

    /**
     * One-shot: onRemoteDataLoaded clears it before calling it, so it fires at most once per
     * assignment.
     */
    var onDataGetSuccessListener: ((Boolean) -> Unit)? = null

    abstract fun getCoroutineScope(): CoroutineScope

    abstract fun getAdsDataRepository(): AdData?

    // Names the loaders use for the session's pieces.
    var bmSdkAnalytics: Boolean
        get() = mDisableSdkAnalytics
        set(value) {
            // bmSdkAnalytics is only a second name for mDisableSdkAnalytics, so writing either
            // name changes the same field.
            mDisableSdkAnalytics = value
        }

    val firebaseRemoteConfig: FirebaseRemoteConfig?
        get() = remoteConfig

    fun getFirebaseConfig(): FirebaseRemoteConfig? = remoteConfig

    fun getRemoteConfigMap(): HashMap<String, SdkRemoteConfigDto> = remoteConfigData

    val cacheMap: HashMap<String, SdkRemoteConfigDto>
        get() = remoteConfigData

    /**
     * These accessors return whatever the subclass's getAdsDataRepository returns at call time;
     * none of them caches it.
     */
    fun getAdData(): AdData? = getAdsDataRepository()

    fun getAdsRepository(): AdData? = getAdsDataRepository()

    /** The same repository for Kotlin callers that read it as a property. */
    @get:JvmName("adsDataRepositoryProperty")
    val adsDataRepository: AdData?
        get() = getAdsDataRepository()

    val adsStore: AdData?
        get() = getAdsDataRepository()

    fun getLocalSdk(): AdData? = getAdsDataRepository()

    fun getFullAdsHolder(): AdData? = getAdsDataRepository()

    fun getOtherAdsDto(): OtherAdsDto? = otherAdsDto

    fun setOtherAdsDto(dto: OtherAdsDto?) {
        otherAdsDto = dto
    }

    var otherAdsConfig: OtherAdsDto?
        get() = otherAdsDto
        set(value) {
            otherAdsDto = value
        }

    var backupAdsDto: BackUpAdsDto?
        get() = backUpAdsDto
        set(value) {
            backUpAdsDto = value
        }

    /** The cached "block time" between two full-screen ads (AdsPrefs.getBlockTimeFillAds). */
    fun setAdsConfig(blockTime: Long) {
        blockTimeShowFullAds = blockTime
    }

    fun setExtraConfig(config: HashMap<String, Any>) {
        extraConfig = config
    }

    /**
     * The cast is unchecked, so the keys are not verified to be strings here, and the map is
     * stored as given.
     */
    fun applyOtherConfig(config: HashMap<*, *>) {
        @Suppress("UNCHECKED_CAST")
        extraConfig = config as HashMap<String, Any>
    }

    fun setDataCached(cached: Boolean) {
        dataCached = cached
    }

    /**
     * True when the activated Firebase Remote Config holds values from the server, i.e. there is
     * newer config than the cached one.
     */
    fun validNewDataUpdate(): Boolean {
        // No remote config yet means nothing new, and any exception while reading the values also
        // gives false.
        val config = remoteConfig ?: return false
        return runCatching {
            // Example: if every value is a default or static one, none has VALUE_SOURCE_REMOTE and
            // the result is false; one server-provided value makes it true.
            config.all.values.any { it.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }
        }.getOrDefault(false)
    }

    /** Reads the activated remote config into the session and the cache again. */
    fun updateNewData() {
        // loadRemoteConfig needs a CoreController, so any other subclass returns without reading.
        val controller = this as? CoreController ?: return
        // Runs on Dispatchers.IO in the subclass's scope and returns at once; the values are not
        // read yet when this call ends.
        getCoroutineScope().launch(Dispatchers.IO) { loadRemoteConfig(controller) }
    }

    /** The config was reloaded after an ad was shown, dismissed or failed to show. */
    fun reload() {
        updateNewData()
    }

    /**
     * Fetches and activates the remote config when the last load is older than [intervalMs]
     * (called when the network comes back), then reads it into the session.
     */
    fun checkUpdateRemoteConfig(context: Context, intervalMs: Long) {
        // Throttle: with intervalMs 60000 and the last fetch 30000 ms ago, nothing happens; with
        // lastFetchTime still 0, any ordinary interval passes.
        if (System.currentTimeMillis() - lastFetchTime < intervalMs) {
            return
        }
        // Uses the stored instance, else the default FirebaseRemoteConfig instance, which is then
        // kept; if that lookup throws, the update is skipped.
        val config = remoteConfig ?: runCatching { FirebaseRemoteConfig.getInstance() }.getOrNull() ?: return
        remoteConfig = config
        runCatching {
            // addOnCompleteListener fires on success and on failure alike, so the values are read
            // again even when the fetch failed; a throw while starting the fetch is swallowed.
            config.fetchAndActivate().addOnCompleteListener { updateNewData() }
        }
    }

    /**
     * Reads the bundled remote-config defaults (res/xml, DefaultRemoteConfigLoader) and stores the
     * SDK's ad configs from them; used when the cache is empty.
     */
    suspend fun getDefaultXml(context: Context) {
        val controller = this as? CoreController ?: return
        // A failed or null read of the defaults ends the method without storing anything.
        val json = runCatching {
            runCoroutineBody(DefaultRemoteConfigLoader(context, null)) as JSONObject?
        }.getOrNull() ?: return
        // coroutineScope waits for every coroutine launched in it, so the rewarded config is
        // loaded only after the other-ads config work completes.
        kotlinx.coroutines.coroutineScope {
            OtherAdsConfigCoroutine(controller, json).run(this)
        }
        runCatching { controller.loadRewardedAdsConfig(json) }
    }

    /** The cached config is restored: tells the waiting first-open flow. */
    fun onRemoteDataLoaded() {
        val listener = onDataGetSuccessListener
        // Cleared before invoking, so a listener that sets a new one is not wiped, and a second
        // call with none set does nothing.
        onDataGetSuccessListener = null
        listener?.invoke(true)
    }
}

/*
 * Manages Google Ad Manager interstitials, normally through the companion singleton: one on-demand
 * ad, a backup ad, a mediation ad, and a pool of floor ads ranked by priority. loadFullAds fills
 * interstitialAd and showAd uses it up; loadFloorAds fetches floors in parallel or one after
 * another into loadedAds, and showLoadedAds takes the first ready entry after sorting and then
 * starts a refill. Boolean flags block duplicate loads. The flags set through setAdsShowing and
 * setParallelLoading clear themselves after 60 seconds on the main looper, while the backup and
 * mediation flags are cleared through the companion reset helpers.
 */
package com.google.sdk_bmik

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import listener.AdsShowCallback
import core.CoreController
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * iListener receives the start, loaded and failed events of loadFullAds; the instance kept by
 * getIns holds the listener passed on first creation.
 */
class InterstitialAdManager(
    val iListener: RewardedAdsListener
) {
    /**
     * Despite its name, this flag guards loadFullAds against a second concurrent load, not against
     * a second ad being shown.
     */
    private var isAdsShowing = false
    /**
     * While true, loadFloorAds returns at once and showLoadedAds skips its refill, so only one
     * floor batch runs at a time.
     */
    private var isParallelLoading = false
    @JvmField
    internal var isBackupLoading = false
    @JvmField
    internal var isMediationLoading = false
    @JvmField
    internal val defaultConfig = DefaultInterScreenAd2(ActionAdsName.FULL, AdsName.AD_MANAGER.value, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value)
    @JvmField
    internal val secondaryConfig = DefaultInterScreenAd(ActionAdsName.FULL, AdsName.AD_MANAGER.value, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value)
    var interstitialAd: AdManagerInterstitialAd? = null
    @JvmField
    var backupAd: AdManagerInterstitialAd? = null
    @JvmField
    var mediationAd: AdManagerInterstitialAd? = null
    /**
     * Pool of floor ads filled by the floor load callbacks; entries may sit here unloaded until
     * showLoadedAds prunes them.
     */
    val loadedAds = arrayListOf<BaseLoadedAdsDto<*>>()
    @JvmField
    internal val mediationConfig = BackupInterScreenAd2(ActionAdsName.FULL, AdsName.ADMOB_MEDIATION.value, AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.value)
    @JvmField
    internal val floorConfig = DefaultInterScreenTracker(ActionAdsName.FULL, AdsName.ADMOB_FLR.value, AdsScriptName.INTERSTITIAL_ADMOB_FLOOR.value)

    /**
     * Bound to the main looper, so the timeout runnables below run on the UI thread whichever
     * thread arms them.
     */
    private val handler: Handler? by lazy { Handler(Looper.getMainLooper()) }
    private val fullTimeoutTask = Runnable {
        setFullShowingTimeout(false)
    }
    private val adsShowingTimeoutTask = Runnable {
        setAdsShowing(false)
    }
    private val parallelTimeoutTask = Runnable {
        setParallelLoading(false)
    }

    /**
     * Only arms or cancels the 60-second task; no field changes here, and the task itself just
     * calls this with false.
     */
    fun setFullShowingTimeout(value: Boolean) {
        DebugLog.logWithBoolean("InterstitialAdGam FullAds: set isAdsShowing=", value)
        if (value) {
            handler?.removeCallbacks(fullTimeoutTask)
            handler?.postDelayed(fullTimeoutTask, 60_000L)
        } else {
            handler?.removeCallbacks(fullTimeoutTask)
        }
    }

    /**
     * Passing true (re)starts a 60-second timer that forces the flag back to false if no callback
     * clears it, so a lost load reply cannot block loadFullAds forever.
     */
    fun setAdsShowing(value: Boolean) {
        DebugLog.logWithBoolean("InterstitialAdGam FullAds: set isAdsShowing=", value)
        if (value) {
            handler?.removeCallbacks(adsShowingTimeoutTask)
            handler?.postDelayed(adsShowingTimeoutTask, 60_000L)
        } else {
            handler?.removeCallbacks(adsShowingTimeoutTask)
        }
        isAdsShowing = value
    }

    /**
     * Same self-clearing pattern as setAdsShowing, for the floor-loading flag; calling with true
     * again restarts the 60-second window.
     */
    fun setParallelLoading(value: Boolean) {
        DebugLog.logWithBoolean("InterstitialAdGam FullAds: set isAdsShowing=", value)
        if (value) {
            handler?.removeCallbacks(parallelTimeoutTask)
            handler?.postDelayed(parallelTimeoutTask, 60_000L)
        } else {
            handler?.removeCallbacks(parallelTimeoutTask)
        }
        isParallelLoading = value
    }

    /**
     * Counts only entries with priority above 0, so a pool holding just priority-0 ads reports
     * false.
     */
    fun hasLoadedAds(): Boolean {
        if (loadedAds.isEmpty()) return false
        return loadedAds.any { it.isLoaded && it.loadedAd != null && it.priority > 0 }
    }

    fun addLoadedAd(item: BaseLoadedAdsDto<*>) {
        loadedAds.add(item)
    }


    fun showAd(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        scriptName: AdsScriptName,
        adsLoadListener: AdsShowCallback?
    ) {
        // If interstitialAd is null, nothing is shown and adsLoadListener is never called.
        interstitialAd?.fullScreenContentCallback =
            GamInterstitialCallback(this, screen, trackingScreen, adsLoadListener, scriptName)
        interstitialAd?.show(activity)
        // Cleared right after show so the same ad object is never shown twice; a new loadFullAds
        // is needed before the next showAd.
        interstitialAd = null
    }
    @SuppressLint("VisibleForTests")
    fun showLoadedAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        scriptName: AdsScriptName,
        adsShowListener: AdsShowCallback?
    ) {
        // Unloaded entries are dropped first so they cannot be picked or counted as a next ad
        // below.
        val invalidAds = loadedAds.filter {
            !it.isLoaded
        }
        loadedAds.removeAll(invalidAds.toSet())
        // An exception thrown by the comparator is swallowed and leaves the list in its earlier
        // order rather than aborting the show.
        runCatching {
            if (loadedAds.size > 1) {
                loadedAds.sortWith(BaseLoadedAdsPriorityComparator())
            }
        }
        // With the sorted order, the first loaded entry with a non-null ad object is the one
        // shown.
        val adsToShow = loadedAds.find {
            it.isLoaded && it.loadedAd != null
        }
        // Nothing to show: the caller gets NOT_VALID_ADS_TO_SHOW, the pool is emptied, and a fresh
        // floor fetch is requested unless one is already running.
        if (adsToShow == null) {
            adsShowListener?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadedAds.clear()
            if (!isParallelLoading) {
                val preloadCallback = EmptyAdLoadCallback()
                CoreController.adsConfig.getSdkManager().getInterFloorAds(
                    InterFloorLoader(this, activity, preloadCallback)
                )
            }
            return
        }
        // Removed before showing so a second showLoadedAds call cannot pick the same ad.
        loadedAds.remove(adsToShow)
        // onAdsShowed is reported before show() is called, with the chosen entry's priority.
        adsShowListener?.onAdsShowed(adsToShow.priority, "Interstitial")
        // hasNextAds is passed to the content callback below, which lets it know whether another
        // ready ad remains in the pool.
        val hasNextAds = loadedAds.find {
            it.isLoaded && it.loadedAd != null
        }
        if (hasNextAds != null) {
            DebugLog.log("InterstitialAdGam showAds,store p=${adsToShow.priority}, currentSize=${loadedAds.size}")
        } else {
            loadedAds.clear()
            DebugLog.log("InterstitialAdGam showAds,no ads to next show")
        }
        // The refill starts while the chosen ad is being shown, so the pool can be ready for the
        // next call.
        if (!isParallelLoading) {
            val preloadCallback = EmptyAdLoadCallback()
            CoreController.adsConfig.getSdkManager().getInterFloorAds(
                InterFloorLoader(this, activity, preloadCallback)
            )
        }
        (adsToShow.loadedAd as AdManagerInterstitialAd?)?.fullScreenContentCallback =
            GamInterstitialCallback3(this, screen, trackingScreen, adsShowListener, scriptName, hasNextAds)
        (adsToShow.loadedAd as AdManagerInterstitialAd?)?.show(activity)
    }

    /**
     * Loads only when the unit id is non-blank, no backup load is running and
     * IkmSdkUtils.canLoadAds() allows it; otherwise it just logs.
     */
    fun loadBackupAds(context: Context, adsDto: BackUpAdsDto) {
        val adsId = adsDto.adUnitId(AdsName.AD_MANAGER.value)
        if (adsId.isBlank().not() && isBackupLoading.not() && IkmSdkUtils.canLoadAds()) {
            val safeContext = WeakReference(context).get() ?: return
            DebugLog.log("InterstitialAdGam loadFullAdsWithId,start Load")
            try {
                // Only the AD_MANAGER network is handled here; any other network value only logs.
                if (adsDto.adsNetwork == AdsName.AD_MANAGER.value) {
                    // An existing backupAd skips the load, and isBackupLoading then stays false.
                    if (backupAd == null) {
                        // Set before load so a repeat call is blocked; the exception branch and
                        // resetBackupLoading clear it, as no timeout does.
                        isBackupLoading = true
                        val preloadTime = System.currentTimeMillis()
                        AdManagerInterstitialAd.load(
                            safeContext,
                            adsDto.adUnitId(AdsName.AD_MANAGER.value),
                            AdManagerAdRequest.Builder().build(),
                            InterstitialAdLoadCallback2(this, preloadTime, adsDto)
                        )
                    }
                } else {
                    DebugLog.log("InterstitialAdGam loadFullAdsWithId YANDEX Load ad error: ads disable")
                }
            } catch (e: Exception) {
                isBackupLoading = false
                DebugLog.log("InterstitialAdGam loadFullAdsWithId Load ad error, " + e.message)
                DebugLog.log(e.message.toString())
            }
        } else {
            DebugLog.log("InterstitialAdGam loadFullAdsWithId,block1")
        }
    }

    /**
     * adUnitId may return null here, so the null check guards the !! used in the load call.
     */
    fun loadMediationAds(context: Context, adsDto: SdkMediationDetail) {
        val adsId = adsDto.adUnitId(AdsName.AD_MANAGER.value)
        if (adsId != null && adsId.isBlank().not() && isMediationLoading.not()) {
            DebugLog.log("InterstitialAdGam loadInterAdsMediation,start Load")
            try {
                // canLoadAds is checked inside the try here, so a refusal logs "ads disable"
                // instead of being silently skipped.
                if (IkmSdkUtils.canLoadAds() && adsDto.adsNetwork == AdsName.AD_MANAGER.value) {
                    if (mediationAd == null) {
                        isMediationLoading = true
                        mediationConfig.startLoad(AdsName.ADMOB_MEDIATION.value, "")
                        val preloadTime = System.currentTimeMillis()
                        AdManagerInterstitialAd.load(
                            context,
                            adsDto.adUnitId(AdsName.AD_MANAGER.value)!!,
                            AdManagerAdRequest.Builder().build(),
                            AdManagerInterstitialCallback(this, preloadTime, adsDto)
                        )
                    }
                } else {
                    DebugLog.log("InterstitialAdGam loadInterAdsMediation Load ad error: ads disable")
                }
            } catch (e: Exception) {
                isMediationLoading = false
                DebugLog.log("InterstitialAdGam loadInterAdsMediation Load ad error, " + e.message)
                DebugLog.log(e.message.toString())
            }
        }
    }

    /**
     * Example: floors with priorities 0, 1, 3, 5 keep 1, 3, 5 and the highest is 5. Any pool entry
     * at 5 or above, even an unloaded one, ends the call. If the pool holds a 3, only floors 1 and
     * 5 are fetched.
     */
    fun loadFloorAds(context: Context, screen: String, adsDto: InterFloorAdsDto) {
        if (isParallelLoading) return
        val preloadCallback = AdmobFloorLoadCallback(this, screen)
        val validInters = adsDto.inters?.filter {
            it.priority > 0
        }
        // With no inters the highest is 0, so any pool entry ends the call, and an empty pool
        // leaves an empty list that returns below.
        val hightestPriority = validInters?.maxOfOrNull {
            it.priority
        } ?: 0
        val hasHightestsPriority = loadedAds.find {
            it.priority >= hightestPriority
        }
        if (hasHightestsPriority != null) return
        // Skip floors whose priority is already loaded, except the highest one
        val inters = validInters?.filterTo(ArrayList<AdsFloorDetail>()) { fl ->
            loadedAds.none {
                it.priority == fl.priority && it.priority != hightestPriority
            }
        } ?: ArrayList<AdsFloorDetail>()
        DebugLog.log("InterstitialAdGam  loadCustomModeAds mode=${adsDto.loadMode},size=${inters.size}")
        // Returning before the empty case means the fetch methods always receive at least one
        // floor from here.
        if (inters.isEmpty()) return
        // Tracking starts before the mode check, so a loadMode that matches neither PARALLEL nor
        // SEQUENTIALLY records a start but loads nothing.
        floorConfig.startLoad(AdsName.ADMOB_FLR.value, screen)
        val loadMode = adsDto.loadMode
        if (loadMode == OpenAdsType.PARALLEL.value) {
            fetchAdsParallel(context, screen, inters, preloadCallback)
        } else if (loadMode == OpenAdsType.SEQUENTIALLY.value) {
            fetchAdsSequentially(context, screen, inters, screen, preloadCallback)
        }
    }

    /**
     * Each load callback gets the shared counter and the total count, so the callbacks can tell
     * when every floor has replied.
     */
    private fun fetchAdsParallel(
        context: Context, tag: String,
        inters: ArrayList<AdsFloorDetail>, cb: AdLoadListener
    ) {
        try {
            val countCallBack = Ref.IntRef()
            // Set before any request so a concurrent loadFloorAds sees the batch as running; the
            // 60-second timer clears it if the replies never do.
            setParallelLoading(true)
            DebugLog.log("InterstitialAdGam fetAdsParallel: start load ads $tag")
            val length = inters.size
            // Requests go out in AdsFloorDetailComparator order, but replies may arrive in any
            // order.
            inters.sortedWith(AdsFloorDetailComparator()).forEach {
                AdManagerInterstitialAd.load(
                    context,
                    it.adUnitId(AdsName.AD_MANAGER.value).trim(),
                    AdManagerAdRequest.Builder().build(),
                    GamInterstitialLoadCallback(this, it, countCallBack, length, cb)
                )
            }
        } catch (e: Exception) {
            DebugLog.log("InterstitialAdGam fetAdsParallel Exception," + e.message)
            setParallelLoading(false)
            AdLoadCallbacks.notifyAdFailed(cb)
        }
    }

    /**
     * Only the first floor is requested here; the remaining floors stay in the iterator held by
     * FloorLoadCallback.
     */
    internal fun fetchAdsSequentially(
        context: Context,
        tag: String,
        inters: ArrayList<AdsFloorDetail>,
        mScreen: String,
        preloadAdsCallback: AdLoadListener?,
    ) {
        try {
            // With an empty list no request starts, yet the flag stays set until its 60-second
            // timer clears it.
            setParallelLoading(true)
            DebugLog.log("InterstitialAdGam fetAdsParallel: start load ads $tag")
            val floorIt = inters.sortedWith(
                AdsFloorPriorityComparator6()
            ).iterator()
            // Wraps the caller's listener, which may be null, so the floor callbacks always
            // receive a non-null AdLoadListener.
            val preloadCallback = ForwardingAdListener(preloadAdsCallback)
            if (floorIt.hasNext()) {
                val nextAds = floorIt.next()
                val childListener = FloorLoadCallback(
                    this, floorIt, context, tag, mScreen, preloadCallback
                )
                // The first floor's reply goes to this parent callback, which also holds the floor
                // detail and the child that carries the remaining floors.
                val parentListener = AdManagerFloorLoadCallback(this, nextAds, childListener)

                AdManagerInterstitialAd.load(
                    context,
                    nextAds.adUnitId(AdsName.AD_MANAGER.value).trim(),
                    AdManagerAdRequest.Builder().build(),
                    parentListener
                )
            }
        } catch (e: Exception) {
            DebugLog.log("InterstitialAdGam fetAdsParallel Exception," + e.message)
            setParallelLoading(false)
            preloadAdsCallback?.let { AdLoadCallbacks.notifyAdFailed(it) }
            e.printStackTrace()
        }
    }

    /**
     * isAdsShowing is raised before loading and cleared on every path shown here, or later by the
     * load callback or the 60-second timer.
     */
    fun loadFullAds(context: Context, screen: String, idAds: String, trackingScreen: String, scriptName: AdsScriptName) {
        if (isAdsShowing) return
        setAdsShowing(true)
        try {
            if (interstitialAd == null) {
                TrackingEventLogger.trackAction(
                    ActionAdsName.FULL,
                    StatusAdsResult.START_LOAD,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    AdsName.AD_MANAGER.value, scriptName.value,
                )
                val preloadTime = System.currentTimeMillis()
                DebugLog.log("InterstitialAdGam LoadFullAdmob: start load full ads " + screen)
                iListener.onAdsStartLoad(trackingScreen, AdsName.AD_MANAGER.value, trackingScreen)
                AdManagerInterstitialAd.load(
                    context,
                    idAds.trim(),
                    AdManagerAdRequest.Builder().build(),
                    InterstitialAdManagerLoadCallback(
                        this,
                        screen,
                        trackingScreen,
                        scriptName,
                        preloadTime,
                        idAds,
                    )
                )
            } else {
                // An ad is already cached, so no request is made and iListener is told it is
                // loaded right away.
                setAdsShowing(false)
                iListener.onAdsLoaded(screen, AdsName.AD_MANAGER.value, trackingScreen)
            }
        } catch (e: Exception) {
            DebugLog.log("InterstitialAdGam LoadFullAdmob: Exception ${e.message}")
            setAdsShowing(false)
            iListener.onAdsLoadFailed(screen, AdsName.AD_MANAGER.value, trackingScreen)
            e.printStackTrace()
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: InterstitialAdManager? = null

        /**
         * Double-checked creation: a listener passed after the first call is ignored.
         */
        fun getIns(listener: RewardedAdsListener): InterstitialAdManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = InterstitialAdManager(listener)
                    }
                }
            }
            return instance!!
        }

        // Reached by the load and show callbacks.
        @JvmStatic
        fun getDefaultConfig(manager: InterstitialAdManager): AdsTrackingBase = manager.defaultConfig

        @JvmStatic
        fun getSecondaryConfig(manager: InterstitialAdManager): AdsTrackingBase = manager.secondaryConfig

        @JvmStatic
        fun getMediationConfig(manager: InterstitialAdManager): AdsTrackingBase = manager.mediationConfig

        /**
         * Calls the private setters with false, which also cancels each pending timeout task.
         */
        @JvmStatic
        fun resetFullShowing(manager: InterstitialAdManager) = manager.setFullShowingTimeout(false)

        @JvmStatic
        fun resetAdsShowing(manager: InterstitialAdManager) = manager.setAdsShowing(false)

        @JvmStatic
        fun resetParallelLoading(manager: InterstitialAdManager) = manager.setParallelLoading(false)

        /**
         * These two flags have no timer, so callbacks clear them only through these helpers.
         */
        @JvmStatic
        fun resetBackupLoading(manager: InterstitialAdManager) {
            manager.isBackupLoading = false
        }

        @JvmStatic
        fun resetMediationLoading(manager: InterstitialAdManager) {
            manager.isMediationLoading = false
        }
    }
}

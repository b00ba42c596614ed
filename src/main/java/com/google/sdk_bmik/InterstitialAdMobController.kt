/*
 * Loads and shows AdMob interstitials along two paths: one primary ad held in fullAd, loaded by
 * loadFullAds and shown by showFullAd, and a pool of floor ads in loadedAdsList, filled by
 * loadFloorAds and drained by showLoadedAds. Backup and mediation ads load into their own slots,
 * and each of those loads is guarded by a flag that the companion's reset helpers clear from
 * outside. The full and floor loading flags are only changed through setFullAdsShowing and
 * setFloorAdsShowing, which also arm or cancel a 60-second timeout task on the main looper. Load
 * and show results come back through callback objects that receive this controller. Each show from
 * the pool also starts a floor refill through CoreController, unless a floor load is already
 * running.
 */
package com.google.sdk_bmik

import listener.AdsShowCallback
import app.ads.core.SdkApplication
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
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import core.CoreController
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Interstitial AdMob controller.
 *
 * This class manages:
 * - The primary full ad, the backup ad and the mediation ad
 * - Floor ads loaded in parallel or sequentially and kept in a priority-sorted list
 */
class InterstitialAdMobController(
    val iListener: RewardedAdsListener
) {

    // Shared instance
    companion object {
        var instance: InterstitialAdMobController? = null

        // Reached by the load and show callbacks.
        @JvmStatic
        fun getPrimaryAdsDto(controller: InterstitialAdMobController): AdsTrackingBase = controller.primaryAdsDto

        @JvmStatic
        fun getBackupAdsDto(controller: InterstitialAdMobController): AdsTrackingBase = controller.backupAdsDto

        @JvmStatic
        fun getMediationAdsDto(controller: InterstitialAdMobController): AdsTrackingBase = controller.mediationAdsDto

        /**
         * Goes through setAdsShowing(false), so it only cancels the pending showing timeout.
         */
        @JvmStatic
        fun resetShowingFlag(controller: InterstitialAdMobController) = controller.setAdsShowing(false)

        /**
         * Clears isFullLoading and cancels fullTimeoutTask, so the next loadFullAds call can start
         * a request.
         */
        @JvmStatic
        fun resetFullLoading(controller: InterstitialAdMobController) = controller.setFullAdsShowing(false)

        /**
         * Lets loadBackupAds start a new request, because it rejects every call while this flag is
         * true.
         */
        @JvmStatic
        fun resetBackupLoading(controller: InterstitialAdMobController) {
            controller.isBackupLoading = false
        }

        @JvmStatic
        fun resetMediationLoading(controller: InterstitialAdMobController) {
            controller.isMediationLoading = false
        }
    }

    /**
     * While non-null, loadFullAds reports the ad as loaded without a new request; showFullAd sets
     * it back to null after showing.
     */
    var fullAd: InterstitialAd? = null
    /**
     * loadBackupAds only starts a request while this is null.
     */
    @JvmField
    var backupAd: InterstitialAd? = null
    /**
     * loadMediationAds only starts a request while this is null.
     */
    @JvmField
    var mediationAd: InterstitialAd? = null

    /**
     * Written only by setFullAdsShowing; while true, loadFullAds returns at once without notifying
     * the listener.
     */
    private var isFullLoading = false
    /**
     * Written only by setFloorAdsShowing; while true, it blocks loadFloorAds and the refill
     * requests in showLoadedAds.
     */
    private var isFloorLoading = false
    /**
     * Set just before the backup request starts; cleared by the exception path in loadBackupAds or
     * by resetBackupLoading.
     */
    @JvmField
    internal var isBackupLoading = false
    /**
     * Set just before the mediation request starts; cleared by the exception path in
     * loadMediationAds or by resetMediationLoading.
     */
    @JvmField
    internal var isMediationLoading = false

    @JvmField
    internal val primaryAdsDto = DefaultInterScreenAd2(
        ActionAdsName.FULL,
        AdsName.AD_MOB.value,
        AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value
    )

    @JvmField
    internal val backupAdsDto = BackupInterAdsPrimary(
        ActionAdsName.FULL,
        AdsName.AD_MOB.value,
        AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value
    )

    /**
     * Pool of floor ads; showLoadedAds prunes unloaded entries and sorts the rest before each
     * show, and loadFloorAds reads the stored priorities to decide what to request.
     */
    val loadedAdsList = ArrayList<BaseLoadedAdsDto<*>>()

    /**
     * startLoad is called on this just before each mediation request.
     */
    @JvmField
    internal val mediationAdsDto = BackupInterScreenAd(
        ActionAdsName.FULL,
        AdsName.ADMOB_MEDIATION.value,
        AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.value
    )

    /**
     * startLoad is called on this once for each floor batch, not once for each ad unit.
     */
    @JvmField
    internal val floorAdsDto = DefaultInterScreenTracker(
        ActionAdsName.FULL,
        AdsName.ADMOB_FLR.value,
        AdsScriptName.INTERSTITIAL_ADMOB_FLOOR.value
    )

    // Handler for timeout management
    private val handler: Handler? by lazy<Handler?> { Handler(Looper.getMainLooper()) }

    // Timeout tasks: each one clears its flag if no callback arrived in time
    private val showingTimeoutTask = Runnable { setAdsShowing(false) }
    /**
     * Posted and cancelled only by setFullAdsShowing.
     */
    private val fullTimeoutTask = ResetRunnable(this)
    /**
     * Posted and cancelled only by setFloorAdsShowing.
     */
    private val floorTimeoutTask = CloseAdRunnable(this)

    /**
     * Keeps no flag of its own; it only restarts or cancels showingTimeoutTask. The task is
     * removed before it is posted, so repeated true calls push the deadline back instead of
     * queuing more tasks.
     */
    fun setAdsShowing(isShowing: Boolean) {
        DebugLog.log("InterstitialAdMob FullAds: set isAdsShowing=$isShowing")
        if (isShowing) {
            handler?.removeCallbacks(showingTimeoutTask)
            handler?.postDelayed(showingTimeoutTask, 60000L)
        } else {
            handler?.removeCallbacks(showingTimeoutTask)
        }
    }

    /**
     * Same timeout pattern for the primary load, and it also stores the value in isFullLoading.
     * Example: true at t=0 s and again at t=30 s leaves one task, which runs at t=90 s unless a
     * false call cancels it first.
     */
    fun setFullAdsShowing(isLoading: Boolean) {
        DebugLog.log("InterstitialAdMob FullAds: set isAdsShowing=$isLoading")
        if (isLoading) {
            handler?.removeCallbacks(fullTimeoutTask)
            handler?.postDelayed(fullTimeoutTask, 60000L)
        } else {
            handler?.removeCallbacks(fullTimeoutTask)
        }
        isFullLoading = isLoading
    }

    /**
     * Same pattern for the floor loads, storing the value in isFloorLoading.
     */
    fun setFloorAdsShowing(isLoading: Boolean) {
        DebugLog.log("InterstitialAdMob FullAds: set isAdsShowing=$isLoading")
        if (isLoading) {
            handler?.removeCallbacks(floorTimeoutTask)
            handler?.postDelayed(floorTimeoutTask, 60000L)
        } else {
            handler?.removeCallbacks(floorTimeoutTask)
        }
        isFloorLoading = isLoading
    }

    /**
     * The result depends on whether a loaded entry with a non-null ad and priority above 0 exists.
     * Example: a pool holding only a priority-0 ad gives false, and adding a loaded priority-2 ad
     * gives true.
     */
    fun hasLoadedAds(): Boolean {
        if (loadedAdsList.isEmpty()) return false

        val hasHighPriority = loadedAdsList.any { it.isLoaded && it.loadedAd != null && it.priority > 0 }
        if (!hasHighPriority) return false

        return loadedAdsList.any { it.isLoaded && it.loadedAd != null }
    }

    fun showFullAd(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        scriptName: AdsScriptName,
        callback: AdsShowCallback?
    ) {
        // The callback is attached before show so that it receives the show events; if fullAd is
        // null, nothing is shown and the callback is never called.
        fullAd?.fullScreenContentCallback = InterstitialAdMobCallbackWithScript(this, screen, trackingScreen, callback, scriptName)

        fullAd?.show(activity)
        // Cleared so the next loadFullAds call requests a fresh ad instead of reporting this one
        // as ready.
        fullAd = null
    }

    fun loadFullAds(
        context: Context,
        screen: String,
        idAds: String,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        // Returns silently: no listener method is called for a call made while a load is running.
        if (isFullLoading) return

        // Set before the try so that both the cached-ad branch and the exception path can clear it
        // again.
        setFullAdsShowing(true)

        try {
            if (fullAd == null) {
                TrackingEventLogger.trackAdsDetail(
                    SdkApplication.instance,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_LOAD,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    AdsName.AD_MOB.value,
                    "",
                    scriptName.value
                )

                val startTime = System.currentTimeMillis()
                DebugLog.log("InterstitialAdMob LoadFullAdmob: start load full ads $screen")
                iListener.onAdsStartLoad(trackingScreen, AdsName.AD_MOB.value, trackingScreen)

                // The ad unit id is trimmed before the request; startTime and the untrimmed id go
                // to the load callback.
                InterstitialAd.load(
                    context,
                    idAds.trim(),
                    AdRequest.Builder().build(),
                    AdMobFullLoadCallback(this, screen, trackingScreen, scriptName, startTime, idAds)
                )
            } else {
                // A cached ad is present, so the flag is cleared and the listener hears about a
                // loaded ad without a new request.
                setFullAdsShowing(false)
                iListener.onAdsLoaded(screen, AdsName.AD_MOB.value, trackingScreen)
            }
        } catch (e: Exception) {
            DebugLog.log("InterstitialAdMob LoadFullAdmob: Exception ${e.message}")
            // Clearing the flag here lets a later call retry instead of waiting for the 60-second
            // timeout.
            setFullAdsShowing(false)
            iListener.onAdsLoadFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            e.printStackTrace()
        }
    }

    fun showLoadedAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        scriptName: AdsScriptName,
        callback: AdsShowCallback?
    ) {
        // The filter builds a separate list, so removeAll does not iterate the list it is
        // changing; unloaded entries can then never be chosen.
        loadedAdsList.removeAll(loadedAdsList.filter { !it.isLoaded })

        // Any exception from the comparator is swallowed, and the list keeps its current order.
        runCatching {
            if (loadedAdsList.size > 1) {
                loadedAdsList.sortWith(BaseLoadedAdsComparator())
            }
        }

        val ads = loadedAdsList.firstOrNull { it.isLoaded && it.loadedAd != null }
        if (ads == null) {
            // The caller gets NOT_VALID_ADS_TO_SHOW, and the pool is emptied before a refill is
            // requested.
            callback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadedAdsList.clear()

            if (!isFloorLoading) {
                val floorListener = EmptyAdLoadCallback()
                CoreController.getInstance().getInterFloorAds(InterCustomInAppLoader(this, activity, floorListener))
            }
            return
        }

        // Removed before showing, so the same entry cannot be handed out twice.
        loadedAdsList.remove(ads)
        // The caller is told the ad was shown, with its priority, before show(activity) is
        // actually called.
        callback?.onAdsShowed(ads.priority, "Interstitial")

        // The next usable entry is passed to the show callback; when there is none, the pool is
        // cleared.
        val nextAds = loadedAdsList.firstOrNull { it.isLoaded && it.loadedAd != null }
        if (nextAds != null) {
            DebugLog.log("InterstitialAdMob showAds,store p=${ads.priority}, currentSize=${loadedAdsList.size}")
        } else {
            loadedAdsList.clear()
            DebugLog.log("InterstitialAdMob showAds,no ads to next show")
        }

        // Refill the floor list in the background
        if (!isFloorLoading) {
            val floorListener = EmptyAdLoadCallback()
            CoreController.getInstance().getInterFloorAds(InterCustomInAppLoader(this, activity, floorListener))
        }

        (ads.loadedAd as InterstitialAd?)?.fullScreenContentCallback =
            AdMobInterstitialCallback(this, screen, trackingScreen, callback, scriptName, nextAds)

        (ads.loadedAd as InterstitialAd?)?.show(activity)
    }

    /**
     * Starts a request only when the AdMob unit id is not blank, no backup load is running and
     * IkmSdkUtils.isValidAdsComeBack() agrees; otherwise it only logs. A request also needs an
     * AdMob network and an empty backupAd.
     */
    fun loadBackupAds(context: Context, adsDto: BackUpAdsDto) {
        if (!adsDto.adUnitId(AdsName.AD_MOB.value).isBlank() &&
            !isBackupLoading &&
            IkmSdkUtils.isValidAdsComeBack()) {
            val activityRef = WeakReference(context).get() ?: return
            DebugLog.log("InterstitialAdMob loadFullAdsWithId,start Load")

            try {
                if (adsDto.adsNetwork == AdsName.AD_MOB.value) {
                    if (backupAd == null) {
                        // Set before the request so that a second call made during the load is
                        // rejected by the guard above.
                        isBackupLoading = true
                        val startTime = System.currentTimeMillis()

                        InterstitialAd.load(
                            activityRef,
                            adsDto.adUnitId(AdsName.AD_MOB.value),
                            AdRequest.Builder().build(),
                            AdMobInterstitialCallback4(this, startTime, adsDto)
                        )
                    }
                } else {
                    DebugLog.log("InterstitialAdMob loadFullAdsWithId YANDEX Load ad error: ads disable")
                }
            } catch (e: Exception) {
                // Cleared so that a later call can retry after the request threw.
                isBackupLoading = false
                DebugLog.log("InterstitialAdMob loadFullAdsWithId Load ad error, ${e.message}")
                DebugLog.log(e.message.toString())
            }
            // Returning here skips the block log, which is written only when the guard rejects the
            // call.
            return
        }
        DebugLog.log("InterstitialAdMob loadFullAdsWithId,block1")
    }

    /**
     * Needs a non-blank AdMob unit id and no mediation load in progress; the ads-allowed check and
     * the network check happen inside the try, and a request is made only while mediationAd is
     * null.
     */
    fun loadMediationAds(context: Context, adsDto: SdkMediationDetail) {
        if (adsDto.adUnitId(AdsName.AD_MOB.value) != null) {
            val adUnitId = adsDto.adUnitId(AdsName.AD_MOB.value)
            if (!adUnitId.isNullOrBlank() && !isMediationLoading) {
                DebugLog.log("InterstitialAdMob loadInterAdsMediation,start Load")

                try {
                    if (IkmSdkUtils.isValidAdsComeBack() && adsDto.adsNetwork == AdsName.AD_MOB.value) {
                        if (mediationAd == null) {
                            isMediationLoading = true
                            // Tracking is started before the request, so a load that throws has
                            // already been recorded as started.
                            mediationAdsDto.startLoad(AdsName.ADMOB_MEDIATION.value, "")
                            val startTime = System.currentTimeMillis()

                            InterstitialAd.load(
                                context,
                                adsDto.adUnitId(AdsName.AD_MOB.value)!!,
                                AdRequest.Builder().build(),
                                InterstitialAdMobCallback2(this, startTime, adsDto)
                            )
                        }
                    } else {
                        DebugLog.log("InterstitialAdMob loadInterAdsMediation Load ad error: ads disable")
                    }
                } catch (e: Exception) {
                    // Cleared so that a failed attempt does not block later mediation loads.
                    isMediationLoading = false
                    DebugLog.log("InterstitialAdMob loadInterAdsMediation Load ad error, ${e.message}")
                    DebugLog.log(e.message.toString())
                }
            }
        }
    }

    /**
     * Example: inters with priorities [0,1,3,5] and a pool holding priority 3 give interAds
     * [1,3,5] and maxPriority 5; nothing stored is at 5 or above, so newInterAds is [1,5]. If
     * inters is null or no priority is above 0, maxPriority is 0, so any stored entry with
     * priority 0 or more ends the call; otherwise newInterAds is empty and the call returns.
     */
    fun loadFloorAds(context: Context, screen: String, adsDto: InterFloorAdsDto) {
        if (isFloorLoading) return

        val callback = AdmobFlrLoadCallback(this, screen)

        // Units with priority 0 or below are never requested.
        val interAds = adsDto.inters?.filterTo(ArrayList()) { it.priority > 0 }

        val maxPriority = interAds?.maxOfOrNull { it.priority } ?: 0

        // Nothing to do while an ad of the top priority is already stored
        val hasMaxPriorityAds = loadedAdsList.firstOrNull { it.priority >= maxPriority } != null
        if (hasMaxPriorityAds) return

        // Skip priorities that are already stored
        val newInterAds = interAds?.filterTo(ArrayList()) { inter ->
            loadedAdsList.firstOrNull { it.priority == inter.priority && it.priority != maxPriority } == null
        } ?: ArrayList()

        DebugLog.log("InterstitialAdMob  loadCustomModeAds mode=${adsDto.loadMode},size=${newInterAds.size}")
        // An empty batch returns before tracking starts and before the floor flag is set.
        if (newInterAds.isEmpty()) return

        floorAdsDto.startLoad(AdsName.ADMOB_FLR.value, screen)

        val loadMode = adsDto.loadMode
        // A loadMode matching neither constant requests nothing, though floorAdsDto.startLoad has
        // already been called and isFloorLoading stays false.
        if (loadMode == OpenAdsType.PARALLEL.value) {
            fetchAdsParallel(context, screen, newInterAds, callback)
        } else if (loadMode == OpenAdsType.SEQUENTIALLY.value) {
            // The sequential mode passes screen as both the screen name and pName.
            fetchAdsParallelWithCallback(context, screen, newInterAds, screen, callback)
        }
    }

    /**
     * Appends without removing duplicates or sorting; the order is only settled when showLoadedAds
     * runs.
     */
    fun addLoadedAd(item: BaseLoadedAdsDto<*>) {
        loadedAdsList.add(item)
    }

    /**
     * Starts every request in a single loop, in AdsFloorDetailComparator order. Each callback gets
     * the shared counter and the batch size, so the callbacks together can tell when all size
     * requests have finished.
     */
    private fun fetchAdsParallel(
        context: Context,
        screenName: String,
        interAds: ArrayList<AdsFloorDetail>,
        callback: AdLoadListener
    ) {
        try {
            // Counts finished requests across all callbacks
            val count = Ref.IntRef()
            // Set before the loop; if a load call throws partway through, the catch clears it,
            // while requests started before the throw stay in flight.
            setFloorAdsShowing(true)
            DebugLog.log("InterstitialAdMob fetAdsParallel: start load ads $screenName")
            val size = interAds.size

            for (inter in interAds.sortedWith(AdsFloorDetailComparator())) {
                InterstitialAd.load(
                    context,
                    inter.adUnitId(AdsName.AD_MOB.value).trim(),
                    AdRequest.Builder().build(),
                    AdMobInterstitialLoadCallback(this, inter, count, size, callback)
                )
            }
        } catch (e: Exception) {
            DebugLog.log("InterstitialAdMob fetAdsParallel Exception,${e.message}")
            setFloorAdsShowing(false)
            // The listener is notified once for the whole batch when starting the requests fails.
            AdLoadCallbacks.notifyAdFailed(callback)
        }
    }

    /**
     * Loads one unit at a time in AdsFloorPriorityComparator order: the first request starts here,
     * and the remaining iterator goes to SequentialFloorLoader together with the load callback.
     * With an empty list no request is made, and the floor flag stays set until its 60-second
     * timeout runs.
     */
    internal fun fetchAdsParallelWithCallback(
        context: Context,
        screenName: String,
        interAds: ArrayList<AdsFloorDetail>,
        pName: String,
        callback: AdLoadListener?
    ) {
        try {
            setFloorAdsShowing(true)
            DebugLog.log("InterstitialAdMob fetAdsParallel: start load ads $screenName")

            // This iterator is shared with SequentialFloorLoader, so each unit it takes is
            // consumed and never loaded twice.
            val iterator = interAds.sortedWith(AdsFloorPriorityComparator()).iterator()
            // Wraps the caller's callback, which may be null.
            val listener = ForwardingAdListener(callback)

            // Loads the first unit; each result moves on to the next one
            if (iterator.hasNext()) {
                val next = iterator.next()
                val nextLoader = SequentialFloorLoader(this, iterator, context, screenName, pName, listener)

                InterstitialAd.load(
                    context,
                    next.adUnitId(AdsName.AD_MOB.value).trim(),
                    AdRequest.Builder().build(),
                    AdMobInterstitialLoadCallback2(this, next, nextLoader)
                )
            }
        } catch (e: Exception) {
            DebugLog.log("InterstitialAdMob fetAdsParallel Exception,${e.message}")
            setFloorAdsShowing(false)
            // A null callback is skipped, so a failure to start is then only logged.
            callback?.let { AdLoadCallbacks.notifyAdFailed(it) }
            e.printStackTrace()
        }
    }
}

/*
 * Loads and shows app-open ads through three per-network managers, and records in currentNetwork
 * which one was last asked to load so that readiness checks and shows ask the same manager. One
 * shared instance comes from getInstance. loadCustomDefaultOpenAds picks a start item and,
 * optionally, date-matched default details, then routes to loadFirstAdsFirst or loadFirstAds; each
 * of these sets currentNetwork, and AD_MAX paths start a polling loop on the main dispatcher.
 * showAdIfAvailable runs a chain of guards before handing off to the matching manager, falling
 * back to the AD_MOB manager and reloading through loadInAppAds when that manager has no ad.
 * Failures reach the caller only through AdsShowCallback.onAdsShowFail, either directly or via
 * notifyShowFail.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import android.content.Intent
import core.CoreController
import app.ads.core.SdkApplication
import com.meltato.android.sdk.activity.IkmOpenAdActivity
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.AdsShowCallback
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Keeps the context reference passed to the first getInstance call and hands the same reference to
 * each network manager in init.
 */
class AppOpenController(mContext: WeakReference<Context>) {
    @JvmField
    val mContext: WeakReference<Context>

    @JvmField
    var adManagerAds: AppOpenAdsManager? = null
    @JvmField
    var adMobAds: AppOpenAdManager? = null
    @JvmField
    var maxAds: AppOpenMaxAds? = null
    /**
     * Starts as AD_MOB and is overwritten by every load path. isAdReady reads it to choose which
     * manager to ask, so after a load on one network the other managers are not consulted.
     */
    @JvmField
    var currentNetwork = AdsName.AD_MOB.value
    /**
     * Set only by loadCustomDefaultOpenAds. While it is non-null, showAdIfAvailable uses it to
     * refill managers that have null details, and loadInAppAds always goes through loadFirstAds.
     */
    @JvmField
    var defaultOpenAds: OpenAdsDefaultDetails? = null

    init {
        this.mContext = mContext
        // One open-ad manager per network; the load and show paths pick one by the item's network.
        adManagerAds = AppOpenAdsManager(mContext)
        adMobAds = AppOpenAdManager(mContext)
        maxAds = AppOpenMaxAds(mContext)
    }

    companion object {
        private var INSTANCE: AppOpenController? = null

        /**
         * Later calls return the first instance and ignore their argument, so every manager keeps
         * the context reference from the first call.
         */
        @JvmStatic
        fun getInstance(mContext: WeakReference<Context>): AppOpenController {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AppOpenController(mContext).also { INSTANCE = it }
            }
        }
    }

    fun loadCustomDefaultOpenAds(
        activity: Activity,
        openDetails: OpenAdsDetails?,
        openAdsDefaultDetails: List<OpenAdsDefaultDetails>?,
        isSplash: Boolean = false
    ) {
        DebugLog.logDebug("AppOpenController handleLoadFirstAds, " + openAdsDefaultDetails?.size)
        // When IkmSdkUtils.h() is false, the method returns before touching any state, including
        // currentNetwork.
        if (!IkmSdkUtils.h()) {
            DebugLog.logDebug("AppOpenController loadCustomDefaultOpenAds lost internet")
            return
        }

        DebugLog.logDebug("AppOpenController handleLoadFirstAds run 1")
        currentNetwork = AdsName.AD_MOB.value
        // Takes the first item whose screenName equals START. Any exception thrown during the
        // search is treated the same as no match.
        var openAdsDtoId: OpenAdsItemDetails? = try {
            openDetails?.itemAds?.firstOrNull {
                ScreenAds.START.value == it.screenName
            }
        } catch (e: Exception) {
            null
        }

        // With no START item, builds an enabled item from the config's otherOpenAds. A null
        // adsName becomes an empty string for both the network and the unit-id lookup.
        openAdsDtoId = openAdsDtoId ?: CoreController.adsConfig.getConfig().otherOpenAds.run {
            OpenAdsItemDetails(
                true,
                adsName ?: "",
                adUnitId(adsName ?: ""),
                ScreenAds.START.value
            )
        }

        // An AD_MAX start item skips the default details even when a non-empty list is given,
        // because that path loads by unit id alone.
        if (openAdsDefaultDetails.isNullOrEmpty() ||
            (openAdsDtoId.adsNetwork == AdsName.AD_MAX.value && maxAds != null)
        ) {
            loadFirstAdsFirst(activity, openAdsDtoId, openDetails, isSplash)
            return
        }

        DebugLog.logDebug("AppOpenController loadCustomDefaultOpenAds start")
        // Formats today as dd/MM/yyyy in Locale.US so it can be compared with validDate strings. A
        // formatting failure yields an empty string instead of an exception.
        val currentDay = runCatching {
            SimpleDateFormat("dd/MM/yyyy", Locale.US).format(System.currentTimeMillis())
        }.getOrNull() ?: ""
        var defaultOpen: OpenAdsDefaultDetails? =
            openAdsDefaultDetails.find { currentDay == it.validDate }
        // If no entry's validDate equals today, a random entry is used. random() cannot throw here
        // because the list was already checked to be non-empty.
        defaultOpen =
            defaultOpen ?: openAdsDefaultDetails.random()

        // An entry with no items falls back to the start-item path, as if no default list had been
        // given.
        if (defaultOpen == null || defaultOpen.itemAds.isNullOrEmpty()) {
            loadFirstAdsFirst(activity, openAdsDtoId, openDetails, isSplash)
            return
        }

        // Only the first item of the chosen entry is used. Its own network key selects the unit
        // id, but the built item takes the entry's adsName in the network position and has an
        // empty screen name.
        val id = defaultOpen.itemAds
            .firstOrNull()?.let {
                OpenAdsItemDetails(
                    true,
                    defaultOpen.adsName ?: "",
                    it.adUnitId(it.adsNetwork),
                    ""
                )
            } ?: CoreController.adsConfig.getConfig().otherOpenAds.run {
            OpenAdsItemDetails(
                true,
                adsName ?: "",
                adUnitId(adsName ?: ""),
                ScreenAds.START.value
            )
        }
        DebugLog.logDebug("AppOpenController loadCustomDefaultOpenAds start run")
        // Stored before loadFirstAds runs and pushed into both the AD_MOB and AD_MANAGER managers,
        // so whichever network ends up loading already holds these details.
        defaultOpenAds = defaultOpen
        adMobAds?.adsDetails = defaultOpen
        adManagerAds?.setOpenAdsDetails(defaultOpen)
        loadFirstAds(
            activity,
            id,
            defaultOpenAds ?: defaultOpen,
            "start"
        )
    }

    /**
     * Routes the start item by its network. AD_MAX loads by unit id; AD_MANAGER loads from
     * openDetails; any other value, including an empty one, goes to the AD_MOB manager.
     * openDetails may be null here and is passed on unchanged.
     */
    private fun loadFirstAdsFirst(
        activity: Activity,
        openAdsDtoId: OpenAdsItemDetails,
        openDetails: OpenAdsDetails?,
        isSplash: Boolean
    ) {
        DebugLog.logDebug("handleLoadFirstAds openAdsDtoId=$openAdsDtoId")
        if (openAdsDtoId.adsNetwork == AdsName.AD_MAX.value && maxAds != null) {
            DebugLog.logDebug("handleLoadFirstAds load MAX")
            maxAds?.loadOpenAd(
                openAdsDtoId.adUnitId(AdsName.AD_MAX.value),
                isSplash,
                "start",
                "from_start_app"
            )
            currentNetwork = AdsName.AD_MAX.value
            // After the AD_MAX load request, the polling loop waits until that manager reports an
            // ad.
            startLoadDefaultOpenAds()
        } else {
            if (openAdsDtoId.adsNetwork == AdsName.AD_MANAGER.value && adManagerAds != null) {
                DebugLog.logDebug("handleLoadFirstAds load adManager")
                // Details are replaced only when they carry items, so a null or empty openDetails
                // leaves the manager's current details in place.
                if (openDetails != null && !openDetails.itemAds.isNullOrEmpty()) {
                    adManagerAds?.setOpenAdsDetails(openDetails)
                }
                adManagerAds?.let {
                    it.loadFirstAds(
                        activity,
                        openDetails,
                        isSplash,
                        "start",
                        "from_start_app",
                        it.callback
                    )
                }
                currentNetwork = AdsName.AD_MANAGER.value
                // This branch also starts the polling loop; the AD_MOB branch below does not.
                startLoadDefaultOpenAds()
            } else {
                DebugLog.logDebug("handleLoadFirstAds load ADMOB s=" + openDetails?.itemAds?.size)
                if (openDetails != null && !openDetails.itemAds.isNullOrEmpty()) {
                    adMobAds?.adsDetails = openDetails
                }
                adMobAds?.let {
                    it.loadFirstAds(
                        activity,
                        openDetails,
                        isSplash,
                        "start",
                        "from_start_app",
                        it.callback
                    )
                }
                currentNetwork = AdsName.AD_MOB.value
            }
        }
    }

    /**
     * Each call launches on a new Main-dispatcher scope with no cancellation handle kept, and the
     * work is done by LoadDefaultOpenAdsRoutine.
     */
    fun startLoadDefaultOpenAds() {
        CoroutineScope(Dispatchers.Main).launch {
            LoadDefaultOpenAdsRoutine(this@AppOpenController).loadDefaultOpenAds()
        }
    }

    /**
     * Polls every 200 ms until maxAds.requestAd(true) returns true, then registers the load
     * callback once and leaves the loop.
     */
    private suspend fun loadDefaultOpenAds() {
        while (true) {
            if (!maxAds?.requestAd(true)!!) {
                delay(200)
            } else {
                maxAds?.setLoadAdCallback()
                break
            }
        }
    }

    /**
     * Routes the same way as loadFirstAdsFirst but takes non-null details, always passes true
     * where the other passes isSplash, and tags the request from_default_local. Callers are
     * loadCustomDefaultOpenAds and loadInAppAds.
     */
    fun loadFirstAds(
        context: Context,
        openAdsDtoId: OpenAdsItemDetails,
        openAdsDetails: OpenAdsDetails,
        trackingScreen: String
    ) {
        DebugLog.logDebug("AppOpenController loadFirstAds start")
        // Returns right after starting the polling loop, so currentNetwork stays AD_MAX.
        if (openAdsDtoId.adsNetwork == AdsName.AD_MAX.value && maxAds != null) {
            maxAds?.loadOpenAd(
                openAdsDtoId.adUnitId(AdsName.AD_MAX.value),
                true,
                trackingScreen,
                "from_default_local"
            )
            currentNetwork = AdsName.AD_MAX.value
            startLoadDefaultOpenAds()
            return
        }

        if (openAdsDtoId.adsNetwork == AdsName.AD_MANAGER.value &&
            adManagerAds != null
        ) {
            if (openAdsDetails.itemAds.isNotEmpty()) {
                adManagerAds?.setOpenAdsDetails(openAdsDetails)
            }

            adManagerAds?.let {
                it.loadFirstAds(
                    context,
                    openAdsDetails,
                    true,
                    trackingScreen,
                    "from_default_local",
                    it.callback
                )
            }
            currentNetwork = AdsName.AD_MANAGER.value
        } else {
            DebugLog.logDebug("AppOpenController loadFirstAds 2 s=${openAdsDetails.itemAds.size}")
            if (openAdsDetails.itemAds.isNotEmpty()) {
                adMobAds?.adsDetails = openAdsDetails
            }

            adMobAds?.let {
                it.loadFirstAds(
                    context,
                    openAdsDetails,
                    true,
                    trackingScreen,
                    "from_default_local",
                    it.callback
                )
            }
            currentNetwork = AdsName.AD_MOB.value
        }
    }

    /**
     * Asks only the manager that matches currentNetwork. With isMediation, the first positive
     * answer returns true. Without it, a negative answer returns false and true is returned
     * otherwise. For a currentNetwork outside the three known values, the mediation path also
     * accepts a ready AD_MAX ad, while the other path checks AD_MOB only. Example: currentNetwork
     * is AD_MAX and isMediation is false, so the result is exactly maxAds.requestAd(false).
     */
    fun isAdReady(
        isLoadImmediately: Boolean,
        isMediation: Boolean,
        isInter: Boolean
    ): Boolean {
        if (isMediation) {
            if (currentNetwork == AdsName.AD_MOB.value) {
                if (adMobAds?.hasValidAd(isLoadImmediately) == true) {
                    return true
                }
            } else {
                if (currentNetwork == AdsName.AD_MANAGER.value) {
                    if (adManagerAds?.hasAvailableAd(isLoadImmediately) == true) {
                        return true
                    }
                } else if (currentNetwork == AdsName.AD_MAX.value) {
                    // The readiness probe passes false here, whereas the polling loop passes true.
                    if (maxAds?.requestAd(false) == true) {
                        return true
                    }
                } else {
                    if (adMobAds?.hasValidAd(isLoadImmediately) == true) {
                        return true
                    }
                    if (maxAds?.requestAd(false) == true) {
                        return true
                    }
                }
            }
            return false
        }

        if (currentNetwork == AdsName.AD_MOB.value) {
            if (adMobAds?.hasValidAd(isLoadImmediately) != true) {
                return false
            }
        } else {
            if (currentNetwork == AdsName.AD_MANAGER.value) {
                if (adManagerAds?.hasAvailableAd(isLoadImmediately) != true) {
                    return false
                }
            } else if (currentNetwork == AdsName.AD_MAX.value) {
                if (maxAds?.requestAd(false) != true) {
                    return false
                }
            } else {
                if (adMobAds?.hasValidAd(isLoadImmediately) != true) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * True if any of the three managers has its secondary showing flag set.
     */
    fun isAnyAdShowing(): Boolean {
        return maxAds?.isAdsShowingSecondary == true ||
                adMobAds?.isAdsShowingSecondary == true ||
                adManagerAds?.isAdsShowingSecondary == true
    }

    /**
     * Always returns Unit. The outcome reaches the caller only through showCallback, either from a
     * guard below or from the manager's own show call.
     */
    suspend fun showAdIfAvailable(
        activity: Activity,
        maxAdsWaiting: Long,
        screenCallingAds: String,
        openAdsDtoId: OpenAdsItemDetails?,
        showCallback: AdsShowCallback?,
        openAdsDetails: EmptyAction?,
        isMoveAction: Boolean,
        isSplash: Boolean
    ): Any {
        // Refills details only where a manager has none, so details set by a load path take
        // precedence over defaultOpenAds.
        if (adMobAds?.adsDetails == null &&
            defaultOpenAds?.itemAds?.isNotEmpty() == true
        ) {
            DebugLog.logDebug("AppOpenController showAdIfAv reset Local")
            adMobAds?.adsDetails = defaultOpenAds
        }

        if (adManagerAds?.getOpenAdsDetails() == null &&
            defaultOpenAds?.itemAds?.isNotEmpty() == true
        ) {
            DebugLog.logDebug("AppOpenController showAdIfAv reset Local")
            adManagerAds?.setOpenAdsDetails(defaultOpenAds)
        }

        DebugLog.logDebug("AppOpenController showAdIfAv run")
        // A null item counts as disabled.
        if (!(openAdsDtoId?.enableAds ?: false)) {
            DebugLog.logDebug("AppOpenController showAdIfAv 206")
            showCallback?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.code)
            return Unit
        }

        val currentTime = System.currentTimeMillis()
        // Example: the last open ad was shown 10000 ms ago and maxAdsWaiting is 15000. Since 10000
        // < 15000, the show fails with SHOW_ADS_FAST.
        if ((currentTime - CoreController.adsConfig.getConfig().mLastTimeShowOpenAds) < maxAdsWaiting) {
            DebugLog.logDebug("AppOpenController show ads so fast")
            showCallback?.onAdsShowFail(SDKErrorCode.SHOW_ADS_FAST.code)
            return Unit
        }

        DebugLog.logDebug("AppOpenController showAdIfAv start-sl=$isSplash,$activity")
        // The splash delay runs before the remaining guards, so they see the state one second
        // later.
        if (isSplash) {
            delay(1000)
        }
        if (CoreController.adsConfig.getConfig().isAnOtherAdsShowing()) {
            DebugLog.logDebug("AppOpenController showAdIfAv other ad showing")
            showCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return Unit
        }

        if (activity.isDestroyed || activity.isFinishing) {
            showCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
            return Unit
        }

        // When CoreController2.enabled is false, only a non-splash call with the enable_openNCL
        // flag set goes through notifyShowFail, which may open IkmOpenAdActivity. Every other case
        // reports CONTEXT_NOT_ALIVE directly.
        if (!CoreController2.enabled) {
            DebugLog.logDebug("AppOpenController showAdIfAv app not live")
            if (!isSplash) {
                if (AdsPrefs.getFlag("enable_openNCL")) {
                    DebugLog.logDebug("AppOpenController showAdIfAv app not live run2")
                    notifyShowFail(
                        activity,
                        SDKErrorCode.CONTEXT_NOT_ALIVE.code,
                        showCallback
                    )
                } else {
                    DebugLog.logDebug("AppOpenController showAdIfAv app not live run3")
                    showCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_ALIVE.code)
                }
            } else {
                DebugLog.logDebug("AppOpenController showAdIfAv app not live run1")
                showCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_ALIVE.code)
            }
            return Unit
        }

        // Readiness is judged by currentNetwork, not by openAdsDtoId's network, so the branches
        // below can still find their own manager empty and fall back.
        if (!isAdReady(
                isMediation = false,
                isLoadImmediately = false,
                isInter = false
            )
        ) {
            DebugLog.logDebug("AppOpenController showAdIfAv 210")
            notifyShowFail(
                activity,
                SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                showCallback
            )
            // After this failure, loadInAppAds is asked to reload with the splash flag set.
            loadInAppAds(openAdsDtoId, true, screenCallingAds)
            return Unit
        }

        // The action is invoked here once and also passed to whichever manager's show call runs.
        openAdsDetails?.invoke()
        if (openAdsDtoId?.adsNetwork == AdsName.AD_MAX.value) {
            if (maxAds?.requestAd(false) == true) {
                maxAds?.showOpenAd(
                    activity,
                    screenCallingAds,
                    showCallback,
                    openAdsDetails
                )
            } else {
                // The AdMob fallback for MAX is skipped while NotificationHelper.handleEnabled
                // is true. The AD_MANAGER fallback below does not check this flag.
                if (isAdMobReady(this) &&
                    !NotificationHelper.handleEnabled
                ) {
                    adMobAds?.showAdIfAvailable(
                        activity,
                        screenCallingAds,
                        showCallback,
                        openAdsDetails
                    )
                } else {
                    notifyShowFail(
                        activity,
                        SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                        showCallback
                    )
                }
                // A reload is requested whether or not the AD_MOB fallback showed an ad.
                loadInAppAds(openAdsDtoId, true, screenCallingAds)
            }
            return Unit
        }

        if (openAdsDtoId?.adsNetwork == AdsName.AD_MANAGER.value) {
            // hasAvailableAd is called with false, matching the argument the readiness guard above
            // used.
            if (adManagerAds?.hasAvailableAd(false) == true) {
                adManagerAds?.showAdIfAvailable(
                    activity,
                    screenCallingAds,
                    showCallback,
                    openAdsDetails
                )
            } else {
                if (isAdMobReady(this)) {
                    adMobAds?.showAdIfAvailable(
                        activity,
                        screenCallingAds,
                        showCallback,
                        openAdsDetails
                    )
                } else {
                    notifyShowFail(
                        activity,
                        SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                        showCallback
                    )
                }
                loadInAppAds(openAdsDtoId, true, screenCallingAds)
            }
        } else {
            // Any other network, including an empty one, shows from the AD_MOB manager. Unlike the
            // branches above, this one requests no reload on failure.
            if (isAdMobReady(this)) {
                adMobAds?.showAdIfAvailable(
                    activity,
                    screenCallingAds,
                    showCallback,
                    openAdsDetails
                )
            } else {
                notifyShowFail(
                    activity,
                    SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                    showCallback
                )
            }
        }
        return Unit
    }

    /**
     * With defaultOpenAds stored, a non-null item is loaded through loadFirstAds with those
     * details, a null item loads nothing, and isSplash and isMediation are not used. A missing
     * SdkApplication.instance makes the method return without loading.
     */
    fun loadInAppAds(
        mItemAds: OpenAdsItemDetails? = null,
        isSplash: Boolean = false,
        trackingScreen: String,
        isMediation: Boolean = false
    ) {
        // Same early return as in loadCustomDefaultOpenAds: nothing is loaded and currentNetwork
        // is left as it is.
        if (!IkmSdkUtils.h()) {
            DebugLog.logDebug("AppOpenController loadInAppAds lost internet")
            return
        }
        val s = defaultOpenAds?.itemAds?.size
        DebugLog.logDebug("AppOpenController loadInAppAds start mItemAds=$mItemAds,list=$s")
        if (defaultOpenAds != null) {
            DebugLog.logDebug("AppOpenController loadInAppAds start 1.1")
            if (mItemAds != null) {
                DebugLog.logDebug("AppOpenController loadInAppAds start 1.2")
                loadFirstAds(
                    (SdkApplication.instance ?: return).applicationContext,
                    mItemAds,
                    defaultOpenAds!!,
                    trackingScreen
                )
            }
            return
        }

        // Reached only when no default details are stored: the in-app item's own unit then loads.
        if (mItemAds?.adsNetwork == AdsName.AD_MAX.value &&
            maxAds != null
        ) {
            // isMediation is forwarded only on this network's request.
            maxAds?.requestOpenAd(
                mItemAds.adUnitId(
                    AdsName.AD_MAX.value
                ),
                isSplash,
                trackingScreen,
                "from_inapp",
                isMediation
            )
            currentNetwork = AdsName.AD_MAX.value
        } else if (mItemAds?.adsNetwork == AdsName.AD_MANAGER.value &&
            adManagerAds != null
        ) {
            // With no stored details, the item's AD_MANAGER unit id goes to the manager's
            // loadDefaultAds with a null third argument.
            if (defaultOpenAds != null) {
                DebugLog.logDebug("AppOpenController loadInAppAds start 2.2")
                loadFirstAds(
                    (SdkApplication.instance ?: return).applicationContext, mItemAds, defaultOpenAds!!,
                    trackingScreen
                )
            } else mItemAds?.let { adManagerAds?.loadDefaultAds(it.adUnitId(AdsName.AD_MANAGER.value), trackingScreen, null) }
            currentNetwork = AdsName.AD_MANAGER.value
        } else {
            DebugLog.logDebug("AppOpenController loadInAppAds start 2.1")
            if (defaultOpenAds != null && mItemAds != null) {
                DebugLog.logDebug("AppOpenController loadInAppAds start 2.2")
                loadFirstAds(
                    (SdkApplication.instance ?: return).applicationContext, mItemAds, defaultOpenAds!!,
                    trackingScreen
                )
            } else mItemAds?.let { adMobAds?.loadDefaultAds(it.adUnitId(AdsName.AD_MOB.value), trackingScreen, null) }
            // currentNetwork becomes AD_MOB even when mItemAds is null and nothing was loaded.
            currentNetwork = AdsName.AD_MOB.value
        }
    }

}

/**
 * Probes the AD_MOB manager with false, the same argument showAdIfAvailable's readiness check
 * uses. A missing manager counts as not ready.
 */
private fun isAdMobReady(appOpenController: AppOpenController): Boolean {
    return appOpenController.adMobAds?.hasValidAd(false) ?: false
}

/**
 * When AdsInitializer.isOpenNclEnabled() and canShowOpenAdActivity() both hold, the callback is
 * stored in IkmOpenAdActivity's static field and that activity is started, so errorCode is not
 * delivered. Otherwise errorCode goes straight to the callback.
 */
private fun notifyShowFail(
    activity: Activity,
    errorCode: Int,
    showCallback: AdsShowCallback?
) {
    if (AdsInitializer.isOpenNclEnabled() &&
        CoreController.adsConfig.getConfig().canShowOpenAdActivity()
    ) {
        IkmOpenAdActivity.showCallback = showCallback
        runCatching {
            activity.startActivity(
                Intent(activity, IkmOpenAdActivity::class.java)
            )
        }.exceptionOrNull()?.let {
            IkmOpenAdActivity.showCallback?.onAdsShowFail(
                SDKErrorCode.RUNNING_EXCEPTION.code
            )
            IkmOpenAdActivity.showCallback = null
        }
    } else {
        showCallback?.onAdsShowFail(errorCode)
    }
}

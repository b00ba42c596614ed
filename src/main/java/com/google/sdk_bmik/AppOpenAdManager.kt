/*
 * Loads, caches and shows app open ads with the Google Mobile Ads AppOpenAd API, keeping loaded
 * ads in the base manager's items list, where each entry has a priority, a load time and an ad.
 * loadFirstAds picks a unit list by network speed and a mode: one plain unit, all bid units loaded
 * at once, or a bid chain loaded one unit at a time beside a default unit. Each load path first
 * checks the weak context and IkmSdkUtils.canShowAds, then a busy flag. isLoading is shared by the
 * single-id, parallel and chained loads, isLoadingDefault guards the default unit and
 * mediationLoading the mediation unit. showAdIfAvailable drops expired entries, shows the highest
 * priority ad, removes it and calls loadNextInAppAd to load more. Results go out through an
 * AdsCallback and a string status callback.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import core.CoreController
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref
import listener.AdsShowCallback
import java.lang.ref.WeakReference

/**
 * Receives short status strings from the load paths, such as "vip_user", "exist_ads",
 * "other_ads_loading", "context null", "load_fail", "id_ads_empty" and "loaded".
 */
typealias AdsStatusCallback = (String) -> Unit

class AppOpenAdManager(mContext: WeakReference<Context>) :
    BaseAdsManager<AppOpenAd>(mContext) {
    /**
     * Read by loadNextInAppAd: a non-null adsBid list sends the reload through loadFirstAds,
     * otherwise through the in-app handler.
     */
    var adsDetails: OpenAdsDetails? = null
    /**
     * Only read here, by loadMediationAd, which returns without loading while it is true.
     */
    var mediationLoading = false
    /**
     * Held weakly; each load reads it first and gives up with a false result when the context has
     * been collected.
     */
    private val contextRef = mContext

    /**
     * True when some cached entry has an ad and isNotExpired(4, loadedTime) passes. With
     * ignorePriorityZero and bidding both on, entries of priority 0 or below do not count, so a
     * cache holding only a priority 0 ad gives false.
     */
    override fun requestAd(ignorePriorityZero: Boolean): Boolean {
        return items.any {
            val isValid = it.loadedAd != null && isNotExpired(4, it.loadedTime)
            if (ignorePriorityZero && isBidEnabled && it.priority <= 0) {
                return@any false
            }
            return@any isValid
        }
    }

    /**
     * Starts one chained round: after the purchase and cache checks, the units are tried one after
     * another from the highest priority until one loads or the list runs out.
     */
    private fun loadAdsSequentially(
        trackingScreen: String,
        noTrack: Boolean,
        adIds: List<OpenAdsItemDetails>,
        callback: AdsCallback?,
        scriptName: AdsScriptName,
        adsFrom: String,
        callbackStatus: AdsStatusCallback
    ) {
        val adsTypeValue = AdsName.AD_MOB.value
        val startTime = System.currentTimeMillis()

        if (!IkmSdkUtils.canShowAds()) {
            DebugLog.log("AppOpenAdmob loadAdsSequent IsPurchase")
            callbackStatus.invoke("vip_user")
            callback?.onResult(false)
            return
        }

        // An empty list gives 0 here, so then any unexpired loaded ad counts as available.
        val maxPriority = adIds.maxOfOrNull { it.priority } ?: 0
        // A cached ad only counts if it ranks at least as high as the best requested unit. With
        // requested priorities 3 and 1, a cached priority 1 ad is ignored and loading starts.
        val availableAd = items.find {
            it.loadedAd != null && isNotExpired(4, it.loadedTime) && it.priority >= maxPriority
        }

        if (availableAd != null) {
            // With noTrack set the caller's callback is not told about the existing ad; only the
            // status callback hears "exist_ads".
            if (!noTrack) {
                callback?.onResult(true)
            }
            callbackStatus.invoke("exist_ads")
            DebugLog.log("AppOpenAdmob loadAdsSequent isAdAvailable")
            return
        }

        // isLoading is shared with loadAdWithId and loadAdsParallel, so only one of these rounds
        // can run at a time.
        if (!isLoading) {
            isLoading = true
            DebugLog.log("AppOpenAdmob loadAdsSequent Will load ad")
            TrackingEventLogger.trackLoad(
                ActionAdsName.OPEN,
                StatusAdsResult.START_LOAD,
                trackingScreen,
                ActionWithAds.LOAD_ADS,
                adsTypeValue,
                startTime,
                scriptName.value
            )
            val request = AdRequest.Builder().build()
            // Descending order makes the chain try the highest priority unit first; with an empty
            // list the chain ends at once with "load_fail".
            val sortedUnits = adIds.sortedByDescending { it.priority }

            loadAdChain(
                iterator = sortedUnits.iterator(),
                request = request,
                callback = callback,
                trackingScreen = trackingScreen,
                adsTypeValue = adsTypeValue,
                startTime = startTime,
                scriptName = scriptName,
                statusCallback = callbackStatus,
                maxPriority = maxPriority,
                adsFrom = adsFrom
            )
        } else {
            // The caller's callback gets no result in this case, only the status string.
            callbackStatus.invoke("other_ads_loading")
            DebugLog.log("AppOpenAdmob loadAdsSequent IsLoadingAds")
        }
    }

    /**
     * Each call takes the next unit from the shared iterator and starts one load, so progress
     * through the list lives in the iterator, not in fields.
     */
    fun loadAdChain(
        iterator: Iterator<OpenAdsItemDetails>,
        request: AdRequest,
        callback: AdsCallback?,
        trackingScreen: String,
        adsTypeValue: String,
        startTime: Long,
        scriptName: AdsScriptName,
        statusCallback: AdsStatusCallback,
        maxPriority: Int,
        adsFrom: String
    ) {
        if (iterator.hasNext()) {
            // Checked again at each step, so a context lost mid-chain ends the round with false
            // and frees isLoading.
            val context = contextRef.get() ?: run {
                isLoading = false
                callback?.onResult(false)
                statusCallback.invoke("context null")
                DebugLog.log("AppOpenAdmob context null")
                return
            }
            val itemDetails = iterator.next()
            // Skip units whose priority already has a loaded ad
            if (items.find { it.priority == itemDetails.priority } != null) {
                // Recurses synchronously to the next unit, so the depth is at most the number of
                // units left.
                loadAdChain(iterator, request, callback, trackingScreen, adsTypeValue, startTime, scriptName, statusCallback, 0, adsFrom)
                return
            }
            val loadStartTime = System.currentTimeMillis()
            // The listener gets this manager, the same iterator and request, and the unit, so any
            // continuation through that iterator resumes after this unit.
            AppOpenAd.load(
                context,
                itemDetails.adUnitId(AdsName.AD_MOB.value),
                request,
                AppOpenLoadListener(
                    this,
                    AdLoadChain(callback, statusCallback, this, iterator, request, trackingScreen, adsTypeValue, startTime, scriptName, adsFrom),
                    itemDetails,
                    trackingScreen,
                    adsTypeValue,
                    startTime,
                    scriptName,
                    loadStartTime,
                    maxPriority,
                    adsFrom
                )
            )
        } else {
            // The iterator is exhausted: the busy flag is freed and the round reports failure.
            isLoading = false
            statusCallback.invoke("load_fail")
            callback?.onResult(false)
        }
    }

    /**
     * Keeps only entries for which isNotExpired(4, loadedTime) passes, rebuilding items in place
     * so other holders of the list see the change.
     */
    fun removeExpiredAds() {
        val validItems = items.filter { isNotExpired(4, it.loadedTime) }
        items.clear()
        items.addAll(validItems)
        validItems.isEmpty()
    }

    /**
     * Shows the best cached ad on the given activity and always asks for more ads afterwards,
     * whether or not an ad was shown.
     */
    fun showAdIfAvailable(
        activity: Activity,
        trackingScreen: String,
        callback: AdsShowCallback?,
        beforeShow: (() -> Unit)? = null
    ) {
        // Chỉ giữ lại những item còn hạn sử dụng
        DebugLog.log("AppOpenAdmob showAdIfAvailable=${items.size}")
        // Shared with the full screen callback
        val isShowed = Ref.BooleanRef()
        val adsNameValue = AdsName.AD_MOB.value
        // Expired entries are pruned first so isAdsReady and the pick below only see unexpired
        // ads.
        val validItems = items.filter { isNotExpired(4, it.loadedTime) }
        items.clear()
        items.addAll(validItems)

        // On failure the caller hears NOT_VALID_ADS_TO_SHOW and a reload is still started.
        if (!isAdsReady()) {
            DebugLog.log("AppOpenAdmob ads not Available")
            callback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadNextInAppAd(trackingScreen)
            return
        }

        // Sắp xếp danh sách theo Priority Descending (ưu tiên cao nhất lên đầu)
        items.sortByDescending { it.priority }

        // Lấy phần tử có priority cao nhất sau khi sắp xếp
        val adItem = items.firstOrNull()

        // The cast gives null when the entry holds no ad, which leads to the same failure path.
        val appOpenAd = adItem?.loadedAd as AppOpenAd?
        if (adItem == null || appOpenAd == null) {
            DebugLog.log("AppOpenAdmob ads not Available")
            loadNextInAppAd(trackingScreen)
            callback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }

        // Runs before the content callback is set and before show, so the caller can prepare the
        // screen first.
        beforeShow?.invoke()
        // The script name follows the entry: with priorities 2, 1 and 0 cached, the sort picks 2
        // and reports SHOW_OPEN_ADMOB_BID; a lone priority 0 ad reports SHOW_OPEN_ADMOB_NORMAL.
        appOpenAd.fullScreenContentCallback = OpenAdsCallback2(
            adsShown = isShowed,
            screenName = trackingScreen,
            trackingScreen = adsNameValue,
            adsItem = adItem,
            scriptName = if(adItem.priority > 0) AdsScriptName.SHOW_OPEN_ADMOB_BID else AdsScriptName.SHOW_OPEN_ADMOB_NORMAL,
            listener = callback,
            openAdsManager = this
        )

        appOpenAd.show(activity)
        // Removing the shown entry keeps the same ad from being picked twice; a failure is only
        // logged.
        runCatching {
            // Xóa quảng cáo vừa hiển thị khỏi danh sách
            items.remove(adItem)
        }.onFailure {
            TrackingEventLogger.logException(it)
        }
        DebugLog.log("AppOpenAdmob Will show priority=${adItem.priority}, size=${items.size}")
        // Starts loading more ads while the shown one is on screen.
        loadNextInAppAd(trackingScreen)
    }

    /**
     * Reloads after a show or a failed show: the default unit is always requested with a no-op
     * callback, then either the bid setup or the mediation and in-app paths.
     */
    fun loadNextInAppAd(trackingScreen: String) {
        DebugLog.log("AppOpenAdmob loadNextInAppAd 275")
        loadDefaultAds(
            CoreController.getInstance().otherOpenAds.adUnitId(AdsName.AD_MOB.value),
            trackingScreen,
            object : AdsCallback {
                override fun onResult(success: Boolean) { }
            }
        )
        // loadFirstAds also prunes and starts the mediation load, so both branches request the
        // mediation ad.
        if (adsDetails?.adsBid != null) {
            DebugLog.log("AppOpenAdmob loadNextInAppAd 290")
            loadFirstAds(
                context = this.getContext() ?: SdkApplication.instance,
                openAdsDetails = adsDetails,
                noTrack = true,
                trackingScreen = trackingScreen,
                adsFrom = "inapp",
                callback = this.getCallback()
            )
        } else {
            DebugLog.log("AppOpenAdmob loadNextInAppAd 299")
            removeExpiredAds()
            loadMediationAd(trackingScreen, object : AdsCallback {
                override fun onResult(success: Boolean) { }
            })
            // Hands loading to the controller through an in-app handler with bidding on and
            // fromCache false.
            CoreController.getInstance().getOpenAds(
                AppOpenInAppAdsHandler(
                    loader = this,
                    bidEnabled = true,
                    placement = trackingScreen,
                    fromCache = false
                )
            )
        }
    }

    // The in-app bid load of both bid modes: the units load in turn from the highest priority.
    fun loadBidAdsFromInapp(
        trackingScreen: String,
        noTrack: Boolean,
        adIds: List<OpenAdsItemDetails>,
        callback: AdsCallback?,
        scriptName: AdsScriptName,
        callbackStatus: (String) -> Unit
    ) {
        // Passes everything through, with adsFrom set to "from_inapp".
        loadAdsSequentially(trackingScreen, noTrack, adIds, callback, scriptName, "from_inapp", callbackStatus)
    }

    /**
     * Loads one unit id. The checks run in this order: context, purchase state, an existing ad, a
     * blank id, a load in progress. Only the first, second and fourth also give the caller a false
     * result.
     */
    fun loadAdWithId(
        adsId: String,
        trackingScreen: String,
        callback: AdsCallback?,
        scriptName: AdsScriptName,
        adsFrom: String,
        callbackAds: AdsStatusCallback
    ) {
        val context = contextRef.get() ?: run {
            callback?.onResult(false)
            callbackAds.invoke("context null")
            DebugLog.log("AppOpenAdmob context null")
            return
        }

        val adsTypeValue = AdsName.AD_MOB.value
        val startTime = System.currentTimeMillis()

        if (!IkmSdkUtils.canShowAds()) {
            DebugLog.log("AppOpenAdmob IsPurchase")
            callback?.onResult(false)
            callbackAds.invoke("vip_user")
            return
        }

        // hasValidAd(false) is the base manager's check; when it passes the caller's callback gets
        // no result, only "exist_ads".
        if (hasValidAd(false)) {
            callbackAds.invoke("exist_ads")
            DebugLog.log("AppOpenAdmob isAdAvailable 536")
            return
        }

        // isBlank also rejects ids made only of spaces; loadFirstAds passes "" when no plain unit
        // is set, which ends here.
        if (adsId.isBlank()) {
            callback?.onResult(false)
            callbackAds.invoke("id_ads_empty")
            return
        }

        if (isLoading) {
            callbackAds.invoke("other_ads_loading")
            DebugLog.log("AppOpenAdmob IsLoadingAds")
            return
        }

        // Set before the load starts; freeing it is left to the load callback, which gets this
        // manager.
        isLoading = true
        DebugLog.log("AppOpenAdmob Will load ad")

        TrackingEventLogger.trackLoad(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsTypeValue,
            startTime,
            scriptName.value
        )

        val loadStartTime = System.currentTimeMillis()
        val loadCallback = AppOpenLoadCallback4(
            this,
            callback,
            callbackAds,
            trackingScreen,
            adsTypeValue,
            startTime,
            scriptName,
            loadStartTime,
            adsId,
            adsFrom
        )

        val request = AdRequest.Builder().build()
        // The id is trimmed for the request, while the untrimmed id goes to the callback.
        AppOpenAd.load(context, adsId.trim(), request, loadCallback)
    }

    /**
     * First setup of open ads: chooses the bid list, prunes, starts the mediation load, then loads
     * according to firstAdsMode.
     */
    fun loadFirstAds(
        context: Context?,
        openAdsDetails: OpenAdsDetails?,
        noTrack: Boolean,
        trackingScreen: String,
        adsFrom: String,
        callback: AdsCallback?
    ) {
        val bidAds = openAdsDetails?.adsBid
        // On a fast network adsBid is used. Otherwise adsBidLowNetwork is used, with an empty list
        // falling back to adsBid; a null low-network list gives null, which leads to the plain
        // single-unit load.
        val ads = if (IkmSdkUtils.isNetworkFast(context)) {
            bidAds
        } else {
            openAdsDetails?.adsBidLowNetwork?.let { if (it.isEmpty()) bidAds else it }
        }

        this.removeExpiredAds()
        this.loadMediationAd(trackingScreen, object : AdsCallback {
            override fun onResult(success: Boolean) { }
        })

        DebugLog.log("AppOpenAdmob loadFirstAds mode=${openAdsDetails?.firstAdsMode},size=${ads?.size.toString()}")
        // Highest priority of the list, currently unused
        ads?.maxOfOrNull { it.priority }

        // A null or empty list, or null details, skip the modes and load the plain unit with
        // bidding off.
        if (ads != null && openAdsDetails != null && ads.isNotEmpty()) {
            when (openAdsDetails.firstAdsMode) {
                OpenAdsType.NORMAL.value -> {
                    setBidEnabled(false)
                    // The status callbacks in every branch are empty lambdas, so only the
                    // AdsCallback carries the result.
                    this.loadAdWithId(openAdsDetails.adsID?.adUnitId(AdsName.AD_MOB.value) ?: "", trackingScreen, callback, AdsScriptName.OPEN_ADMOB_START_NORMAL, adsFrom) {}
                }

                // All bid units start loading at once; checkParallelLoaded decides when the round
                // is ready.
                OpenAdsType.PARALLEL.value -> {
                    setBidEnabled(true)
                    loadAdsParallel(trackingScreen, noTrack, ads, callback, AdsScriptName.OPEN_ADMOB_START_BID1, adsFrom) {}
                }

                OpenAdsType.SEQUENTIALLY.value -> {
                    setBidEnabled(true)
                    // Shared by the default-ads and bid-ads callbacks
                    val otherLoadDone = Ref.BooleanRef()
                    val bidLoadDone = Ref.BooleanRef()
                    // Holds the caller's callback wrapped in LoadCompleteCallback, shared by both
                    // callbacks below together with both done flags.
                    val bloCal = Ref.ObjectRef<AdsCallback?>()
                    bloCal.element = LoadCompleteCallback(callback)
                    // The default unit loads beside the bid chain, tracked under the screen name
                    // "start" and guarded by isLoadingDefault, not isLoading.
                    loadDefaultAds(
                        adsId = CoreController.getInstance().otherOpenAds.adUnitId(AdsName.AD_MOB.value),
                        trackingScreen = "start",
                        callback = CompositeCallback(otherLoadDone, bloCal, bidLoadDone)
                    )
                    // Only units above priority 0 join the chain: priorities 2, 1 and 0 give a
                    // chain of 2 and 1, while priority 0 is the level loadDefaultAds checks for.
                    val bidPriorityAds = ads.filter { it.priority > 0 }
                    val bidCallback = SequentialLoadCallback(bidLoadDone, bloCal, otherLoadDone)
                    loadAdsSequentially(trackingScreen, noTrack, bidPriorityAds, bidCallback, AdsScriptName.OPEN_ADMOB_START_BID2, adsFrom) {}
                }

                else -> {
                    // An unknown mode is handled like NORMAL.
                    setBidEnabled(false)
                    this.loadAdWithId(openAdsDetails.adsID?.adUnitId(AdsName.AD_MOB.value) ?: "", trackingScreen, callback, AdsScriptName.OPEN_ADMOB_START_NORMAL, adsFrom) {}
                }
            }
        } else {
            setBidEnabled(false)
            this.loadAdWithId(openAdsDetails?.adsID?.adUnitId(AdsName.AD_MOB.value) ?: "", trackingScreen, callback, AdsScriptName.OPEN_ADMOB_START_NORMAL, adsFrom) {}
        }
    }

    /**
     * Starts every unit's load at once and lets checkParallelLoaded pick the moment to report
     * success. The checks before loading match loadAdWithId, except that hasValidAd gets true.
     */
    private fun loadAdsParallel(
        trackingScreen: String,
        noTrack: Boolean,
        adIds: List<OpenAdsItemDetails>,
        callback: AdsCallback?,
        scriptName: AdsScriptName,
        adsFrom: String,
        callbackStatus: AdsStatusCallback
    ) {
        val context = contextRef.get() ?: run {
            callback?.onResult(false)
            callbackStatus.invoke("context null")
            DebugLog.log("AppOpenAdmob context null")
            return
        }

        val adsTypeValue = AdsName.AD_MOB.value
        val startTime = System.currentTimeMillis()

        if (!IkmSdkUtils.canShowAds()) {
            DebugLog.log("AppOpenAdmob loadAdsParallel IsPurchase")
            callback?.onResult(false)
            callbackStatus.invoke("vip_user")
            return
        }

        // With noTrack set the caller's callback is not told about the existing ad.
        if (hasValidAd(true)) {
            if (!noTrack) {
                callback?.onResult(true)
            }
            callbackStatus.invoke("exist_ads")
            DebugLog.log("AppOpenAdmob loadAdsParallel isAdAvailable")
            return
        }

        if (!isLoading) {
            isLoading = true
            DebugLog.log("AppOpenAdmob loadAdsParallel Will load ad")
            TrackingEventLogger.trackLoad(
                ActionAdsName.OPEN,
                StatusAdsResult.START_LOAD,
                trackingScreen,
                ActionWithAds.LOAD_ADS,
                adsTypeValue,
                startTime,
                scriptName.value
            )

            // Shared by all load callbacks of this round
            val loadedCount = Ref.IntRef()
            // Each entry is added before its load starts, so an entry exists for every load
            // already in flight.
            val loadedAds = arrayListOf<OpenAdsCheckLoadedItem>()
            val total = adIds.size
            val request = AdRequest.Builder().build()
            val isCallbackDone = Ref.BooleanRef()
            // Handed to each loader as the previous priority of the round.
            val maxPriority = adIds.maxOfOrNull { it.priority } ?: 0
            val sortedUnits = adIds.sortedByDescending { it.priority }

            // Loads start in descending priority order, but they can finish in any order.
            sortedUnits.forEach { adsItem ->
                loadedAds.add(OpenAdsCheckLoadedItem(
                    adsItem.adUnitId(AdsName.AD_MOB.value),
                    false,
                    false,
                    adsItem.priority
                ))
                val loadStartTime = System.currentTimeMillis()
                AppOpenAd.load(
                    context,
                    adsItem.adUnitId(AdsName.AD_MOB.value),
                    request,
                    ParallelAppOpenLoader(
                        counter = loadedCount,
                        loadedItems = loadedAds,
                        targetCount = total,
                        itemsHolder = this,
                        completed = isCallbackDone,
                        onResult = callbackStatus,
                        loadCallback = callback,
                        details = adsItem,
                        trackingId = trackingScreen,
                        adName = adsTypeValue,
                        startTime = startTime,
                        scriptName = scriptName,
                        requestTime = loadStartTime,
                        previousPriority = maxPriority,
                        adSource = adsFrom
                    ))
            }
        } else {
            callbackStatus.invoke("other_ads_loading")
            DebugLog.log("AppOpenAdmob loadAdsParallel IsLoadingAds")
        }
    }

    /**
     * Called for a unit once its load has finished, to decide whether the round can report
     * success.
     */
    fun checkParallelLoaded(
        loadedAds: ArrayList<OpenAdsCheckLoadedItem>,
        isCallbackDone: Ref.BooleanRef,
        callbackStatus: AdsStatusCallback,
        callback: AdsCallback?,
        item: OpenAdsItemDetails
    ) {
        // A higher priority unit that is still loading blocks the result
        val higherPending = loadedAds.firstOrNull { !it.isLoaded && it.priority > item.priority }
        // With entries priority 3 loaded, 2 still loading and 1 loaded, a check for 1 waits
        // because 2 is pending. Once 2 fails and checks in, nothing higher is pending, and 3 sits
        // at an index at or before 2, so the round is ready.
        var ready = false
        if (higherPending == null) {
            // Sorting makes the index order match priority, so the loop below only looks at units
            // ranked at or above this one.
            loadedAds.sortByDescending { it.priority }
            // If the unit is not found the index is -1, the range 0..-1 is empty and ready stays
            // false.
            val index = loadedAds.indexOfFirst {
                it.openAdId == item.adUnitId(AdsName.AD_MOB.value) && it.priority == item.priority
            }
            // Ready when this unit or one ranked before it has loaded successfully
            for (i in 0..index) {
                val checked = loadedAds.getOrNull(i)
                if (checked != null && checked.isLoaded && checked.isLoadedSuccess) {
                    ready = true
                    break
                }
            }
        }
        // isLoading is freed on every ready check, but the flag shared by the round lets "loaded"
        // and onLoaded fire only once per round.
        if (ready) {
            isLoading = false
            if (!isCallbackDone.element) {
                isCallbackDone.element = true
                callbackStatus.invoke("loaded")
                callback?.onLoaded()
            }
        }
    }

    /**
     * Loads the default unit, which is stored at priority 0. Its own busy flag lets it run beside
     * a bid round.
     */
    fun loadDefaultAds(
        adsId: String,
        trackingScreen: String,
        callback: AdsCallback?
    ) {
        DebugLog.log("AppOpenAdmob loadDefaultAds start load ad")
        val context = contextRef.get() ?: run {
            callback?.onResult(false)
            DebugLog.log("AppOpenAdmob context null")
            return
        }
        DebugLog.log("AppOpenAdmob loadDefaultAds step1")
        val adsType = AdsName.AD_MOB.value
        val startTime = System.currentTimeMillis()

        if (!IkmSdkUtils.canShowAds()) {
            DebugLog.log("AppOpenAdmob IsPurchase")
            callback?.onResult(false)
            return
        }
        DebugLog.log("AppOpenAdmob loadDefaultAds step2")
        if (adsId.isBlank()) {
            callback?.onResult(false)
            return
        }

        // A load in progress gives the caller false, unlike the busy case of the bid loads, which
        // gives no result.
        if (isLoadingDefault) {
            DebugLog.log("AppOpenAdmob loadDefaultAds isLoading")
            callback?.onResult(false)
            return
        }

        // Pruning first means an expired priority 0 ad does not block a new load.
        this.removeExpiredAds()
        // Any cached priority 0 entry counts as the default ad already being present.
        val isAdAvailable = items.find { it.priority == 0 } != null
        if (isAdAvailable) {
            DebugLog.log("AppOpenAdmob loadDefaultAds ad exist")
            callback?.onResult(true)
            return
        }

        isLoadingDefault = true
        // Only the part after the last "/" goes to the log, or the whole id when there is none; a
        // failure is logged and gives an empty string.
        val adsIdLog = try {
            adsId.split("/").last()
        } catch (e: Throwable) {
            TrackingEventLogger.logException(e)
            ""
        }
        DebugLog.log("AppOpenAdmob loadDefaultAds Will load ad,adsId=$adsIdLog")
        TrackingEventLogger.trackLoad(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsType,
            startTime,
            AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.value
        )

        val loadStartTime = System.currentTimeMillis()
        // The callback gets this manager and the untrimmed id, while the request below uses the
        // trimmed id.
        val loadCallback = AppOpenDefaultLoadCallback(
            this,
            callback,
            trackingScreen,
            adsType,
            startTime,
            loadStartTime,
            adsId
        )
        val request = AdRequest.Builder().build()
        AppOpenAd.load(context, adsId.trim(), request, loadCallback)
    }

    /**
     * Loads the mediation unit through the controller. The callback is called only on a missing
     * context or a purchase, not when the ad is already present or loading.
     */
    private fun loadMediationAd(
        trackingScreen: String,
        callback: AdsCallback
    ) {
        DebugLog.log("AppOpenAdmob loadMe start load ad")
        val context = contextRef.get() ?: run {
            callback.onResult(false)
            DebugLog.log("AppOpenAdmob loadMe context null")
            return
        }
        DebugLog.log("AppOpenAdmob loadMe step1")
        val adsType = AdsName.AD_MOB.value
        val startTime = System.currentTimeMillis()

        if (!IkmSdkUtils.canShowAds()) {
            DebugLog.log("AppOpenAdmob IsPurchase")
            callback.onResult(false)
            return
        }

        //check loaded mediation ads
        val isLoadNormalAvailable = items.any {
            it.loadedAd != null && it.adsName == "mediation"
        }
        if (isLoadNormalAvailable) {
            DebugLog.log("AppOpenAdmob loadMe is ready")
            return
        }

        if (mediationLoading) {
            DebugLog.log("AppOpenAdmob loadMe isLoading")
            return
        }
        DebugLog.log("AppOpenAdmob loadMe step2")

        TrackingEventLogger.trackLoad(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsType,
            startTime,
            AdsScriptName.OPEN_ADMOB_MEDIATION.value
        )

        // Filled by the mediation callback, read by the load callback
        val mediationDetails = Ref.ObjectRef<SdkMediationDetail?>()
        val loadStartTime = System.currentTimeMillis()
        // The load callback and the loader below receive the same empty holder, so a detail set by
        // one can be read by the other.
        val loadCallback = AppOpenLoadCallback2(
            loader = this,
            callback = callback,
            screenName = trackingScreen,
            adName = adsType,
            startTime = startTime,
            timeout = loadStartTime,
            mediationDetailRef = mediationDetails
        )
        val request = AdRequest.Builder().build()

        // This method makes no AppOpenAd.load call itself; the controller gets the loader with the
        // context, request and load callback.
        CoreController.getInstance().getMediationDto(
            AppOpenLoader(
                dtoRef = mediationDetails,
                loader = this,
                context = context,
                adRequest = request,
                callback = loadCallback
            )
        )
    }
}

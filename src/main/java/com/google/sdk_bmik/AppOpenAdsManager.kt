/*
 * Manages app open ads on top of a base list of loaded entries, each tagged with a priority: 0 is
 * treated as the default unit and values above 0 as bid units. loadFirstAds reads the open-ads
 * configuration and picks a load strategy: one unit, all bid units at once, or the default unit
 * plus bid units in turn. showAdIfAvailable shows the highest-priority non-expired ad and then
 * calls loadNextInAppAd to refill. Each load hands its result to a callback object that is given
 * this manager and the caller's callbacks. The isLoadingAds, isLoadingDefault and
 * isLoadingMediation flags stop a second load of the same kind from starting while one is running.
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
import listener.AdsShowCallback
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Quản lý quảng cáo App Open trong SDK
 * Path: com/google/sdk_bmik/AppOpenAdsManager.kt
 * Quản lý load, cache, show và priority cho App Open Ads
 *
 * @property mContext WeakReference chứa context của ứng dụng
 */
class AppOpenAdsManager(
    private val mContext: WeakReference<Context>
) : BaseAdsManager<AppOpenAd>(mContext) {

    // Theo dõi trạng thái đang load mediation
    var isLoadingMediation = false

    // Chi tiết cấu hình open ads
    private var openAdsDetails: OpenAdsDetails? = null

    /**
     * Kiểm tra có ads available không
     * @param onlyBid Nếu true và đang ở chế độ bid, chỉ check ads có priority > 0
     * @return true nếu có ads valid
     */
    override fun requestAd(onlyBid: Boolean): Boolean {
        // Returns true as soon as one entry has an ad object and passes isNotExpired for its load
        // time. When onlyBid is set while bid mode is on, the entry must also have priority above
        // 0. With onlyBid false or bid mode off, any non-expired loaded entry counts. An empty
        // list gives false.
        return loadedAds.any { item ->
            val isLoaded = item.loadedAd != null
            val isNotExpired = isNotExpired(4, item.loadedTime)
            val matchesFilter = if (onlyBid && isBidMode) item.priority > 0 else true
            isLoaded && isNotExpired && matchesFilter
        }
    }

    /**
     * Xóa các ads đã expired
     */
    fun removeExpiredAds() {
        // Rebuilds the list in place from the entries that pass the expiry check, so every holder
        // of this list object sees the pruned contents. Entries without an ad object are kept if
        // their load time still passes.
        val validAds = loadedAds.filter { item ->
            isNotExpired(4, item.loadedTime)
        }
        loadedAds.clear()
        loadedAds.addAll(validAds)
    }

    fun getOpenAdsDetails(): OpenAdsDetails? {
        return openAdsDetails
    }

    /**
     * loadNextInAppAd reads this value to choose between the bid path and the mediation path, so
     * it must be set before that call for bid units to load.
     */
    fun setOpenAdsDetails(openAdsDetails: OpenAdsDetails?) {
        this.openAdsDetails = openAdsDetails
    }

    /**
     * Load quảng cáo tuần tự
     */
    private fun loadAdsSequently(
        trackingScreen: String,
        isForced: Boolean,
        adUnitList: List<OpenAdsItemDetails>,
        adsCallback: AdsCallback?,
        adsScriptName: AdsScriptName,
        adsFrom: String,
        callbackAds: (String) -> Unit
    ) {

        val adsName = AdsName.AD_MANAGER.value
        val startTime = System.currentTimeMillis()

        // A user failing the validity check gets "vip_user" and a false result before any cache or
        // loading-flag check runs.
        if (!IkmSdkUtils.isValidUser()) {
            DebugLog.log("AppOpenADMANAGER loadAdsSequent IsPurchase")
            callbackAds("vip_user")
            adsCallback?.onAdsLoadResult(false)
            return
        }

        // Kiểm tra ads availability
        val priorityNeed =( adUnitList.maxByOrNull { it.priority ?: 0 }?.priority ?: 0)
        // priorityNeed is the highest priority in adUnitList, with null counted as 0. A cached,
        // non-expired ad at or above it ends the call. For units 3 and 1, priorityNeed is 3: a
        // cached ad of priority 1 does not stop the load, but one of priority 3 does. An empty
        // list gives 0, so any valid cached ad matches.
        val isFound =
            loadedAds.any { item ->
                item.loadedAd != null && isNotExpired(4, item.loadedTime) && item.priority >= priorityNeed
            }
        if (isFound) {
            // On a forced load an existing ad is not reported to adsCallback; callbackAds still
            // gets "exist_ads".
            if (!isForced) {
                adsCallback?.onAdsLoadResult(true)
            }
            callbackAds("exist_ads")
            DebugLog.log("AppOpenADMANAGER loadAdsSequent isAdAvailable")
            return
        }

        // isLoadingAds is also set by loadAdsParallel and loadSingleAd. If any of these is
        // running, this call returns "other_ads_loading" and does not call adsCallback.
        if (isLoadingAds) {
            callbackAds("other_ads_loading")
            DebugLog.log("AppOpenADMANAGER loadAdsSequent IsLoadingAds")
            return
        }

        // Set before any unit is requested. loadAdsSequenceNext clears it when the context is gone
        // or the units run out.
        isLoadingAds = true
        DebugLog.log("AppOpenADMANAGER loadAdsSequent Will load ad")

        // Report start load
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsName,
            startTime,
            adsScriptName.value
        )

        val request = AdRequest.Builder().build()

        // Units are tried one at a time from the highest priority down, sharing one iterator and
        // one AdRequest.
        loadAdsSequenceNext(
            adUnitList.sortedByDescending { it.priority }.iterator(), request,
            adsCallback, trackingScreen, adsName, startTime, adsScriptName,
            callbackAds, priorityNeed, adsFrom
        )
    }

    /**
     * Advances the iterator by one unit per call. If that unit's priority already has a cached
     * entry, the method recurses straight to the next unit. Otherwise it starts an AppOpenAd load
     * and passes the same iterator to MediationLoadChain and AppOpenLoadCallback. When no units
     * remain, it clears isLoadingAds and reports "load_fail" with a false result.
     */
    fun loadAdsSequenceNext(
        iterator: Iterator<OpenAdsItemDetails>,
        request: AdRequest,
        adsCallback: AdsCallback?,
        trackingScreen: String,
        adsName: String,
        startTime: Long,
        adsScriptName: AdsScriptName,
        callbackAds: (String) -> Unit,
        priorityNeed: Int,
        adsFrom: String
    ) {
        // Lấy item tiếp theo
        if (iterator.hasNext()) {
            // The context is checked before the iterator advances. A lost context therefore ends
            // the chain with isLoadingAds cleared and no unit consumed.
            val adUnit = mContext.get() ?: run {
                isLoadingAds = false
                adsCallback?.onAdsLoadResult(false)
                callbackAds("context null")
                DebugLog.log("AppOpenADMANAGER context null")
                return
            }
            val adsItem = iterator.next()

            //Check cache
            val isPreLoaded = loadedAds.any { item ->
                item.priority == adsItem.priority
            }
            // A cached entry with the same priority is enough to skip the unit, whatever its
            // expiry or ad object. The recursive call passes 0 as priorityNeed. With a cached
            // priority 3 and units 3 then 2, unit 3 is skipped and unit 2 loads with priorityNeed
            // 0.
            if (isPreLoaded) {
                loadAdsSequenceNext(
                    iterator, request,
                    adsCallback, trackingScreen, adsName, startTime, adsScriptName,
                    callbackAds, 0, adsFrom
                )
            } else {
                val newCallback = MediationLoadChain(
                    adsCallback, callbackAds, this,
                    iterator,  request,
                    trackingScreen, adsName, startTime, adsScriptName, adsFrom
                )

                // currentTime marks this unit's own request. startTime covers the whole sequence.
                // Both go to the load callback.
                val currentTime = System.currentTimeMillis()
                AppOpenAd.load(
                    adUnit,
                    adsItem.adUnitId(AdsName.AD_MANAGER.value),
                    request,
                    AppOpenLoadCallback(
                        this, newCallback, adsItem, trackingScreen, adsName, startTime,
                        adsScriptName, currentTime, priorityNeed, adsFrom
                    ),
                )
            }
        } else {
            // Hết ID rồi thì callback fail
            isLoadingAds = false
            callbackAds("load_fail")
            adsCallback?.onAdsLoadResult(false)
        }
    }

    /**
     * Load song song
     */
    private fun loadAdsParallel(
        trackingScreen: String,
        isForced: Boolean,
        adUnitList: List<OpenAdsItemDetails>,
        adsCallback: AdsCallback?,
        adsScriptName: AdsScriptName,
        adsFrom: String,
        callbackAds: (String) -> Unit
    ) {
        // Unlike the sequential path, the context is checked first, before the user and cache
        // checks. A missing context here never touches isLoadingAds.
        val adUnit = mContext.get() ?: run {
            adsCallback?.onAdsLoadResult(false)
            callbackAds("context null")
            DebugLog.log("AppOpenADMANAGER context null")
            return
        }

        val adsName = AdsName.AD_MANAGER.value
        val startTime = System.currentTimeMillis()

        if (!IkmSdkUtils.isValidUser()) {
            DebugLog.log("AppOpenADMANAGER loadAdsParallel IsPurchase")
            adsCallback?.onAdsLoadResult(false)
            callbackAds("vip_user")
            return
        }

        // If hasAvailableAd(true) finds an ad, the call ends with "exist_ads". A forced load still
        // skips the success result.
        if (hasAvailableAd(true)) {
            if (!isForced) {
                adsCallback?.onAdsLoadResult(true)
            }
            callbackAds("exist_ads")
            DebugLog.log("AppOpenADMANAGER loadAdsParallel isAdAvailable")
            return
        }

        if (isLoadingAds) {
            callbackAds("other_ads_loading")
            DebugLog.log("AppOpenADMANAGER loadAdsParallel IsLoadingAds")
            return
        }

        isLoadingAds = true
        DebugLog.log("AppOpenADMANAGER loadAdsParallel Will load ad")

        // Report start load
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsName,
            startTime,
            adsScriptName.value
        )

        // These refs and the list are shared by every ParallelAppOpenLoadCallback in this batch.
        // aListLoadedAds holds one entry per unit, created with both flags false.
        // aCallbackAdsOutside lets loadAdsParallelCheck report the batch's success once.
        // aLowFloorPriority holds the highest priority in the list, or 0 when there is none.
        val aWhileCheckAds = Ref.IntRef()
        val aListLoadedAds = ArrayList<OpenAdsCheckLoadedItem>()
        val aCountAds = adUnitList.count()
        val aRequest = AdRequest.Builder().build()
        val aCallbackAdsOutside = Ref.BooleanRef()
        val aLowFloorPriority =
            (adUnitList.maxByOrNull { it.priority ?: 0 }?.priority ?: 0)

        // Every unit's load starts in this loop without waiting, highest priority first. Each
        // entry is added to aListLoadedAds before its load begins, so the entry exists when that
        // load's callback runs.
        for (adsItem in adUnitList.sortedByDescending { it.priority }) {
            aListLoadedAds.add(
                OpenAdsCheckLoadedItem(adsItem.adUnitId(AdsName.AD_MANAGER.value), false, false, adsItem.priority)
            )
            val startTime2 = System.currentTimeMillis()
            AppOpenAd.load(
                adUnit, adsItem.adUnitId(adsName), aRequest,
                ParallelAppOpenLoadCallback(
                    aWhileCheckAds, aListLoadedAds, aCountAds, this, aCallbackAdsOutside,
                    callbackAds, adsCallback, adsItem, trackingScreen, adsName, startTime,
                    adsScriptName, startTime2, aLowFloorPriority, adsFrom
                ),
            )
        }
    }

    /**
     * Xử lý check load song song
     */
    fun loadAdsParallelCheck(
        listAdsCheckLoaded: ArrayList<OpenAdsCheckLoadedItem>,
        callbackAdsOutside: Ref.BooleanRef,
        callbackAdsInside: (String) -> Unit,
        originalCallback: AdsCallback?,
        currentAdsItem: OpenAdsItemDetails
    ) {
        // 1. Tìm xem có ads nào có priority lớn hơn mà vẫn chưa load xong không
        val isHigherPriorityWaiting = listAdsCheckLoaded.any {
            // A unit of strictly higher priority that has not finished blocks finalizing, so a
            // success from a lower unit waits for the better units to settle. Units of equal
            // priority do not block each other.
            !it.isLoaded && it.priority > currentAdsItem.priority
        }

        // 2. Nếu không có ads ưu tiên cao hơn đang đợi, kiểm tra xem đã có ads nào thành công chưa
        val hasSuccessfulAdResult = if (!isHigherPriorityWaiting) {
            // Sorting the shared list in place puts the highest priority at index 0. The range
            // below then covers the current unit and every unit above it.
            listAdsCheckLoaded.sortByDescending { it.priority }
            // If no entry matches, currentIndex is -1, the range 0..-1 is empty and the result is
            // false. Example: priorities 3, 2, 1, the current unit is 2, and unit 3 finished
            // without success. The range covers 3 and 2, so the outcome rests on unit 2's own
            // flags.
            val currentIndex = listAdsCheckLoaded.indexOfFirst {
                it.openAdId == currentAdsItem.adUnitId(AdsName.AD_MANAGER.value) && it.priority == currentAdsItem.priority
            }
            // Kiểm tra tất cả các item từ đầu danh sách đến vị trí hiện tại
            (0..currentIndex).any { index ->
                val item = listAdsCheckLoaded.getOrNull(index)
                item?.isLoaded == true && item?.isLoadedSuccess == true
            }
        } else {
            false
        }

        // 3. Chỉ trả về "loaded" nếu không còn ads ưu tiên cao hơn đang chờ và đã có ads load thành công
        val shouldFinalize = !isHigherPriorityWaiting && hasSuccessfulAdResult

        // Every finalizing call clears isLoadingAds. The BooleanRef guard lets only the first one
        // send "loaded" and onAdsLoaded for the batch.
        if (shouldFinalize) {
            isLoadingAds = false
            if (!callbackAdsOutside.element) {
                callbackAdsOutside.element = true
                callbackAdsInside("loaded")
                originalCallback?.onAdsLoaded()
            }
        }
    }

    /**
     * Load quảng cáo default
     */
    fun loadDefaultAds(
        adsId: String,
        trackingScreen: String,
        adsCallback: AdsCallback?
    ) {

        DebugLog.log("AppOpenADMANAGER loadDefaultAds start load ad")

        // The default path loads only the given unit id. It counts any cached priority-0 entry as
        // the default ad, and it calls adsCallback on every early exit.
        val adUnit = mContext.get() ?: run {
            adsCallback?.onAdsLoadResult(false)
            DebugLog.log("AppOpenADMANAGER context null")
            return
        }

        DebugLog.log("AppOpenADMANAGER loadDefaultAds step1")

        val adsName = AdsName.AD_MANAGER.value
        val startTime = System.currentTimeMillis()

        if (!IkmSdkUtils.isValidUser()) {
            DebugLog.log("AppOpenADMANAGER IsPurchase")
            adsCallback?.onAdsLoadResult(false)
            return
        }

        DebugLog.log("AppOpenADMANAGER loadDefaultAds step2")

        // A blank id fails at once, before isLoadingDefault is checked or set.
        if (adsId.isBlank()) {
            adsCallback?.onAdsLoadResult(false)
            return
        }

        // The default load uses isLoadingDefault, not isLoadingAds, so it can run alongside a bid load.
        if (isLoadingDefault) {
            DebugLog.log("AppOpenADMANAGER loadDefaultAds isLoading")
            adsCallback?.onAdsLoadResult(false)
            return
        }

        // Kiểm tra ads availability
        removeExpiredAds()
        // removeExpiredAds runs first, so an expired default entry no longer counts. Any remaining
        // priority-0 entry then returns true without a load.
        val isFound = loadedAds.any {
            it.priority == 0
        }
        if (isFound) {
            DebugLog.log("AppOpenADMANAGER loadDefaultAds ad exist")
            adsCallback?.onAdsLoadResult(true)
            return
        }

        isLoadingDefault = true

        // Only the last "/"-separated segment of the id is logged. An id without "/" is logged
        // whole.
        val adIdLog = runCatching {
            adsId.split("/").last()
        }.getOrDefault("")

        DebugLog.log("AppOpenADMANAGER loadDefaultAds Will load ad,adsId=$adIdLog")

        // Report start load
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsName,
            startTime,
            AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value
        )


        val startTime2 = System.currentTimeMillis()
        // The callback gets both start times and the raw adsId, while the load itself uses the
        // trimmed id.
        val loadCallback = DefaultAdLoadCallback(
            this, adsCallback, trackingScreen, adsName, startTime, startTime2, adsId
        )
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            adUnit, adsId.trim(), request,
            loadCallback,
        )
    }

    /** Load mediation ads
     */
    private fun loadMediationAd(
        trackingScreen: String,
        adsCallback: AdsCallback
    ) {

        DebugLog.log("AppOpenADMANAGER loadMe start load ad")

        val adUnit = mContext.get() ?: run {
            adsCallback.onAdsLoadResult(false)
            DebugLog.log("AppOpenADMANAGER loadMe context null")
            return
        }

        DebugLog.log("AppOpenADMANAGER loadMe step1")

        val adsName = AdsName.AD_MANAGER.value
        val startTime = System.currentTimeMillis()

        if (!IkmSdkUtils.isValidUser()) {
            DebugLog.log("AppOpenADMANAGER IsPurchase")
            adsCallback.onAdsLoadResult(false)
            return
        }

        // Kiểm tra ads availability
        val isFound = loadedAds.any { it.loadedAd != null && it.adsName == "mediation" }
        // An entry named "mediation" with an ad object counts as the mediation ad. When one is
        // found, or while isLoadingMediation is set, the call returns without calling adsCallback.
        if (isFound) {
            DebugLog.log("AppOpenADMANAGER loadMe is ready")
            return
        }

        if (isLoadingMediation) {
            DebugLog.log("AppOpenADMANAGER loadMe isLoading")
            return
        }

        DebugLog.log("AppOpenADMANAGER loadMe step2")

        // Report start load
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsName,
            startTime,
            AdsScriptName.OPEN_ADMANAGER_MEDIATION.value
        )


        // The holder starts empty. The same instance goes to both AppOpenLoadAction and
        // MediationAppOpenLoadCallback.
        val adAsyncLoadHolder = Ref.ObjectRef<SdkMediationDetail?>()
        val startTime2 = System.currentTimeMillis()
        val adCallback = MediationAppOpenLoadCallback(
            this, adsCallback, trackingScreen, adsName, startTime, startTime2, adAsyncLoadHolder
        )

        val request = AdRequest.Builder().build()
        // No load starts here directly. The mediation details are requested from CoreController,
        // with AppOpenLoadAction given the context, request and callback. This method never sets
        // isLoadingMediation.
        CoreController.getInstance().getMediationDto(
            AppOpenLoadAction(adAsyncLoadHolder, this, adUnit, request, adCallback)
        )

    }

    /**
     * Hiển thị quảng cáo
     */
    fun showAdIfAvailable(
        activity: Activity,
        trackingScreen: String,
        adsCallback: AdsShowCallback?,
        preShowCallback: (() -> Unit)?,
    ) {
        DebugLog.log("AppOpenADMANAGER showAdIfAvailable=${loadedAds.size}")

        // Biến để theo dõi trạng thái callback đã được gọi chưa
        val showCallbackState = Ref.BooleanRef()

        val adName = AdsName.AD_MANAGER.value
        // Pruning first means the choice below is made only among non-expired entries.
        removeExpiredAds()

        // When nothing is available, the failure code goes to the caller and a new in-app load
        // still starts.
        if (!hasAvailableAd()) {
            DebugLog.log("AppOpenADMANAGER ads not Available")
            adsCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadNextInAppAd(trackingScreen)
            return
        }

        // Sorting in place makes the first entry the highest priority. With entries of priority 0
        // and 2, the priority-2 bid ad is shown and the default stays cached.
        loadedAds.sortByDescending { it.priority }
        val adValid = loadedAds.firstOrNull()

        // The show fails if the top entry has no ad object, even when lower entries hold ads.
        val adData = adValid?.loadedAd as AppOpenAd?
        if (adValid == null || adData == null) {
            DebugLog.log("AppOpenADMANAGER ads not Available")
            loadNextInAppAd(trackingScreen)
            adsCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }


        // The tracking script depends only on whether the shown entry is a bid (priority above 0)
        // or the default.
        val adsScriptName = if (adValid.priority > 0) {
            AdsScriptName.SHOW_OPEN_ADMANAGER_BID
        } else {
            AdsScriptName.SHOW_OPEN_ADMANAGER_NORMAL
        }


        // preShowCallback runs before the content callback is attached and before show is called.
        preShowCallback?.invoke()


        // Tạo callback cho quảng cáo
        val callback = AppOpenAdCallback(
            showCallbackState, trackingScreen, adName, adValid, adsScriptName,
            adsCallback, this
        )

        // The content callback is set before show so show events reach AppOpenAdCallback, which
        // holds showCallbackState.
        adData.fullScreenContentCallback = callback
        adData.show(activity)

        // The shown entry is removed right after show is called, and loadNextInAppAd then asks for
        // a replacement.
        runCatching {
            loadedAds.remove(adValid)
        }

        DebugLog.log("AppOpenADMANAGER Will show priority=${adValid.priority}, size=${loadedAds.size}")
        loadNextInAppAd(trackingScreen)
    }

    /** Load InApp ads theo cấu hình
     */
    fun loadNextInAppAd(trackingScreen: String) {
        DebugLog.log("AppOpenADMANAGER loadNextInAppAd 275")
        val inAppOpenAds = CoreController.getInstance().otherOpenAds
        // The default unit from CoreController's otherOpenAds is requested first, with a no-op
        // callback.
        loadDefaultAds(
            inAppOpenAds.adUnitId(AdsName.AD_MANAGER.value), trackingScreen,
            NoOpAdCallback()
        )
        val details = openAdsDetails
        // With bid units configured, loadFirstAds reruns the full strategy as a forced "inapp"
        // load. Otherwise, mediation and then the open-ads config are requested, the latter
        // through InAppOpenAdsLoader.
        if (details?.adsBid != null) {
            DebugLog.log("AppOpenADMANAGER loadNextInAppAd 290")
            // Uses weakContext rather than mContext, falling back to the application instance when
            // it is empty.
            val ctxt = weakContext.get() ?: SdkApplication.instance
            loadFirstAds(
                ctxt, details, true, trackingScreen,
                "inapp", adsLoadCallback
            )
        } else {
            DebugLog.log("AppOpenADMANAGER loadNextInAppAd 299")
            removeExpiredAds()
            loadMediationAd(trackingScreen, NoOpAdCallback())
            CoreController.getInstance().getOpenAds(InAppOpenAdsLoader(this, true, trackingScreen, false))
        }
    }

    // The in-app bid load of both bid modes: the units load in turn from the highest priority.
    fun loadAdsSequentInapp(
        trackingScreen: String,
        isForced: Boolean,
        adUnitList: List<OpenAdsItemDetails>,
        adsCallback: AdsCallback?,
        adsScriptName: AdsScriptName,
        callbackAds: (String) -> Unit
    ) {
        // adsFrom is always "from_inapp" on this path.
        loadAdsSequently(trackingScreen, isForced, adUnitList, adsCallback, adsScriptName, "from_inapp", callbackAds)
    }

    /**
     * Load 1 ad từ adId
     */
    fun loadSingleAd(
        adsId: String,
        trackingScreen: String,
        adsCallback: AdsCallback?,
        scriptName: AdsScriptName,
        adsFrom: String,
        callbackAds: (String) -> Unit,
    ) {
        val ctx = mContext.get() ?: run {
            adsCallback?.onAdsLoadResult(false)
            callbackAds("context null")
            DebugLog.log("AppOpenADMANAGER context null")
            return
        }
        val adsName = AdsName.AD_MANAGER.value
        val startTime = System.currentTimeMillis()

        if (!IkmSdkUtils.isValidUser()) {
            DebugLog.log("AppOpenADMANAGER IsPurchase")
            adsCallback?.onAdsLoadResult(false)
            callbackAds("vip_user")
            return
        }

        // Kiểm tra ads availability
        if (hasAvailableAd(false)) {
            // Here an existing ad ends the call with "exist_ads" only; adsCallback gets no result,
            // unlike the other paths.
            callbackAds("exist_ads")
            DebugLog.log("AppOpenADMANAGER isAdAvailable 536")
            return
        }

        // This check comes after the availability check, so a blank id still returns "exist_ads"
        // when an ad is cached.
        if (adsId.isBlank()) {
            adsCallback?.onAdsLoadResult(false)
            callbackAds("id_ads_empty")
            return
        }

        if (isLoadingAds) {
            callbackAds("other_ads_loading")
            DebugLog.log("AppOpenADMANAGER IsLoadingAds")
            return
        }

        isLoadingAds = true
        DebugLog.log("AppOpenADMANAGER Will load ad")

        // Report start load
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsName,
            startTime,
            scriptName.value
        )


        val startTime2 = System.currentTimeMillis()

        // Callback gọi callbackAds khi load xong
        val customCallback = AppOpenAdLoadCallback(
            this, adsCallback, callbackAds, trackingScreen, adsName, startTime,
            scriptName, startTime2, adsId, adsFrom
        )

        val request = AdRequest.Builder().build()
        // The load uses the trimmed id. AppOpenAdLoadCallback receives the caller's callbacks and
        // the untrimmed id.
        AppOpenAd.load(
            ctx,
            adsId.trim(),
            request,
            customCallback,
        )
    }

    /**
     * With no details or an empty bid list, only the adsID unit is loaded. Otherwise firstAdsMode
     * picks the strategy. NORMAL loads the single unit. PARALLEL loads all bid units at once.
     * SEQUENTIALLY loads the default unit, then bid units above 0 in turn. Any other value falls
     * back to the single unit. Bid mode is turned on only for the parallel and sequential modes.
     */
    fun loadFirstAds(
        activity: Context?, openAdsDetails: OpenAdsDetails?, isForced: Boolean,
        trackingScreen: String, adsFrom: String, adsCallback: AdsCallback?
    ) {
        val adsBid = openAdsDetails?.adsBid
        // Mạng yếu thì dùng danh sách bid cho mạng yếu, danh sách rỗng thì dùng danh sách bid thường
        val newAdsBidList = if (!IkmSdkUtils.isNetworkGood(activity)) {
            // If the low-network list is null, the result is null even when adsBid is set. That
            // sends the call to the single-unit path.
            openAdsDetails?.adsBidLowNetwork?.ifEmpty { adsBid }
        } else {
            adsBid
        }
        // Every call prunes expired entries and starts a mediation load before choosing a
        // strategy.
        removeExpiredAds()
        loadMediationAd(trackingScreen, NoOpAdCallback())

        DebugLog.log(
            "AppOpenADMANAGER loadFirstAds mode=${openAdsDetails?.firstAdsMode},size=${newAdsBidList?.size.toString()}"
        )
        val priorityNeed = newAdsBidList?.maxByOrNull { it.priority ?: 0 }?.priority

        if (openAdsDetails == null || (newAdsBidList == null || newAdsBidList.isEmpty())) {
            updateBidMode(false)
            val finalIdOpenUnitAd =
                openAdsDetails?.adsID?.adUnitId(AdsName.AD_MANAGER.value).orEmpty()
            // The empty trailing lambda means these loads report only through adsCallback.
            loadSingleAd(
                finalIdOpenUnitAd, trackingScreen,
                adsCallback, AdsScriptName.OPEN_ADMANAGER_START_NORMAL,
                adsFrom
            ) { }
        } else {
            if (openAdsDetails.firstAdsMode == OpenAdsType.NORMAL.value) {
                updateBidMode(false)
                val idAd = openAdsDetails.adsID
                loadSingleAd(
                    idAd?.adUnitId(AdsName.AD_MANAGER.value).orEmpty(), trackingScreen,
                    adsCallback, AdsScriptName.OPEN_ADMANAGER_START_NORMAL,
                    adsFrom
                ) { }
            } else if (openAdsDetails.firstAdsMode == OpenAdsType.PARALLEL.value) {
                updateBidMode(true)
                loadAdsParallel(
                    trackingScreen, isForced,
                    newAdsBidList, adsCallback,
                    AdsScriptName.OPEN_ADMANAGER_START_BID1, adsFrom
                ) { }
            } else if (openAdsDetails.firstAdsMode == OpenAdsType.SEQUENTIALLY.value) {
                updateBidMode(true)

                // These refs are shared by ChainedAdsListener on the default load and
                // AppOpenLoadCallback5 on the bid load. adCount holds a LoadCompleteCallback that
                // wraps the caller's adsCallback.
                val callbackAds1 = Ref.BooleanRef()
                val callbackAds2 = Ref.BooleanRef()

                val adCount = Ref.ObjectRef<AdsCallback?>()
                adCount.element = LoadCompleteCallback(adsCallback)

                // Load normal ads
                val idOpenAdsStart = CoreController.getInstance().otherOpenAds
                // The default load is tracked under the "start" screen, not under trackingScreen.
                loadDefaultAds(
                    idOpenAdsStart.adUnitId(AdsName.AD_MANAGER.value), "start",
                    ChainedAdsListener(callbackAds1, adCount, callbackAds2)
                )
                // Load bid ads
                val newAdsBidListSort = ArrayList<OpenAdsItemDetails>()
                // Only bid units with priority above 0 go to the sequential load; a null priority
                // counts as 0 and is dropped. For priorities 3, 0, 1 the list becomes 3, 1.
                newAdsBidList.forEach {
                    if ((it.priority ?: 0) > 0) {
                        newAdsBidListSort.add(it)
                    }
                }
                loadAdsSequently(
                    trackingScreen, isForced,
                    newAdsBidListSort, AppOpenLoadCallback5(callbackAds2, adCount, callbackAds1),
                    AdsScriptName.OPEN_ADMANAGER_START_BID2, adsFrom
                ) { }
            } else {
                updateBidMode(false)
                val idAd = openAdsDetails.adsID
                loadSingleAd(
                    idAd?.adUnitId(AdsName.AD_MANAGER.value).orEmpty(), trackingScreen,
                    adsCallback, AdsScriptName.OPEN_ADMANAGER_START_NORMAL,
                    adsFrom
                ) { }
            }
        }
    }

}

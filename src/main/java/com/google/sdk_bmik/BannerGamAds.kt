/*
 * Loads, caches and shows Google Ad Manager banner views. Requests come in several shapes: a
 * single direct request, a mediation and bid-ads path routed through CoreController, and floor
 * lists fetched all at once (fetchAdsParallel, sharing one completion counter) or one after
 * another (fetchAdsSequent driving loadNextAd through a shared iterator). Each request builds an
 * AdManagerAdView, starts loadAd, hooks paid events to revenue reporting, and attaches a listener
 * that runs callbacks kept in Ref holders. showBannerWithFallback takes the best unattached cached
 * view, shows it, drops it from the list and starts a refill.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import core.CoreController
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import kotlin.jvm.internal.Ref

class BannerGamAds : BaseBannerAds() {

    companion object {
        var instance: BannerGamAds? = null

        /** Guards the creation of [instance] (SingletonProvider2). */
        val lock = Any()

        /**
         * Each paid event reports the revenue to Adjust and TrackingEventLogger under the given unit id.
         */
        fun trackAdRevenue(thisTrackingAdRev: AdManagerAdView, unitId: String) {
            thisTrackingAdRev.setOnPaidEventListener {
                reportUnitAdRevenue(unitId, thisTrackingAdRev, it)
            }
        }

        /**
         * Converts micros to currency units, e.g. 2,500 micros become 0.0025, and sends that to
         * both the tracking logger and Adjust under the floor's Ad Manager unit id; the adapter
         * name falls back to "unknown" when the view has no response info.
         */
        @JvmStatic
        fun reportFloorAdRevenue(
            itemAds: AdsFloorDetail,
            adView: AdManagerAdView,
            it: AdValue,
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                it.valueMicros / 1000000.0,
                it.currencyCode,
                itemAds.adUnitId(AdsName.AD_MANAGER.getValue()),
                adView.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.BANNER,
                "Banner"
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /**
         * Same report as reportFloorAdRevenue, but the unit id is passed in rather than read from
         * a floor; trackAdRevenue uses this one.
         */
        @JvmStatic
        fun reportUnitAdRevenue(
            unitId: String,
            thisTrackingAdRev: AdManagerAdView,
            it: AdValue,
        ) {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                it.valueMicros / 1000000.0,
                it.currencyCode,
                unitId,
                thisTrackingAdRev.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.BANNER,
                "Banner"
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }
    }

    /**
     * Starts one direct Ad Manager banner request for adsDetail unless enough priority-0 ads are
     * already cached. The loaded and failure callbacks sit in Ref holders and are handed, with
     * sharedStateRef, to the view's listener, so listener and callbacks work on the same state.
     */
    fun loadBanner(
        activity: Context,
        adsListener: AdClickListener?,
        mAdsListener: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) {
        val listAvailable = adsList
            .filter { it.isLoaded && it.loadedAd != null && it.priority == 0 }
        // More than two ready priority-0 ads ends the call with onAdLoaded(false): with 3 cached
        // no request is made, with 2 another is loaded.
        if (listAvailable.size > 2) {
            mAdsListener?.onAdLoaded(false)
            return
        }
        val startLoadTime = System.currentTimeMillis()
        setLoadingParallel(true)

        val thisTrackingAdRev = AdManagerAdView(activity)
        thisTrackingAdRev.setAdSize(getAdSize(activity))
        val adUnitId = adsDetail.adUnitId(AdsName.AD_MANAGER.getValue())
        thisTrackingAdRev.adUnitId = adUnitId
        val adRequest = AdManagerAdRequest.Builder().build()
        thisTrackingAdRev.loadAd(adRequest)
        // Paid events on this view report revenue under the same unit id the request used.
        trackAdRevenue(thisTrackingAdRev, adsDetail.adUnitId(AdsName.AD_MANAGER.getValue()))

        // Mutable holders shared between the load callbacks and the ad listener
        val sharedStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
        val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
        onLoadedRef.element =
            AdManagerBannerLoadedLambda(
                this,
                adsDetail,
                thisTrackingAdRev,
                mAdsListener,
                startLoadTime,
                sharedStateRef
            )

        val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
        onFailedRef.element = ReloadCallbackWrapper(mAdsListener)

        thisTrackingAdRev.adListener = BannerAdListenerImpl(
            adsListener,
            this,
            onFailedRef,
            startLoadTime,
            adsDetail,
            onLoadedRef,
            sharedStateRef,
        )

    }

    /**
     * False for an empty list; otherwise true once any entry is loaded and holds a view.
     */
    fun hasLoadedBanner(): Boolean {
        if (adsList.isEmpty()) return false
        return adsList.any { it.isLoaded && it.loadedAd != null }
    }

    /**
     * Runs two independent stages in order: a mediation check, then either a direct Ad Manager
     * request or a bid-ads request. The mediation stage has no return, so the second stage runs on
     * every call.
     */
    fun loadBannerAds(
        activity: Context,
        adsListener: AdClickListener,
        mAdsListener: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) {
        // The mediation stage is skipped while other ads are loading; otherwise a ready ad named
        // "mediation" is enough and nothing is requested.
        if (!isOtherAdsLoading) {
            val checkReady =
                adsList.firstOrNull { it.isLoaded && it.loadedAd != null && it.adsName == "mediation" }
            if (checkReady != null) {
                DebugLog.log("BaseBannerAds BannerGam : loadMediationAds is ready")
            } else {
                val startLoadTime = System.currentTimeMillis()
                val mediationDto = Ref.ObjectRef<SdkMediationDetail?>()
                CoreController.getInstance().getMediationDto(MediationDtoAction(
                    this,
                    mediationDto,
                    activity,
                    startLoadTime,
                    adsListener,
                ))
            }
        } else {
            DebugLog.log("BaseBannerAds BannerGam : loadMediationAds is loading")
        }

        // Load a single Ad Manager banner directly instead of going through bid ads
        if (isAdsLoading) {
            val listAvailable = adsList
                .filter { it.isLoaded && it.loadedAd != null && it.priority == 0 }
            // Same cap as loadBanner: three or more ready priority-0 ads end the call with
            // onAdLoaded(false).
            if (listAvailable.size > 2) {
                mAdsListener?.onAdLoaded(false)
                return
            }
            val startLoadTime = System.currentTimeMillis()

            val thisTrackingAdRev = AdManagerAdView(activity)
            thisTrackingAdRev.setAdSize(getAdSize(activity))
            val adUnitId = adsDetail.adUnitId(AdsName.AD_MANAGER.getValue())
            thisTrackingAdRev.adUnitId = adUnitId
            val adRequest = AdManagerAdRequest.Builder().build()
            thisTrackingAdRev.loadAd(adRequest)
            trackAdRevenue(thisTrackingAdRev, adsDetail.adUnitId(AdsName.AD_MANAGER.getValue()))

            val sharedStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
            val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
            // Unlike loadBanner, the loaded callback here is AdManagerBannerLoadedLogger and the
            // listener is BannerGamListener, which is not given this instance.
            onLoadedRef.element =
                AdManagerBannerLoadedLogger(
                    this,
                    adsDetail,
                    thisTrackingAdRev,
                    mAdsListener,
                    startLoadTime,
                    sharedStateRef
                )

            val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
            onFailedRef.element = ReloadCallbackWrapper(mAdsListener)

            thisTrackingAdRev.adListener = BannerGamListener(
                adsListener,
                onFailedRef,
                startLoadTime,
                adsDetail,
                onLoadedRef,
                sharedStateRef
            )
        } else {
            // The bid-ads path hands CoreController a BannerGamLoadLambda carrying this instance
            // and every argument of the call.
            CoreController.getInstance().getBannerBidAds(
                BannerGamLoadLambda(
                    this,
                    activity,
                    screen,
                    adsListener,
                    trackingScreen,
                    adsDetail,
                    mAdsListener
                )
            )
        }
    }

    /**
     * Wraps mAdsListener in a BannerReloadListener that also holds the timeout, container and load
     * arguments, then shows through showBannerWithFallback with that wrapper as the listener, so
     * fallback and success both reach the wrapper first.
     */
    fun showBanner(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        timeOut: Long,
        adsDetail: AdsDetail,
        adsListener: AdClickListener,
        mAdsListener: AdLoadListener,
    ) {
        val reloadListener = BannerReloadListener(
            mAdsListener,
            timeOut,
            group,
            activity,
            screen,
            this,
            adsDetail,
            adsListener,
        )

        showBannerWithFallback(
            activity,
            group,
            screen,
            adsDetail,
            adsListener,
            reloadListener,
        )
    }

    /**
     * Shows the best cached banner in group or falls back. A null group runs fallback only; an
     * empty list or no usable view runs fallback and starts loadBannerAds; a usable view is shown,
     * removed from the cache, reported as success, and loadBannerAds refills. Refills pass a null
     * load listener and the tracking screen "custom_banner_screen".
     */
    fun showBannerWithFallback(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        adsListener: AdClickListener,
        mAdsListener: AdLoadListener,
    ) {
        val fallbackAction = ShowFallbackAction(mAdsListener)
        val successAction = AdLoadedNotifier6(mAdsListener)
        if (group == null) {
            fallbackAction()
            return
        }
        if (getAdsList().isEmpty()) {
            fallbackAction()
            loadBannerAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                "custom_banner_screen"
            )
        } else {
            DebugLog.log("BaseBannerAds BannerGam getAdSize :" + getAdsList().size)

            // Entries that never finished loading are dropped first, so only loaded ones are
            // sorted and searched.
            val listRemove = getAdsList().filter { !it.isLoaded }
            getAdsList().removeAll(listRemove.toHashSet())
            // Sorting sits in runCatching, so a comparator exception leaves the list in its
            // current order and selection still goes on.
            kotlin.runCatching {
                val sortList = getAdsList()
                if (sortList.size > 1) {
                    sortList.sortWith(BaseLoadedAdsPriorityComparator())
                }
            }

            // A view that already has a parent would make addView throw, so only parentless views
            // qualify; ads targeted "high" win, then any loaded one in list order.
            var trueFloor =
                getAdsList().firstOrNull { it.isLoaded && it.loadedAd != null && (it.loadedAd as AdManagerAdView?)?.getParent() == null && it.adsTarget == "high" }
            if (trueFloor == null) {
                trueFloor =
                    getAdsList().firstOrNull { it.isLoaded && it.loadedAd != null && (it.loadedAd as AdManagerAdView?)?.getParent() == null }
            }

            if (trueFloor == null) {
                fallbackAction()
                loadBannerAds(
                    activity,
                    adsListener,
                    null,
                    adsDetail,
                    screen,
                    "custom_banner_screen"
                )
            } else {
                DebugLog.log("BaseBannerAds BannerGam showAdsWithReload,p=" + trueFloor.priority)

                group.removeAllViews()
                group.addView(trueFloor.loadedAd as View)

                // Removing the shown ad keeps it from being picked again for another container.
                removeLoadedAd(trueFloor)

                successAction()

                loadBannerAds(
                    activity,
                    adsListener,
                    null,
                    adsDetail,
                    screen,
                    "custom_banner_screen"
                )
            }
        }
    }

    /**
     * Requests every floor in list at once, in AdsFloorDetailPriorityComparator order. One counter
     * n is shared by all floors: it is passed with listSize to each floor's loaded task and
     * failure checker, and skipped floors bump it here. Any exception during setup clears the
     * parallel flag and reports a single failure.
     */
    internal fun fetchAdsParallel(
        context: Context,
        screen: String,
        adsListener: AdClickListener,
        list: ArrayList<AdsFloorDetail>,
        mAdsListener: AdLoadListener?,
    ) {
        try {
            val counter = Ref.IntRef()
            val n = counter
            setLoadingParallel(true)


            val listAd = list;

            val listSize = list.size
            DebugLog.log("BaseBannerAds BannerGam fetAdsParallel: start load ads $screen, itemAdSize=$listSize")
            val loadStack = listAd.sortedWith(AdsFloorDetailPriorityComparator())
            // A floor that checkPriority rejects notifies skipped and advances counter n, so the
            // callbacks waiting for counter == listSize still reach that end.
            loadStack.forEach { itemAds ->
                if (hasMultipleAdsWithPriority(itemAds.priority)) {
                    n.element++
                    if (n.element == listSize) {
                        // Example: with 3 floors all skipped, the third skip makes n 3, equal to
                        // listSize, and the parallel flag is cleared.
                        setLoadingParallel(false)
                    }
                    val eventCallback: () -> Unit = {
                        val adsCallback = mAdsListener
                        if (adsCallback != null) {
                            AdsCallbackHelper.notifyFailed(adsCallback)
                        }
                    }
                    eventCallback()
                } else {
                    val startLoadTime = System.currentTimeMillis()
                    val thisTrackingAdRev = AdManagerAdView(context)
                    thisTrackingAdRev.setAdSize(getAdSize(context))
                    thisTrackingAdRev.adUnitId = itemAds.adUnitId(AdsName.AD_MANAGER.getValue())
                    val adRequest = AdManagerAdRequest.Builder().build()
                    thisTrackingAdRev.loadAd(adRequest)
                    // Revenue here goes through reportFloorAdRevenue, which reads the unit id from
                    // the floor itself.
                    thisTrackingAdRev.setOnPaidEventListener {
                        reportFloorAdRevenue(itemAds, thisTrackingAdRev, it)
                    }

                    // Fresh holders per floor, so each floor's listener sees only its own loaded
                    // state and callbacks while the counter stays shared.
                    val sharedStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
                    val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
                    onLoadedRef.element =
                        GamBannerLoadedTask(
                            this,
                            itemAds,
                            thisTrackingAdRev,
                            n,
                            listSize,
                            mAdsListener,
                            startLoadTime,
                            sharedStateRef
                        )


                    val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
                    onFailedRef.element =
                        FloorLoadChecker(
                            n,
                            listSize,
                            this,
                            mAdsListener,
                            itemAds
                        )

                    thisTrackingAdRev.adListener = GamBannerListener(
                        onLoadedRef,
                        sharedStateRef,
                        itemAds,
                        onFailedRef,
                        startLoadTime,
                        adsListener,
                    )
                }
            }
        } catch (e: Exception) {
            DebugLog.log("BaseBannerAds BannerGam fetAdsParallel: Exception")
            setLoadingParallel(false)
            val adsCallback = mAdsListener
            if (adsCallback != null) {
                AdsCallbackHelper.notifyFailed(adsCallback)
            }
        }
    }

    /**
     * Advances the shared iterator by one floor per call. Each step gets a LoadNextAdListener
     * holding the same iterator, which serves as the skip path and, wrapped in
     * ReloadCallbackWrapper, as the failure path. An exhausted iterator reports
     * onAdFailedToLoad(false), so an empty list fails at once.
     */
    internal fun loadNextAd(
        iterator: Iterator<AdsFloorDetail>,
        context: Context,
        screen: String,
        trackingScreen: String,
        mAdsListener: AdLoadListener?,
        adsListener: AdClickListener,
    ) {
        if (iterator.hasNext()) {
            val itemAds = iterator.next()
            val nextAdListener =
                LoadNextAdListener(
                    this,
                    iterator,
                    context,
                    screen,
                    trackingScreen,
                    mAdsListener,
                    adsListener,
                )
            // A skipped floor creates no view; it calls the next-ad listener directly with isCache
            // false.
            if (hasMultipleAdsWithPriority(itemAds.priority)) {
                nextAdListener.onAdLoaded(isCache = false)
            } else {
                val startLoadTime = System.currentTimeMillis()
                val thisTrackingAdRev = AdManagerAdView(context)
                thisTrackingAdRev.setAdSize(getAdSize(context))
                val adUnitId = itemAds.adUnitId(AdsName.AD_MANAGER.getValue())
                thisTrackingAdRev.adUnitId = adUnitId
                val adRequest = AdManagerAdRequest.Builder().build()
                thisTrackingAdRev.loadAd(adRequest)
                trackAdRevenue(thisTrackingAdRev, itemAds.adUnitId(AdsName.AD_MANAGER.getValue()))

                val sharedStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
                val onLoadedRef = Ref.ObjectRef<(() -> Unit)?>()
                onLoadedRef.element =
                    BannerGamLoadedAction(
                        this,
                        itemAds,
                        thisTrackingAdRev,
                        nextAdListener,
                        startLoadTime,
                        sharedStateRef
                    )

                val onFailedRef = Ref.ObjectRef<(() -> Unit)?>()
                onFailedRef.element = ReloadCallbackWrapper(nextAdListener)

                thisTrackingAdRev.adListener = BannerFloorAdListener(
                    onLoadedRef,
                    sharedStateRef,
                    itemAds,
                    onFailedRef,
                    startLoadTime,
                    adsListener,
                )
            }
        } else {
            mAdsListener?.onAdFailedToLoad(false)
        }
    }

    /**
     * Loads floors one at a time in AdsFloorDetailComparator order. mAdsListener is wrapped in
     * SequentialCallback with this instance before the chain starts; the catch clears the parallel
     * flag, reports failure and prints the stack trace.
     */
    internal fun fetchAdsSequent(
        context: Context,
        screen: String,
        adsListener: AdClickListener,
        list: ArrayList<AdsFloorDetail>,
        trackingScreen: String,
        mAdsListener: AdLoadListener?,
    ) {
        try {
            setLoadingParallel(true)

            DebugLog.log("BaseBannerAds BannerGam fetAdsSequent: start load ads $screen")
            val loadStack = list.sortedWith(AdsFloorDetailComparator())

            // The iterator is created once and shared by every step, so each step resumes after
            // the previous floor.
            val iterator = loadStack.iterator()
            loadNextAd(
                iterator,
                context,
                screen,
                trackingScreen,
                SequentialCallback(mAdsListener, this),
                adsListener,
            )
        } catch (e: Exception) {
            setLoadingParallel(false)
            val adsCallback = mAdsListener
            if (adsCallback != null) {
                AdsCallbackHelper.notifyFailed(adsCallback)
            }
            e.printStackTrace()
        }
    }
}

/*
 * Loads AdMob banner views, keeps the loaded ones as BaseLoadedAdsDto entries, and later attaches
 * one to a screen's container. Regular banners are loaded singly, in parallel over all floors, or
 * one floor after another. They go into adsList. Collapse banners follow the same patterns but go
 * into collapseList and are shown in a PopupWindow over or under the container. Shared state is
 * carried by the loading flags (setLoadingParallel, setLoadingCollapse, isCollapseAdsShowing) and
 * by those lists. Every show path ends by starting another load, and every load that sets a flag
 * has to clear it on both success and failure. Each AdView reports paid events to Adjust and
 * TrackingEventLogger.
 */
package com.google.sdk_bmik

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import core.CoreController
import imagine.ai.art.photo.image.generator.R
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * A single instance is normally reached through getInstance, so the lists and flags it works with
 * are shared by every screen that shows banners.
 */
class AdmobBannerAds : BaseBannerAds() {

    /**
     * Holds the one collapse popup, which is reused for every later collapse show. Its dismiss
     * listener is attached only when the popup is first created, so it destroys the AdView that
     * was captured at that moment.
     */
    @JvmField
    var popupWindow: PopupWindow? = null

    /**
     * Returns true as soon as any adsList entry is both flagged loaded and holds a view. An empty
     * list gives false.
     */
    fun hasLoadedAd(): Boolean {
        return adsList.isNotEmpty() && adsList.any {
            it.isLoaded && it.loadedAd != null
        }
    }

    /**
     * Loads one AdView from the AdMob unit of adsDetail, unless adsList already holds more than
     * two loaded priority-0 entries. In that case it reports onAdLoaded(false) without loading.
     * For example, two such entries still allow a load, but three skip it.
     */
    fun loadBannerAd(
        activity: Context,
        adsListener: AdsListener?,
        mAdsListener: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) {
        // Only priority-0 entries count toward the cap, so loaded entries with other priorities
        // never block this load.
        val listLoaded = adsList.filter {
            it.isLoaded && it.loadedAd != null && it.priority == 0
        }
        if (listLoaded.size > 2) {
            mAdsListener?.onAdLoaded(false)
            return
        }
        val startLoad = System.currentTimeMillis()
        // The parallel-loading flag is raised here and cleared in both the load callback and the
        // failure callback below, so a finished request never leaves it set.
        setLoadingParallel(true)
        val adView = AdView(activity)
        // The size comes from BaseBannerAds.getAdSize for this context, not from adsDetail.
        adView.setAdSize(BaseBannerAds.getAdSize(activity))
        adView.adUnitId = adsDetail.adUnitId(AdsName.AD_MOB.value)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // The paid-event listener is installed right after the request, so any revenue this view
        // earns is reported under the adsDetail AdMob unit id.
        adView.trackingAdRev(adsDetail.adUnitId(AdsName.AD_MOB.value))
        // The reference is shared with BannerAdLoadedAction so that the callback can tell the
        // first load, where the ref is still null, from later reloads of the same view.
        val loadedDto = Ref.ObjectRef<Any?>()
        val onAdLoaded = BannerAdLoadedAction(this, adsDetail, adView, mAdsListener, startLoad, loadedDto)
        // Fires on the first load and again on each refresh. A single DTO is created per AdView
        // (BannerAdLoadedAction), so a refreshing banner never adds duplicate list entries.
        val onAdLoadedCallback = {
            setLoadingParallel(false)
            // an AdView reports onAdLoaded again on every refresh, keep only one entry for it
            if (loadedDto.element == null) onAdLoaded() else mAdsListener?.onAdLoaded(false)
        }
        // A failure only notifies the load listener; no entry is added and adsList is left
        // unchanged.
        val onAdFailedCallback = {
            mAdsListener?.onAdFailedToLoad(false)
        }
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoadedCallback()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                setLoadingParallel(false)
                onAdFailedCallback()
            }

            // Clicks go to adsListener, not to the load listener.
            override fun onAdClicked() {
                super.onAdClicked()
                adsListener?.onAdClicked()
            }
        }
    }

    /**
     * The main entry for regular banners. It always asks CoreController for the mediation banner
     * first. While isAdsLoading is set, it loads one plain AdView and stops. Otherwise it fetches
     * the bid floors and lets BannerLoadCallback3 choose the load mode.
     */
    fun loadBannerAds(
        activity: Context,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) {
        // The mediation banner (BannerMediationLoader) is requested only when no load is flagged as
        // running, and only when no loaded "mediation" entry already exists.
        CoreController.getInstance().getMediationDto(
            BannerMediationLoader(this, Ref.ObjectRef(), activity, System.currentTimeMillis(), adsListener)
        )
        // While a parallel load is running (isAdsLoading), a single AdView is loaded from
        // adsDetail and the method returns. The bid floors fetched below are used only otherwise.
        if (isAdsLoading) {
            // This uses the same cap as loadBannerAd: with three or more loaded priority-0
            // entries, it reports onAdLoaded(false) and loads nothing.
            val listLoaded = adsList.filter {
                it.isLoaded && it.loadedAd != null && it.priority == 0
            }
            if (listLoaded.size > 2) {
                mAdsListener?.onAdLoaded(false)
                return
            }
            val startLoad = System.currentTimeMillis()
            val adView = AdView(activity)
            adView.setAdSize(BaseBannerAds.getAdSize(activity))
            adView.adUnitId = adsDetail.adUnitId(AdsName.AD_MOB.value)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.trackingAdRev(adsDetail.adUnitId(AdsName.AD_MOB.value))
            val loadedDto = Ref.ObjectRef<Any?>()
            // BannerLoadedTracker2 takes the same arguments as BannerAdLoadedAction in
            // loadBannerAd, including the shared loadedDto reference.
            val onAdLoaded = BannerLoadedTracker2(this, adsDetail, adView, mAdsListener, startLoad, loadedDto)
            // Unlike loadBannerAd, this branch never calls setLoadingParallel, so the flag stays
            // as whichever running load left it.
            val onAdLoadedCallback = {
                if (loadedDto.element == null) onAdLoaded() else mAdsListener?.onAdLoaded(false)
            }
            val onAdFailedCallback = {
                mAdsListener?.onAdFailedToLoad(false)
            }
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onAdLoadedCallback()
                }

                // This failure path only notifies mAdsListener; no loading flag is changed here.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    onAdFailedCallback()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    adsListener.onAdClicked()
                }
            }
            // This return keeps the busy case from also fetching the bid floors below.
            return
        }
        // The floor config's load mode picks the load (BannerLoadCallback3): the AdMob floors not
        // loaded yet in parallel or one by one, else one plain load of adsDetail.
        CoreController.getInstance().getBannerBidAds(
            BannerLoadCallback3(this, activity, screen, adsListener, trackingScreen, adsDetail, mAdsListener ?: NoOpAdListener())
        )
    }

    /**
     * Requests the collapse floors through CoreController. A call that arrives while
     * isCollapseAdsLoading is set is dropped, not queued. A null bidListener is replaced with
     * NoOpAdListener, so the loader always has a listener to call.
     */
    fun loadBidAds(activity: Context, adsDetail: AdsDetail, adsListener: AdsListener, bidListener: AdLoadListener?) {
        if (isCollapseAdsLoading) {
            return
        }
        // The collapse floors as Remote Config orders them (their load mode, the collapse size).
        CoreController.getInstance().getBannerBidAds(
            CollapseBannerLoader(adsDetail, this, activity, adsListener, bidListener ?: NoOpAdListener())
        )
    }

    // The names CollapseBannerLoader calls the collapse loads by; its PARALLEL branch calls the
    // parallel one as loadCollapseSequentStatic.
    internal fun loadSingleAdStatic(
        context: Context, listener: AdsListener?, adsDetail: AdsDetail, callback: AdLoadListener?, adSize: AdSize
    ) = loadCollapseAd(context, listener, adsDetail, callback, adSize)

    /**
     * The floors are copied into a new ArrayList before they reach loadCollapseParallel, so later
     * changes to the caller's list do not affect the loop.
     */
    internal fun loadCollapseSequentStatic(
        context: Context, listener: AdsListener?, floors: List<AdsFloorDetail>, callback: AdLoadListener?, adSize: AdSize
    ) = loadCollapseParallel(context, listener, ArrayList(floors), callback, adSize)

    /**
     * The ArrayList overload is more specific than this List overload, so the call resolves to the
     * private loadCollapseSequent and not back to this method.
     */
    internal fun loadCollapseSequent(
        context: Context, listener: AdsListener?, floors: List<AdsFloorDetail>, callback: AdLoadListener?, adSize: AdSize
    ) = loadCollapseSequent(context, listener, ArrayList(floors), callback, adSize)

    // The names the floor lambdas and listeners (BannerLoadCallback3, BannerFloorLoader,
    // RetryLoadAction, RetryAdListener, AdMobBannerLoadedAction, BannerFloorLoadedLambda,
    // BannerMediationLoader/Listener) call the loads and lists by.
    internal fun loadBannerAd(
        context: Context, listener: AdsListener, adsDetail: AdsDetail, adUnitId: String, placementId: String,
        loadAdsListener: AdLoadListener?
    ) = loadBannerAd(context, listener, loadAdsListener, adsDetail, adUnitId, placementId)

    /**
     * The adUnitId argument fills the screen parameter of loadParallelAds, which that method only
     * writes to the debug log.
     */
    internal fun loadParallelStatic(
        context: Context, adUnitId: String, listener: AdsListener?, currentList: List<AdsFloorDetail>,
        loadAdsListener: AdLoadListener?
    ) = loadParallelAds(context, adUnitId, listener, ArrayList(currentList), loadAdsListener)

    /**
     * Here adUnitId becomes the screen parameter and placementId becomes the trackingScreen
     * parameter of loadSequentAdsWithScreen.
     */
    internal fun loadSequentStatic(
        context: Context, adUnitId: String, listener: AdsListener?, currentList: List<AdsFloorDetail>,
        loadAdsListener: AdLoadListener?, placementId: String
    ) = loadSequentAdsWithScreen(context, adUnitId, listener, ArrayList(currentList), placementId, loadAdsListener)

    /**
     * Each call takes at most one floor from the same iterator, so repeated calls walk the floors
     * in the order the iterator was built.
     */
    fun loadNext(
        iterator: Iterator<AdsFloorDetail>, context: Context, screen: String, trackingScreen: String,
        mAdsListener: AdLoadListener?, adsListener: AdsListener?
    ) = loadSequentAds(iterator, context, screen, trackingScreen, mAdsListener, adsListener)

    fun getAds(): List<BaseLoadedAdsDto<*>> = adsList

    /**
     * Appends with no duplicate check; callers decide whether an entry is already present.
     */
    fun addAd(dto: BaseLoadedAdsDto<*>) = adsList.add(dto)

    /**
     * Like addLoaded, this appends to collapseList, not adsList, so entries added here are
     * candidates for the collapse popup.
     */
    fun notifyLoaded(dto: BaseLoadedAdsDto<*>) = collapseList.add(dto)

    fun addLoaded(dto: BaseLoadedAdsDto<*>) = collapseList.add(dto)

    /**
     * Clears only the flag behind setLoading; the parallel and collapse flags are left as they
     * are.
     */
    fun handleLoadFailed() = setLoading(false)

    /**
     * Exposes the private trackingAdRev to code that holds this instance, such as the loaded-ad
     * actions.
     */
    fun AdView.setRevenueTracking(adsId: String) = trackingAdRev(adsId)

    /**
     * Loads a single collapse AdView at the caller's size and adds it to collapseList with the
     * default priority. It leaves the collapse-loading flag alone and reports onAdLoaded(false) on
     * every load, including refreshes.
     */
    private fun loadCollapseAd(
        context: Context,
        adsListener: AdsListener?,
        adsDetail: AdsDetail,
        mAdsListener: AdLoadListener?,
        adSize: AdSize,
    ) {
        val startLoad = System.currentTimeMillis()
        val adView = AdView(context)
        adView.setAdSize(adSize)
        adView.adUnitId = adsDetail.adUnitId(AdsName.AD_MOB.value)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.trackingAdRev(adsDetail.adUnitId(AdsName.AD_MOB.value))
        // A captured local variable acts as the once-only guard: only the first onAdLoaded creates
        // an entry, and later refreshes only notify.
        var loadedDto: BaseLoadedAdsDto<AdView>? = null
        val onAdLoadedCallback = {
            if (loadedDto == null) {
                val dto = BaseLoadedAdsDto<AdView>().apply {
                    isLoaded = true
                    loadedAd = adView
                    adsName = AdsName.AD_MOB.value
                }
                loadedDto = dto
                // The entry is added as soon as the view loads, so showCustomCollapseAd can pick
                // it even while other loads are still pending.
                collapseList.add(dto)
            }
            mAdsListener?.onAdLoaded(false)
        }
        val onAdFailedCallback = {
            mAdsListener?.onAdFailedToLoad(false)
        }
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoadedCallback()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                onAdFailedCallback()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                adsListener?.onAdClicked()
            }
        }
    }

    /**
     * Shows a banner through showAdsWithReload and wraps mAdsListener in ReloadingBannerListener,
     * which receives the container, screen and adsDetail it needs to show the next banner.
     */
    fun showBannerWithListener(
        activity: Context,
        adContainer: ViewGroup?,
        screen: String,
        trackingScreen: String,
        startLoad: Long,
        adsDetail: AdsDetail,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener,
    ) {
        // startLoad is the banner's reload time: ReloadingBannerListener shows the next banner every
        // that many ms (from 9.5 s) while the container is shown.
        showAdsWithReload(activity, adContainer, screen, adsDetail, adsListener,
            ReloadingBannerListener(mAdsListener, startLoad, adContainer, activity, screen, this, adsDetail, adsListener))
    }

    /**
     * Puts the best ready banner from bannerList into adContainer. Every outcome except a null
     * container ends with loadBannerAds, so the list is refilled after each show or miss. Results
     * reach loadAdsListener with the argument true.
     */
    fun showAdsWithReload(
        activity: Context,
        adContainer: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        adsListener: AdsListener,
        loadAdsListener: AdLoadListener,
    ) {
        val onAdsFailedToLoadCallback = {
            loadAdsListener.onAdFailedToLoad(true)
        }
        val onAdsLoadedCallback = {
            loadAdsListener.onAdLoaded(true)
        }
        // A null container reports failure and returns without starting a refill load.
        if (adContainer == null) {
            onAdsFailedToLoadCallback.invoke()
            return
        }
        // An empty list reports failure at once and still starts a load, so a later call may find
        // a banner.
        if (bannerList.isEmpty()) {
            onAdsFailedToLoadCallback.invoke()
            loadBannerAds(activity, adsListener, null, adsDetail, screen, "custom_banner_screen")
            return
        }
        DebugLog.d("BaseBannerAds BannerAdsMob getAdSize :${bannerList.size}")
        val listNotLoadedAd = bannerList.filter {
            !it.isLoaded
        }
        // Entries that never finished loading are dropped before the pick, so the list holds only
        // loaded entries afterwards.
        bannerList.removeAll(listNotLoadedAd.toSet())
        // If sorting throws, the error is swallowed and the pick runs on the list in its current
        // order.
        runCatching {
            bannerList.sortBy { it.priority }
        }
        // The first pass takes the lowest-priority-number free entry whose adsTarget is "high",
        // and the second pass takes any free entry. For example, with [p0 "low", p2 "high"], p2 is
        // chosen. A view that already has a parent is skipped, because an Android view can have
        // only one parent.
        val item = bannerList.firstOrNull {
            it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView?)?.parent == null && it.adsTarget == "high"
        } ?: bannerList.firstOrNull {
            it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView?)?.parent == null
        }
        if (item == null) {
            onAdsFailedToLoadCallback.invoke()
            loadBannerAds(activity, adsListener, null, adsDetail, screen, "custom_banner_screen")
            return
        }
        DebugLog.d("BaseBannerAds BannerAdsMob showAdsWithReload,p=${item.priority}")
        // Clearing the container first means it holds only the new banner, and the previous one is
        // detached.
        adContainer.removeAllViews()
        // The banner is added to the container and its entry leaves bannerList, so it is not
        // counted as a ready banner any more.
        adContainer.addView(item.loadedAd as View?)
        removeLoadedAd(item)
        onAdsLoadedCallback.invoke()
        // The refill passes "custom_banner_screen" as trackingScreen and a null load listener, so
        // its outcome is not reported to anyone.
        loadBannerAds(activity, adsListener, null, adsDetail, screen, "custom_banner_screen")
    }

    /**
     * Requests every unblocked floor at the same time. The batch reports once: when a floor finds
     * a higher floor loaded, or when the last floor answers.
     */
    private fun loadParallelAds(
        context: Context,
        screen: String,
        adsListener: AdsListener?,
        adsFloors: ArrayList<AdsFloorDetail>,
        mAdsListener: AdLoadListener?,
    ) {
        try {
            // Every floor's load or failure counts once (BannerFloorLoader, RetryLoadAction).
            val adsLoaded = Ref.IntRef()
            // The flag is raised once for the whole batch and is cleared only when adsLoaded
            // reaches itemAdSize, or in the catch block.
            setLoadingParallel(true)
            // itemAdSize counts every floor, including blocked ones, which is why blocked floors
            // also add to adsLoaded.
            val itemAdSize = adsFloors.size
            DebugLog.d("BaseBannerAds BannerAdsMob fetAdsParallel: start load ads $screen, itemAdSize=$itemAdSize")
            // The loop runs over a sorted copy, so lower priority numbers are requested first and
            // the caller's list order is left unchanged.
            for (itemAds in adsFloors.sortedBy { it.priority }) {
                // A blocked priority reports a failure for that floor and counts it in adsLoaded,
                // so the other floors' callbacks can still reach itemAdSize.
                if (hasMultipleAdsWithPriority(itemAds.priority)) {
                    adsLoaded.element++
                    if (adsLoaded.element == itemAdSize) {
                        // If every floor is blocked, the last skip clears the flag. For example,
                        // with three blocked floors, the third skip brings adsLoaded to 3, which
                        // equals itemAdSize.
                        setLoadingParallel(false)
                    }
                    mAdsListener?.let {
                        // Each blocked floor sends its own failure notice, so one batch can notify
                        // mAdsListener several times.
                        AdLoadCallbacks.notifyAdFailed(it)
                    }
                    continue
                }
                val startLoad = System.currentTimeMillis()
                val adView = AdView(context)
                adView.setAdSize(BaseBannerAds.getAdSize(context))
                adView.adUnitId = itemAds.adUnitId(AdsName.AD_MOB.value)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                // Revenue is reported with the floor's own unit id through the companion's
                // trackAdRevenue, not through trackingAdRev.
                adView.setOnPaidEventListener { adValue -> trackAdRevenue(itemAds, adView, adValue) }
                // The listener runs each callback once (a refresh adds no second entry).
                val loadedDto = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
                // Both callbacks are wrapped in Ref holders and passed with loadedDto to
                // BannerAdmobFloorListener, which decides when each one runs.
                val onAdLoadedCallback = Ref.ObjectRef<(() -> Unit)?>().apply {
                    element = BannerFloorLoader(this@AdmobBannerAds, itemAds, adView, adsLoaded, itemAdSize, mAdsListener, startLoad, loadedDto)
                }
                val onAdFailedCallback = Ref.ObjectRef<(() -> Unit)?>().apply {
                    element = RetryLoadAction(adsLoaded, itemAdSize, this@AdmobBannerAds, mAdsListener, itemAds)
                }
                adView.adListener =
                    BannerAdmobFloorListener(onAdLoadedCallback, loadedDto, itemAds, onAdFailedCallback, startLoad, adsListener)
            }
        } catch (ok: Exception) {
            // Any exception while building the batch clears the flag and sends one failure notice.
            // Floors requested before the exception keep their listeners.
            DebugLog.d("BaseBannerAds BannerAdsMob fetAdsParallel: Exception")
            setLoadingParallel(false)
            mAdsListener?.let {
                AdLoadCallbacks.notifyAdFailed(it)
            }
        }
    }

    /**
     * Takes the next floor from the iterator and loads it. A blocked priority skips the request
     * and reports onAdLoaded(false) to RetryAdListener. When the iterator is empty, mAdsListener
     * receives onAdFailedToLoad(false).
     */
    private fun loadSequentAds(
        iterator: Iterator<AdsFloorDetail>,
        context: Context,
        screen: String,
        trackingScreen: String,
        mAdsListener: AdLoadListener?,
        adsListener: AdsListener?,
    ) {
        if (iterator.hasNext()) {
            val itemAds = iterator.next()
            // A failure goes on to the next floor of the same iterator (loadNext).
            val callback = RetryAdListener(this, iterator, context, screen, trackingScreen, mAdsListener, adsListener)
            if (hasMultipleAdsWithPriority(itemAds.priority)) {
                callback.onAdLoaded(false)
            } else {
                val startLoad = System.currentTimeMillis()
                val adView = AdView(context)
                adView.setAdSize(BaseBannerAds.getAdSize(context))
                adView.adUnitId = itemAds.adUnitId(AdsName.AD_MOB.value)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.trackingAdRev(itemAds.adUnitId(AdsName.AD_MOB.value))
                // This guard makes sure only the first onAdLoaded of this view adds an entry. The
                // entry keeps the floor's priority, so later sorts place it correctly.
                var loadedDto: BaseLoadedAdsDto<AdView>? = null
                val onAdLoadedCallback = {
                    if (loadedDto == null) {
                        val dto = BaseLoadedAdsDto<AdView>().apply {
                            isLoaded = true
                            loadedAd = adView
                            priority = itemAds.priority
                            adsName = AdsName.AD_MOB.value
                        }
                        loadedDto = dto
                        adsList.add(dto)
                    }
                    callback.onAdLoaded(false)
                }
                val onAdFailedCallback = {
                    callback.onAdFailedToLoad(false)
                }
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        onAdLoadedCallback()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        onAdFailedCallback()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        adsListener?.onAdClicked()
                    }
                }
            }
        } else {
            // This is reached when the floors run out, either on the first call with no floors or
            // after every floor has been used.
            mAdsListener?.onAdFailedToLoad(false)
        }
    }

    /**
     * Starts a one-by-one load over the floors sorted by priority, with the parallel flag raised.
     * The wrapping listener clears that flag on either outcome before passing the result on.
     * Failures reach the caller through AdLoadCallbacks.notifyAdFailed.
     */
    private fun loadSequentAdsWithScreen(
        context: Context,
        screen: String,
        adsListener: AdsListener?,
        adsFloors: ArrayList<AdsFloorDetail>,
        trackingScreen: String,
        mAdsListener: AdLoadListener?,
    ) {
        try {
            setLoadingParallel(true)
            DebugLog.d("BaseBannerAds BannerAdsMob fetAdsSequent: start load ads $screen")
            // The sorted iterator is built once here and then shared by every loadNext step of
            // this run.
            loadSequentAds(
                iterator = adsFloors.sortedBy { it.priority }.iterator(),
                context = context,
                screen = screen,
                trackingScreen = trackingScreen,
                mAdsListener = object : AdLoadListener {
                    override fun onAdLoaded(isReload: Boolean) {
                        setLoadingParallel(false)
                        mAdsListener?.onAdLoaded(isReload)
                    }

                    override fun onAdFailedToLoad(isError: Boolean) {
                        setLoadingParallel(false)
                        mAdsListener?.let {
                            AdLoadCallbacks.notifyAdFailed(it)
                        }
                    }
                },
                adsListener = adsListener
            )
        } catch (ok: Exception) {
            setLoadingParallel(false)
            mAdsListener?.let {
                AdLoadCallbacks.notifyAdFailed(it)
            }
            ok.printStackTrace()
        }
    }

    /**
     * Picks and attaches a banner exactly as showAdsWithReload does. It then opens the collapse
     * popup once after posting, and again on each reload of that banner, within the limit set by
     * collapseCount. Like showAdsWithReload, it ends with a refill load.
     */
    fun showCollapseAds(
        activity: Context,
        adContainer: ViewGroup?,
        adsListener: AdsListener,
        adsLoadEventListener: AdLoadListener,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) {
        val onAdsFailedToLoadCallback = {
            adsLoadEventListener.onAdFailedToLoad(true)
        }
        val onAdsLoadedCallback = {
            adsLoadEventListener.onAdLoaded(true)
        }
        if (adContainer == null) {
            onAdsFailedToLoadCallback.invoke()
            return
        }
        if (bannerList.isEmpty()) {
            onAdsFailedToLoadCallback.invoke()
            loadBannerAds(activity, adsListener, null, adsDetail, screen, "custom_banner_screen")
            return
        }
        DebugLog.d("BaseBannerAds BannerAdsMob showCollapseAds getAdSize :${bannerList.size}")
        val listNotLoadedAd = bannerList.filter {
            !it.isLoaded
        }
        bannerList.removeAll(listNotLoadedAd.toSet())
        runCatching {
            bannerList.sortBy { it.priority }
        }
        val item = bannerList.firstOrNull {
            it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView?)?.parent == null && it.adsTarget == "high"
        } ?: bannerList.firstOrNull {
            it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView?)?.parent == null
        }
        if (item == null) {
            onAdsFailedToLoadCallback.invoke()
            loadBannerAds(activity, adsListener, null, adsDetail, screen, "custom_banner_screen")
            return
        }
        DebugLog.d("BaseBannerAds BannerAdsMob showCollapseAds,p=${item.priority}")
        adContainer.removeAllViews()
        adContainer.addView(item.loadedAd as View?)
        // A null collapseCount becomes 0. If collapseCount is 2, the posted show uses one and the
        // first reload uses the other, and later reloads show nothing. If it is 0 or null, isFirst
        // is false and every trigger tries to show.
        var collapseCount = adsDetail.collapseCount ?: 0
        val isFirst = collapseCount > 0

        // Posting defers the first popup until after the current UI-thread work, which includes
        // the addView above.
        adContainer.post {
            // Errors raised while opening the popup are swallowed, so the banner stays attached
            // even when the popup cannot be shown.
            runCatching {
                if (isFirst) {
                    if (collapseCount > 0) {
                        collapseCount--
                        showCustomCollapseAd(activity, adsDetail, adsListener, adContainer)
                    }
                } else {
                    showCustomCollapseAd(activity, adsDetail, adsListener, adContainer)
                }
            }
        }

        (item.loadedAd as AdView?)?.adListener = object : AdListener() {
            // The AdView calls onAdLoaded on each reload, which makes this the trigger for
            // repeated collapse shows. showCustomCollapseAd still returns at once while a popup is
            // flagged as showing.
            override fun onAdLoaded() {
                runCatching {
                    if (isFirst) {
                        if (collapseCount > 0) {
                            collapseCount--
                            showCustomCollapseAd(activity, adsDetail, adsListener, adContainer)
                        }
                    } else {
                        showCustomCollapseAd(activity, adsDetail, adsListener, adContainer)
                    }
                }
            }
        }
        removeLoadedAd(item)
        onAdsLoadedCallback.invoke()
        // The refill uses the regular banner path, not loadBidAds; collapse ads are requested
        // separately inside showCustomCollapseAd.
        loadBannerAds(activity, adsListener, null, adsDetail, screen, "custom_banner_screen")
    }

    /**
     * Loads every unblocked collapse floor at the caller's size, all at the same time, into
     * collapseList. The first success clears the collapse flag and reports onAdLoaded(false). A
     * single failure notice is sent only when every floor has been counted as blocked or failed.
     */
    private fun loadCollapseParallel(
        context: Context,
        adsListener: AdsListener?,
        adsFloors: ArrayList<AdsFloorDetail>,
        mAdsListener: AdLoadListener?,
        adSize: AdSize
    ) {
        try {
            // A plain local counter is captured by every floor's failure lambda, so all floors of
            // this call share one count.
            var adsLoaded = 0
            setLoadingCollapse(true)
            val itemAdSize = adsFloors.size
            DebugLog.d("BaseBannerAds BannerAdsMob fetAdsCollapseParallel: start load ads, itemAdSize=$itemAdSize")
            for (itemAds in adsFloors.sortedBy { it.priority }) {
                if (hasMultipleAdsWithPriority(itemAds.priority)) {
                    adsLoaded++
                    if (adsLoaded == itemAdSize) {
                        setLoadingCollapse(false)
                    }
                    mAdsListener?.let {
                        AdLoadCallbacks.notifyAdFailed(it)
                    }
                    continue
                }
                val startLoad = System.currentTimeMillis()
                val adView = AdView(context)
                adView.setAdSize(adSize)
                adView.adUnitId = itemAds.adUnitId(AdsName.AD_MOB.value)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.setOnPaidEventListener { adValue -> trackCollapseAdRevenue(itemAds, adView, adValue) }
                var loadedDto: BaseLoadedAdsDto<AdView>? = null
                val onAdLoadedCallback = {
                    if (loadedDto == null) {
                        val dto = BaseLoadedAdsDto<AdView>().apply {
                            isLoaded = true
                            loadedAd = adView
                            priority = itemAds.priority
                            adsName = AdsName.AD_MOB.value
                        }
                        loadedDto = dto
                        collapseList.add(dto)
                    }
                    setLoadingCollapse(false)
                    mAdsListener?.onAdLoaded(false)
                }
                // For example, with 3 floors where 1 is blocked, that floor counts as 1 and sends
                // its own notice. When the other two fail, the count reaches 3, so the flag is
                // cleared and one more failure notice is sent.
                val onAdFailedCallback = {
                    adsLoaded++
                    if (adsLoaded == itemAdSize) {
                        setLoadingCollapse(false)
                        mAdsListener?.let {
                            AdLoadCallbacks.notifyAdFailed(it)
                        }
                    }
                }
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        onAdLoadedCallback()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        onAdFailedCallback()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        adsListener?.onAdClicked()
                    }
                }
            }
        } catch (ok: Exception) {
            // Clears the collapse flag and sends one failure notice, so a batch that throws does
            // not block future loadBidAds calls.
            DebugLog.d("BaseBannerAds BannerAdsMob fetAdsCollapseParallel: Exception")
            setLoadingCollapse(false)
            mAdsListener?.let {
                AdLoadCallbacks.notifyAdFailed(it)
            }
        }
    }

    /**
     * Takes one collapse floor from the iterator and loads it at adSize. BannerFloorLoadCallback
     * receives the result and continues with the same iterator. A blocked priority is reported to
     * that callback as loaded without any request, and an empty iterator reports failure to
     * mAdsListener.
     */
    fun loadCollapseSequentAds(
        iterator: Iterator<AdsFloorDetail>,
        context: Context,
        mAdsListener: AdLoadListener?,
        adsListener: AdsListener?,
        adSize: AdSize,
    ) {
        if (iterator.hasNext()) {
            val itemAds = iterator.next()
            val callback = BannerFloorLoadCallback(this, iterator, context, mAdsListener, adsListener, adSize)
            if (hasMultipleAdsWithPriority(itemAds.priority)) {
                callback.onAdLoaded(false)
            } else {
                val startLoad = System.currentTimeMillis()
                val adView = AdView(context)
                adView.setAdSize(adSize)
                adView.adUnitId = itemAds.adUnitId(AdsName.AD_MOB.value)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.trackingAdRev(itemAds.adUnitId(AdsName.AD_MOB.value))
                val loadedDto = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
                // AdMobBannerLoadedAction receives the BannerFloorLoadCallback so it can move the
                // chain on after the first load. Later reloads, seen through loadedDto, only
                // notify that callback.
                val onAdLoaded = AdMobBannerLoadedAction(this, itemAds, adView, callback, startLoad, loadedDto)
                val onAdLoadedCallback = {
                    if (loadedDto.element == null) onAdLoaded() else callback.onAdLoaded(false)
                }
                val onAdFailedCallback = {
                    callback.onAdFailedToLoad(false)
                }
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        onAdLoadedCallback()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        onAdFailedCallback()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        adsListener?.onAdClicked()
                    }
                }
            }
        } else {
            // Reached when the collapse floors run out.
            mAdsListener?.onAdFailedToLoad(false)
        }
    }

    /**
     * Starts the one-by-one collapse load over the floors sorted by priority, with the collapse
     * flag raised. The wrapping listener clears the flag on both success and failure before
     * passing the result on.
     */
    private fun loadCollapseSequent(
        context: Context,
        adsListener: AdsListener?,
        adsFloors: ArrayList<AdsFloorDetail>,
        mAdsListener: AdLoadListener?,
        adSize: AdSize
    ) {
        try {
            setLoadingCollapse(true)
            DebugLog.d("BaseBannerAds BannerAdsMob fetAdsCollapseSequent: start load ads")
            loadCollapseSequentAds(
                iterator = adsFloors.sortedBy { it.priority }.iterator(),
                context = context,
                mAdsListener = object : AdLoadListener {
                    override fun onAdLoaded(isReload: Boolean) {
                        setLoadingCollapse(false)
                        mAdsListener?.onAdLoaded(isReload)
                    }

                    override fun onAdFailedToLoad(isError: Boolean) {
                        setLoadingCollapse(false)
                        mAdsListener?.let {
                            AdLoadCallbacks.notifyAdFailed(it)
                        }
                    }
                },
                adsListener = adsListener,
                adSize = adSize
            )
        } catch (ok: Exception) {
            setLoadingCollapse(false)
            // This catch path calls onAdFailedToLoad directly, while the normal failure path goes
            // through AdLoadCallbacks.notifyAdFailed.
            mAdsListener?.onAdFailedToLoad(false)
            ok.printStackTrace()
        }
    }

    /**
     * Opens the collapse ad in a PopupWindow above or below the container. It does nothing while
     * isCollapseAdsShowing() is true, and triggers loadBidAds when no usable collapse ad is left.
     */
    private fun showCustomCollapseAd(
        activity: Context, adsDetail: AdsDetail, adsListener: AdsListener, adContainer: ViewGroup
    ) {
        DebugLog.d("BaseBannerAds BannerAdsMob showCustomCollapseAd start")
        if (isCollapseAdsShowing()) {
            DebugLog.d("BaseBannerAds BannerAdsMob showCustomCollapseAd fast")
            return
        }
        // The flag is raised before any checks, so a nested call returns at once. Each early
        // return below lowers it, but a successful show returns with it still raised.
        setCollapseAdsShowing(true)
        if (collapseList.isEmpty()) {
            DebugLog.d("BaseBannerAds BannerAdsMob showCustomCollapseAd no Ad")
            setCollapseAdsShowing(false)
            loadBidAds(activity, adsDetail, adsListener, null)
            return
        }
        // Entries that are not loaded, or whose view already has a parent, are removed for good,
        // not just skipped.
        val listInvalidAd = collapseList.filter { item ->
            !item.isLoaded || (item.loadedAd as AdView?)?.parent != null
        }
        collapseList.removeAll(listInvalidAd.toSet())
        runCatching {
            collapseList.sortBy { it.priority }
        }
        // After pruning and sorting, this takes the lowest priority number that still holds a
        // view.
        val item = collapseList.firstOrNull {
            it.isLoaded && it.loadedAd != null && (it.loadedAd as AdView?)?.parent == null
        }
        if (item == null) {
            DebugLog.d("BaseBannerAds BannerAdsMob showCustomCollapseAd no Ad 2")
            setCollapseAdsShowing(false)
            loadBidAds(activity, adsDetail, adsListener, null)
            return
        }
        DebugLog.d("BaseBannerAds BannerAdsMob showCustomCollapseAd,p=${item.priority}")
        // Any open popup is dismissed before it is reused, which also runs its dismiss listener.
        popupWindow?.dismiss()
        val currentPopup = popupWindow
        val popupView: View?
        if (currentPopup == null) {
            val layoutInflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            popupView = layoutInflater?.inflate(
                R.layout.custom_collapse_layout, null
            )
            popupWindow =
                PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            popupWindow?.setOnDismissListener {
                (item.loadedAd as AdView?)?.destroy()
            }
        } else {
            popupView = currentPopup.contentView
        }

        try {
            // After the call, array[0] holds the container's x position on screen and array[1] its
            // y position.
            val array = intArrayOf(0, 0)
            adContainer.getLocationOnScreen(array)
            // For "top", yPos is the container's top edge. Otherwise it is the distance from the
            // container's top edge to the screen bottom. For example, a 2400-pixel-tall display
            // with the container at y 2250 gives 150, measured from the bottom because the gravity
            // is BOTTOM.
            val yPos: Int = if (adsDetail.adsPosition == "top") {
                array[1]
            } else {
                val display = CoreController2.resolveDisplay(activity)
                var deviceMetrics = DisplayMetrics()
                // From Android R on, the system resource metrics are used, and the display is read
                // only if their density is 0. Before R, the metrics come from the display returned
                // by CoreController2.resolveDisplay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    deviceMetrics = Resources.getSystem().displayMetrics
                    if (deviceMetrics.density == 0f && display != null) {
                        display.getMetrics(deviceMetrics)
                    }
                } else if (display != null) {
                    display.getMetrics(deviceMetrics)
                }
                deviceMetrics.heightPixels - array[1]
            }
            val gravity = if (adsDetail.adsPosition == "top") {
                Gravity.TOP
            } else {
                Gravity.BOTTOM
            }
            // x is always 0; only the vertical offset depends on adsPosition.
            popupWindow?.showAtLocation(adContainer, gravity, 0, yPos)
            // If the container is no longer attached, the popup is dismissed at once, but the
            // chosen entry is still removed below.
            if (!ViewCompat.isAttachedToWindow(adContainer)) {
                runCatching {
                    popupWindow?.dismiss()
                }
            } else {
                // the popup would outlive the screen that hosts the container
                adContainer.addOnAttachStateChangeListener(PopupDismissOnDetachListener(this, adContainer))
            }
            // The ad view is put into the popup's ads_container after the popup is shown,
            // replacing any view left there from an earlier show.
            popupView?.findViewById<FrameLayout>(R.id.ads_container)?.let {
                it.removeAllViews()
                it.addView(item.loadedAd as View?)
            }
            // The close button matches the popup's side: btn_close_top for "top", btn_close_bottom
            // otherwise. Both handlers dismiss the shared popupWindow.
            if (adsDetail.adsPosition == "top") {
                popupView?.findViewById<ImageView>(R.id.btn_close_top)?.let {
                    it.setOnClickListener { view -> dismissPopupOnClick(this, view) }
                    it.visibility = View.VISIBLE
                }
            } else {
                popupView?.findViewById<ImageView>(R.id.btn_close_bottom)?.let {
                    it.setOnClickListener { view -> dismissPopup(this, view) }
                    it.visibility = View.VISIBLE
                }
            }
            // The shown entry is handed to removePendingAd. If collapseList is empty afterwards, a
            // new collapse load starts so an ad is ready for the next show.
            removePendingAd(item)
            if (collapseList.isEmpty()) {
                loadBidAds(activity, adsDetail, adsListener, null)
            }
            return
        } catch (ok: Exception) {
            // Lowering the flag lets the next trigger try again; the chosen entry stays in
            // collapseList.
            setCollapseAdsShowing(false)
            DebugLog.e("BaseBannerAds BannerAdsMob showCustomCollapseAd error:${ok.message}")
        }
    }

    companion object {
        /**
         * This is a lazy singleton. getInstance takes no lock and is meant to be used from one
         * thread; QAdsManagerProvider creates it under lock.
         */
        internal var instance: AdmobBannerAds? = null

        internal val lock = Any()

        /**
         * Creates the instance on the first call and returns that same instance every time after.
         */
        fun getInstance(): AdmobBannerAds {
            if (instance == null) {
                instance = AdmobBannerAds()
            }
            return instance!!
        }

        /**
         * A public wrapper that lets code outside this class attach the same paid-event reporting
         * to any AdView.
         */
        fun trackAdRevenue(adView: AdView, unitId: String) {
            adView.trackingAdRev(unitId)
        }

        /**
         * Each paid event is sent both to Adjust and to TrackingEventLogger. valueMicros is
         * divided by one million, so 1,500,000 micros are reported as 1.5 in the event's currency.
         * If no adapter class name is available, the string "unknown" is used.
         */
        private fun AdView.trackingAdRev(unitId: String) {
            setOnPaidEventListener {
                val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                adjustAdRevenue.setRevenue(it.valueMicros / 1E06, it.currencyCode)
                TrackingEventLogger.trackAdRevenue(
                    AdsPlatformName.AD_MOB,
                    "Admob",
                    it.valueMicros / 1E06,
                    it.currencyCode,
                    unitId,
                    responseInfo?.mediationAdapterClassName ?: "unknown",
                    AdsPlatformFormatName.BANNER,
                    "Banner"
                )
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
        }

        /** The paid-event report of a parallel-loaded banner (AdViewPaidListener kind 0). */
        @JvmStatic
        fun trackAdRevenue(itemAds: AdsFloorDetail, adView: AdView, adValue: AdValue) {
            // Revenue is tagged with the floor's AdMob unit id. The mediation adapter name is read
            // from the AdView's response info at the time of the event.
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1E06, adValue.currencyCode)
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros / 1E06,
                adValue.currencyCode,
                itemAds.adUnitId(AdsName.AD_MOB.value),
                adView.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.BANNER,
                "Banner"
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /** The paid-event report of a collapse banner (AdViewPaidListener's other kinds). */
        @JvmStatic
        fun trackCollapseAdRevenue(itemAds: AdsFloorDetail, adView: AdView, adValue: AdValue) {
            // Builds the same Adjust and TrackingEventLogger report as trackAdRevenue, with the
            // unit id taken from the collapse floor.
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1E06, adValue.currencyCode)
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros / 1E06,
                adValue.currencyCode,
                itemAds.adUnitId(AdsName.AD_MOB.value),
                adView.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.BANNER,
                "Banner"
            )
            Adjust.trackAdRevenue(adjustAdRevenue)
        }

        /** The collapse popup's top close button (FloorAdClickListener kind 0). */
        @JvmStatic
        fun dismissPopupOnClick(ads: AdmobBannerAds, view: View?) {
            // The view argument is ignored. Dismissing the popup runs the dismiss listener set
            // when it was created, which destroys that AdView.
            ads.popupWindow?.dismiss()
        }

        /** The collapse popup's bottom close button (FloorAdClickListener's other kinds). */
        @JvmStatic
        fun dismissPopup(ads: AdmobBannerAds, view: View?) {
            // Behaves the same as dismissPopupOnClick: the view is ignored and the shared popup of
            // the given instance is dismissed.
            ads.popupWindow?.dismiss()
        }
    }
}

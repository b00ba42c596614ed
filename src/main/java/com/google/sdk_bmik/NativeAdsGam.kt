/*
 * Loads Google Ad Manager native ads into the cached ad list that NativeAdsGam inherits from
 * BaseAds2, and later binds one of them into a view container. There are several load strategies:
 * a single request, parallel or sequential floor lists, a backup native from CoreController and an
 * exit ad. Each builds an AdLoader with video options and launches loadAd on the shared scope's IO
 * dispatcher, and listener and callback classes handle the results. Each show method picks an ad
 * with pickBestLoadedAd, fills a NativeAdView and inserts it into the container's R.id.myTemplate
 * frame or the container itself. It then calls markAdShown, notifies the caller and, on most
 * paths, starts a refill through loadAdsWithTracking. Paid events are reported through
 * NativeAdPaidListener, whose companion statics forward the revenue to TrackingEventLogger and
 * Adjust.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWALF
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import core.CoreController
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import imagine.ai.art.photo.image.generator.R
import com.google.sdk_bmik.AdLoadListener
import com.google.sdk_bmik.AdsListener
import com.google.android.gms.ads.AdValue
import app.ads2.NativeAdLoadedHandler as LoadedHandler
import app.ads2.NativeAdPaidListener

class NativeAdsGam : BaseAds2() {
    /**
     * Held exit ad: showNativeExitAd reads only the second element, casting it to NativeAd, and
     * uses it when pickBestLoadedAd finds nothing; the first element is not read in this class.
     */
    @JvmField
    var exitAdHolder: Pair<Any?, Any?>? = null

    /** The forNativeAd lambdas' body as R8's statics (app.ads2.NativeAdLoadedHandler): the held callback gets the first ad only. */
    companion object {
        /**
         * Delegates to NativeGamLoadCallback2.invokeCallbackOnce with the shared reference and the
         * loaded ad; the five functions below all forward here, so every entry point behaves the
         * same.
         */
        @JvmStatic fun a(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = com.google.sdk_bmik.NativeGamLoadCallback2.invokeCallbackOnce(ref, ad)
        @JvmStatic fun b(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = a(ref, ad)
        @JvmStatic fun c(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = a(ref, ad)
        @JvmStatic fun d(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = a(ref, ad)
        @JvmStatic fun e(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = a(ref, ad)
        @JvmStatic fun f(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = a(ref, ad)
        /** The paid-event lambdas as R8's statics (app.ads2.NativeAdPaidListener kinds 5-8, default). */
        @JvmStatic fun trackAdManagerRevenue(adUnitId: String, ad: NativeAd, adValue: AdValue) {
            // Revenue arrives in micros, so dividing by 1_000_000.0 gives currency units; for
            // example 2_350_000 micros in USD becomes 2.35 USD, and the same figure goes to both
            // the logger and Adjust.
            val revenue = AdjustAdRevenue("admob_sdk")
            revenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            // The mediation adapter class name comes from the ad's response info; when
            // responseInfo or the class name is null the string "unknown" is logged instead.
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1_000_000.0,
                adValue.currencyCode,
                adUnitId,
                ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            // Adjust is called only after the internal logger returns, so an exception thrown by
            // the logger means Adjust never receives this event.
            Adjust.trackAdRevenue(revenue)
        }
        /**
         * Same body as trackAdManagerRevenue line for line, reported under AD_MANAGER; a change to
         * the revenue format has to be made in every one of these copies.
         */
        @JvmStatic fun trackAdManagerRevenueOnPaid(adUnitId: String, ad: NativeAd, adValue: AdValue) {
            val revenue = AdjustAdRevenue("admob_sdk")
            revenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1_000_000.0,
                adValue.currencyCode,
                adUnitId,
                ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(revenue)
        }
        /**
         * Third Ad Manager copy of the same reporting; the micros-to-units conversion and the
         * "unknown" adapter fallback match the other four functions.
         */
        @JvmStatic fun trackAdManagerRevenueOnLoad(adUnitId: String, ad: NativeAd, adValue: AdValue) {
            val revenue = AdjustAdRevenue("admob_sdk")
            revenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                adValue.valueMicros / 1_000_000.0,
                adValue.currencyCode,
                adUnitId,
                ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(revenue)
        }
        /**
         * Same as the Ad Manager functions except that the platform is AD_MOB with the label
         * "Admob"; the Adjust source string stays "admob_sdk" in all five functions.
         */
        @JvmStatic fun trackAdMobRevenueOnPaid(adUnitId: String, ad: NativeAd, adValue: AdValue) {
            val revenue = AdjustAdRevenue("admob_sdk")
            revenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros / 1_000_000.0,
                adValue.currencyCode,
                adUnitId,
                ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(revenue)
        }
        /**
         * Second AdMob copy, identical to trackAdMobRevenueOnPaid.
         */
        @JvmStatic fun trackAdMobRevenue(adUnitId: String, ad: NativeAd, adValue: AdValue) {
            val revenue = AdjustAdRevenue("admob_sdk")
            revenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
            TrackingEventLogger.trackAdRevenue(
                AdsPlatformName.AD_MOB,
                "Admob",
                adValue.valueMicros / 1_000_000.0,
                adValue.currencyCode,
                adUnitId,
                ad.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
            Adjust.trackAdRevenue(revenue)
        }
    }

    /**
     * The Ad Manager leg of a native preload whose AdMob load failed (NativeAdFallbackListener):
     * loads the other-ads config's backup native when it is an Ad Manager one; otherwise the
     * listener hears the failure.
     */
    fun preloadAd(activity: Context, adsListener: AdsListener?, listener: AdLoadListener?) {
        // The backup config's network is compared as a string against AD_MANAGER.value, so a
        // backup configured for any other network never gets loaded here.
        if (CoreController.getInstance().backupNative.adsNetwork == AdsName.AD_MANAGER.value) {
            loadDefaultAd3(activity, adsListener, listener)
        } else {
            // Reports false to the listener without making a request; loadDefaultAd3 would also do
            // nothing for a non-Ad Manager backup, so this branch is the only place the failure is
            // reported.
            listener?.onAdFailedToLoad(false)
        }
    }

    /**
     * Makes one Ad Manager request for adsDetail unless the cache already holds enough ready
     * priority-0 ads. The loaded ad goes to NativeAdLoadHandler, and AdManagerNativeListener
     * receives the load lifecycle.
     */
    fun loadNativeAds3(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        a_: AdsListener?,
        d_: AdLoadListener?
    ) {
        // Counts only cached entries that are loaded, hold an ad object and have priority 0; ads
        // at other priorities do not block a new request.
        val currentLoadedAdsList = adsList.filter {
            it.isLoaded && it.loadedAd != null && it.priority == 0
        }

        // The guard triggers at two or more: with two ready priority-0 ads d_ hears
        // onAdLoaded(false) and no request is sent, while with exactly one ad a new request still
        // goes out.
        if (currentLoadedAdsList.size > 1) {
            d_?.onAdLoaded(false)
            return
        }
        // The handler gets its own empty ObjectRef alongside adsDetail, d_ and this instance, so
        // the ad it stores and the listener it reports to stay separate from other loads.
        var callbackLoaded: ((NativeAd) -> Unit)? = NativeAdLoadHandler(
            Ref.ObjectRef<Any?>(),
            adsDetail,
            d_,
            this
        )
        // The ad unit ID is resolved from adsDetail for the AD_MANAGER network, so the same detail
        // object can carry IDs for other networks.
        val adUnitId = AdUnitIdResolver.getAdUnitId(AdsName.AD_MANAGER, adsDetail)
        val builder = AdLoader.Builder(activity, adUnitId)
        // The callback is wrapped in an ObjectRef so that LoadedHandler reaches it through the
        // reference when the SDK delivers the ad.
        builder.forNativeAd(LoadedHandler(7, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))
        // Video creatives start muted; only loadExitNativeAds3 asks for sound.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)

        // Captured just before the loader is built, so the listener's start time matches the
        // moment the request is prepared.
        val startTime = System.currentTimeMillis()

        val adLoader = builder.withAdListener(
            AdManagerNativeListener(
                startTime,
                adsDetail,
                d_,
                this,
                a_
            )
        ).build()
        // The request runs on the scope's IO dispatcher, and this method returns before any
        // result, which later arrives only through the listener and the loaded-ad callback.
        scope.launch(Dispatchers.IO) {
            adLoader.loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    /**
     * True only when a cached entry is loaded, holds an ad object and is named exactly
     * "mediation"; loadAdsWithTracking uses the same test to decide whether to fetch mediation
     * settings.
     */
    fun hasLoadedMediationAd(): Boolean {
        val foundMediation = adsList.firstOrNull {
            it.isLoaded && it.loadedAd != null && it.adsName == "mediation"
        }
        return foundMediation != null
    }

    /**
     * Returns true when any cached entry is loaded with a non-null ad. Priority and target are not
     * checked, so an entry that pickBestLoadedAd would rank last still counts.
     */
    fun hasLoadedAd(): Boolean {
        if (adsList.isEmpty()) {
            return false
        } else {
            val firstLoadedAd = adsList.firstOrNull {
                it.isLoaded && it.loadedAd != null
            }
            return firstLoadedAd != null
        }
    }

    /**
     * Same request as loadNativeAds3 but without the priority-0 cache guard, so it always sends a
     * request. The loaded ad goes to NativeAdLoadedLambda, whose reference is typed for NativeAd.
     */
    fun loadCustomNativeAds2(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        a_: AdsListener?,
        d_: AdLoadListener?
    ) {
        val startTime = System.currentTimeMillis()

        var callbackLoaded: ((NativeAd) -> Unit)? = NativeAdLoadedLambda(
            Ref.ObjectRef<NativeAd?>(),
            adsDetail,
            d_,
            this
        )
        val adUnitId = AdUnitIdResolver.getAdUnitId(AdsName.AD_MANAGER, adsDetail)
        val builder = AdLoader.Builder(activity, adUnitId)
        // The callback is wrapped in a reference for LoadedHandler in the same way as in
        // loadNativeAds3.
        builder.forNativeAd(LoadedHandler(8, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(
            AdManagerNativeListener(
                startTime,
                adsDetail,
                d_,
                this,
                a_
            )
        ).build()
        // The request runs on the IO dispatcher, and the results come back through
        // AdManagerNativeListener and the loaded-ad lambda.
        scope.launch(Dispatchers.IO) {
            adLoader.loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    /**
     * Picks the next ad to show and, as a side effect, removes every entry that is not loaded from
     * the shared adsList. Callers that first check adsList.isEmpty can still get null here once
     * the unloaded entries are dropped.
     */
    fun pickBestLoadedAd(): BaseLoadedAdsDto<Any>? {
        DebugLog.log("BaseNativeAds NativeGam getAdSize :" + adsList.size)
        // Collects the entries that are not loaded before removing them, because removing from the
        // list while filtering it would change the list being iterated.
        val filterLoadedAds = adsList.filterNot {
            it.isLoaded
        }
        adsList.removeAll(filterLoadedAds.toSet())
        // A comparator exception is swallowed, leaving the list in its existing order; sorting is
        // skipped for zero or one entries because there is nothing to order.
        runCatching {
            if (adsList.size > 1) {
                adsList.sortWith(BaseLoadedAdsPriorityComparator())
            }
        }

        // Prefers the first ready ad whose adsTarget is "high" in the sorted order. For example,
        // with sorted entries [normal p0, high p1] the high p1 ad wins, and without any high entry
        // the first ready ad is returned.
        val filterAds = adsList.firstOrNull {
            it.isLoaded && it.loadedAd != null && it.adsTarget == "high"
        }
        return filterAds ?: adsList.firstOrNull {
            it.isLoaded && it.loadedAd != null
        }
    }

    /**
     * Fires one request per floor at once, in AdsFloorDetailComparator order. The shared loadedCount
     * lets the per-floor callbacks work out when all itemAdSize floors have finished.
     */
    fun fetchAdsParallel(
        context: Context,
        screen: String,
        a_: AdsListener?,
        adsList: ArrayList<AdsFloorDetail>,
        d_: AdLoadListener?
    ) {
        // Inside this method, adsList is the floor-list parameter and hides the inherited
        // cached-ad list of the same name, so any use of adsList here reads the floors.
        try {
            // One counter is shared by the callbacks of every floor in this call, so the floors'
            // finish notices add up against itemAdSize.
            val loadedCount = Ref.IntRef()
            // The loading flag is raised before any request, and this method lowers it only in the
            // exception branch below.
            setLoading(true)
            // The total includes floors that are later skipped as priority-blocked; those floors
            // must still report completion for the count to reach this size.
            val itemAdSize = adsList.size

            DebugLog.log("BaseNativeAds NativeGam fetAdsParallel: start load ads $screen, itemAdSize=$itemAdSize")

            val androidAdIds = adsList
            // sortedWith returns a new list, so the caller's floor list keeps its order; the sort
            // only sets the order in which the requests are launched.
            val androidAdIdSorted = androidAdIds.sortedWith(AdsFloorDetailComparator())
            for (itemAd in androidAdIdSorted) {
                // Each floor supplies its own Ad Manager unit ID.
                val adUnitId = itemAd.adUnitId(AdsName.AD_MANAGER.value)
                val builder = AdLoader.Builder(context, adUnitId)
                //callback when ad loaded
                var callbackLoaded: ((NativeAd) -> Unit)? = NativeGamLoadCallback3(
                    itemAdSize,
                    d_,
                    this,
                    itemAd,
                    loadedCount
                )
                // Each floor gets its own reference and callback, so an ad delivered by one floor
                // is never handed to another floor's handler.
                builder.forNativeAd(LoadedHandler(9, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))

                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                builder.withNativeAdOptions(adOptions)
                // The reference lets this method run the finish callback directly and then drop
                // it, as the blocked-floor branch below does.
                val callbackAdLoaded = Ref.ObjectRef<(() -> Unit)?>()
                callbackAdLoaded.element = FloorLoadChecker2(
                    itemAdSize,
                    d_,
                    this,
                    itemAd,
                    loadedCount
                )

                // A blocked priority sends no request: its finish callback runs right away so the
                // floor is still counted, and the loop moves on to the next floor.
                if (isPriorityBlocked(itemAd.priority)) {
                    callbackAdLoaded.element?.invoke()
                    // Dropping the callback ensures this reference cannot run it a second time for
                    // the skipped floor.
                    callbackAdLoaded.element = null
                    continue
                }
                val startTime = System.currentTimeMillis()
                // The listener gets the same reference as the loaded-ad callback's counter path,
                // so a failed request can run the floor's finish callback through it.
                val adListener = NativeGamAdListener2(
                    startTime,
                    itemAd,
                    callbackAdLoaded,
                    a_,
                    this
                )

                val adLoader = builder.withAdListener(adListener).build()
                // One coroutine is launched per floor, so all unblocked requests are in flight at
                // once and may finish in any order.
                scope.launch(Dispatchers.IO) {
                    adLoader.loadAd(AdManagerAdRequest.Builder().build())
                }
            }

        } catch (e: Exception) {
            // Any exception while building the requests lowers the loading flag and reports false.
            // Requests already launched for earlier floors keep running.
            DebugLog.log("BaseNativeAds NativeGam fetAdsParallel: Exception")
            setLoading(false)
            d_?.onAdFailedToLoad(false)
        }
    }

    /**
     * Loads floors one at a time in AdsFloorPriorityComparator order. NextFloorAdListener holds the
     * iterator and moves to the next floor. callbackAdLoaded receives the final outcome.
     */
    fun fetchAdsSequent(
        context: Context,
        screen: String,
        a_: AdsListener?,
        adsList: ArrayList<AdsFloorDetail>,
        listTagPos: String,
        d_: AdLoadListener?
    ) {

        // As in the parallel version, the adsList parameter here is the floor list and hides the
        // cached-ad field.
        try {
            setLoading(true)

            DebugLog.log("BaseNativeAds NativeGam fetAdsSequent: start load ads $screen")

            val androidAdIds = adsList
            // Floors are ordered by AdsFloorPriorityComparator, which differs from the comparator
            // used for parallel loading; the iterator then walks this sorted copy.
            val androidAdIdSorted = androidAdIds.sortedWith(AdsFloorPriorityComparator())
            val adItemSequentIterator = androidAdIdSorted.iterator()

            // All outcomes of the chain reach d_ through this forwarding listener, which also gets
            // this instance.
            val callbackAdLoaded = ForwardingAdListener3(
                d_,
                this
            )
            // Only the first floor is started here; the iterator with the remaining floors goes to
            // NextFloorAdListener.
            if (adItemSequentIterator.hasNext()) {

                val itemAd = adItemSequentIterator.next()

                val listener = NextFloorAdListener(
                    this,
                    adItemSequentIterator,
                    context,
                    screen,
                    listTagPos,
                    callbackAdLoaded,
                    a_
                )

                // The listener passed here is a NextFloorAdListener, which loadAdsNext3 requires
                // because it casts d_ to that type.
                loadAdsNext3(context, itemAd, listener, a_)
            } else {
                // An empty floor list fails at once through the forwarding listener without any
                // request, even though the loading flag was already set above.
                callbackAdLoaded.onAdFailedToLoad(false)
            }

        } catch (e: Exception) {
            // Lowers the loading flag and reports false straight to d_, bypassing the forwarding
            // listener, then prints the stack trace.
            setLoading(false)
            d_?.onAdFailedToLoad(false)
            e.printStackTrace()
        }
    }

    /**
     * Binds an ad into an inflated NativeAdView by looking up fixed view IDs inside it. Each view
     * ID that the layout lacks leaves its asset slot null, and the null-safe calls below then skip
     * it. Paid events report through NativeAdPaidListener with kind 9.
     */
    fun bindNativeAdView(ad: NativeAd, view: NativeAdView, adUnitId: String) {
        //bind event for track revenue
        ad.setOnPaidEventListener(NativeAdPaidListener(adUnitId, ad, 9))
        // Set the media view.
        view.setMediaView(view.findViewById<MediaView>(R.id.ad_media))

        // Set other ad assets.
        view.setHeadlineView(view.findViewById<View>(R.id.ad_headline))
        // The asset views must be registered before setNativeAd so the SDK can track impressions
        // and clicks on them.
        view.setBodyView(view.findViewById<View>(R.id.ad_body))
        view.setCallToActionView(view.findViewById<View>(R.id.ad_call_to_action))
        view.setIconView(view.findViewById<View>(R.id.ad_app_icon))

        // The headline is guaranteed to be in every NativeAd.
        (view.headlineView as? TextView)?.text = ad.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (ad.body == null) {
            // A missing body hides the view with GONE, so it takes no layout space; when a body
            // exists, the view is made visible again in case a previous ad hid it.
            view.bodyView?.visibility = View.GONE
        } else {
            view.bodyView?.visibility = View.VISIBLE
            (view.bodyView as? TextView)?.text = ad.body
        }

        // The call-to-action follows the same rule: hidden when absent, shown with its text when
        // present.
        if (ad.callToAction == null) {
            view.callToActionView?.visibility = View.GONE
        } else {
            view.callToActionView?.visibility = View.VISIBLE
            (view.callToActionView as? TextView)?.text = ad.callToAction
        }

        // The icon is hidden when missing; otherwise the drawable is set before the view is made
        // visible.
        if (ad.icon == null) {
            view.iconView?.visibility = View.GONE
        } else {
            (view.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
            view.iconView?.visibility = View.VISIBLE
        }

        // Must come after the asset views are assigned, because the SDK reads the registered views
        // when the ad is attached.
        view.setNativeAd(ad)

        // The call-to-action view doubles as the click-confirming view whenever it exists.
        if (view.callToActionView != null) {
            // Optionally set a click confirming view
            view.setClickConfirmingView(view.callToActionView)
        }
        val mediaContent = ad.mediaContent
        val videoController: VideoController? = mediaContent?.videoController
        videoController?.hasVideoContent()
    }

    /**
     * Loads a single floor for the sequential chain. d_ must be a NextFloorAdListener, or the
     * cast throws.
     */
    fun loadAdsNext3(
        context: Context,
        itemAd: AdsFloorDetail,
        d_: AdLoadListener?,
        a_: AdsListener?
    ) {
        // A blocked priority sends no request; the chain's listener receives onAdLoaded(false) in
        // place of a result.
        if (isPriorityBlocked(itemAd.priority)) {
            (d_ as NextFloorAdListener).onAdLoaded(false)
            return
        }
        // This floor's Ad Manager unit ID comes from the floor itself.
        val adUnitId = itemAd.adUnitId(AdsName.AD_MANAGER.value)
        val builder = AdLoader.Builder(context, adUnitId)

        //callback when ad loaded
        val baseListener = d_ as NextFloorAdListener
        // The loaded-ad handler gets the floor and the chain listener, so a successful load is
        // reported into the sequential chain.
        var callbackLoaded: ((NativeAd) -> Unit)? = NativeGamAdLoadedHandler(this, itemAd, baseListener)
        builder.forNativeAd(LoadedHandler(10, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)

        val callbackAdLoaded = Ref.ObjectRef<(() -> Unit)?>()
        // On failure the listener reaches the chain listener through this notifier, which has no
        // floor or counter state of its own.
        callbackAdLoaded.element = FailedLoadNotifier2(
            baseListener
        )

        val startTime = System.currentTimeMillis()
        // Start time, floor, notifier reference, a_ and this instance go to the listener, in the
        // same pattern as the parallel floors.
        val adLoader = builder.withAdListener(
            NativeGamAdListener3(
                startTime,
                itemAd,
                callbackAdLoaded,
                a_,
                this
            )
        ).build()

        // The request runs on the IO dispatcher; the chain moves on only when one of the callbacks
        // above fires.
        scope.launch(Dispatchers.IO) {
            adLoader.loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    /**
     * Builds a NativeAdView in code around an IkmWidgetAdLayout, taking each asset view from the
     * layout's own properties, then adds the layout inside the ad view. Paid events report through
     * NativeAdPaidListener with kind 5.
     */
    fun buildNativeAdView(
        context: Context,
        ad: NativeAd,
        adUnitId: String,
        layout: IkmWidgetAdLayout
    ): NativeAdView? {
        // The context is read back from a weak reference straight away, while the parameter itself
        // still holds it.
        val contextWeak = WeakReference(context).get()
        // Returns null only when no context comes back from the reference; callers treat null as a
        // show failure.
        val adView = contextWeak?.let { NativeAdView(it) } ?: return null

        //bind event for track revenue
        ad.setOnPaidEventListener(NativeAdPaidListener(adUnitId, ad, 5))
        // Set the media view.
        adView.setMediaView(layout.mediaView?.createMediaView(AdsName.AD_MANAGER) as? MediaView)

        // Set other ad assets.
        adView.headlineView = layout.titleView
        // Asset views come from the layout and may be null; every later use is null-safe, so a
        // layout without a given view simply skips that asset.
        adView.bodyView = layout.bodyView
        adView.callToActionView = layout.callToActionView
        adView.iconView = layout.iconView

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as? TextView)?.text = ad.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (ad.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = ad.body
        }

        if (ad.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? TextView)?.text = ad.callToAction
        }

        if (ad.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            // A positive roundIcon is the corner radius passed to Glide's RoundedCorners; 0 or
            // less sets the drawable directly with no rounding.
            if (layout.roundIcon > 0) {
                val result = runCatching {
                    (adView.iconView as? ImageView)?.let {
                        // Glide loads the ad's drawable into the same ImageView, and an exception
                        // thrown by this call sends control to the plain-drawable fallback below.
                        Glide.with(it)
                            .load(ad.icon?.drawable)
                            .transform(RoundedCorners(layout.roundIcon))
                            .into(it)
                    }
                }
                // Fall back to the plain drawable when the rounded load fails
                if (result.exceptionOrNull() != null) {
                    (adView.iconView as? ImageView)?.setImageDrawable(
                        ad.icon?.drawable
                    )
                }
            } else {
                (adView.iconView as? ImageView)?.setImageDrawable(
                    ad.icon?.drawable
                )
            }
            // The icon is made visible whichever branch set the image.
            adView.iconView?.visibility = View.VISIBLE
        }

        // These four views are registered here, after the icon, and they are all set before
        // setNativeAd, so the SDK tracks them too.
        adView.starRatingView = layout.starRatingView
        adView.priceView = layout.priceView
        adView.storeView = layout.storeView
        adView.advertiserView = layout.advertiserView

        // Price and store follow the same rule as the body: hidden with GONE when null, filled and
        // shown otherwise.
        if (ad.price == null) {
            adView.priceView?.visibility = View.GONE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as? TextView)?.text = ad.price
        }

        if (ad.store == null) {
            adView.storeView?.visibility = View.GONE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as? TextView)?.text = ad.store
        }

        // A missing rating hides the view, and a present rating is shown only when it is above
        // zero.
        if (ad.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            // The rating is shown as its float text; for example 4.5 becomes "4.5", while 0.0
            // hides the view the same way a missing rating does.
            val rating = ad.starRating?.toFloat() ?: 0f
            if (rating > 0) {
                (adView.starRatingView as? TextView)?.text = rating.toString()
                adView.starRatingView?.visibility = View.VISIBLE
            } else {
                adView.starRatingView?.visibility = View.GONE
            }
        }

        // The custom view replaces the call-to-action only after the text was written to the
        // original view. Because this happens before setNativeAd, the SDK registers the custom
        // view, and it also becomes the click-confirming view below.
        if (layout.customActionView != null) {
            adView.callToActionView = layout.customActionView
        }

        // All asset views, including a replaced call-to-action, are in place before the ad is
        // attached.
        adView.setNativeAd(ad)

        if (adView.callToActionView != null) {
            // Optionally set a click confirming view
            adView.setClickConfirmingView(adView.callToActionView)
        }
        val mediaContent = ad.mediaContent
        val videoController: VideoController? = mediaContent?.videoController

        // Muting is applied only to ads that report video content, and an exception from the
        // controller is swallowed so binding can continue.
        if (videoController != null && videoController.hasVideoContent()) {
            runCatching {
                videoController.mute(layout.isMute)
            }
        }
        // Runs after setNativeAd, so it sees the media view's children as they are at that point.
        applyMediaScaleType(adView, layout)

        // The layout becomes a child of the new ad view. It must not have a parent already, which
        // is why the show methods first detach it from a previous NativeAdView.
        adView.addView(layout)
        return adView
    }

    /**
     * Loads the backup native from CoreController when its network is Ad Manager. For any other
     * network it returns without a request and without telling d_ or a_.
     */
    fun loadDefaultAd3(
        activity: Context,
        a_: AdsListener?,
        d_: AdLoadListener?
    ) {

        val defaultAdsDetail = CoreController.getInstance().backupNative
        if (defaultAdsDetail.adsNetwork == AdsName.AD_MANAGER.value) {
            var callbackLoaded: ((NativeAd) -> Unit)? = BackupNativeAdLoadCallback(
                Ref.ObjectRef<Any?>(),
                defaultAdsDetail,
                d_,
                this
            )
            // The backup's unit ID is trimmed, so surrounding whitespace in the config does not
            // reach the SDK.
            val adUnitId = defaultAdsDetail.adUnitId(AdsName.AD_MANAGER.value).trim()
            val builder = AdLoader.Builder(activity, adUnitId)
            builder.forNativeAd(LoadedHandler(11, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))

            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
            builder.withNativeAdOptions(adOptions)

            DebugLog.log("BaseNativeAds loadDefaultAd start")

            val startTime = System.currentTimeMillis()
            // BaseNativeAdsListener gets the backup detail in place of a caller's adsDetail, so
            // its results are tied to the backup config.
            val adLoader = builder.withAdListener(
                BaseNativeAdsListener(
                    startTime,
                    defaultAdsDetail,
                    d_,
                    this@NativeAdsGam,
                    a_
                )
            ).build()

            // The request runs on the IO dispatcher, and the results arrive through
            // BaseNativeAdsListener and BackupNativeAdLoadCallback.
            scope.launch(Dispatchers.IO) {
                adLoader.loadAd(AdManagerAdRequest.Builder().build())
            }
        }
    }

    /**
     * Shows the best cached ad in an inflated template chosen by layoutType. A null group fails
     * without a refill; an empty cache or no ready ad fails and then starts a refill. On success
     * the ad is marked shown, the caller is notified, and a refill starts.
     */
    fun showNativeAds(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto<Any>? {
        // Both callback objects wrap mAdsListener; exactly one of them runs on each path through
        // this method.
        val failCallbackAction = NativeShowFail(mAdsListener)
        val loadedCallbackAction = NativeShowDone(mAdsListener)
        if (group == null) {
            failCallbackAction.invoke()
            return null
        }

        // The fail callback runs before the refill starts, so the listener hears the failure
        // before any new load begins.
        if (adsList.isEmpty()) {
            failCallbackAction.invoke()
            loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }
        // May return null even when adsList was non-empty, because pickBestLoadedAd first drops
        // entries that are not loaded.
        val baseLoadedAd = pickBestLoadedAd()
        if (baseLoadedAd == null) {
            failCallbackAction.invoke()
            loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }
        // Each named layout type has its own template; every other value, including types that
        // showCustomNativeAds handles, falls back to custom_native_ad_small.
        val mViewLayout = when (layoutType) {
            AdsLayoutType.NORMAL_LAYOUT -> {
                R.layout.custom_native_ad_view_01
            }
            AdsLayoutType.CUSTOM_BOTTOM -> {
                R.layout.custom_native_ad_view_02
            }
            AdsLayoutType.CUSTOM_MEDIUM -> {
                R.layout.ikm_nat_x_layout
            }
            AdsLayoutType.CUSTOM_MINI_LAYOUT -> {
                R.layout.custom_native_ad_mini
            }
            else -> R.layout.custom_native_ad_small
        }
        val inflater = LayoutInflater.from(activity)
        // A safe cast: if the inflated root is not a NativeAdView, nothing is bound or inserted,
        // but the steps after the let block still mark the ad shown and report success.
        val adView = inflater.inflate(mViewLayout, null, false) as? NativeAdView
        DebugLog.log("BaseNativeAds NativeGam showNativeAds,p=${baseLoadedAd.priority}")

        adView?.let {
            // A cached entry without an ad object leaves the inflated view empty, and it is still
            // inserted into the template frame.
            val bindAd = baseLoadedAd.loadedAd as NativeAd?
            bindAd?.let {
                // A missing adId becomes an empty unit ID for the paid-event listener.
                bindNativeAdView(it, adView, baseLoadedAd.adId ?: "")
            }
            // The frame is looked up inside group; if the group has no myTemplate frame, nothing
            // is inserted, and the let block continues without error.
            val templateFrame = group.findViewById<FrameLayout?>(R.id.myTemplate)
            templateFrame?.removeAllViews()
            templateFrame?.addView(adView)
        }
        // The order is markAdShown, then the success callback, then the refill; the refill starts
        // only after the shown ad has been recorded.
        markAdShown(baseLoadedAd)
        loadedCallbackAction.invoke()
        // screen is passed for both the screen and the tracking screen, so the trackingScreen
        // parameter is not used on this path.
        loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, screen)
        return baseLoadedAd
    }

    /**
     * Same flow as showNativeAds, but with the custom templates, bindCustomNativeAdView, and the
     * ad view replacing all of group's children instead of sitting in a myTemplate frame.
     */
    fun showCustomNativeAds(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto<Any>? {
        val failCallbackAction = OnLoadFail(mAdsListener)
        val loadedCallbackAction = OnLoadDone(mAdsListener)
        if (group == null) {
            failCallbackAction.invoke()
            return null
        }

        if (adsList.isEmpty()) {
            failCallbackAction.invoke()
            loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }

        val baseLoadedAd = pickBestLoadedAd()
        if (baseLoadedAd == null) {
            failCallbackAction.invoke()
            loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, screen)
            return null
        }

        // Only ROUND_ALL_LAYOUT and GRID_LAYOUT have their own templates; every other type uses
        // ikm_custom_native_ad.
        val mViewLayout = when (layoutType) {
            AdsLayoutType.ROUND_ALL_LAYOUT -> {
                R.layout.ikm_custom_native_ad_mini3
            }
            AdsLayoutType.GRID_LAYOUT -> {
                R.layout.ikm_custom_gridlayout
            }
            else -> R.layout.ikm_custom_native_ad
        }
        val inflater = LayoutInflater.from(activity)
        // A hard cast, so a template whose root is not a NativeAdView throws ClassCastException
        // out of this method, with no fail callback.
        val adView: NativeAdView = inflater.inflate(mViewLayout, null, false) as NativeAdView
        DebugLog.log("BaseNativeAds NativeGam showCustomNativeAds,p=${baseLoadedAd.priority}")

        val bindAd = baseLoadedAd.loadedAd as NativeAd?
        bindAd?.let {
            bindCustomNativeAdView(it, adView, baseLoadedAd.adId ?: "")
        }

        // Clears every existing child of group, not just a template frame, before adding the ad
        // view.
        group.removeAllViews()
        group.addView(adView)
        markAdShown(baseLoadedAd)
        loadedCallbackAction.invoke()

        loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, screen)
        return baseLoadedAd
    }

    /**
     * Like bindNativeAdView but with the custom_ad_* view IDs, no media view, and no
     * click-confirming view. Paid events use kind 6.
     */
    fun bindCustomNativeAdView(ad: NativeAd, view: NativeAdView, adUnitId: String) {
        //bind event for track revenue
        ad.setOnPaidEventListener(NativeAdPaidListener(adUnitId, ad, 6))
        // Set other ad assets.
        view.headlineView = view.findViewById(R.id.custom_ad_headline)
        view.bodyView = view.findViewById(R.id.custom_ad_body)
        view.callToActionView = view.findViewById(R.id.custom_ad_call_to_action)
        view.iconView = view.findViewById(R.id.custom_ad_app_icon)

        // The headline is guaranteed to be in every NativeAd.
        (view.headlineView as? TextView)?.text = ad.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (ad.body == null) {
            view.bodyView?.visibility = View.GONE
        } else {
            view.bodyView?.visibility = View.VISIBLE
            (view.bodyView as? TextView)?.text = ad.body
        }

        if (ad.callToAction == null) {
            view.callToActionView?.visibility = View.GONE
        } else {
            view.callToActionView?.visibility = View.VISIBLE
            (view.callToActionView as? TextView)?.text = ad.callToAction
        }

        if (ad.icon == null) {
            view.iconView?.visibility = View.GONE
        } else {
            (view.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
            view.iconView?.visibility = View.VISIBLE
        }

        // Attached only after the headline, body, call-to-action and icon views are registered.
        view.setNativeAd(ad)
    }

    /**
     * mAdsListener must be an AdLoadListener. Unlike the other show paths, this one starts
     * no refill.
     */
    fun showNativeExitAd(
        activity: Activity,
        group: ViewGroup?,
        layoutType: AdsLayoutType,
        mAdsListener: AdLoadListener
    ) {
        val exitListener = mAdsListener as AdLoadListener
        val failCallbackAction = NativeShowFail(exitListener)
        val loadedCallbackAction = NativeShowDone(exitListener)
        if (group == null) {
            failCallbackAction.invoke()
            return
        }

        // Fails only when there is neither a cached entry nor a held exit ad; either one is enough
        // to continue.
        if (adsList.isEmpty() && exitAdHolder == null) {
            failCallbackAction.invoke()
            return
        }
        val baseLoadedAd = pickBestLoadedAd()
        // The cache can be non-empty and still have no ready ad, so this second check again lets
        // the held exit ad cover for a missing cached one.
        if (baseLoadedAd == null && exitAdHolder == null) {
            failCallbackAction.invoke()
            return
        }

        // Always uses the standard template, so layoutType does not affect the exit ad.
        val mViewLayout = R.layout.custom_native_ad_view_01
        val inflater = LayoutInflater.from(activity)
        val adView = inflater.inflate(mViewLayout, null, false) as? NativeAdView
        DebugLog.log("BaseNativeAds NativeGam showNativeExitAd,p=${baseLoadedAd?.priority ?: 0}")

        adView?.let {
            // The cached ad wins when there is one; the held pair's second element is used only
            // when pickBestLoadedAd found nothing.
            var unifiedNativeAd = baseLoadedAd?.loadedAd as NativeAd?
            if (unifiedNativeAd == null) {
                val holder = exitAdHolder
                if (holder != null) {
                    unifiedNativeAd = holder.second as NativeAd?
                }
            }
            unifiedNativeAd?.let {
                // With the held exit ad there is no cached entry, so the paid listener gets an
                // empty unit ID.
                bindNativeAdView(it, adView, baseLoadedAd?.adId ?: "")
            }
            val templateFrame = group.findViewById<FrameLayout?>(R.id.myTemplate)
            templateFrame?.removeAllViews()
            templateFrame?.addView(adView)
        }
        // Only a cached entry is marked shown; the held exit ad is left in exitAdHolder, so a
        // later call can show it again.
        baseLoadedAd?.let {
            markAdShown(baseLoadedAd)
        }
        // With neither a cached ad nor a held exit ad it has failed above, so this reports the bound ad.
        loadedCallbackAction.invoke()
    }

    /**
     * d_ and a_ must be AdLoadListener and AdsListener, or null; otherwise the casts
     * throw.
     */
    fun loadExitNativeAds3(
        activity: Activity,
        screen: String,
        adsDetail: AdsDetail,
        a_: AdsListener?,
        d_: AdLoadListener?
    ) {
        val exitListener = d_ as AdLoadListener?
        var callbackLoaded: ((NativeAd) -> Unit)? = NativeAdLoadCallback4(exitListener, this)

        val adUnitId = AdUnitIdResolver.getAdUnitId(AdsName.AD_MANAGER, adsDetail)
        // The exit ad's unit ID is resolved for AD_MANAGER from adsDetail, as in loadNativeAds3.
        val builder = AdLoader.Builder(activity, adUnitId)

        builder.forNativeAd(LoadedHandler(12, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))

        // Unlike every other request in this class, the exit ad's video starts with sound.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)

        val startTime = System.currentTimeMillis()
        // ExitNativeAdListener gets the exit listener and a_, while NativeAdLoadCallback4 handles
        // the loaded ad for this instance.
        val adLoader = builder.withAdListener(
            ExitNativeAdListener(
                startTime,
                adsDetail,
                exitListener,
                this,
                a_ as AdsListener?
            )
        ).build()

        scope.launch(Dispatchers.IO) {
            adLoader.loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    /**
     * Shows the best cached ad in a widget, choosing among landscape, square and portrait layouts
     * through buildAspectNativeAdView. adLayout must be an IkmWALF, because that method casts it.
     * A refill runs after both success and caught failure, but not after the early returns for a
     * null view.
     */
    fun showNativeAdsWidget(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView,
        adsDetail: AdsDetail,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener
    ) {
        // FullShowFail and FullShowDone both wrap mAdsListener; this method reports through them
        // rather than through mAdsListener directly.
        val failedCallback = FullShowFail(mAdsListener)

        val loadedCallback = FullShowDone(mAdsListener)
        if (group == null) {
            failedCallback.invoke()
            return
        }

        if (adsList.isEmpty()) {
            failedCallback.invoke()
            loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return
        }

        val baseLoadedAd = pickBestLoadedAd()
        if (baseLoadedAd == null) {
            failedCallback.invoke()
            loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return
        }

        DebugLog.log("BaseNativeAds NativeGam showNativeAdsFull,p=${baseLoadedAd.priority}")
        try {
            // Detaches adLayout only when its parent is a NativeAdView. A layout in any other
            // parent stays attached, so adding it to the new ad view later throws, and the catch
            // below reports that as a failure.
            runCatching {
                // Remove adLayout from its previous parent
                val adLayoutParent = adLayout.parent
                val parentAdView = adLayoutParent as? NativeAdView
                parentAdView?.removeView(adLayout)
            }
            // When group sits directly inside an IkmWidgetAdView, that widget's current ad is
            // cleared before the new one is bound.
            runCatching {
                val adViewParent = group.parent
                val parentAdViewWidget = adViewParent as? IkmWidgetAdView
                parentAdViewWidget?.clearCurrentAd()
            }
            val bindAd = baseLoadedAd.loadedAd as NativeAd?
            if (bindAd != null) {
                // The same layout is passed as both the building layout and the layout whose
                // aspect views are switched.
                val adViewReady =
                    buildAspectNativeAdView(adLayout, bindAd, adLayout, activity, adsDetail)
                // Error handling if adViewReady is null
                if (adViewReady == null) {
                    // A null view fails and returns at once, so this path skips markAdShown and
                    // the refill at the end.
                    failedCallback.invoke()
                    DebugLog.log("BaseNativeAds NativeGam showNativeAdsFull adViewNull")
                    return
                }
                // Handling group removal and adding
                val templateFrame = group.findViewById<FrameLayout?>(R.id.myTemplate)
                templateFrame?.removeAllViews()
                templateFrame?.addView(adViewReady)
            }
            // Set current ad object
            adView.currentAdViewItem = baseLoadedAd.loadedAd as NativeAd?
            markAdShown(baseLoadedAd)
            // This also runs when the cached entry has no ad object; in that case the template
            // stays as it was and the widget's current ad is set to null.
            loadedCallback.invoke()
        } catch (e: Exception) {
            // A caught exception still marks the ad shown, so the failed ad is not offered again,
            // and execution then falls through to the refill.
            markAdShown(baseLoadedAd)
            failedCallback.invoke()
            // Error logging
            DebugLog.log("BaseNativeAds NativeGam showNativeAdsFull error:" + e.message)
        }
        // Reached after both success and a caught exception; early returns above skip it.
        loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, trackingScreen)
        return
    }

    /**
     * Same steps as showNativeAdsWidget; only the callback classes and the log labels differ, so
     * behaviour changes must be made in both methods.
     */
    fun showNativeAdsFullAdmob(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView,
        adsDetail: AdsDetail,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener
    ) {
        val failedCallback = FullViewShowFail(mAdsListener)

        val loadedCallback = FullViewShowDone(mAdsListener)
        if (group == null) {
            failedCallback.invoke()
            return
        }

        if (adsList.isEmpty()) {
            failedCallback.invoke()
            loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return
        }

        val baseLoadedAd = pickBestLoadedAd()
        if (baseLoadedAd == null) {
            failedCallback.invoke()
            loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return
        }

        DebugLog.log("BaseNativeAds NativeAdmob showNativeAdsFull,p=${baseLoadedAd.priority}")
        try {
            runCatching {
                // Remove adLayout from its previous parent
                val adLayoutParent = adLayout.parent
                val parentAdView = adLayoutParent as? NativeAdView
                parentAdView?.removeView(adLayout)
            }
            runCatching {
                val adViewParent = group.parent
                val parentAdViewWidget = adViewParent as? IkmWidgetAdView
                parentAdViewWidget?.clearCurrentAd()
            }
            val bindAd = baseLoadedAd.loadedAd as NativeAd?
            if (bindAd != null) {
                val adViewReady =
                    buildAspectNativeAdView(adLayout, bindAd, adLayout, activity, adsDetail)
                // Error handling if adViewReady is null
                if (adViewReady == null) {
                    failedCallback.invoke()
                    DebugLog.log("BaseNativeAds NativeAdmob showNativeAdsFull adViewNull")
                    return
                }
                // Handling group removal and adding
                val templateFrame = group.findViewById<FrameLayout?>(R.id.myTemplate)
                templateFrame?.removeAllViews()
                templateFrame?.addView(adViewReady)
            }
            // Set current ad object
            adView.currentAdViewItem = baseLoadedAd.loadedAd as NativeAd?
            markAdShown(baseLoadedAd)
            loadedCallback.invoke()
        } catch (e: Exception) {
            markAdShown(baseLoadedAd)
            failedCallback.invoke()
            // Error logging
            DebugLog.log("BaseNativeAds NativeAdmob showNativeAdsFull error:" + e.message)
        }
        loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, trackingScreen)
        return
    }

    /** The name the widget reload listener (ReloadingAdListener) shows the next ad by. */
    fun showAdsWithWidget(
        activity: Context, viewContain: ViewGroup?, screen: String, trackScreen: String, adLayout: IkmWidgetAdLayout,
        adsDetail: AdsDetail, listenerAds: AdsListener, adLoadCallback: AdLoadListener
    ): BaseLoadedAdsDto<Any>? = showAds(activity, viewContain, screen, trackScreen, adLayout, adsDetail, listenerAds, adLoadCallback)

    /**
     * Shows the best cached ad through buildNativeAdView, with no aspect-ratio switching, and
     * returns the shown entry. A caught exception returns null without a refill, while success
     * reports and then refills.
     */
    fun showAds(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        trackingScreen: String,
        adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener
    ): BaseLoadedAdsDto<Any>? {
        val failCallbackAction = WidgetShowFail(mAdsListener)
        val loadedCallbackAction = WidgetShowDone(mAdsListener)
        if (group == null) {
            failCallbackAction.invoke()
            return null
        }

        if (adsList.isEmpty()) {
            failCallbackAction.invoke()
            loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }

        val baseLoadedAd = pickBestLoadedAd()
        if (baseLoadedAd == null) {
            failCallbackAction.invoke()
            loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, trackingScreen)
            return null
        }

        DebugLog.log("BaseNativeAds NativeGam showAds,p=${baseLoadedAd.priority}")
        try {
            // Detaching uses the same rule as the widget methods: only a NativeAdView parent is
            // removed.
            runCatching {
                // Remove adView from its previous parent
                val adViewParent = adView.parent
                val parentAdView = adViewParent as? NativeAdView
                parentAdView?.removeView(adView)
            }
            // A surrounding IkmWidgetAdView drops its current ad before the new one is bound.
            runCatching {
                val groupParent = group.parent
                val parentAdViewWidget = groupParent as? IkmWidgetAdView
                parentAdViewWidget?.clearCurrentAd()
            }
            val bindAd = baseLoadedAd.loadedAd as NativeAd?
            if (bindAd != null) {
                // A missing adId becomes an empty unit ID for the paid-event listener.
                val adViewReady = buildNativeAdView(activity, bindAd, baseLoadedAd.adId ?: "", adView)
                // Returning here skips markAdShown and the refill, so the picked ad stays in the
                // cache unmarked.
                if (adViewReady == null) {
                    failCallbackAction.invoke()
                    DebugLog.log("BaseNativeAds NativeGam showAds adViewNull")
                    return null
                }
                val templateFrame = group.findViewById<FrameLayout?>(R.id.myTemplate)
                templateFrame?.removeAllViews()
                templateFrame?.addView(adViewReady)
            }
            markAdShown(baseLoadedAd)
        } catch (e: Exception) {
            // The ad is marked shown even though showing failed, and the method returns null with
            // no refill.
            markAdShown(baseLoadedAd)
            failCallbackAction.invoke()
            DebugLog.log("BaseNativeAds NativeGam showAds error:" + e.message)
            return null
        }
        // Success is reported outside the try, so an exception thrown by the listener itself is
        // not turned into a fail callback.
        loadedCallbackAction.invoke()
        loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, trackingScreen)
        return baseLoadedAd
    }

    /**
     * When pickBestAd is false, the ad comes from
     * adView.adObject. No refill happens on success.
     */
    fun showAdsInView(
        activity: Context,
        group: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener,
        adView: IkmNativeAdView,
        pickBestAd: Boolean
    ): BaseLoadedAdsDto<Any>? {
        val viewListener = mAdsListener
        val failCallbackAction = AdViewShowFail(viewListener)
        val loadedCallbackAction = AdViewShowDone(viewListener)
        if (group == null) {
            failCallbackAction.invoke()
            return null
        }

        // The view must already carry an ad object, even when pickBestAd is true and that object
        // is not used.
        if (adView.adObject == null) {
            failCallbackAction.invoke()
            return null
        }

        // Either take the best cached ad or the one already attached to the view
        val baseLoadedAd = if (pickBestAd) {
            // With pickBestAd true, the best cached ad is taken from the shared list.
            pickBestLoadedAd()
        } else {
            // An unchecked cast: an adObject that is not a BaseLoadedAdsDto becomes null and takes
            // the failure path below.
            adView.adObject as? BaseLoadedAdsDto<Any>
        }
        // Here the refill starts before the fail callback, the reverse of the other show methods.
        if (baseLoadedAd == null) {
            loadAdsWithTracking(activity, adsListener, null, adsDetail, screen, screen)
            failCallbackAction.invoke()
            return null
        }

        DebugLog.log("BaseNativeAds NativeGam showAds,p=${baseLoadedAd.priority}")
        try {
            // Only the layout's previous NativeAdView parent is removed; unlike showAds, no
            // surrounding widget is cleared here.
            runCatching {
                // Remove adLayout from its previous parent
                val adLayoutParent = adLayout.parent
                val parentAdView = adLayoutParent as? NativeAdView
                parentAdView?.removeView(adLayout)
            }
            val bindAd = baseLoadedAd.loadedAd as NativeAd?
            if (bindAd != null) {
                // The ad view is built around adLayout, while the IkmNativeAdView only supplies
                // the ad object.
                val adViewReady = buildNativeAdView(activity, bindAd, baseLoadedAd.adId ?: "", adLayout)
                if (adViewReady == null) {
                    failCallbackAction.invoke()
                    DebugLog.log("BaseNativeAds NativeGam showAds adViewNull")
                    return null
                }
                val templateFrame = group.findViewById<FrameLayout?>(R.id.myTemplate)
                templateFrame?.removeAllViews()
                templateFrame?.addView(adViewReady)
            }
            markAdShown(baseLoadedAd)
        } catch (e: Exception) {
            markAdShown(baseLoadedAd)
            failCallbackAction.invoke()
            DebugLog.log("BaseNativeAds NativeGam showAds error:" + e.message)
            return null
        }
        // Success is reported without starting a refill.
        loadedCallbackAction.invoke()
        return baseLoadedAd
    }

    /**
     * Square variant of buildNativeAdView. It takes every asset view from the layout's *Square
     * properties and hooks the custom animation to the video lifecycle. Paid events use kind 7.
     */
    fun buildSquareNativeAdView(
        context: Context,
        ad: NativeAd,
        adUnitId: String,
        layout: IkmWALF
    ): NativeAdView? {
        val contextWeak = WeakReference(context).get()
        // Returns null when no context comes back from the reference, and the aspect caller passes
        // that null on as a failure.
        val adView = contextWeak?.let { NativeAdView(it) } ?: return null

        // The media view is created with AD_MOB, whereas buildNativeAdView uses AD_MANAGER.
        ad.setOnPaidEventListener(NativeAdPaidListener(adUnitId, ad, 7))
        // Set the media view.
        adView.setMediaView(layout.mediaViewSquare?.createMediaView(
            AdsName.AD_MOB
        ) as? MediaView)

        // Set other ad assets.
        adView.headlineView = layout.titleViewSquare
        adView.bodyView = layout.bodyViewSquare
        adView.callToActionView = layout.callToActionViewSquare
        adView.iconView = layout.iconViewSquare

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as? TextView)?.text = ad.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (ad.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = ad.body
        }

        if (ad.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? TextView)?.text = ad.callToAction
        }

        // The custom action view is swapped in before the icon and other assets are bound; it is
        // still in place before setNativeAd, so the SDK registers it.
        if (layout.customActionViewSquare != null) {
            adView.callToActionView = layout.customActionViewSquare
        }

        if (ad.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            // Rounded icons use the same Glide path and fallback as buildNativeAdView.
            if (layout.roundIcon > 0) {
                val result = runCatching {
                    (adView.iconView as? ImageView)?.let {
                        Glide.with(it)
                            .load(ad.icon?.drawable)
                            .transform(RoundedCorners(layout.roundIcon))
                            .into(it)
                    }
                }
                // Fall back to the plain drawable when the rounded load fails
                if (result.exceptionOrNull() != null) {
                    (adView.iconView as? ImageView)?.setImageDrawable(
                        ad.icon?.drawable
                    )
                }
            } else {
                (adView.iconView as? ImageView)?.setImageDrawable(
                    ad.icon?.drawable
                )
            }
            adView.iconView?.visibility = View.VISIBLE
        }

        adView.starRatingView = layout.starRatingViewSquare
        adView.priceView = layout.priceViewSquare
        adView.storeView = layout.storeViewSquare
        adView.advertiserView = layout.advertiserViewSquare

        if (ad.price == null) {
            adView.priceView?.visibility = View.GONE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as? TextView)?.text = ad.price
        }

        if (ad.store == null) {
            adView.storeView?.visibility = View.GONE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as? TextView)?.text = ad.store
        }

        // The rating is shown only when above zero, for example 3.8 shows "3.8" and 0 hides the
        // view.
        if (ad.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            val rating = ad.starRating?.toFloat() ?: 0f
            if (rating > 0) {
                (adView.starRatingView as? TextView)?.text = rating.toString()
                adView.starRatingView?.visibility = View.VISIBLE
            } else {
                adView.starRatingView?.visibility = View.GONE
            }

        }

        // All square asset views are registered before the ad is attached.
        adView.setNativeAd(ad)

        if (adView.callToActionView != null) {
            // Optionally set a click confirming view
            adView.setClickConfirmingView(adView.callToActionView)
        }
        val mediaContent = ad.mediaContent
        val videoController: VideoController? = mediaContent?.videoController

        // Muting and the animation hook apply only to video ads; a static ad leaves the controller
        // untouched.
        if (videoController != null && videoController.hasVideoContent()) {
            runCatching {
                videoController.mute(layout.isMute)
            }

            val current = layout.customAnimateView
            if (current != null) {
                // Installed only when the layout has a custom animate view; the callback receives
                // the whole layout.
                val callback = CustomAnimateVideoCallback(
                    layout
                )
                videoController.setVideoLifecycleCallbacks(callback)
            }
        }

        // Media settings are read from the layout's main mediaView properties, even though the
        // square media view was the one attached.
        applyMediaScaleType(adView, layout)

        adView.addView(layout)
        return adView
    }

    /**
     * Portrait variant. Video and static ads use two different sets of views, Por and Por2, and a
     * static ad shows customAnimateView2. Paid events use kind 8.
     */
    fun buildPorNativeAdView(
        context: Context,
        ad: NativeAd,
        adUnitId: String,
        layout: IkmWALF
    ): NativeAdView? {
        val contextWeak = WeakReference(context).get()
        val adView = contextWeak?.let { NativeAdView(it) } ?: return null

        ad.setOnPaidEventListener(NativeAdPaidListener(adUnitId, ad, 8))
        // Set the media view.
        adView.setMediaView(layout.mediaViewPor?.createMediaView(
            AdsName.AD_MOB
        ) as? MediaView)

        // The controller is read before any asset is bound, because whether the ad has video
        // decides which view set is used.
        val videoController: VideoController? = ad.mediaContent?.videoController

        // Video ads bind to the Por views and static ads to the Por2 views. Price and advertiser
        // views are shared by both and are assigned further down.
        if (videoController != null && videoController.hasVideoContent()) {
            // Set other ad assets.
            adView.headlineView = layout.titleViewPor
            adView.bodyView = layout.bodyViewPor
            adView.callToActionView = layout.callToActionViewPor
            adView.iconView = layout.iconViewPor
            adView.starRatingView = layout.starRatingViewPor
            adView.storeView = layout.storeViewPor
        } else {
            // Set other ad assets.
            adView.headlineView = layout.titleViewPor2
            adView.bodyView = layout.bodyViewPor2
            adView.callToActionView = layout.callToActionViewPor2
            adView.iconView = layout.iconViewPor2
            adView.starRatingView = layout.starRatingViewPor2
            adView.storeView = layout.storeViewPor2
        }

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as? TextView)?.text = ad.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (ad.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = ad.body
        }

        if (ad.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? TextView)?.text = ad.callToAction
        }

        // The replacement happens after the call-to-action text is set and before setNativeAd, the
        // same order as in the other builders.
        if (layout.customActionViewPor != null) {
            adView.callToActionView = layout.customActionViewPor
        }

        if (ad.icon == null) {
            // A missing icon is hidden with INVISIBLE rather than GONE, so the portrait layout
            // keeps its space.
            adView.iconView?.visibility = View.INVISIBLE
        } else {
            if (layout.roundIcon > 0) {
                val result = runCatching {
                    (adView.iconView as? ImageView)?.let {
                        Glide.with(it)
                            .load(ad.icon?.drawable)
                            .transform(RoundedCorners(layout.roundIcon))
                            .into(it)
                    }
                }
                // Fall back to the plain drawable when the rounded load fails
                if (result.exceptionOrNull() != null) {
                    (adView.iconView as? ImageView)?.setImageDrawable(
                        ad.icon?.drawable
                    )
                }
            } else {
                (adView.iconView as? ImageView)?.setImageDrawable(
                    ad.icon?.drawable
                )
            }
            adView.iconView?.visibility = View.VISIBLE
        }

        // Price and advertiser views are shared by both portrait sets, and they are assigned
        // before setNativeAd so the SDK registers them.
        adView.priceView = layout.priceViewPor
        adView.advertiserView = layout.advertiserViewPor

        if (ad.price == null) {
            adView.priceView?.visibility = View.GONE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as? TextView)?.text = ad.price
        }

        if (ad.store == null) {
            adView.storeView?.visibility = View.GONE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as? TextView)?.text = ad.store
        }

        if (ad.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            val rating = ad.starRating?.toFloat() ?: 0f
            if (rating > 0) {
                (adView.starRatingView as? TextView)?.text = rating.toString()
                adView.starRatingView?.visibility = View.VISIBLE
            } else {
                adView.starRatingView?.visibility = View.GONE
            }

        }

        adView.setNativeAd(ad)

        if (adView.callToActionView != null) {
            // Optionally set a click confirming view
            adView.setClickConfirmingView(adView.callToActionView)
        }

        // The same video check as at the start; a static ad shows customAnimateView2 instead of
        // installing lifecycle callbacks.
        if (videoController != null && videoController.hasVideoContent()) {
            runCatching {
                videoController.mute(layout.isMute)
            }
            val current = layout.customAnimateView
            if (current != null) {
                val callback = CustomAnimateVideoCallback(
                    layout
                )
                videoController.setVideoLifecycleCallbacks(callback)
            }
        } else {
            layout.customAnimateView2?.visibility = View.VISIBLE
        }
        applyMediaScaleType(adView, layout)

        adView.addView(layout)
        return adView
    }

    /**
     * Chooses square, portrait or landscape from the media aspect ratio, marks the chosen section
     * visible on the layout, and delegates to the matching builder. Both layout and layout1 must
     * be IkmWALF for the square and portrait cases, and layout1 also for landscape, or the casts
     * throw ClassCastException.
     */
    fun buildAspectNativeAdView(
        layout: IkmWidgetAdLayout,
        ad: NativeAd,
        layout1: IkmWidgetAdLayout,
        context: Context,
        detail: AdsDetail?
    ): NativeAdView? {
        // A missing media content counts as 0, so it takes the portrait branch.
        val aspectRatio = ad.mediaContent?.aspectRatio ?: 0f
        // Exactly 1 selects square. For example 0.5625 for a 9:16 ad selects portrait, while
        // 1.7778 for a 16:9 ad, or even 1.01, selects landscape.
        val adView = if (aspectRatio == 1f) {
            // The recorded aspect code is 4 for square, 3 for portrait and 2 for landscape, and
            // only the matching section is made visible.
            val layout2 = (layout1 as IkmWALF)
            layout2.adAspectRatio = 4

            layout2.landscapeView?.visibility = View.GONE
            layout2.squareView?.visibility = View.VISIBLE
            layout2.portraitView?.visibility = View.GONE
            // The unit ID for the paid listener is resolved for AD_MOB from detail, with null
            // becoming an empty string.
            buildSquareNativeAdView(
                context,
                ad,
                AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, detail) ?: "",
                layout as IkmWALF
            )
        } else if (aspectRatio < 1f) {
            // Portrait covers every ratio below 1, including the 0 used when there is no media
            // content.
            val layout2 = (layout1 as IkmWALF)
            layout2.adAspectRatio = 3

            layout2.landscapeView?.visibility = View.GONE
            layout2.squareView?.visibility = View.GONE
            layout2.portraitView?.visibility = View.VISIBLE
            buildPorNativeAdView(
                context,
                ad,
                AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, detail) ?: "",
                layout as IkmWALF
            )
        } else {
            // Landscape covers every ratio above 1 and reuses buildNativeAdView with the plain
            // layout.
            val layout2 = (layout1 as IkmWALF)
            layout2.adAspectRatio = 2

            layout2.landscapeView?.visibility = View.VISIBLE
            layout2.squareView?.visibility = View.GONE
            layout2.portraitView?.visibility = View.GONE
            buildNativeAdView(
                context,
                ad,
                AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, detail) ?: "",
                layout
            )
        }
        return adView
    }

    /**
     * Applies the layout's media settings to each direct ImageView child of the ad view's media
     * view. Null settings are left untouched, and any exception is swallowed.
     */
    fun applyMediaScaleType(adView: NativeAdView, layout: IkmWidgetAdLayout) {
        runCatching {
            // Without a media view, nothing is changed.
            val validContainer = adView.mediaView ?: return@runCatching
            val allChildren = validContainer.children
            for (child in allChildren) {
                // Only direct children are checked, so ImageViews nested deeper inside the media
                // view keep their own bounds and scale type.
                if (child is ImageView) {
                    layout.mediaView?.mediaAdjustViewBounds?.let {
                        valueFound -> (child as? ImageView)?.adjustViewBounds = valueFound }
                    layout.mediaView?.mediaScaleType?.let { valueFound ->
                        (child as? ImageView)?.scaleType =
                            valueFound
                    }
                }
            }
        }
    }

    /**
     * Starts two independent steps: it fetches mediation settings when the instance is not loading
     * and no mediation ad is ready, and it then loads floors, either directly or through
     * banner-bid settings. Callers in this class always pass null for mAdsListener.
     */
    fun loadAdsWithTracking(
        activity: Context,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String
    ) {
        // The mediation step is skipped while a load is marked as in progress, which avoids a
        // second mediation fetch on top of the running one.
        val currentIsLoading = isLoading
        when (currentIsLoading) {
            false -> {

                // Same test as hasLoadedMediationAd; a ready mediation ad means no mediation
                // settings are fetched.
                val foundMediation = adsList.firstOrNull { eachItem ->
                    eachItem.isLoaded && eachItem.loadedAd != null && eachItem.adsName == "mediation"
                }
                if (foundMediation != null) {
                    DebugLog.log("BaseNativeAds NativeGam : loadMediationAds is ready")
                } else {
                    // The callback receives this instance, a new empty reference, the context and
                    // adsListener, and CoreController calls it back with the mediation settings.
                    CoreController.getInstance().getMediationDto(NativeGamLoadCallback2(
                        this,
                        Ref.ObjectRef<Any?>(),
                        activity,
                        adsListener
                    ))
                }
            }
            else -> DebugLog.log("BaseNativeAds NativeGam : loadMediationAds is loading")
        }

        // When bannerBidEnabled is true, loadNativeAds3 runs straight away with its priority-0
        // guard. Otherwise NativeFloorLoader receives the banner-bid settings from CoreController,
        // along with the screen, adsDetail and trackingScreen.
        when (bannerBidEnabled) {
            true -> loadNativeAds3(
                activity,
                screen,
                adsDetail,
                adsListener,
                mAdsListener
            )
            else -> {
                // This step runs whatever the outcome of the mediation step above, so one refill
                // can start both a mediation fetch and a floor load.
                CoreController.getInstance().getBannerBidAds(NativeFloorLoader(
                    this,
                    activity,
                    screen,
                    adsDetail,
                    adsListener,
                    mAdsListener,
                    trackingScreen
                ))
            }
        }
    }
}

/*
 * Loads AppLovin MAX native ads into the cache inherited from BaseAds2 and renders cached ads into
 * host views. A load (loadNativeMaxAd or preloadNativeAd) creates a MaxNativeAdLoader and attaches
 * a revenue listener that reports to Adjust and AdsLogger. It hands results to a listener object
 * that shares Ref holders with a separate timeout callback. The show methods take an ad from
 * getFirstLoadedAd, bind it into a MaxNativeAdView and place that in the host's frAds container.
 * They then remove the ad from the cache, notify AdLoadListener and AdsListener, and most of them
 * start a new load to refill the cache.
 */
package com.google.sdk_bmik

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.sdk_bmik.DebugLog
import tracking.AdsLogger
import kotlin.jvm.internal.Ref
import imagine.ai.art.photo.image.generator.R

/**
 * Every show method relies on BaseAds2's cache holding entries whose loadedAd is a
 * NativeMaxAdHolder, because the holder is cast to that type throughout.
 */
class BaseNativeAdsMax : BaseAds2() {

    // BaseAds2's cache of loaded ads and its removal, under the names this loader calls them by.
    private fun loadedAds() = loadedAds

    private fun removeLoadedAd(ad: BaseLoadedAdsDto<Any>) = removeAd(ad)

    /**
     * Passes its arguments straight to loadNativeMaxAd. The show methods call it after a show or a
     * failure so that the cache is refilled for the next call.
     */
    fun loadAds(
        activity: Context,
        adsListener: AdsListener,
        adManageListener: AdLoadListener? = null,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) {
        loadNativeMaxAd(
            activity = activity,
            adsListener = adsListener,
            adsManageListener = adManageListener,
            adsDetail = adsDetail,
            screen = screen,
            trackingScreen = trackingScreen,
        )
    }

    /**
     * Changes the cache as it reads it. Entries whose holder has no native ad, or an expired one,
     * are removed first. The rest are sorted by AdPriorityComparator, and the first entry that is
     * flagged loaded and has a holder is returned. If the cache holds [A expired, B, C], A is
     * dropped for good before B or C is chosen. If loadedAd is not a NativeMaxAdHolder, the cast
     * throws. Returns null when nothing survives.
     */
    fun getFirstLoadedAd(): BaseLoadedAdsDto<Any>? {
        DebugLog.log("BaseNativeAds NativeMAX getAdSize :${loadedAds().size}")

        // Remove ads without a native ad or with an expired one
        loadedAds().removeAll(loadedAds().filter { (it.loadedAd as NativeMaxAdHolder?)?.currentAd()?.nativeAd == null ||
                (it.loadedAd as NativeMaxAdHolder?)?.currentAd()?.nativeAd?.isExpired == true }.toMutableList())

        // A comparator exception is swallowed here, which leaves the list in its current order.
        // Lists of zero or one entry are not sorted at all.
        runCatching {
            loadedAds().let { list ->
                if (list.size > 1) list.sortWith(AdPriorityComparator())
            }
        }
        return loadedAds().firstOrNull { it.isLoaded && it.loadedAd != null }
    }

    /**
     * Checks adsList and the holder's maxAd property, whereas getFirstLoadedAd uses loadedAds()
     * and currentAd(). The pruning is the same, so this call also removes missing or expired
     * entries before answering.
     */
    fun hasLoadedAd(): Boolean {
        if (adsList.isEmpty()) return false
        adsList.removeAll(adsList.filter { (it.loadedAd as NativeMaxAdHolder?)?.maxAd?.nativeAd == null ||
                (it.loadedAd as NativeMaxAdHolder?)?.maxAd?.nativeAd?.isExpired == true }.toMutableList())
        return adsList.any { it.isLoaded && it.loadedAd != null }
    }

    companion object {
        @JvmStatic
        fun setScreenName(screenName: String) {
            // The value is not kept.
        }

        /**
         * buildMaxNativeAdView uses this so that a tap on the layout's own call-to-action view
         * runs whatever click handler is set on the hidden bound button.
         */
        @JvmStatic
        fun clickButton(button: Button, view: View?) {
            button.callOnClick()
        }

        /**
         * Reports one paid impression three times: to Adjust under source "applovin_max_sdk" in
         * USD, as an AdsLogger impression, and as an AdsLogger paid event. The paid event takes
         * its ad unit from adsDetail rather than from the ad, and it uses "unknown" when the
         * network name is null.
         */
        @JvmStatic fun trackAdRevenue(adsDetail: AdsDetail, ad: MaxAd) {
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(ad.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(ad.networkName)
            adjustAdRevenue.setAdRevenueUnit(ad.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(ad.placement)
            Adjust.trackAdRevenue(adjustAdRevenue)
            AdsLogger.logAdImpression(
                ad.adUnitId,
                ad.format.label,
                ad.networkName,
                ad.revenue
            )

            AdsLogger.logPaidEvent(
                AdsPlatformName.AD_MAX,
                "Applovin",
                ad.revenue,
                "USD",
                adsDetail.adUnitId(AdsName.AD_MAX.value),
                ad.networkName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
        }

        /**
         * Sends the same three reports as trackAdRevenue. preloadNativeAd's loader uses this
         * version.
         */
        @JvmStatic fun trackAdRevenueEvent(adsDetail: AdsDetail, ad: MaxAd) {
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(ad.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(ad.networkName)
            adjustAdRevenue.setAdRevenueUnit(ad.adUnitId)
            adjustAdRevenue.setAdRevenuePlacement(ad.placement)
            Adjust.trackAdRevenue(adjustAdRevenue)
            AdsLogger.logAdImpression(
                ad.adUnitId,
                ad.format.label,
                ad.networkName,
                ad.revenue
            )

            AdsLogger.logPaidEvent(
                AdsPlatformName.AD_MAX,
                "Applovin",
                ad.revenue,
                "USD",
                adsDetail.adUnitId(AdsName.AD_MAX.value),
                ad.networkName ?: "unknown",
                AdsPlatformFormatName.NATIVE,
                "Native"
            )
        }

        private fun buildMaxNativeAdView(
            activity: Context,
            ad: NativeMaxAdHolder,
            adLayout: IkmWidgetAdLayout
        ): MaxNativeAdView {
            val binder: MaxNativeAdViewBinder
            val btnAction: TextView?
            if (adLayout.callToActionView is Button) {
                btnAction = adLayout.callToActionView as Button
            } else {
                // Hidden button that receives the call-to-action text and clicks of the layout's own view
                btnAction = Button(activity)
                // The binder finds the call-to-action button inside adLayout by this id, which
                // setCallToActionButtonId below reads from btnAction.
                btnAction.id = 2131361983
                adLayout.callToActionView
                    ?.setOnClickListener(View.OnClickListener {
                        clickButton(
                            btnAction,
                            it
                        )
                    })
                btnAction.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    }

                    // Copies only when the text differs, so a matching label is left untouched. A
                    // call-to-action view that is not a TextView makes this a no-op.
                    override fun afterTextChanged(s: Editable) {
                        val ctaView = adLayout.callToActionView as? TextView ?: return
                        if (s.toString() != ctaView.text.toString())
                            ctaView.text = s.toString()
                    }
                })
                btnAction.visibility = View.INVISIBLE
                adLayout.addView(btnAction, ViewGroup.LayoutParams(1, 1))
            }
            // Each lookup falls back to 0 when adLayout lacks that view.
            val builder = MaxNativeAdViewBinder.Builder(adLayout)
                .setTitleTextViewId(adLayout.titleView?.id ?: 0)
                .setBodyTextViewId(adLayout.bodyView?.id ?: 0)
                .setIconImageViewId(adLayout.iconView?.id ?: 0)
                .setMediaContentViewGroupId(adLayout.mediaView?.id ?: 0)
                .setAdvertiserTextViewId(adLayout.advertiserView?.id ?: 0)
                .setCallToActionButtonId(btnAction?.id ?: 0)
            binder = builder.build()
            val maxNativeAdView = MaxNativeAdView(binder, activity)
            // The view has to be built with the binder before render, because render fills the
            // bound views from ad.maxAd.
            ad.nativeAdLoader.render(maxNativeAdView, ad.maxAd)
            return maxNativeAdView
        }
    }

    /**
     * Starts one asynchronous MAX native load. The result arrives through NativeMaxAdListener,
     * which shares its state with the timeout callback.
     */
    fun loadNativeMaxAd(
        activity: Context,
        adsListener: AdsListener?,
        adsManageListener: AdLoadListener? = null,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) {
        AdsLogger.logAdsAction(
            actionAds = ActionAdsName.NATIVE,
            statusName = StatusAdsResult.START_LOAD,
            screenName = trackingScreen,
            action = ActionWithAds.LOAD_ADS,
            keyAction = "before_load_ads_name",
            valueAction = AdsScriptName.NATIVE_MAX_NORMAL.value
        )

        // Sets the BaseAds2 loading flag before the request starts.
        setLoading(true)

        val adLoader = MaxNativeAdLoader(
            adsDetail.adUnitId(AdsName.AD_MAX.value), activity
        )

        // Each paid impression from this loader goes through trackAdRevenue.
        adLoader.setRevenueListener { trackAdRevenue(adsDetail, it) }

        DebugLog.log("BaseNativeAds NativeMAX  start load")

        // startTime goes to both the timeout callback and the listener, so both measure from the
        // same moment.
        val startTime = System.currentTimeMillis()
        // Both Ref boxes are shared. The timeout callback gets the listener Ref, and
        // NativeMaxAdListener gets both the callback Ref and the listener Ref, so each side reads
        // state the other may set later.
        val timeoutCallback = Ref.ObjectRef<((MaxAd) -> Unit)?>()
        val listener = Ref.ObjectRef<Any?>()
        timeoutCallback.element = MaxNativeLoadCallback(
            listener,
            adsDetail,
            adLoader,
            adsManageListener,
            startTime,
            this
        )
        adLoader.setNativeAdListener(
            NativeMaxAdListener(
                timeoutCallback,
                listener,
                adsManageListener,
                adLoader,
                startTime,
                adsDetail,
                adsListener
            )
        )
        // Starts the asynchronous request and returns at once. The result arrives only through
        // NativeMaxAdListener.
        adLoader.loadAd()
    }

    /**
     * Renders into the fixed view_ads_layout_max layout, which is bound by the ids ad_headline,
     * ad_body, ad_app_icon, ad_media and ad_call_to_action. Every failure reports code 500 to
     * mAdsListener and returns null. A successful show returns the shown entry.
     */
    fun showNativeAds(
        activity: Context,
        adNativeView: ViewGroup? = null,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        adsDetail: AdsDetail,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener,
    ): BaseLoadedAdsDto<Any>? {
        fun handleFailCallback() {
            mAdsListener.onError(
                AdError(code = 500, message = "No need show")
            )
        }

        fun handleSuccessCallback() {
            mAdsListener.onSuccess()
        }

        if (adNativeView == null) {
            handleFailCallback()
            return null
        }

        // An empty cache shows nothing on this call. The load started here only fills the cache,
        // so the caller has to call again for the ad to appear.
        if (loadedAds().isEmpty()) {
            handleFailCallback()

            DebugLog.log("BaseNativeAds NativeMAX showAds, no ad 1")
            loadNativeMaxAd(
                activity,
                adsListener = adsListener,
                adsManageListener = null,
                adsDetail = adsDetail,
                screen = screen,
                trackingScreen = "custom_banner_screen"
            )
            return null
        }

        // The cache was non-empty, but pruning inside getFirstLoadedAd can still leave no usable
        // entry, which is why the result is checked for null again.
        val nativeAdsLoaded: BaseLoadedAdsDto<Any>? = getFirstLoadedAd()

        if (nativeAdsLoaded == null) {
            handleFailCallback()
            loadAds(
                activity,
                adsListener = adsListener,
                adManageListener = null,
                adsDetail = adsDetail,
                screen = screen,
                trackingScreen = screen
            )
            return null
        }

        // Inflated with no parent, so the layout is detached until it is added to frAds.
        val adView =
            LayoutInflater.from(activity).inflate(R.layout.view_ads_layout_max, null, false)
        val nativeAdViewMAX = adView as? ViewGroup
        if (nativeAdViewMAX == null) {
            handleFailCallback()
            return null
        }

        // A null holder yields a null view, which ends in the failure branch below.
        val nativeMaxAdView: MaxNativeAdView? =
            (nativeAdsLoaded.loadedAd as NativeMaxAdHolder?)?.let { nativeAd ->
                val binder = MaxNativeAdViewBinder.Builder(nativeAdViewMAX)
                    .setTitleTextViewId(R.id.ad_headline)
                    .setBodyTextViewId(R.id.ad_body)
                    .setIconImageViewId(R.id.ad_app_icon)
                    .setMediaContentViewGroupId(R.id.ad_media)
                    .setCallToActionButtonId(R.id.ad_call_to_action)
                    .build()
                MaxNativeAdView(binder, activity).also { nativeView ->
                    nativeAd.nativeAdLoader.render(nativeView, nativeAd.maxAd)
                }
            }

        if (nativeMaxAdView == null) {
            handleFailCallback()
            return null
        }

        DebugLog.log("BaseNativeAds NativeMAX showNativeAds,p=${nativeAdsLoaded.priority}")

        // If the host has no frAds container, nothing is displayed, but the ad is still removed
        // and success is still reported.
        val adContainer = adNativeView.findViewById<FrameLayout>(R.id.frAds)
        adContainer?.removeAllViews()
        adContainer?.addView(nativeMaxAdView)

        // Removing the ad after it is attached means each cached ad is shown at most once. The
        // next call takes the next entry.
        removeLoadedAd(nativeAdsLoaded)
        handleSuccessCallback()
        adsListener.onAdShown()

        // Starts a new load so that a later show can find a cached ad.
        loadAds(
            activity,
            adsListener = adsListener,
            adManageListener = null,
            adsDetail = adsDetail,
            screen = screen,
            trackingScreen = screen
        )

        return nativeAdsLoaded
    }

    /**
     * Follows the same steps as showNativeAds, but renders into the caller's IkmWidgetAdLayout
     * through buildMaxNativeAdView. The render steps run inside try, so any exception drops the
     * ad, reports failure and returns null without reloading.
     */
    fun showAdsInWidget(
        activity: Context,
        adNativeView: ViewGroup? = null,
        screen: String,
        trackingScreen: String,
        adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener,
    ): BaseLoadedAdsDto<Any>? {
        fun handleFailCallback() {
            mAdsListener.onError(
                AdError(code = 500, message = "No need show")
            )
        }

        fun handleSuccessCallback() {
            mAdsListener.onSuccess()
        }

        if (adNativeView == null) {
            handleFailCallback()
            return null
        }

        // With an empty cache, this call fails and starts a load tagged with the caller's
        // trackingScreen.
        if (loadedAds().isEmpty()) {
            handleFailCallback()

            loadAds(
                activity,
                adsListener = adsListener,
                adManageListener = null,
                adsDetail = adsDetail,
                screen = screen,
                trackingScreen = trackingScreen
            )
            return null
        }

        val nativeAdsLoaded: BaseLoadedAdsDto<Any>? = getFirstLoadedAd()

        if (nativeAdsLoaded == null) {
            handleFailCallback()
            loadAds(
                activity,
                adsListener = adsListener,
                adManageListener = null,
                adsDetail = adsDetail,
                screen = screen,
                trackingScreen = trackingScreen
            )
            return null
        }

        DebugLog.logWithValue("BaseNativeAds NativeMAX showAds,p=", nativeAdsLoaded.priority)

        try {
            // Detaches the layout from any NativeAdView that holds it so that it can be placed
            // again. Errors during this step are ignored.
            runCatching {
                (adView.parent as? NativeAdView)?.removeView(adView)
            }

            // Clears the ad that the enclosing IkmWidgetAdView currently shows before the new one
            // is attached.
            runCatching {
                (adNativeView.parent as? IkmWidgetAdView)?.clearCurrentAd()
            }

            (nativeAdsLoaded.loadedAd as NativeMaxAdHolder?)?.let {
                val nativeMaxAdView = buildMaxNativeAdView(
                    activity = activity, ad = it, adLayout = adView
                )
                val adContainer = adNativeView.findViewById<FrameLayout>(R.id.frAds)
                adContainer?.removeAllViews()
                adContainer?.addView(nativeMaxAdView)
            }

            removeLoadedAd(nativeAdsLoaded)
        } catch (e: Exception) {
            // The failing ad is removed as well, so the next call does not try it again.
            removeLoadedAd(nativeAdsLoaded)
            handleFailCallback()
            DebugLog.logError("BaseNativeAds NativeMAX showAds error:", e.message)
            return null
        }

        // Listeners are notified only after the try block has completed without an exception.
        handleSuccessCallback()
        adsListener.onAdShown()

        loadAds(
            activity,
            adsListener = adsListener,
            adManageListener = null,
            adsDetail = adsDetail,
            screen = screen,
            trackingScreen = trackingScreen
        )

        return nativeAdsLoaded
    }

    /** showNativeAds under the name the MAX custom-layout reload listener (ReloadingAdsListener) calls. */
    fun showAds(
        activity: Context, adNativeView: ViewGroup?, screen: String, trackingScreen: String, layoutType: AdsLayoutType,
        adsDetail: AdsDetail, adsListener: AdsListener, mAdsListener: AdLoadListener,
    ) = showNativeAds(activity, adNativeView, screen, trackingScreen, layoutType, adsDetail, adsListener, mAdsListener)

    /** showAdsInWidget for callers that hear the ad's events on an AdClickListener (NativeMaxAdCallback's reloads). */
    fun showNativeMaxCustom(
        activity: Context, adNativeView: ViewGroup?, screen: String, trackingScreen: String, adView: IkmWidgetAdLayout,
        adsDetail: AdsDetail, listener: AdClickListener, mAdsListener: AdLoadListener,
    ) = showAdsInWidget(activity, adNativeView, screen, trackingScreen, adView, adsDetail, object : AdsListener {
        // Only these four events are passed on to listener. The other AdsListener events keep the
        // interface's own behavior.
        override fun onClicked(fromUser: Boolean) = listener.onClicked(fromUser)
        override fun onImpression(fromUser: Boolean) = listener.onImpression(fromUser)
        override fun onOpened() = listener.onOpened()
        override fun onClosed(fromUser: Boolean) = listener.onClosed(fromUser)
    }, mAdsListener)

    /** showNativeMaxCustom in the argument order of the widget's deferred show (NativeAdShowTask); onShown gets the shown ad. */
    fun showNativeMaxCustom(
        activity: Context, adNativeView: ViewGroup?, screen: String, trackingScreen: String, adView: IkmWidgetAdLayout,
        listener: AdClickListener, mAdsListener: AdLoadListener, adsDetail: AdsDetail, onShown: (BaseLoadedAdsDto<*>?) -> Unit,
    ) = onShown(showNativeMaxCustom(activity, adNativeView, screen, trackingScreen, adView, adsDetail, listener, mAdsListener))

    /**
     * With isFirstTime set, the best cached ad is used. Otherwise the ad already attached to
     * adView is shown again. mAdsListener must be a AdLoadListener or the cast throws.
     */
    fun showNativeAdsCustomWithAdView(
        activity: Context,
        adNativeView: ViewGroup? = null,
        screen: String,
        adsDetail: AdsDetail,
        adLayout: IkmWidgetAdLayout,
        adsListener: AdsListener,
        mAdsListener: AdLoadListener,
        adView: IkmNativeAdView,
        isFirstTime: Boolean,
    ): BaseLoadedAdsDto<Any>? {
        val callbackListener = mAdsListener as AdLoadListener

        fun handleFailCallback() {
            callbackListener.onError()
        }

        fun handleSuccessCallback() {
            callbackListener.onSuccess()
        }

        if (adNativeView == null) {
            handleFailCallback()
            return null
        }

        // An IkmNativeAdView with no adObject fails even when isFirstTime is set.
        if (adView.adObject == null) {
            handleFailCallback()
            return null
        }

        // When isFirstTime is set, the best cached ad is chosen. Otherwise the ad stored on adView
        // is reused, and a cast that does not match gives null.
        val nativeAdsLoaded =
            if (isFirstTime) getFirstLoadedAd() else adView.adObject as? BaseLoadedAdsDto<Any>

        if (nativeAdsLoaded == null) {
            // Here the reload starts before the failure is reported, which is the reverse of the
            // order in the other show methods.
            loadAds(
                activity,
                adsListener = adsListener,
                adManageListener = null,
                adsDetail = adsDetail,
                screen = screen,
                trackingScreen = screen
            )
            handleFailCallback()
            return null
        }

        DebugLog.logWithValue("BaseNativeAds NativeMAX showNativeAdsCustomWithAdView,p=", nativeAdsLoaded.priority)

        try {
            runCatching {
                (adLayout.parent as? NativeAdView)?.removeView(adLayout)
            }

            runCatching {
                (adNativeView.parent as? IkmWidgetAdView)?.clearCurrentAd()
            }

            (nativeAdsLoaded.loadedAd as NativeMaxAdHolder?)?.let {
                val nativeMaxAdView = buildMaxNativeAdView(
                    activity = activity, ad = it, adLayout = adLayout
                )
                val adContainer = adNativeView.findViewById<FrameLayout>(R.id.frAds)
                adContainer?.removeAllViews()
                adContainer?.addView(nativeMaxAdView)
            }

            // Removal runs on the reused path as well as the first-time path.
            removeLoadedAd(nativeAdsLoaded)
        } catch (e: Exception) {
            removeLoadedAd(nativeAdsLoaded)
            handleFailCallback()
            DebugLog.logError("BaseNativeAds NativeMAX showNativeAdsCustomWithAdView error:", e.message)
            return null
        }

        // Unlike the other show methods, a successful show here starts no refill load.
        handleSuccessCallback()
        adsListener.onAdShown()

        return nativeAdsLoaded
    }

    /**
     * Loads in the same way as loadNativeMaxAd, but sends no start-load log and does not set the
     * loading flag. It reports revenue through trackAdRevenueEvent, and it hands results to
     * MaxNativeLoadedHandler and NativeMaxListener.
     */
    fun preloadNativeAd(
        activity: Context,
        screen: String,
        adsDetail: AdsDetail,
        adsListener: AdsListener?,
        adManageListener: AdLoadListener? = null,
    ) {
        val adLoader = MaxNativeAdLoader(
            adsDetail.adUnitId(AdsName.AD_MAX.value), activity
        )
        adLoader.setRevenueListener { trackAdRevenueEvent(adsDetail, it) }

        val startTime = System.currentTimeMillis()

        DebugLog.log("BaseNativeAds NativeMAX  start load")

        val timeoutCallback = Ref.ObjectRef<((MaxAd) -> Unit)?>()
        val listener = Ref.ObjectRef<kotlinx.coroutines.Job?>()
        // The handler gets a new empty Ref, not the listener Ref passed to NativeMaxListener, so
        // those two objects do not share that holder.
        timeoutCallback.element = MaxNativeLoadedHandler(
            Ref.ObjectRef(),
            adsDetail,
            adLoader,
            adManageListener,
            startTime,
            this
        )
        adLoader.setNativeAdListener(
            NativeMaxListener(
                timeoutCallback,
                listener,
                adManageListener,
                adLoader,
                startTime,
                adsDetail,
                adsListener
            )
        )
        // Returns at once, and the result arrives through NativeMaxListener.
        adLoader.loadAd()
    }
}

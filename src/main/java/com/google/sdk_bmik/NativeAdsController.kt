/*
 * Every public show method funnels into showAdmob with a lambda that performs the layout-specific
 * show. showAdmob checks its inputs, then runs the lambda at once, or first loads through the
 * AdMob loader and runs it on success. Only showNativeAds passes a backup layout, so only its
 * failed loads fall back to the backup native. The AdMob loader lives on CoreController and is
 * looked up on every access, while the Ad Manager and MAX loaders are created lazily and live with
 * this singleton. The backup paths read their config from CoreController and pick AdMob or Ad
 * Manager by its network name; any other network fails.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.View
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import core.CoreController

/**
 * Screen-level native ads: the widget (IkmWidgetAdView) asks it to show the native ad of a screen
 * ("languagescr_bottom", "templatescr_native_scroll", ...) in a container. It shows an ad the
 * network loader already holds (the splash preloads some) and otherwise loads one and shows it
 * once loaded. The AdMob loader is the session's native loader, the one CoreController.preloadNativeAd
 * fills, so a preloaded ad is the one shown.
 */
class NativeAdsController {

    companion object {
        private var instance: NativeAdsController? = null

        /** The controller singleton, created on first use. */
        @JvmStatic
        fun getInstance(): NativeAdsController = instance ?: synchronized(this) {
            // Checked again inside the lock, so two threads that both saw null create only one
            // controller.
            instance ?: NativeAdsController().also { instance = it }
        }

        /**
         * admobAdsFrom and getAdMobAds both go through the admobAds getter, so either one can
         * create the session's loader.
         */
        @JvmStatic
        fun admobAdsFrom(controller: NativeAdsController): NativeAdLoader = controller.admobAds

        @JvmStatic
        fun getAdMobAds(controller: NativeAdsController): NativeAdLoader = controller.admobAds

        /**
         * The first call through either accessor builds that loader through its lazy delegate.
         */
        @JvmStatic
        fun maxAdsFrom(controller: NativeAdsController): BaseNativeAdsMax = controller.getMaxAds()

        @JvmStatic
        fun getManagerAdsFrom(controller: NativeAdsController): NativeAdsGam = controller.getManagerAds()

        /**
         * The backup of a widget-layout native whose load failed (NativeWidgetLoadListener,
         * WidgetAdLoadCallback): the other-ads config's native is loaded on its network (AdMob or
         * Ad Manager) and shown full in the widget (NativeAdsLoadListener, NativeAdLoadCallback5);
         * with no backup network the callback hears the failure.
         */
        @JvmStatic
        fun loadBackupNativeAdsB(
            context: Context, container: ViewGroup, state: ForwardingAdState, tracker: CustomLayoutNativeAdCallback,
            hideListener: HideOnLoadCallback, callback: AdsLoadedCallback, detail: AdsDetail, controller: NativeAdsController,
            layout: IkmWidgetAdLayout, adView: IkmWidgetAdView, screen: String, trackingScreen: String
        ) = controller.loadBackup(context, state, callback, {
            // Listener factories, not listeners: loadBackup invokes only the one that matches the
            // backup network, so the other is never built.
            NativeAdsLoadListener(context, container, state, tracker, hideListener, callback, detail, controller, layout, adView, screen, trackingScreen)
        }, {
            NativeAdLoadCallback5(context, container, state, tracker, hideListener, callback, detail, controller, layout, adView, screen, trackingScreen)
        })

        /** The same for the widget's other full show (WidgetAdLoadListener, NativeBackupLoadCallback). */
        @JvmStatic
        fun loadBackupNativeAdsA(
            context: Context, container: ViewGroup, state: AdListenerForwarder, tracker: CustomLayoutNativeAdCallback,
            hideListener: HideOnLoadCallback, callback: AdsLoadedCallback, detail: AdsDetail, controller: NativeAdsController,
            layout: IkmWidgetAdLayout, adView: IkmWidgetAdView, screen: String, trackingScreen: String
        ) = controller.loadBackup(context, state, callback, {
            // Same dispatch as loadBackupNativeAdsB, with an AdListenerForwarder as the state and
            // this show's own AdMob and Ad Manager callbacks.
            NativeAdMobCallback(context, container, state, tracker, hideListener, callback, detail, controller, layout, adView, screen, trackingScreen)
        }, {
            NativeGamLoadCallback(context, container, state, tracker, hideListener, callback, detail, controller, layout, adView, screen, trackingScreen)
        })

        /** R8's accessor of showNativeAd (the AdMob backup show of NativeAdLoadListener4). */
        @JvmStatic
        fun forwardLoadShowNativeAdmob(
            controller: NativeAdsController, context: Context, container: ViewGroup, screen: String, trackingScreen: String,
            isReset: Boolean, layoutType: AdsLayoutType, listener: AdsListener, customLayoutListener: AdLoadListener,
            detail: AdsDetail, onLoaded: (Any?) -> Unit
        ) = controller.showNativeAd(
            context, container, screen, trackingScreen, isReset, layoutType, listener, customLayoutListener, detail, onLoaded
        )

        /** R8's accessor of showNativeAdmobCustom (the AdMob backup show of NativeBackupAdsCallback). */
        @JvmStatic
        fun forwardLoadAdmobCustom(
            controller: NativeAdsController, context: Context, container: ViewGroup, screen: String, trackingScreen: String,
            layout: IkmWidgetAdLayout, adsListener: AdsListener?, listener: AdLoadListener?, adsDetail: AdsDetail,
            onShowAd: (Any?) -> Unit
        ) = controller.showNativeAdmobCustom(context, container, screen, trackingScreen, layout, adsListener, listener, adsDetail, onShowAd)

        /** The AdMob backup show in a standard custom layout (NativeAdsLoadCallback2): onLoaded gets the shown item. */
        @JvmStatic
        fun forwardLoadCustomAdmob(
            controller: NativeAdsController, context: Context, container: ViewGroup, screen: String, trackingScreen: String,
            isReset: Boolean, layoutType: AdsLayoutType, listener: AdsListener, customLayoutListener: AdLoadListener,
            detail: AdsDetail, onLoaded: (Any?) -> Unit
        ) = onLoaded(
            controller.admobAds.showCustomNativeAds(
                context, container, screen, trackingScreen, layoutType, detail, listener, customLayoutListener
            )
        )
    }

    /** The AdMob native loader, shared with the session (CoreController.nativeAdsController). */
    val admobAds: NativeAdLoader
        get() {
            // Looked up on every access, so the loader is whichever one CoreController holds now;
            // if it holds none, a new loader is stored there and later reads share it.
            val session = CoreController.getInstance()
            return session.nativeAdsController ?: NativeAdLoader().also { session.nativeAdsController = it }
        }

    /**
     * Returns the same session loader as admobAds, creating it if CoreController holds none.
     */
    fun getAdMob(): NativeAdLoader = admobAds

    /** The Ad Manager native loader (the AD_MANAGER units), created on first use. */
    private val managerAdsLoader: NativeAdsGam by lazy { NativeAdsGam() }

    fun getManagerAds(): NativeAdsGam = managerAdsLoader

    /**
     * The backup of a standard-layout native whose load failed (ShowNativeAdsLoadListener and its
     * Ad Manager and MAX twins): the other-ads config's native is loaded and shown in layoutType
     * (NativeAdLoadListener4, NativeAdLoadCallback2); listener hears the show, callback a failure.
     */
    fun forwardLoadBackupNativeAds(
        context: Context, adsListener: AdsListener, screen: String, callback: AdsLoadedCallback, tracker: ViewHidingAdsCallback,
        container: ViewGroup, trackingScreen: String, layoutType: AdsLayoutType, listener: AdLoadListener, onLoaded: (Any?) -> Unit
    ) {
        // Read at call time, and loadBackup reads backupNative again, so the detail and the chosen
        // loader agree unless the config changes between the two reads.
        val backup = CoreController.getInstance().backupNative
        // The unit id is looked up for the backup's own network; for example, an AD_MANAGER backup
        // gives its Ad Manager unit.
        val detail = AdsDetail(backup.adsNetwork, backup.adUnitId(backup.adsNetwork), AdsType.NATIVE_AD.value, true)
        loadBackup(context, adsListener, callback, {
            // Built only when backupNative is AdMob, using the AdsDetail computed above.
            NativeAdLoadListener4(context, container, adsListener, tracker, listener, callback, detail, layoutType, this, screen, trackingScreen, onLoaded)
        }, {
            NativeAdLoadCallback2(context, container, adsListener, tracker, listener, callback, detail, layoutType, this, screen, trackingScreen, onLoaded)
        })
    }

    /**
     * The backup of a native-banner (custom layout) show whose load failed (RetryAdLoadListener,
     * RetryLoadCallback): the other-ads config's native banner is loaded on its network and shown in
     * layoutType (NativeAdsLoadCallback2, NativeAdsLoadCallback); without one the callback hears the failure.
     */
    fun loadBackupNativeBanner(
        context: Context, adsListener: AdsListener, screen: String, callback: AdsLoadedCallback, tracker: SecondaryActionAdsScript,
        container: ViewGroup?, trackingScreen: String, layoutType: AdsLayoutType, listener: NativeAdViewListener,
        onLoaded: ((Any?) -> Unit)?
    ) {
        // Reads backupNativeBanner rather than backupNative, which is why the network is chosen
        // here instead of in loadBackup.
        val backup = CoreController.getInstance().backupNativeBanner
        val detail = AdsDetail(backup.adsNetwork, backup.adUnitId(backup.adsNetwork), AdsType.NATIVE_AD.value, true)
        // A null onLoaded becomes a no-op so both callbacks always have a function to call.
        val shown = onLoaded ?: {}
        when (backup.adsNetwork) {
            AdsName.AD_MOB.value -> admobAds.loadNativeAds(context, screen, detail, adsListener, NativeAdsLoadCallback2(
                context, container, adsListener, tracker, listener, callback, detail, layoutType, this, screen, trackingScreen, shown
            ))
            AdsName.AD_MANAGER.value -> managerAdsLoader.loadNativeAds3(context, screen, detail, adsListener, NativeAdsLoadCallback(
                context, container, adsListener, tracker, listener, callback, detail, layoutType, this, screen, trackingScreen, shown
            ))
            else -> {
                DebugLog.log("NativeAdsController_ loadBackup1, no ad to show")
                // Any other network, MAX included, fails at once with no load attempt.
                callback.onAdsLoadFail()
            }
        }
    }

    /**
     * Loads the other-ads config's backup native on its network with the listener that shows it;
     * without an AdMob or Ad Manager backup the callback hears the failure.
     */
    private fun loadBackup(
        context: Context, adsListener: AdsListener, callback: AdsLoadedCallback?,
        admobListener: () -> AdLoadListener, managerListener: () -> AdLoadListener
    ) {
        // Only AdMob and Ad Manager are handled; the callback is nullable here, so a MAX or
        // unknown backup with no callback fails silently.
        when (CoreController.getInstance().backupNative.adsNetwork) {
            // The matching factory runs here, building exactly one listener per backup load.
            AdsName.AD_MOB.value -> admobAds.loadDefaultAd(context, adsListener, admobListener())
            AdsName.AD_MANAGER.value -> managerAdsLoader.loadDefaultAd3(context, adsListener, managerListener())
            else -> {
                DebugLog.log("NativeAdsController_ loadBackup1, no ad to show")
                callback?.onAdsLoadFail()
            }
        }
    }

    /** The AppLovin MAX native loader (the AD_MAX units), created on first use. */
    private val maxAdsLoader: BaseNativeAdsMax by lazy(ViewFactory)

    fun getMaxAds(): BaseNativeAdsMax = maxAdsLoader

    /** The name the MAX custom-layout reload listener (ReloadingAdsListener) reads the MAX loader by. */
    val maxNativeAds: BaseNativeAdsMax get() = maxAdsLoader

    /** Preloads an AdMob native ad of screen into the AdMob loader; callback hears the result. */
    fun preloadNativeBanner(
        context: Context, screen: String, trackingScreen: String, adsDetail: AdsDetail, callback: AdsLoadedCallback?
    ) = admobAds.loadNativeAds(context, screen, adsDetail, null, NativeAdLoadListener(callback))

    /** Preloads an Ad Manager native ad of screen into the Ad Manager loader; callback hears the result. */
    fun preloadNativeManagerBanner(
        context: Context, screen: String, trackingScreen: String, adsDetail: AdsDetail, callback: AdsLoadedCallback?
    ) = managerAdsLoader.loadNativeAds3(context, screen, adsDetail, null, NativeAdLoadListener(callback))

    /** How many show requests the controller has served (logged by the reload listeners). */
    var loadCount: Int = 0

    /** Shows the screen's native ad in one of the standard native layouts (layoutType). */
    fun showNativeAds(
        activity: Context,
        viewGroup: ViewGroup?,
        screen: String?,
        adsDetail: AdsDetail?,
        trackingScreen: String?,
        callback: AdsLoadedCallback?,
        layoutType: AdsLayoutType,
        canLoad: Boolean,
        isReload: Boolean = false,
        onAdsLoaded: (Any?) -> Unit
    ) {
        // This is the only public show that passes trackingScreen and layoutType on to showAdmob,
        // so only it gets the backup native after a failed load. adsDetail!! cannot throw here,
        // because showAdmob has already failed out on a null detail.
        showAdmob(activity, viewGroup, null, screen, adsDetail, callback, canLoad, isReload, onAdsLoaded, trackingScreen, layoutType) { adsListener, listener ->
            admobAds.showNativeAds(
                activity, viewGroup, screen ?: "", trackingScreen ?: "", layoutType, adsDetail!!, adsListener, listener
            )
        }
    }

    /** Shows the screen's native-banner ad in one of the small custom native layouts (layoutType). */
    fun showNativeBannerAds(
        activity: Context,
        viewGroup: ViewGroup?,
        screen: String?,
        adsDetail: AdsDetail?,
        trackingScreen: String?,
        callback: AdsLoadedCallback?,
        layoutType: AdsLayoutType,
        canLoad: Boolean,
        isReload: Boolean = false,
        onAdsLoaded: (Any?) -> Unit
    ) {
        // No backup layout is passed, so a failed load only reports failure and no backup native
        // is tried.
        showAdmob(activity, viewGroup, null, screen, adsDetail, callback, canLoad, isReload, onAdsLoaded) { adsListener, listener ->
            admobAds.showCustomNativeAds(
                activity, viewGroup, screen ?: "", trackingScreen ?: "", layoutType, adsDetail!!, adsListener, listener
            )
        }
    }

    /**
     * Shows the screen's native ad in the app's own layout (root IkmWidgetAdLayout with its asset
     * views); without a layout the standard layout of layoutType is used.
     */
    fun showNativeAdsCustom(
        activity: Context,
        viewGroup: ViewGroup?,
        shimmerLayout: ViewGroup?,
        screen: String?,
        adsDetail: AdsDetail?,
        trackingScreen: String?,
        callback: AdsLoadedCallback?,
        canLoad: Boolean,
        layoutType: AdsLayoutType,
        layout: IkmWidgetAdLayout?,
        onAdsLoaded: (Any?) -> Unit
    ) {
        // isReload is fixed to false here, so a missing ad is loaded whenever canLoad is set.
        showAdmob(activity, viewGroup, shimmerLayout, screen, adsDetail, callback, canLoad, false, onAdsLoaded) { adsListener, listener ->
            if (layout == null) {
                admobAds.showNativeAds(
                    activity, viewGroup, screen ?: "", trackingScreen ?: "", layoutType, adsDetail!!, adsListener, listener
                )
            } else {
                admobAds.showAdsWithWidgetLayout(
                    activity, viewGroup, screen ?: "", trackingScreen ?: "", layout, adsDetail!!, adsListener, listener
                )
            }
        }
    }

    /** The reload form of showNativeAdsCustom (the widget's reloadAd with an app layout). */
    fun showCustomLayoutAds(
        activity: Context,
        viewGroup: ViewGroup?,
        shimmerLayout: ViewGroup?,
        screen: String?,
        adsDetail: AdsDetail?,
        trackingScreen: String?,
        callback: AdsLoadedCallback?,
        layoutType: AdsLayoutType,
        layout: IkmWidgetAdLayout?,
        isReload: Boolean,
        onAdsLoaded: (Any?) -> Unit
    ) {
        // canLoad is fixed to true, so only a held ad or isReload skips the load; for example,
        // isReload false with nothing held starts a load.
        showAdmob(activity, viewGroup, shimmerLayout, screen, adsDetail, callback, true, isReload, onAdsLoaded) { adsListener, listener ->
            if (layout == null) {
                admobAds.showNativeAds(
                    activity, viewGroup, screen ?: "", trackingScreen ?: "", layoutType, adsDetail!!, adsListener, listener
                )
            } else {
                admobAds.showAdsWithWidgetLayout(
                    activity, viewGroup, screen ?: "", trackingScreen ?: "", layout, adsDetail!!, adsListener, listener
                )
            }
        }
    }

    /**
     * Shows the ad the app already holds (adView, e.g. taken from the preload) in the app's layout;
     * without a layout or an ad there is nothing to show and the load fails.
     */
    fun showNativeAdsCustomLayoutWithAdView(
        activity: Context,
        viewGroup: ViewGroup?,
        shimmerLayout: ViewGroup?,
        adsDetail: AdsDetail?,
        screen: String?,
        trackingScreen: String?,
        callback: AdsLoadedCallback?,
        layout: IkmWidgetAdLayout?,
        adView: IkmNativeAdView?,
        onAdsLoaded: (Any?) -> Unit
    ) {
        // Checked first, so a missing layout or ad object fails even when container and config are
        // present; the shimmer is hidden on this path as well.
        if (layout == null || adView?.adObject == null) {
            shimmerLayout?.visibility = View.GONE
            callback?.onAdsLoadFail()
            return
        }
        // MAX and Ad Manager ads bypass showAdmob and its AdMob-only check; with no container or
        // detail they fall through to showAdmob, which then fails them on that missing input.
        if ((adView.adName == AdsName.AD_MAX || adView.adName == AdsName.AD_MANAGER) && viewGroup != null && adsDetail != null) {
            // An ad of the MAX or Ad Manager loader (LoadNativeAdsTask's branches) is shown by that loader.
            val listener = object : AdLoadListener {
                // These listeners repeat showAdmob's hide-then-report behaviour because this
                // branch never reaches showAdmob.
                override fun onAdLoaded(isLoaded: Boolean) {
                    shimmerLayout?.visibility = View.GONE
                    callback?.onAdsLoaded()
                }

                override fun onAdFailedToLoad(isLoaded: Boolean) {
                    shimmerLayout?.visibility = View.GONE
                    callback?.onAdsLoadFail()
                }
            }
            val adsListener = object : AdsListener {
                override fun onAdClicked() {
                    callback?.onAdClick()
                }
            }
            // onAdsLoaded gets the loader's show result directly, and loadCount is not raised on
            // this path because showAdmob is skipped.
            onAdsLoaded(if (adView.adName == AdsName.AD_MANAGER) managerAdsLoader.showAdsInView(
                activity, viewGroup, screen ?: "", adsDetail, layout, adsListener, listener, adView, false
            ) else getMaxAds().showNativeAdsCustomWithAdView(
                activity, viewGroup, screen ?: "", adsDetail, layout, adsListener, listener, adView, false
            ))
            return
        }
        // canLoad is false, so showAdmob always runs this show at once and never starts a load.
        showAdmob(activity, viewGroup, shimmerLayout, screen, adsDetail, callback, false, false, onAdsLoaded) { adsListener, listener ->
            admobAds.showAdsWithAdView(
                activity, viewGroup, screen ?: "", adsDetail!!, layout, adsListener, listener, adView, false
            )
        }
    }

    /**
     * The deferred AdMob show in a standard layout (NativeAdShowAction, LayoutAdLoadAction, run
     * once a load has come in): the loader shows its best ad at once and onLoaded gets it.
     * isReset is the load's flag, which the show does not need.
     */
    fun showNativeAd(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, isReset: Boolean,
        layoutType: AdsLayoutType, listener: AdsListener, customLayoutListener: AdLoadListener, detail: AdsDetail,
        onLoaded: (Any?) -> Unit
    ) = onLoaded(admobAds.showNativeAds(context, container, screen, trackingScreen, layoutType, detail, listener, customLayoutListener))

    /** The deferred AdMob show in the app's layout (NativeAdLoadAction). */
    fun showNativeAdmobCustom(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, layout: IkmWidgetAdLayout,
        adsListener: AdsListener?, listener: AdLoadListener?, adsDetail: AdsDetail, onShowAd: (Any?) -> Unit
    ) = onShowAd(
        admobAds.showAdsWithWidgetLayout(
            context, container, screen, trackingScreen, layout, adsDetail, adsListener ?: object : AdsListener {},
            listener ?: NoAdLoadListener
        )
    )

    /** The deferred Ad Manager show in the app's layout (WidgetLoadAction). */
    fun showNativeGamCustom(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, layout: IkmWidgetAdLayout,
        adsListener: AdsListener?, listener: AdLoadListener?, adsDetail: AdsDetail, onShowAd: ((Any?) -> Unit)?
    ) {
        // Null listeners are replaced by do-nothing ones so the loader always gets non-null
        // arguments; onShowAd below is optional, and the show runs even without it.
        val shown = managerAdsLoader.showAds(
            context, container, screen, trackingScreen, layout, adsDetail, adsListener ?: object : AdsListener {},
            listener ?: NoAdLoadListener
        )
        onShowAd?.invoke(shown)
    }

    /** The deferred Ad Manager show in a standard custom layout (NativeAdsShowAction). */
    fun showCustomNativeGam(
        context: Context, container: ViewGroup, screen: String, trackingScreen: String, isReset: Boolean,
        layoutType: AdsLayoutType, adsListener: AdsListener, listener: AdLoadListener, adsDetail: AdsDetail,
        onShowAd: (Any?) -> Unit
    ) = onShowAd(managerAdsLoader.showCustomNativeAds(context, container, screen, trackingScreen, layoutType, adsDetail, adsListener, listener))

    /** The deferred MAX show in a standard custom layout (NativeAdLoadTask): the MAX loader shows its best ad. */
    fun showCustomNativeMax(
        context: Context, container: ViewGroup?, screen: String?, trackingScreen: String?, isReset: Boolean,
        layoutType: AdsLayoutType, adsListener: AdsListener?, listener: AdLoadListener?, adsDetail: AdsDetail?,
        onShowAd: ((Any?) -> Any)?
    ) {
        // adsDetail must be non-null, since the !! throws otherwise; the other nullable arguments
        // get empty strings or do-nothing listeners.
        val shown = getMaxAds().showNativeAds(
            context, container, screen ?: "", trackingScreen ?: "", layoutType, adsDetail!!,
            adsListener ?: object : AdsListener {}, listener ?: NoAdLoadListener
        )
        // The MAX loader's show result goes to onShowAd when one is given, and its return value is
        // ignored.
        onShowAd?.invoke(shown)
    }

    /** A show result nobody waits for. */
    private object NoAdLoadListener : AdLoadListener {
        override fun onAdLoaded(isLoaded: Boolean) {}
        override fun onAdFailedToLoad(isLoaded: Boolean) {}
    }

    /**
     * The common show path. A missing container or config, or a network other than AdMob, fails.
     * An ad the loader holds is shown at once; otherwise, when canLoad is set and this is not a
     * reload, one is loaded and shown when it arrives. The widget's callback hears the result and
     * the clicks; onAdsLoaded gets the shown item. With backupLayout (a standard layout) a failed
     * load falls back to the backup native (ShowNativeAdsLoadListener).
     */
    private fun showAdmob(
        activity: Context,
        viewGroup: ViewGroup?,
        shimmerLayout: ViewGroup?,
        screen: String?,
        adsDetail: AdsDetail?,
        callback: AdsLoadedCallback?,
        canLoad: Boolean,
        isReload: Boolean,
        onAdsLoaded: (Any?) -> Unit,
        trackingScreen: String? = null,
        backupLayout: AdsLayoutType? = null,
        show: (AdsListener, AdLoadListener) -> Any?
    ) {
        // Counted before any check, so requests that fail for a missing container, config or AdMob
        // unit count too.
        loadCount++
        val showListener = object : AdLoadListener {
            // The shimmer is hidden first on both outcomes, so the placeholder does not stay up
            // after the result.
            override fun onAdLoaded(isLoaded: Boolean) {
                shimmerLayout?.visibility = View.GONE
                callback?.onAdsLoaded()
            }

            override fun onAdFailedToLoad(isLoaded: Boolean) {
                shimmerLayout?.visibility = View.GONE
                callback?.onAdsLoadFail()
            }
        }
        // Only AdMob configs pass; for example, a detail whose adsName is the Ad Manager value
        // gets onAdsLoadFail without any load.
        if (viewGroup == null || adsDetail == null || adsDetail.adsName != AdsName.AD_MOB.value) {
            DebugLog.log("NativeAdsController_ show s:$screen, no container, config or AdMob unit")
            // Reported with false through the same listener, so the shimmer is hidden and the
            // callback hears the failure.
            showListener.onAdFailedToLoad(false)
            return
        }
        // Clicks are passed on only to the widget's callback.
        val adsListener = object : AdsListener {
            override fun onAdClicked() {
                callback?.onAdClick()
            }
        }
        // Shows at once when an ad is held, on a reload, or when loading is not allowed; for
        // example, canLoad false with nothing held still calls show and starts no load.
        if (admobAds.hasLoadedAd() != null || isReload || !canLoad) {
            onAdsLoaded(show(adsListener, showListener))
            return
        }
        DebugLog.log("NativeAdsController_ show s:$screen, nothing ready, load")
        if (backupLayout != null) {
            // The deferred show goes into a ref that is handed to ShowNativeAdsLoadListener
            // together with the backup layout and onAdsLoaded.
            val pendingShow = Ref.ObjectRef<(() -> Unit)?>()
            pendingShow.element = { onAdsLoaded(show(adsListener, showListener)) }
            // A null trackingScreen or callback becomes an empty string or a do-nothing callback,
            // so the tracker always has values.
            val tracker = ViewHidingAdsCallback(
                trackingScreen ?: "", callback ?: object : AdsLoadedCallback() {}, shimmerLayout, ActionAdsName.NATIVE,
                AdsName.AD_MOB.value, AdsScriptName.NATIVE_ADMOB_NORMAL
            )
            // Both the tracker and its callback are passed to the listener; a null screen or
            // trackingScreen is passed as an empty string.
            admobAds.loadNativeAds(activity, screen ?: "", adsDetail, adsListener, ShowNativeAdsLoadListener(
                this, activity, adsListener, screen ?: "", tracker.callback, tracker, viewGroup, trackingScreen ?: "",
                backupLayout, showListener, onAdsLoaded, pendingShow
            ))
            return
        }
        // Without a backup layout, a failed load goes straight to showListener and no other
        // network is tried.
        admobAds.loadNativeAds(activity, screen ?: "", adsDetail, adsListener, object : AdLoadListener {
            override fun onAdLoaded(isLoaded: Boolean) {
                // Runs the layout show only after the load reports success.
                onAdsLoaded(show(adsListener, showListener))
            }

            override fun onAdFailedToLoad(isLoaded: Boolean) {
                // The failure is passed on with its flag, which hides the shimmer and tells the
                // widget's callback.
                showListener.onAdFailedToLoad(isLoaded)
            }
        })
    }
}

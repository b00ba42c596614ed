/*
 * Requests ads for a screen and shows them inside this FrameLayout, either as banners or as native
 * ads in a layout the caller supplies. Each public entry point first stores the screen names,
 * layout, shimmer resource and load kind in the view's fields and wraps the app's callback in a
 * WidgetAdListener. It then runs the same guard checks and asks the ads config for the screen's
 * banner or native settings, passing a lambda that carries the view. The companion functions do
 * the showing: they track a PRE_SHOW event, prepare the shimmer placeholder and hand the view
 * group to the banner or native controller. reloadAd later reads the screen name and load kind
 * that the last load stored.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.banner.AdLoadFailLambda
import app.ads.banner.BannerAdCallback
import app.ads.banner.BannerLoadListener
import app.ads.banner.loadBannerAd
import app.ads.banner.PassThroughAdListener
import app.ads.banner.ReCallLoadAdLambda
import app.ads.banner.SetCcAdViewLambda
import app.ads.banner.SwitchingAdListener
import app.ads.banner.WidgetAdListener
import app.ads.banner.WidgetLoadListener
import callbacks.AdsLoadedCallback
import bannerads.ShowBannerAdLambda
import ads.widget.NativeLoadAction
import core.CoreController
import app.ads.core.SdkApplication
import tracking.trackAdsAction
import tracking.trackAdsActionWithParam
import imagine.ai.art.photo.image.generator.R
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.sdk_bmik.DebugLog
import com.google.sdk_bmik.NativeAdsController
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The three-argument constructor is the primary one, and the two-argument one passes defStyle 0.
 * Any layout named in the XML attributes is inflated during construction, before a load method can
 * be called.
 */
open class IkmWidgetAdView constructor(context: Context, attrs: AttributeSet?, defStyle : Int): FrameLayout(context, attrs, defStyle) {
    /**
     * True once an ad has loaded into this view (the app checks it to reload instead of loading
     * anew); each load clears it, and a failed load clears it unless it was a reload.
     */
    @JvmField
    var b: Boolean = false

    /** True while the current request is a reload (reloadAd). */
    @JvmField
    var c: Boolean = false
    /**
     * Holds the last loaded ad wrapper. The setter ignores any value whose loadedAd is null,
     * including null itself. Once a wrapper is set, assignment can therefore only replace it with
     * another loaded ad and never clear it, so destroyAds may still see an older wrapper here.
     */
    var ccAdView: BaseLoadedAdsDto<*>? = null
        set(value) {
            if (value?.loadedAd == null) return
            field = value
        }
    /**
     * The ad object currently shown. Only a NativeAd value is destroyed by destroyNativeAds, and
     * any other type is left untouched; clearCurrentAd resets it to null afterwards.
     */
    var currentAdViewItem: Any? = null
    /**
     * The layout the ad is shown in. Each entry point overwrites it: the banner layout or its alt
     * variant, or always the alt layout in loadNativeAdDetail. Only the value from the latest load
     * counts.
     */
    internal var layoutResId = R.layout.ikm_widget_default_native_layout
    internal var adLayout: IkmWidgetAdLayout? = null
    /**
     * The shimmer placeholder layout. The custom native loaders treat 0 as no shimmer and hide the
     * shimmer container instead of inflating anything into it.
     */
    internal var shimmerLayoutResId = R.layout.ikm_gg_shimmer_banner_ads_layout
    private val defaultLayoutResId = R.layout.ikm_default_ads_unit_layout
    /**
     * The screen name from the latest load. reloadAd requests the banner config again with this
     * value.
     */
    internal var screenName: String? = ""
    internal var trackingScreen: String? = ""
    internal var layoutType: AdsLayoutType = AdsLayoutType.NORMAL_LAYOUT
    /**
     * Set to 1 by handleShowBannerAds and to 2 by loadNativeWithAdView. reloadAd branches on it
     * and requests the banner config again only when it is 1.
     */
    private var loadType: Int = 1
    /** The inflated layout the current ad is shown in. */
    internal var container: ViewGroup? = null
    /**
     * Read only by loadAdWithLayout to choose between the two banner layouts. The other entry
     * points set layoutResId themselves and ignore this flag.
     */
    var useAltLayout = false
    /**
     * Read by the companion loaders. False hides the shimmer container outright. True shows it,
     * but the custom native loaders still hide it when shimmerLayoutResId is 0. It is open so a
     * subclass can fix the value.
     */
    open var enableShimmer = true
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * Runs after the property initializers declared above it, so every field already holds its
     * default when children are inflated.
     */
    init {
        readAttributes(context, attrs)
    }

    /**
     * Inflates a child layout from index 0 of the IkmWidgetAdView styleable and attaches it to
     * this view. With null attrs, or attrs that lack that attribute, nothing is inflated and the
     * view stays empty. If the attribute is present but resolves to no resource, getResourceId
     * returns -1 and the built-in banner container is inflated instead.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val manager = context.obtainStyledAttributes(
                attrs,
                R.styleable.IkmWidgetAdView
            );
            if (manager.hasValue(0)) {
                val defaultLayoutResId = manager.getResourceId(0, -1)
                if (defaultLayoutResId != -1) {
                    val layout = defaultLayoutResId
                    LayoutInflater.from(context).inflate(
                        layout,
                        this,
                        true
                    )
                } else {
                    // No layout resource in the attribute: fall back to the built-in layout
                    LayoutInflater.from(context).inflate(
                        R.layout.ikm_widget_banner_container,
                        this,
                        true
                    )
                }
            }
            // Returns the TypedArray to its pool once the attribute is read; it must not be used
            // after this call.
            manager.recycle()
        }
    }

    /**
     * Only a NativeAd argument does anything: null or any other type falls into the empty branch.
     * It destroys the ad, then looks for a NativeAdView at two depths under this view's first
     * child, namely that child's first child and one level deeper. runCatching swallows any
     * exception, so a failed destroy never reaches the caller.
     */
    fun destroyNativeAds(loadedAdsItem: Any?) {
        when (loadedAdsItem) {
            is NativeAd -> {
                runCatching {
                    (loadedAdsItem as? NativeAd)?.destroy()
                    (this.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.let {
                        (it as? NativeAdView)?.destroy()
                    }
                    ((this.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.getChildAt(
                        0
                    )?.let {
                        (it as? NativeAdView)?.destroy()
                    }
                }
            }
            else -> {}
        }
    }
    /**
     * Destroys the native ad currently shown in this view before the loader places a new one.
     */
    fun clearCurrentAd() {
        destroyNativeAds(currentAdViewItem)
        currentAdViewItem = null
    }

    /**
     * Destroys both the ad held in ccAdView and the current item, but clears neither field. A
     * second call therefore passes the same objects to destroyNativeAds again.
     */
    fun destroyAds() {
        destroyNativeAds(ccAdView?.loadedAd)
        destroyNativeAds(currentAdViewItem)
    }

    /**
     * Stores the layout and shimmer for the loaders, then runs the standard banner flow with
     * NORMAL_LAYOUT. The screen names are not stored here; handleShowBannerAds stores them.
     */
    fun loadAdWithLayout(
        shimmerLayoutResId: Int,
        layout: IkmWidgetAdLayout?,
        screenName: String?,
        trackingScreen: String?,
        callback: AdsLoadedCallback?,
    ) {
        // For example, useAltLayout true selects ikm_gg_banner_ads_layout_alt, and false selects
        // ikm_gg_banner_ads_layout.
        layoutResId = if (useAltLayout)
            R.layout.ikm_gg_banner_ads_layout_alt
        else
            R.layout.ikm_gg_banner_ads_layout
        adLayout = layout
        this.shimmerLayoutResId = shimmerLayoutResId

        val activity = CoreController.adsConfig.getInstance().currentContext()
        handleShowBannerAds(screenName, trackingScreen, AdsLayoutType.NORMAL_LAYOUT, callback)
    }

    /**
     * The shared path for banner loads. State is reset before any check runs, so even a rejected
     * call leaves the new screen names, loadType 1 and cleared flags behind for a later reloadAd.
     * Every rejection is reported through newCallback, never through the raw callback.
     */
    fun handleShowBannerAds(
        screenName: String?,
        trackingScreen: String?,
        layoutType: AdsLayoutType,
        callback: AdsLoadedCallback?,
    ) {
        val activity = CoreController.adsConfig.getInstance().currentContext()
        this.screenName = screenName
        this.trackingScreen = trackingScreen
        loadType = 1
        this.layoutType = layoutType
        b = false
        c = false
        val newCallback = WidgetAdListener(callback, this, 0)

        // The checks run in order: no current context, then the view is GONE, then ads are not
        // allowed. The last check is waived when canForceShowAds is true; for example, canShowAds
        // false with canForceShowAds true still reaches the config request. INVISIBLE passes the
        // visibility check, because only GONE fails it.
        if (activity == null) {
            DebugLog.logDebug("IkmWidgetAdView handleShowBannerAdsType viewGroup not active")
            newCallback.onAdsLoadFail()
            return
        } else if (visibility == View.GONE) {
            DebugLog.logDebug("IkmWidgetAdView handleShowBannerAdsType viewGroup not active")
            newCallback.onAdsLoadFail()
            return
        } else if (!IkmSdkUtils.canShowAds()) {
            DebugLog.logDebug("IkmWidgetAdView can not show")
            if (!CoreController.adsConfig.getInstance().canForceShowAds()) {
                newCallback.onAdsLoadFail()
                return
            }
        }

        // The config is looked up by screen name. The lambda carries the wrapped callback, this
        // view, the context and the names so the load can continue once the config is available.
        CoreController.adsConfig.getInstance().getBannerAdsDto(
            screenName,
            ShowBannerAdLambda(newCallback, this, activity, screenName, trackingScreen, layoutType, 2)
        )
    }

    /**
     * The same flow as handleShowBannerAds with NORMAL_LAYOUT. Unlike loadAdWithLayout, it keeps
     * whatever layoutResId, adLayout and shimmer the view already holds.
     */
    fun showBannerAds(
        screenName: String?,
        trackingScreen: String?,
        callback: AdsLoadedCallback?,
    ) {
        val activity = CoreController.adsConfig.getInstance().currentContext()
        handleShowBannerAds(screenName, trackingScreen, AdsLayoutType.NORMAL_LAYOUT, callback)
    }

    /**
     * A native load that checks the passed context instead of the SDK's current context. It looks
     * up the native detail config rather than the banner config.
     */
    fun loadNativeAdDetail(
        context: Context?,
        layout: IkmWALF?,
        screenName: String?,
        trackingScreen: String?,
        callback: AdsLoadedCallback?,
    ) {
        // This entry point always uses the alt layout and disables shimmer inflation with 0.
        // Unlike the others, it skips the visibility check and leaves c (reloading) and loadType
        // unchanged.
        layoutResId = R.layout.ikm_gg_banner_ads_layout_alt
        adLayout = layout
        shimmerLayoutResId = 0
        this.screenName = screenName
        this.trackingScreen = trackingScreen
        b = false
        val newCallback = WidgetAdListener(callback, this, 1)

        // The same not-allowed and force-show rule as the banner path applies here. A null context
        // is always a failure.
        if (context == null) {
            DebugLog.logDebug("IkmWidgetAdView loadAdFS viewGroup not active")
            newCallback.onAdsLoadFail()
            return
        } else if (!IkmSdkUtils.canShowAds()) {
            DebugLog.logDebug("IkmWidgetAdView loadAdFS can not show")
            if (!CoreController.adsConfig.getInstance().canForceShowAds()) {
                newCallback.onAdsLoadFail()
                return
            }
        }
        // The holder itself is passed to NativeLoadAction, not its value, so the lambda works on
        // the same element set below.
        val adsDetail = Ref.ObjectRef<AdsDetail>()
        // The ad unit id is read from SDKDataHolder, keyed by the literal. A null result or any
        // exception falls back to an empty id, so the AdsDetail is always built and the native
        // request is still sent.
        val defaultString = if (!"V2bNaARhAU61pZy3sb/WJ478q74JjiXkskYdqazA49mAjmMmXmA8SAufKHJoSxQE".isBlank()) {
            runCatching {
                SDKDataHolder.getDefaultString("V2bNaARhAU61pZy3sb/WJ478q74JjiXkskYdqazA49mAjmMmXmA8SAufKHJoSxQE") ?: ""
            }.getOrDefault("")
        } else {
            ""
        }
        // The default detail for the native request. NativeLoadAction receives the holder, not
        // this value, so it reads or replaces this element.
        adsDetail.element = AdsDetail(AdsName.AD_MOB.value, defaultString, AdsType.NATIVE_AD.value, true)
        CoreController.adsConfig.getInstance().getNativeAdsDetailDto(
            this.screenName,
            NativeLoadAction(this, adsDetail, newCallback, context, trackingScreen, screenName, layout, 1)
        )
    }

    /**
     * Loads a native ad into a caller-supplied IkmNativeAdView. It sets loadType 2, the standard
     * banner layout and the custom native shimmer, so the custom loaders inflate that shimmer
     * whenever enableShimmer is true.
     */
    fun loadNativeWithAdView(
        context: Context?,
        layout: IkmWidgetAdLayout?,
        screen: String,
        trackingScreen: String,
        adView: IkmNativeAdView,
        callback: AdsLoadedCallback?,
    ) {
        // Calling get() on a WeakReference made on this line returns the same context, because the
        // parameter still holds it strongly. The SDK's current context replaces it whenever that
        // context is non-null.
        var activity: Context? = WeakReference(context).get()
        val sdkActivity = CoreController.adsConfig.getInstance().currentContext()

        if (sdkActivity != null) activity = sdkActivity

        screenName = screen
        this.trackingScreen = trackingScreen
        loadType = 2
        layoutResId = R.layout.ikm_gg_banner_ads_layout
        adLayout = layout
        shimmerLayoutResId = R.layout.ikm_gg_shimmer_native_ads_custom_layout
        b = false
        c = false
        val newCallback = WidgetAdListener(callback, this, 2)


        // This fails only when both the SDK context and the passed context are null.
        if (activity == null) {
            DebugLog.logDebug("IkmWidgetAdView loadNativeWithAdView viewGroup not active")
            newCallback.onAdsLoadFail()
            return
        } else if (visibility == View.GONE) {
            DebugLog.logDebug("IkmWidgetAdView loadNativeWithAdView viewGroup not active")
            newCallback.onAdsLoadFail()
            return
        } else if (!IkmSdkUtils.canShowAds()) {
            DebugLog.logDebug("IkmWidgetAdView loadNativeWithAdView can not show")
            if (!CoreController.adsConfig.getInstance().canForceShowAds()) {
                newCallback.onAdsLoadFail()
                return
            }
        }

        // Both the passed context and the chosen one go to NativeLoadAction, so the continuation
        // can use either of them.
        CoreController.adsConfig.getInstance().getBannerAdsDto(
            screen,
            NativeLoadAction(newCallback, this, context, activity, screen, trackingScreen, adView, 2)
        )
    }

    /**
     * Reloads using the screenName and loadType stored by the last load. Unlike the first-load
     * paths, it changes neither the screen names nor the layout or shimmer fields.
     */
    fun reloadAd(callback: AdsLoadedCallback?) {
        // c (reloading) is set before the checks and stays true on every failure path.
        c = true
        b = false
        val newCallback = WidgetAdListener(callback, this, 4)
        if (context == null) {
            DebugLog.logDebug("IkmWidgetAdView reCallLoadAd viewGroup not active")
            newCallback.onAdsLoadFail()
            return
        } else if (visibility == View.GONE) {
            DebugLog.logDebug("IkmWidgetAdView reCallLoadAd viewGroup not active")
            newCallback.onAdsLoadFail()
            return
        } else if (!IkmSdkUtils.canShowAds()) {
            DebugLog.logDebug("IkmWidgetAdView reCallLoadAd can not show")
            if (!CoreController.adsConfig.getInstance().canForceShowAds()) {
                newCallback.onAdsLoadFail()
                return
            }
        }
        // After handleShowBannerAds, loadType 1 requests the banner config again by the stored
        // screen name. After loadNativeWithAdView, loadType 2 matches no branch, so no request is
        // made here.
        when (loadType) {
            1 -> {
                CoreController.adsConfig.getInstance().getBannerAdsDto(
                    screenName,
                    ReCallLoadAdLambda(newCallback, this, 2)
                )
            }
        }
    }

    /** Loads the screen's banner; the app's name for showBannerAds. */
    fun p(screenName: String?, trackingScreen: String?, callback: AdsLoadedCallback?) =
        showBannerAds(screenName, trackingScreen, callback)

    /** Banner of the splash screen: the same load as showBannerAds. */
    fun loadSplashBanner(screenName: String?, trackingScreen: String?, callback: AdsLoadedCallback?) =
        showBannerAds(screenName, trackingScreen, callback)

    /** The same load as showBannerAds. */
    fun loadAd(screenName: String?, trackingScreen: String?, callback: AdsLoadedCallback?) =
        showBannerAds(screenName, trackingScreen, callback)

    /** Loads a native ad into the app's layout; the app's name for loadAdWithLayout. */
    fun n(
        shimmerLayoutResId: Int,
        layout: IkmWidgetAdLayout?,
        screenName: String?,
        trackingScreen: String?,
        callback: AdsLoadedCallback?,
    ) = loadAdWithLayout(shimmerLayoutResId, layout, screenName, trackingScreen, callback)

    /** Shows an already loaded native ad in the app's layout; the app's name for loadNativeWithAdView. */
    fun showNativeAd(
        context: Context?,
        layout: IkmWidgetAdLayout?,
        screen: String,
        trackingScreen: String,
        adView: IkmNativeAdView,
        callback: AdsLoadedCallback?,
    ) = loadNativeWithAdView(context, layout, screen, trackingScreen, adView, callback)

    /** Loads the screen's ad again (after b says one was loaded); the app's name for reloadAd. */
    fun s(callback: AdsLoadedCallback?) = reloadAd(callback)

    companion object {

        // Shows a banner in viewGroup. The steps run in order: PRE_SHOW tracking, shimmer
        // visibility, clearing the ikm_gg_frAds slot, then showBanner. The BannerAdCallback it
        // passes gets the shimmer view, config, widget view and onFail.
        internal fun loadBannerAds(
            widgetView: IkmWidgetAdView,
            context: Context?,
            viewGroup: ViewGroup,
            adsId: String?,
            screenName: String?,
            adsDetail: AdsDetail?,
            bannerDto: BannerAdsDto?,
            useShimmer: Boolean,
            callback: AdsLoadedCallback?,
        ) {
            // A fresh WeakReference returns the context it was given, so this check catches only a
            // null context.
            val activity = WeakReference(context).get()
            if (activity == null) {
                DebugLog.logError("IkmWidgetAdView loadBannerAds , context null")
                callback?.onAdsLoadFail()
                return
            }
            val onFail = AdLoadFailLambda(callback, 1)
            try {
                ActionAdsName.BANNER.trackAdsAction(
                    StatusAdsResult.PRE_SHOW,
                    screenName,
                    ActionWithAds.SHOW_ADS,
                    null
                )
                // An exception inside this inner block is caught and only logged. onFail therefore
                // runs only when the tracking call in the outer block throws.
                try {
                    val shimmerLayout = viewGroup.findViewById<View?>(R.id.layout_shimmer)
                    // This follows the view's enableShimmer flag. It is separate from the
                    // useShimmer argument, which is handed on to showBanner unchanged.
                    if (widgetView.enableShimmer) {
                        shimmerLayout?.visibility = View.VISIBLE
                    } else {
                        shimmerLayout?.visibility = View.GONE
                    }
                    val contentLayout =
                        viewGroup.findViewById<FrameLayout?>(R.id.ikm_gg_frAds)
                    // Clears the ad slot before requesting the new banner, so the old views are
                    // not left in place.
                    contentLayout?.removeAllViews()
                    // If bannerAdsController is null, the safe call skips the request, and no
                    // callback is invoked from here.
                    CoreController.adsConfig.getInstance().bannerAdsController?.showBanner(
                        activity,
                        viewGroup,
                        adsId,
                        adsDetail,
                        useShimmer,
                        screenName,
                        true,
                        BannerAdCallback(shimmerLayout, bannerDto, widgetView, activity, adsId, screenName, onFail, callback)
                    )
                } catch (e: Exception) {
                    DebugLog.logError("IkmWidgetAdView loadBannerAds,reinflate shimmer: ${e.stackTraceToString()}")
                }
            } catch (e: Exception) {
                onFail.invoke()
                DebugLog.logError("IkmWidgetAdView loadBannerAds ,${e.stackTraceToString()}")
            }
        }

        // The reload counterpart of loadBannerAds. It tracks PRE_SHOW with reload set to yes and
        // leaves the shimmer alone. It passes null shimmer and config to BannerAdCallback and an
        // extra true to showBanner. With a null viewGroup nothing is shown and the callback is not
        // called.
        internal fun reloadBannerAds(
            widgetView: IkmWidgetAdView?,
            context: Context?,
            viewGroup: ViewGroup?,
            adsId: String?,
            screenName: String?,
            adsDetail: AdsDetail?,
            useShimmer: Boolean,
            callback: AdsLoadedCallback?,
        ) {
            val activity = WeakReference(context).get()
            if (activity == null) {
                callback?.onAdsLoadFail()
                return
            }
            val onFail = AdLoadFailLambda(callback, 6)
            ActionAdsName.BANNER.trackAdsActionWithParam(
                StatusAdsResult.PRE_SHOW,
                screenName,
                ActionWithAds.SHOW_ADS,
                "reload" to "yes"
            )
            if (viewGroup != null) {
                try {
                    // Exceptions from showBanner are caught here and only logged, so onFail does
                    // not run for them.
                    try {
                        CoreController.adsConfig.getInstance().bannerAdsController?.showBanner(
                            activity,
                            viewGroup,
                            adsId,
                            adsDetail,
                            useShimmer,
                            screenName,
                            true,
                            BannerAdCallback(null, null, widgetView, activity, adsId, screenName, onFail, callback),
                            true
                        )
                    } catch (e: Exception) {
                        DebugLog.logError("IkmWidgetAdView loadBannerAds,reinflate shimmer: ${e.stackTraceToString()}")
                    }
                } catch (e: Exception) {
                    onFail.invoke()
                    DebugLog.logError("IkmWidgetAdView loadBannerAds ,${e.stackTraceToString()}")
                }
            }
        }

        // Shows a native ad in viewGroup through NativeAdsController. Load events go to a
        // BannerLoadListener, and a ReCallLoadAdLambda is passed as onAdsLoaded. onFail covers
        // only exceptions thrown while tracking or while making the show call.
        internal fun loadNativeAds(
            widgetView: IkmWidgetAdView,
            context: Context?,
            viewGroup: ViewGroup?,
            adsId: String?,
            screenName: String?,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail?,
            bannerDto: BannerAdsDto?,
            callback: AdsLoadedCallback?,
        ) {
            val activity = WeakReference(context).get()
            if (activity == null) {
                DebugLog.logError("IkmWidgetAdView loadNativeAds , context null")
                callback?.onAdsLoadFail()
                return
            }
            val onFail = AdLoadFailLambda(callback, 2)
            try {
                ActionAdsName.NATIVE.trackAdsAction(
                    StatusAdsResult.PRE_SHOW,
                    screenName,
                    ActionWithAds.SHOW_ADS,
                    null
                )
                val newCallback = BannerLoadListener(
                    widgetView,
                    bannerDto,
                    callback,
                    activity,
                    adsId,
                    screenName,
                    0
                )
                DebugLog.logError("IkmWidgetAdView loadNativeAds ,start show")
                NativeAdsController.getInstance().showNativeAds(
                    activity,
                    viewGroup,
                    adsId,
                    adsDetail,
                    screenName,
                    newCallback,
                    layoutType,
                    true,
                    onAdsLoaded = ReCallLoadAdLambda(callback, widgetView, 0)
                )
            } catch (e: Exception) {
                onFail.invoke()
                DebugLog.logError("IkmWidgetAdView loadNativeAds ,${e.stackTraceToString()}")
            }
        }

        // The same flow as loadNativeAds for the native banner format. It uses NATIVE_BANNER
        // tracking and showNativeBannerAds, and passes SetCcAdViewLambda as onAdsLoaded.
        internal fun loadNativeBannerAds(
            widgetView: IkmWidgetAdView,
            context: Context?,
            viewGroup: ViewGroup?,
            adsId: String?,
            screenName: String?,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail?,
            bannerDto: BannerAdsDto?,
            callback: AdsLoadedCallback?,
        ) {
            val activity = WeakReference(context).get()
            if (activity == null) {
                DebugLog.logError("IkmWidgetAdView loadNativeBannerAds , context null")
                callback?.onAdsLoadFail()
                return
            }
            val onFail = AdLoadFailLambda(callback, 5)
            try {
                ActionAdsName.NATIVE_BANNER.trackAdsAction(
                    StatusAdsResult.PRE_SHOW,
                    screenName,
                    ActionWithAds.SHOW_ADS,
                    null
                )
                val newCallback = BannerLoadListener(
                    widgetView,
                    bannerDto,
                    callback,
                    activity,
                    adsId,
                    screenName,
                    1
                )
                DebugLog.logError("IkmWidgetAdView loadNativeBannerAds ,start show")
                NativeAdsController.getInstance().showNativeBannerAds(
                    activity,
                    viewGroup,
                    adsId,
                    adsDetail,
                    screenName,
                    newCallback,
                    layoutType,
                    true,
                    onAdsLoaded = SetCcAdViewLambda(widgetView, 1)
                )
            } catch (e: Exception) {
                onFail.invoke()
                DebugLog.logError("IkmWidgetAdView loadNativeBannerAds ,${e.stackTraceToString()}")
            }
        }

        // A native reload that uses a SwitchingAdListener in place of BannerLoadListener and
        // passes no config. Tracking runs before the try, so an exception there propagates to the
        // caller.
        internal fun reloadNativeAds(
            widgetView: IkmWidgetAdView?,
            context: Context?,
            viewGroup: ViewGroup?,
            adsId: String?,
            screenName: String?,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail?,
            callback: AdsLoadedCallback?,
        ) {
            val activity = WeakReference(context).get()
            if (activity == null) {
                callback?.onAdsLoadFail()
                return
            }
            val onFail = AdLoadFailLambda(callback, 7)
            ActionAdsName.NATIVE.trackAdsActionWithParam(
                StatusAdsResult.PRE_SHOW,
                screenName,
                ActionWithAds.SHOW_ADS,
                "reload" to "yes"
            )
            try {
                val newCallback = SwitchingAdListener(callback, 3)
                // A null viewGroup returns here after the PRE_SHOW event has already been tracked,
                // and the callback is not called.
                if (viewGroup == null) return
                NativeAdsController.getInstance().showNativeAds(
                    activity,
                    viewGroup,
                    adsId,
                    adsDetail,
                    screenName,
                    newCallback,
                    layoutType,
                    true,
                    true,
                    SetCcAdViewLambda(widgetView, 2)
                )
            } catch (e: Exception) {
                onFail.invoke()
                DebugLog.logError("IkmWidgetAdView loadNativeAds ,${e.stackTraceToString()}")
            }
        }

        // Unlike the other reloaders, this one reports a null viewGroup as a failure through the
        // callback. Its tracking call sits inside the try, so an exception while tracking also
        // invokes onFail.
        internal fun reloadNativeBannerAds(
            widgetView: IkmWidgetAdView?,
            context: Context?,
            viewGroup: ViewGroup?,
            adsId: String?,
            screenName: String?,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail?,
            bannerDto: BannerAdsDto?,
            callback: AdsLoadedCallback?,
        ) {
            val activity = WeakReference(context).get()
            if (activity == null) {
                DebugLog.logError("IkmWidgetAdView reloadNativeBannerAds , context null")
                callback?.onAdsLoadFail()
                return
            } else if (viewGroup == null) {
                DebugLog.logError("IkmWidgetAdView reloadNativeBannerAds , viewGroup null")
                callback?.onAdsLoadFail()
                return
            }
            val onFail = AdLoadFailLambda(callback, 9)
            try {
                ActionAdsName.NATIVE_BANNER.trackAdsActionWithParam(
                    StatusAdsResult.PRE_SHOW,
                    screenName,
                    ActionWithAds.SHOW_ADS,
                    "reload" to "yes"
                )
                val newCallback = BannerLoadListener(
                    widgetView,
                    bannerDto,
                    callback,
                    activity,
                    adsId,
                    screenName,
                    2
                )
                DebugLog.logError("IkmWidgetAdView reloadNativeBannerAds ,start show")
                NativeAdsController.getInstance().showNativeBannerAds(
                    activity,
                    viewGroup,
                    adsId,
                    adsDetail,
                    screenName,
                    newCallback,
                    layoutType,
                    false,
                    true,
                    SetCcAdViewLambda(widgetView, 4)
                )
            } catch (e: Exception) {
                onFail.invoke()
                DebugLog.logError("IkmWidgetAdView reloadNativeBannerAds ,${e.stackTraceToString()}")
            }
        }

        // Reloads into a custom layout through showCustomLayoutAds. NORMAL_LAYOUT is fixed and the
        // shimmer argument is null. As in reloadNativeAds, a null viewGroup returns without
        // calling the callback.
        internal fun reloadNativeAdsCustom(
            widgetView: IkmWidgetAdView?,
            context: Context?,
            viewGroup: ViewGroup?,
            adsId: String?,
            screenName: String?,
            adsDetail: AdsDetail?,
            layout: IkmWidgetAdLayout?,
            callback: AdsLoadedCallback?,
        ) {
            val activity = WeakReference(context).get()
            if (activity == null) {
                callback?.onAdsLoadFail()
                return
            }
            val onFail = AdLoadFailLambda(callback, 8)
            ActionAdsName.NATIVE.trackAdsActionWithParam(
                StatusAdsResult.PRE_SHOW,
                screenName,
                ActionWithAds.SHOW_ADS,
                "reload" to "yes"
            )
            try {
                val newCallback = SwitchingAdListener(callback, 4)
                if (viewGroup == null) return
                NativeAdsController.getInstance().showCustomLayoutAds(
                    activity,
                    viewGroup,
                    null,
                    adsId,
                    adsDetail,
                    screenName,
                    newCallback,
                    AdsLayoutType.NORMAL_LAYOUT,
                    layout,
                    true,
                    SetCcAdViewLambda(widgetView, 3)
                )
            } catch (e: Exception) {
                onFail.invoke()
                DebugLog.logError("IkmWidgetAdView loadNativeAds ,${e.stackTraceToString()}")
            }
        }

        // The first load of a native ad into the caller's IkmWidgetAdLayout. It prepares the
        // shimmer and tracks PRE_SHOW, then calls showNativeAdsCustom with a WidgetLoadListener
        // and a ReCallLoadAdLambda.
        internal fun loadNativeAdsCustom(
            widgetView: IkmWidgetAdView,
            context: Context?,
            viewGroup: ViewGroup,
            adsId: String?,
            screenName: String?,
            adsDetail: AdsDetail?,
            bannerDto: BannerAdsDto?,
            layout: IkmWidgetAdLayout?,
            callback: AdsLoadedCallback?,
        ) {
            val activity = WeakReference(context).get()
            if (activity == null) {
                DebugLog.logError("IkmWidgetAdView loadNativeAdsCustom , context null")
                callback?.onAdsLoadFail()
                return
            }
            // Shimmer setup runs before the try, so an exception from inflation reaches the caller
            // instead of onFail. Worked cases: enableShimmer false hides the container. True with
            // shimmerLayoutResId 0, which loadNativeAdDetail sets, also hides it. True with the
            // custom native shimmer id set by loadNativeWithAdView empties the container and
            // inflates that layout into it.
            val shimmerLayout = viewGroup.findViewById<ViewGroup?>(R.id.shimmer_container_native)
            if (widgetView.enableShimmer) {
                shimmerLayout?.visibility = View.VISIBLE
                if (widgetView.shimmerLayoutResId == 0) {
                    shimmerLayout?.visibility = View.GONE
                } else {
                    shimmerLayout?.removeAllViews()
                    // The layout is inflated with no parent and not attached. addView then gives
                    // it the container's default layout params rather than any the layout's root
                    // declares.
                    shimmerLayout?.addView(
                        LayoutInflater.from(activity).inflate(
                            widgetView.shimmerLayoutResId,
                            null, false
                        )
                    )
                }
            } else {
                shimmerLayout?.visibility = View.GONE
            }
            val onFail = AdLoadFailLambda(callback, 3)
            try {
                ActionAdsName.NATIVE.trackAdsAction(
                    StatusAdsResult.PRE_SHOW,
                    screenName,
                    ActionWithAds.SHOW_ADS,
                    null
                )
                val newCallback = WidgetLoadListener(
                    widgetView,
                    bannerDto,
                    callback,
                    activity,
                    adsId,
                    screenName
                )
                DebugLog.logError("IkmWidgetAdView loadNativeAdsCustom ,start show")
                NativeAdsController.getInstance().showNativeAdsCustom(
                    activity,
                    viewGroup,
                    shimmerLayout,
                    adsId,
                    adsDetail,
                    screenName,
                    newCallback,
                    true,
                    AdsLayoutType.NORMAL_LAYOUT,
                    layout,
                    ReCallLoadAdLambda(callback, widgetView, 1)
                )
            } catch (e: Exception) {
                onFail.invoke()
                DebugLog.logError("IkmWidgetAdView loadNativeAdsCustom ,${e.stackTraceToString()}")
            }
        }

        // Handles the shimmer the same way as loadNativeAdsCustom. The ad goes into the given
        // IkmNativeAdView, and the app's callback is wrapped in a PassThroughAdListener. In this
        // controller call, adsDetail comes before adsId.
        internal fun loadNativeAdsCustomWithAdView(
            widgetView: IkmWidgetAdView,
            context: Context?,
            viewGroup: ViewGroup,
            adsId: String?,
            screenName: String?,
            adsDetail: AdsDetail?,
            layout: IkmWidgetAdLayout?,
            adView: IkmNativeAdView?,
            callback: AdsLoadedCallback?,
        ) {
            val activity = WeakReference(context).get()
            if (activity == null) {
                DebugLog.logError("IkmWidgetAdView loadNativeAdsCustomWithAdView , context null")
                callback?.onAdsLoadFail()
                return
            }
            val shimmerLayout = viewGroup.findViewById<ViewGroup?>(R.id.shimmer_container_native)
            if (widgetView.enableShimmer) {
                shimmerLayout?.visibility = View.VISIBLE
                if (widgetView.shimmerLayoutResId == 0) {
                    shimmerLayout?.visibility = View.GONE
                } else {
                    shimmerLayout?.removeAllViews()
                    shimmerLayout?.addView(
                        LayoutInflater.from(activity).inflate(
                            widgetView.shimmerLayoutResId,
                            null, false
                        )
                    )
                }
            } else {
                shimmerLayout?.visibility = View.GONE
            }
            val onFail = AdLoadFailLambda(callback, 4)
            try {
                ActionAdsName.NATIVE.trackAdsAction(
                    StatusAdsResult.PRE_SHOW,
                    screenName,
                    ActionWithAds.SHOW_ADS,
                    null
                )
                val newCallback = PassThroughAdListener(
                    callback,
                )
                DebugLog.logError("IkmWidgetAdView loadNativeAdsCustomWithAdView ,start show")
                NativeAdsController.getInstance().showNativeAdsCustomLayoutWithAdView(
                    activity,
                    viewGroup,
                    shimmerLayout,
                    adsDetail,
                    adsId,
                    screenName,
                    newCallback,
                    layout,
                    adView,
                    SetCcAdViewLambda(widgetView, 0)
                )
            } catch (e: Exception) {
                onFail.invoke()
                DebugLog.logError("IkmWidgetAdView loadNativeAdsCustomWithAdView ,${e.stackTraceToString()}")
            }
        }

        // A static entry point that runs loadBannerAd on the main thread. Each call launches in a
        // newly created CoroutineScope on Dispatchers.Main.
        @JvmStatic
        fun launchBannerAdsJob(
            widgetView: IkmWidgetAdView,
            bannerDto: BannerAdsDto?,
            callback: AdsLoadedCallback?,
            activity: Context,
            adsId: String?,
            screenName: String?,
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                // Without a banner config there is nothing to fall back on: the load fails.
                val dto = bannerDto ?: run {
                    callback?.onAdsLoadFail()
                    return@launch
                }
                // A null callback is replaced by an empty AdsLoadedCallback object, and a null
                // adsId or screenName by an empty string. loadBannerAd therefore always receives
                // non-null arguments.
                loadBannerAd(callback ?: object : AdsLoadedCallback() {}, dto, activity, widgetView, adsId ?: "", screenName ?: "")
            }
        }
    }
}

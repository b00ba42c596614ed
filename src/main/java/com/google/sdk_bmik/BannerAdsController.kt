/*
 * Chooses and drives banner loading and display for AdMob, Ad Manager and MAX by comparing a
 * detail's adsNetwork string with the AdsName values. Both showBanner forms turn nulls into
 * defaults and hand off to showBannerInternal. That method wraps the caller's AdLoadListener in
 * one DelegatingAdListener and labels it with the chosen network and script. It then either shows
 * a banner the matching provider already holds, or starts a load whose listener continues the
 * work. Collapsible banners on the default paths skip the providers and build their own view and
 * request here. showExtractedBanner makes the same choice from the remote config's otherBannerAds
 * block instead of a passed detail.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import core.CoreController
import kotlin.jvm.internal.Ref
import java.util.UUID

class BannerAdsController {

    /**
     * Each provider is created on first access and then reused by every call on this controller,
     * so a banner one provider has loaded can be shown by a later call through its hasLoaded
     * check.
     */
    val adMobBanner by lazy { QAdsManagerProvider() }
    val maxBanner by lazy { SingletonProvider() }
    val adManagerBanner by lazy { SingletonProvider2() }

    companion object {
        /**
         * Nullable shared slot that starts as null, so any reader must handle the unset case.
         */
        var instance: BannerAdsController? = null
    }

    /**
     * Loads a banner described by the config's otherBannerAds block rather than by a caller's
     * detail. Results go through the given forwarder and load callback, and the provider load
     * always carries the fixed tag custom_banner_screen.
     */
    fun showExtractedBanner(
        context: Context,
        screenName: String,
        listener: AdEventForwarder,
        loadCallback: LoadListenerAdapter,
        view: ViewGroup,
        trackingScreen: String
    ) {
        DebugLog.logDebug("BannerAdsController extracted start")
        val config = CoreController.adsConfig.getConfig()
        // This detail is built before the network check and is used only by the AdMob branch; the
        // Ad Manager branch builds its own detail with the Ad Manager unit id.
        val adIdDto = config.otherBannerAds.adUnitId(AdsName.AD_MOB.value)
        val adsDetail = AdsDetail(AdsName.AD_MOB.value, adIdDto, AdsType.BANNER_AD.value, true)
        val adNetwork = config.otherBannerAds.adsNetwork
        // The match is an exact string comparison. For example, an adsNetwork equal to
        // AdsName.AD_MAX.value passes neither check and fails at once, because this method has no
        // MAX branch.
        if (adNetwork == AdsName.AD_MOB.value) {
            DebugLog.logDebug("BannerAdsController extracted AD_MOB")
            // Bundles loadCallback with this controller, the container, both screen names and the
            // detail; the provider reports the load result through it.
            val extractedAdsCallback = BannerAdListener2(
                loadCallback,
                this,
                context,
                view,
                screenName,
                trackingScreen,
                adsDetail,
                listener
            )
            adMobBanner.loadBannerAd(
                context,
                listener,
                extractedAdsCallback,
                adsDetail,
                screenName,
                "custom_banner_screen"
            )
        } else {
            if (adNetwork == AdsName.AD_MANAGER.value) {
                DebugLog.logDebug("BannerAdsController extracted GAM")
                val adIdDto2 = config.otherBannerAds.adUnitId(AdsName.AD_MANAGER.value)
                val adsDetailAds = AdsDetail(
                    AdsName.AD_MANAGER.value, adIdDto2, AdsType.BANNER_AD.value, true
                )
                adManagerBanner.loadBanner(
                    context,
                    listener,
                    BannerGamLoadCallback(
                        loadCallback,
                        this,
                        context,
                        view,
                        screenName,
                        trackingScreen,
                        adsDetailAds,
                        listener
                    ),
                    adsDetailAds,
                    screenName,
                    "custom_banner_screen"
                )
            } else {
                // Any other value, including an empty string, reports failure with false and
                // starts no load.
                loadCallback.onAdFailedToLoad(false)
            }
        }
    }

    /**
     * True when at least one of the three providers holds a loaded banner. The || chain stops at
     * the first provider that answers true, so the providers after it are not queried.
     */
    fun isAnyBannerReady(): Boolean {
        return adMobBanner.hasLoadedAd() || adManagerBanner.hasLoadedBanner() || maxBanner.hasLoadedAd()
    }

    fun showBanner(
        context: Context,
        view: ViewGroup,
        screenName: String?,
        adsDetail: AdsDetail?,
        collapsible: Boolean,
        trackingScreen: String?,
        isAnchoredAdaptive: Boolean,
        loadCallback: AdLoadListener
    ) {
        // Forwards with extra = false, so the delegating listener is not marked as reloaded.
        this.showBanner(
            context, view, screenName, adsDetail, collapsible, trackingScreen, isAnchoredAdaptive,
            loadCallback, false
        )
    }

    /** The widget's form (its reload passes extra = true); a screen without a detail fails at once. */
    fun showBanner(
        context: Context,
        view: ViewGroup,
        screenName: String?,
        adsDetail: AdsDetail?,
        collapsible: Boolean,
        trackingScreen: String?,
        isAnchoredAdaptive: Boolean,
        loadCallback: AdLoadListener,
        extra: Boolean
    ) {
        // A null detail leaves no network to choose, so failure is reported with false before any
        // listener or view is created.
        if (adsDetail == null) {
            loadCallback.onAdFailedToLoad(false)
            return
        }
        // Null screen and tracking names become empty strings because the internal method takes
        // only non-null strings.
        this.showBannerInternal(
            context, view, screenName ?: "", adsDetail, collapsible, trackingScreen ?: "", isAnchoredAdaptive,
            loadCallback, extra
        )
    }

    /**
     * Every path here reports through the single DelegatingAdListener built below: ad events go
     * through the forwarder and load results through the load-callback adapter. An unknown
     * network, or MAX before its SDK is initialized, fails at once with false.
     */
    internal fun showBannerInternal(
        activity: Context,
        viewContain: ViewGroup,
        screen: String,
        adsDetail: AdsDetail,
        isCollapsible: Boolean,
        trackingScreen: String,
        isAnchoredAdaptive: Boolean,
        bannerListener: AdLoadListener,
        extra: Boolean
    ) {
        // Starts labelled as a normal AdMob banner. Each network branch overwrites the name and
        // script label before loading, so only the early failures keep these defaults.
        val delegatingListener = DelegatingAdListener(
            trackingScreen, bannerListener, ActionAdsName.BANNER,
            AdsName.AD_MOB.value, AdsScriptName.BANNER_ADMOB_NORMAL
        )
        // Marks the listener as a reload when the caller passes extra = true.
        delegatingListener.reloaded = extra
        // Both wrappers share the same delegating listener, so ad events and load results end up
        // in one place.
        val forwarder = AdEventForwarder(delegatingListener)
        val loadCallback = LoadListenerAdapter(delegatingListener)
        DebugLog.logDebug("BannerAdsController showBanner")
        val adNetwork = adsDetail.adsNetwork
        if (adNetwork == AdsName.AD_MOB.value) {
            if (isCollapsible) {
                val adMobNetwork = AdsName.AD_MOB
                delegatingListener.setAdsName(adMobNetwork.value)
                delegatingListener.setScriptName(AdsScriptName.BANNER_ADMOB_COLLAPSIBLE)
                var isCustomCollapseEnabled = false
                // A config read that throws, a missing key and a non-Boolean value all leave the
                // flag false. For example, the string "true" counts as disabled.
                runCatching {
                    val config = CoreController.adsConfig.getConfig()
                    val customCollapseFlag = config.mOtherConfig["enable_custom_collapse"]
                    isCustomCollapseEnabled = customCollapseFlag as? Boolean ?: false
                }

                if (isCustomCollapseEnabled) {
                    // When the provider already holds an AdMob banner, it shows that banner in
                    // collapsible form and nothing new is requested.
                    if (this.adMobBanner.hasLoadedAd()) {
                        DebugLog.logDebug("BannerAdsController AD_MOB cl1 start")
                        this.adMobBanner.showCollapseAds(
                            activity, viewContain, forwarder, loadCallback,
                            adsDetail, screen, trackingScreen
                        )
                        return
                    } else {
                        // Otherwise a bid request with a no-op listener and a regular banner load
                        // are both started; BannerAdLoadListener receives the result of the banner
                        // load together with this container.
                        this.adMobBanner.loadBidAds(activity, adsDetail, forwarder, NoOpAdListener())
                        this.adMobBanner.loadBannerAds(
                            activity,
                            forwarder,
                            BannerAdLoadListener(
                                activity,
                                viewContain,
                                loadCallback,
                                forwarder,
                                delegatingListener,
                                this,
                                adsDetail,
                                screen,
                                trackingScreen
                            ),
                            adsDetail,
                            screen,
                            trackingScreen
                        )
                        return
                    }
                } else {
                    // Default collapsible path: a fresh AdView is built and requested here with
                    // collapsible extras instead of going through the provider's cache.
                    DebugLog.logDebug("BannerAdsController AD_MOB cl2 start")
                    val bannerAdListener4 = BannerLoadListener2(
                        this,
                        activity,
                        screen,
                        forwarder,
                        loadCallback,
                        viewContain,
                        trackingScreen,
                        delegatingListener
                    )
                    // Captured before loadAd and handed to both the listener and the loaded lambda
                    // as the start time of this load.
                    val adStartTime = System.currentTimeMillis()
                    val activities = CoreController2.activities
                    // Use a tracked activity when one is available, else the given context.
                    val resolvedActivity: Context =
                        activities.filterValues { it != null }.values.firstOrNull() as Activity?
                            ?: activity
                    // Sized for the current orientation before the height is read below.
                    val adView = AdView(resolvedActivity)
                    adView.adSize =
                        BaseBannerAds.getCurrentOrientationBannerSize(resolvedActivity)
                    // The pixel height comes from scaling the ad size's height through the
                    // context's display metrics. If that scaling throws, the height stays 0; if
                    // the ad size is null, no layout params are set at all.
                    runCatching {
                        val size = adView.adSize
                        if (size != null) {
                            val heightValue = size.height.toFloat()
                            var pixelHeight = 0
                            try {
                                pixelHeight = TypedValue.applyDimension(
                                    1, heightValue, activity.resources.displayMetrics
                                ).toInt()
                            } catch (th: Exception) {
                            }
                            adView.layoutParams = FrameLayout.LayoutParams(-1, pixelHeight)
                        }
                    }
                    adView.adUnitId = adsDetail.adUnitId(AdsName.AD_MOB.value)
                    val builder = AdRequest.Builder()
                    // The extras request a collapsible banner. An adsPosition of "top" sends
                    // "top", and any other value, null included, sends "bottom". Each request gets
                    // a new random UUID. If building the extras throws, the request is sent
                    // without them.
                    runCatching {
                        val extras = Bundle()
                        extras.putString(
                            "collapsible",
                            if (adsDetail.adsPosition == "top") "top" else "bottom"
                        )
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                        builder.addNetworkExtrasBundle(
                            AdMobAdapter::class.java, extras
                        )
                    }
                    // The load starts here, before setAdListener is called below.
                    adView.loadAd(builder.build())
                    // Revenue tracking is attached to this view with the same AdMob unit id used
                    // for the request.
                    AdmobBannerAds.trackAdRevenue(adView, adsDetail.adUnitId(AdsName.AD_MOB.value))
                    // The view-placing action and the loaded action are each handed to the
                    // listener inside a Ref holder, so the listener and this method share one
                    // mutable slot rather than a fixed function.
                    val addViewRunnable: Ref.ObjectRef<(() -> Unit)?> = Ref.ObjectRef<(() -> Unit)?>().apply {
                        element = BannerAddViewAction(viewContain, adView)
                    }
                    val loadedRunnable: Ref.ObjectRef<(() -> Unit)?> = Ref.ObjectRef<(() -> Unit)?>().apply {
                        element = CollapsibleBannerLoadedLambda(bannerAdListener4, adStartTime, adsDetail)
                    }
                    adView.setAdListener(
                        CollapsibleBannerAdListener2(
                            forwarder, adMobBanner, activity, viewContain, screen, trackingScreen,
                            adsDetail, bannerAdListener4, adStartTime, addViewRunnable, loadedRunnable
                        )
                    )
                }
            } else {
                delegatingListener.setAdsName(AdsName.AD_MOB.value)
                delegatingListener.setScriptName(AdsScriptName.BANNER_ADMOB_NORMAL)
                // A held banner is shown at once, with a null reloadTime passed as 0L.
                if (this.adMobBanner.hasLoadedAd()) {
                    DebugLog.logDebug("BannerAdsController AD_MOB showBanner 1")
                    val reloadTimeRaw = adsDetail.reloadTime
                    this.adMobBanner.showBannerWithListener(
                        activity, viewContain, screen, trackingScreen, reloadTimeRaw ?: 0L, adsDetail,
                        forwarder, loadCallback
                    )
                } else {
                    DebugLog.logDebug("BannerAdsController AD_MOB showBanner 2")
                    // Without a held banner a load starts, and BannerReloadListener4 receives this
                    // controller, the container and both wrappers to act on the result.
                    this.adMobBanner.loadBannerAds(
                        activity, forwarder,
                        BannerReloadListener4(
                            this, activity, screen, forwarder, loadCallback,
                            viewContain, trackingScreen, adsDetail
                        ),
                        adsDetail, screen, trackingScreen
                    )
                }
            }
        } else {
            if (adNetwork == AdsName.AD_MANAGER.value) {
                if (isCollapsible) {
                    val adsName = AdsName.AD_MANAGER
                    delegatingListener.setAdsName(adsName.value)
                    delegatingListener.setScriptName(AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE)
                    DebugLog.logDebug("BannerAdsController AD_MANAGER cl2 start")
                    // Follows the same steps as the AdMob collapsible path, using an
                    // AdManagerAdView, an AdManagerAdRequest and the Ad Manager unit id. There is
                    // no custom-collapse check on this path.
                    val bannerAdListener4 = BannerAdListener4(
                        this,
                        activity,
                        screen,
                        forwarder,
                        loadCallback,
                        viewContain,
                        trackingScreen,
                        delegatingListener
                    )
                    val adStartTime = System.currentTimeMillis()
                    val activities = CoreController2.activities
                    // Use a tracked activity when one is available, else the given context.
                    val resolvedActivity: Context =
                        activities.filterValues { it != null }.values.firstOrNull() as Activity?
                            ?: activity
                    val adView = AdManagerAdView(resolvedActivity)
                    adView.adSize =
                        BaseBannerAds.getCurrentOrientationBannerSize(resolvedActivity)
                    runCatching {
                        val size = adView.adSize
                        if (size != null) {
                            val heightValue = size.height.toFloat()
                            var pixelHeight = 0
                            try {
                                pixelHeight = TypedValue.applyDimension(
                                    1, heightValue, activity.resources.displayMetrics
                                ).toInt()
                            } catch (th: Exception) {
                            }
                            adView.layoutParams = FrameLayout.LayoutParams(-1, pixelHeight)
                        }
                    }
                    adView.adUnitId = adsDetail.adUnitId(AdsName.AD_MANAGER.value)
                    val builder = AdManagerAdRequest.Builder()
                    // The same top/bottom rule and per-request UUID apply, and the bundle is added
                    // under AdMobAdapter.
                    runCatching {
                        val extras = Bundle()
                        extras.putString(
                            "collapsible",
                            if (adsDetail.adsPosition == "top") "top" else "bottom"
                        )
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                        builder.addNetworkExtrasBundle(
                            AdMobAdapter::class.java, extras
                        )
                    }
                    adView.loadAd(builder.build())
                    // Revenue tracking here goes through BannerGamAds with the Ad Manager unit id.
                    BannerGamAds.trackAdRevenue(adView, adsDetail.adUnitId(AdsName.AD_MANAGER.value))
                    val addViewRunnable: Ref.ObjectRef<(() -> Unit)?> = Ref.ObjectRef<(() -> Unit)?>().apply {
                        element = AddBannerViewAction(viewContain, adView)
                    }
                    val loadedRunnable: Ref.ObjectRef<(() -> Unit)?> = Ref.ObjectRef<(() -> Unit)?>().apply {
                        element = LoadedAdTrackAction(bannerAdListener4, adStartTime, adsDetail)
                    }
                    adView.setAdListener(BannerAdListener3(
                        forwarder, adManagerBanner, activity, viewContain, screen, trackingScreen,
                        adsDetail, bannerAdListener4, adStartTime, addViewRunnable, loadedRunnable
                    ))
                } else {
                    val adsName = AdsName.AD_MANAGER
                    delegatingListener.setAdsName(adsName.value)
                    delegatingListener.setScriptName(AdsScriptName.BANNER_ADMANAGER_NORMAL)
                    // A held Ad Manager banner is shown at once with a null reloadTime passed as
                    // 0L; otherwise AdLoadHandler receives the result of a new load.
                    if (this.adManagerBanner.hasLoadedBanner()) {
                        val reloadTimeRaw = adsDetail.reloadTime
                        this.adManagerBanner.showBanner(
                            activity, viewContain, screen, trackingScreen, reloadTimeRaw ?: 0L, adsDetail,
                            forwarder, loadCallback
                        )
                    } else {
                        this.adManagerBanner.loadBannerAds(
                            activity, forwarder,
                            AdLoadHandler(activity, viewContain, loadCallback, forwarder,
                                delegatingListener, this, adsDetail, screen, trackingScreen),
                            adsDetail, screen, trackingScreen
                        )
                    }
                }
            } else {
                if (adNetwork == AdsName.AD_MAX.value) {
                    // The SDK check runs before the labels are set, so on this failure the
                    // listener still carries the default AdMob name and script.
                    if (!MaxSdkInitializer.isInitialized()) {
                        loadCallback.onAdFailedToLoad(false)
                        return
                    }
                    val maxAdsName = AdsName.AD_MAX
                    delegatingListener.setAdsName(maxAdsName.value)
                    delegatingListener.setScriptName(AdsScriptName.BANNER_MAX_NORMAL)
                    // A held MAX banner is shown and the method returns; otherwise a load starts
                    // with BannerReloadCallback receiving its result.
                    if (this.maxBanner.hasLoadedAd()) {
                        val reloadTimeRaw = adsDetail.reloadTime
                        this.maxBanner.showAds(
                            activity, viewContain, screen, trackingScreen, reloadTimeRaw ?: 0L, adsDetail,
                            forwarder, loadCallback
                        )
                        return
                    }
                    val reloadCallback = BannerReloadCallback(
                        this, activity, screen, forwarder, loadCallback,
                        viewContain, trackingScreen, adsDetail
                    )
                    this.maxBanner.loadBanner(
                        activity, forwarder, reloadCallback, adsDetail, screen, trackingScreen
                    )
                } else {
                    // For an unmatched network, failure is reported with false and the listener
                    // keeps the default AdMob labels.
                    loadCallback.onAdFailedToLoad(false)
                }
            }
        }
    }
}

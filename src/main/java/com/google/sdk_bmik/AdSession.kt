/*
 * Holds the mutable state that the session's load and show code reads and writes. initAdsConfig
 * creates the per-format controllers once, and later calls reuse them. The showing checks combine
 * the first-open flag with what the interstitial and open-ad controllers report. After a
 * full-screen ad ends, handleShowResult stamps the show time and clears those flags. Subclasses
 * supply interstitial and rewarded loading and the handling of an open-ad load failure.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.FirstAdsType
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import listener.AdsShowCallback

/**
 * State of one SDK ad session, shared by the controller and its jobs: the coroutine scope, the
 * per-format controllers, the cached ad config, the remote-config values read at start and the
 * first-open (splash) ad state.
 */
abstract class AdSession : AdConfigSession() {

    /** Main-thread scope of the session; one failed job does not cancel the others. */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Returns scope itself, not a child scope, so jobs launched through either share one
     * SupervisorJob.
     */
    val adsScope: CoroutineScope
        get() = scope

    /** Switched on by the app (`adsConfig.getOptions().enabled = true`). */
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var adsHost: LifecycleOwner? = null

    @JvmField
    var adsData: AdData? = null

    @JvmField
    var interAdsController: InterAdsController? = null

    var openAdsController: AppOpenController? = null

    internal var rewardAdsController: RewardedManager? = null

    @JvmField
    var nativeAdsController: NativeAdLoader? = null

    /** Callback of the running first-open (splash) ad flow. */
    @JvmField
    var screenAdsCallback: AdsShowCallback? = null

    @JvmField
    var openAdResumeTrackingScreen: String = ""

    /** When the interstitial was last reloaded after a dismissal or a failed show (ms). */
    @JvmField
    var lastReloadTime: Long = 0L

    /** Whether a rewarded ad is loaded again after it closes, fails to show or fails to load. */
    @JvmField
    var mEnableReloadRewardedAds: Boolean = true

    /** Minimum time in ms between two interstitials on non-start screens. */
    val showAdsInterval: Long
        get() = blockTimeShowFullAds

    /** Type of the first (splash) ad: "open" for an open ad, otherwise an interstitial. */
    var firstAdsType: String = AdsPrefs.getFirstAdsType()

    /**
     * Set to System.currentTimeMillis() by handleShowResult through setLastShowTime; stays 0 until
     * then.
     */
    private var lastShowTimeMs: Long = 0L
    private var firstOpenShowing: Boolean = false
    private var firstOpenReady: Boolean = false
    /**
     * Every listener added by addFirstOpenListener, in order and with duplicates kept; only
     * resetFirstOpenFlags empties it.
     */
    private val firstOpenListeners = ArrayList<AdsShowCallback>()

    /** Open-ad state (OpenAdsCallback, OpenAdsListener): shown now, the one-shot listener of a show, a load ended. */
    @JvmField
    var isShowingOpenAds: Boolean = false
    @JvmField
    var pendingShowListener: AdsShowCallback? = null
    @JvmField
    var openAdsReady: Boolean = false

    /**
     * Reads the same field that setFirstOpenAdListener and addFirstOpenListener write, so it
     * returns the last listener either one set.
     */
    fun getOpenAdsListener(): AdsShowCallback? = screenAdsCallback

    fun setFirstOpenAdListener(listener: AdsShowCallback?) {
        screenAdsCallback = listener
    }

    override fun getCoroutineScope(): CoroutineScope = scope

    override fun getAdsDataRepository(): AdData? = adsData

    fun adsData(): AdData? = adsData

    fun getInterAdsController(): InterAdsController? = interAdsController

    fun getNativeAdsController(): NativeAdLoader? = nativeAdsController

    /** The rewarded controller is created on first use with the current context. */
    internal fun getRewardAdsController(context: Context? = null): RewardedManager? {
        // The context only gates the lookup: the shared RewardedManager.instance is taken, and
        // while that is still null, null is returned and the lookup runs again on the next call.
        if (rewardAdsController == null && context != null) {
            rewardAdsController = RewardedManager.instance
        }
        return rewardAdsController
    }

    fun getLastShowTime(): Long = lastShowTimeMs

    fun setLastShowTime(time: Long) {
        lastShowTimeMs = time
    }

    /** True while an interstitial, an open ad or the first-open ad is on screen. */
    fun isAnOtherAdsShowing(): Boolean {
        // Checked in order: the first-open flag, then the interstitial controller, then the
        // open-ad controller; a null controller counts as not showing, since `== true` is false
        // for null.
        return firstOpenShowing ||
            interAdsController?.isAdsShowing() == true ||
            openAdsController?.isAnyAdShowing() == true
    }

    /**
     * The SDK's own interstitial screen (shown when an interstitial fails) may start only when no
     * first-open or open ad is on screen; the failed interstitial itself does not count.
     */
    fun canShowInterNcl(): Boolean {
        return !firstOpenShowing && openAdsController?.isAnyAdShowing() != true
    }

    /** The cached interstitial bid floors, for callback. */
    fun getInterFloorAds(callback: (InterFloorAdsDto?) -> Unit) {
        // The session must be a core.CoreController, or the cast throws ClassCastException inside
        // the launched job; the callback is handed to InterFloorAdsLoader.
        scope.launch { InterFloorAdsLoader(this@AdSession as core.CoreController, callback).load() }
    }

    /** Clears the showing state after a show that failed or was refused. */
    fun resetAdsState() {
        // Only the interstitial flag and the first-open flag are cleared; open-ad fields such as
        // isShowingOpenAds keep their values.
        interAdsController?.setAdsShowing(false)
        firstOpenShowing = false
    }

    fun isInterstitialAdReady(screen: String?, trackingScreen: String?): Boolean {
        val controller = interAdsController ?: return false
        return InterAdsController.hasAdsReady(controller)
    }

    /**
     * Unlike initFirstOpenState, this also drops every listener added by addFirstOpenListener,
     * though screenAdsCallback keeps the last one.
     */
    fun resetFirstOpenFlags() {
        firstOpenShowing = false
        firstOpenReady = false
        firstOpenListeners.clear()
    }

    fun initFirstOpenState() {
        firstOpenShowing = false
        // Only an already loaded first ad counts here; for an open-ad first ad, this asks the open
        // controller with its first argument true.
        firstOpenReady = checkAvailableFirstAds(checkLoadedOnly = true)
    }

    fun addFirstOpenListener(listener: AdsShowCallback) {
        firstOpenListeners.add(listener)
        screenAdsCallback = listener
    }

    /**
     * Whether a first ad can be shown. With checkLoadedOnly only an already loaded ad counts; with
     * enableBackup the mediation and backup ads count too; isReload asks for the reloaded ad.
     */
    fun checkAvailableFirstAds(
        checkLoadedOnly: Boolean = false,
        enableBackup: Boolean = false,
        isReload: Boolean = false
    ): Boolean {
        // Any firstAdsType other than the open-ad value goes to the interstitial controller with
        // the backup flag inverted: enableBackup=false passes true and enableBackup=true passes
        // false. checkLoadedOnly and isReload play no part on this path.
        if (firstAdsType != FirstAdsType.OPEN_AD.value) {
            val controller = interAdsController ?: return false
            return controller.checkAdsAvailable(null, null, !enableBackup)
        }
        val controller = openAdsController ?: return false
        // Example with the open-ad type: (checkLoadedOnly=true, isReload=false) asks
        // isAdReady(true, enableBackup, false), while (true, true) or (false, any) asks
        // isAdReady(false, enableBackup, false).
        if (checkLoadedOnly && !isReload) {
            return controller.isAdReady(true, enableBackup, false)
        }
        return controller.isAdReady(false, enableBackup, false)
    }

    /** Creates the per-format controllers the first time an activity starts the SDK. */
    fun initAdsConfig(activity: Activity?, isCacheAdsActivity: Boolean) {
        // A null activity, or one without an application context, returns before anything is
        // created. The open-ad controller gets the application context in a WeakReference, while
        // the rewarded listener keeps the activity itself.
        val context: Context = activity?.applicationContext ?: return
        // Each controller is made only when its field is null, so repeated calls keep the first
        // instances.
        if (openAdsController == null) {
            openAdsController = AppOpenController.getInstance(WeakReference(context))
        }
        if (interAdsController == null) {
            interAdsController = InterAdsController(InterstitialCallbackImpl(this as core.CoreController))
        }
        if (rewardAdsController == null) {
            // RewardedManager.instance is shared: it is built once, with this session and this
            // activity, and later calls, even from another session, take the existing one.
            if (RewardedManager.instance == null) {
                // Two reloads after failed loads before the counter runs out.
                val retryCounter = Ref.IntRef().apply { element = 3 }
                RewardedManager.instance =
                    RewardedManager(RewardedAdListener(retryCounter, this as core.CoreController, activity))
            }
            rewardAdsController = RewardedManager.instance
        }
        if (nativeAdsController == null) {
            nativeAdsController = NativeAdLoader()
        }
        // Unless isCacheAdsActivity is set, every call starts an in-app interstitial first load
        // that is not an open-screen load, even when the controllers already existed.
        if (!isCacheAdsActivity && activity != null) {
            loadInterstitialAds(ScreenAds.IN_APP.value, ScreenAds.IN_APP, ScreenAds.IN_APP.value, true, false)
        }
    }

    /** Starts loading ads of one type: the open ad (when the first interstitial fails) or interstitials. */
    fun loadAdsByType(type: AdsType) {
        // OPEN_AD uses the open controller's default load and FULL_AD the same in-app first load
        // as initAdsConfig; every other type is ignored.
        when (type) {
            AdsType.OPEN_AD -> openAdsController?.startLoadDefaultOpenAds()
            AdsType.FULL_AD ->
                loadInterstitialAds(ScreenAds.IN_APP.value, ScreenAds.IN_APP, ScreenAds.IN_APP.value, true, false)
            else -> Unit
        }
    }

    /** Reloads the resume open ad before a full-screen ad takes the screen. */
    fun reloadAppOpenAds() {
        openAdsController?.startLoadDefaultOpenAds()
    }

    /** A full-screen show ended (dismissed or failed): stamps the show time and clears the state. */
    fun handleShowResult() {
        // Failed shows are stamped too, so getLastShowTime returns the end of the latest
        // full-screen attempt, whether it succeeded or not.
        setLastShowTime(System.currentTimeMillis())
        resetAdsState()
    }

    abstract fun loadRewardedAds(activity: Activity?, screen: String)

    abstract fun loadInterstitialAds(
        screenAds: String,
        screenType: ScreenAds,
        trackingScreen: String,
        isFirstLoad: Boolean,
        isOpenScreen: Boolean
    )

    abstract fun onOpenAdsLoadFail()
}

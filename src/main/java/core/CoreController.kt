/*
 * Routes an app's ad requests to per-format controllers and coroutine jobs through one shared
 * controller. initConfig and firstInitData fill the session from Firebase Remote Config and from
 * the cache. Each show call (full-screen, rewarded, first open) runs guard checks in a fixed order
 * before launching its show coroutine on the shared scope. Most of the early failures report
 * onAdsShowFail and log an "ikshowad_track" preShow event. showFirstOpenAds picks its timeouts
 * from AdsPreferences, chooses one of three load paths and starts a FirstOpenCountDownTimer that
 * shares Ref holders with the listener and actions it registers. Config lookups (banner, native,
 * open, mediation, floors) answer through callbacks run in scope coroutines.
 */
package core

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import app.ads.core.SdkApplication
import app.billing.BillingManager
import listener.AdsShowCallback
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.meltato.android.sdk.model.dto.UserBillingDetail
import com.meltato.android.sdk.model.dto.FirstAdsType
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.sdk_bmik.AdSession
import com.google.sdk_bmik.AdsInitializer
import com.google.sdk_bmik.AdsRepositoryProvider
import com.google.sdk_bmik.runCoroutineBody
import com.google.sdk_bmik.AdsShowCheckCoroutine
import com.google.sdk_bmik.checkUpdateApp
import com.google.sdk_bmik.BannerFetchCoroutine
import com.google.sdk_bmik.NativeAdLoader
import com.google.sdk_bmik.LoadNativeAdsTask
import com.google.sdk_bmik.NativeAdsController
import listeners.AdViewListener
import com.google.sdk_bmik.BannerAdsDtoCallback
import com.google.sdk_bmik.BannerAdsController
import com.google.sdk_bmik.UserBillingDetailLoader
import com.google.sdk_bmik.firstNativeDetail
import com.google.sdk_bmik.loadNativeAdsCoroutine
import com.google.sdk_bmik.DebugLog
import com.google.sdk_bmik.TrackingEventLogger
import com.google.sdk_bmik.FirstOpenCountDownTimer
import com.google.sdk_bmik.AdsShowCallback as FirstAdsShowCallback
import com.google.sdk_bmik.FirstOpenAdShowAction
import com.google.sdk_bmik.FirstAdsTrackingAction
import com.google.sdk_bmik.FirstOpenActivityJob
import com.google.sdk_bmik.FirstOpenActivityTracker
import com.google.sdk_bmik.FirstOpenAdListener
import com.google.sdk_bmik.LifecycleOwnerAdsJob
import com.google.sdk_bmik.LoadBannerAdsJob
import com.google.sdk_bmik.LoadFirstAdsFallbackJob
import com.google.sdk_bmik.LoadFirstAdsJob
import com.google.sdk_bmik.AppOpenPreloadCoroutine
import com.google.sdk_bmik.InterAdsController
import com.google.sdk_bmik.InitDataLoader
import com.google.sdk_bmik.OpenFetchCoroutine
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.sdk_bmik.loadRemoteConfig
import kotlinx.coroutines.coroutineScope
import com.google.sdk_bmik.rewardAdsLoadCoroutine
import com.google.sdk_bmik.NotificationHelper
import com.google.sdk_bmik.PreloadBannerAdsDtoCallback
import com.google.sdk_bmik.AdsPreferences
import com.google.sdk_bmik.ReloadFirstAdsJob
import com.google.sdk_bmik.CoreController2
import com.google.sdk_bmik.startScreenAds
import com.google.sdk_bmik.showOpenAdsCoroutine
import com.google.sdk_bmik.ShowFullAdsRoutine
import com.google.sdk_bmik.showRewardAds
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State such as scope, adsData, remoteConfig, firstAdsType and the ad controllers is not declared
 * in this class; every method here reads and writes it through the one CoreController instance.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class CoreController : AdSession() {

    companion object {
        /**
         * Shared holder through which loadBannerAds and preloadBannerAds reach the banner config.
         */
        @JvmField
        val adsConfig = AdsConfigHolder()

        @JvmField
        var instance: CoreController? = null

        /** The controller singleton, created on first use. */
        @JvmStatic
        fun getInstance(): CoreController = instance ?: synchronized(this) {
            // The second null check inside the lock keeps two threads that both saw null from
            // creating two controllers.
            instance ?: CoreController().also { instance = it }
        }

        /**
         * Both accessors return the same singleton as getInstance, so config and data calls reach
         * one object.
         */
        @JvmStatic
        fun getRemoteConfig(): CoreController = getInstance()

        @JvmStatic
        fun getDataManager(): CoreController = getInstance()
    }

    /**
     * Fetches and activates Firebase Remote Config, then reads the SDK's ad config from it into the
     * session and its cache.
     */
    fun initConfig(context: Context) {
        // The repository is created only on the first call; later calls keep the existing one.
        if (adsData == null) adsData = AdsRepositoryProvider().getRepository()
        if (remoteConfig == null) {
            // runCatching turns a throwing FirebaseRemoteConfig.getInstance() into null instead of
            // a crash, so remoteConfig can stay null after this.
            remoteConfig = runCatching { FirebaseRemoteConfig.getInstance() }.getOrNull()
        }
        checkUpdateRemoteConfig(context, 0L)
    }

    /** A real-time Remote Config update (RemoteConfigUpdateListener): the config is read again. */
    suspend fun onConfigUpdate(context: Context, configUpdate: ConfigUpdate) = updateConfig(context, configUpdate)

    /** Reads every Remote Config value into the session and the cache (loadRemoteConfig), then onFinished. */
    suspend fun getAllRemoteConfig(onFinished: (() -> Unit)? = null) =
        coroutineScope { loadRemoteConfig(this@CoreController, onFinished) }

    /** Reads the activated config into the session and the cache, as after a fetch. */
    suspend fun updateConfig(context: Context, configUpdate: ConfigUpdate) {
        // coroutineScope makes updateConfig suspend until loadRemoteConfig and any child coroutine
        // it starts in this scope finish; context and configUpdate are not read.
        coroutineScope { loadRemoteConfig(this@CoreController) }
    }

    /** Restores the config cached by an earlier start, before the remote values arrive. */
    fun firstInitData(context: Context) {
        if (adsData == null) adsData = AdsRepositoryProvider().getRepository()
        // The cache is read on Dispatchers.IO, so firstInitData returns before the restored config
        // is in place.
        scope.launch(Dispatchers.IO) { InitDataLoader(this@CoreController, context).load() }
    }

    /** After the first ad: the ad controllers for the activity and, once the SDK is ready, the in-app interstitial. */
    fun initActionFirstAds(activity: Activity?) {
        // runCatching swallows any failure of initAdsConfig or the interstitial load, so the
        // caller's first-ad flow goes on.
        runCatching {
            initAdsConfig(activity, true)
            // While the SDK is not ready, no in-app interstitial load starts here.
            if (CoreController2.sdkReady) {
                DebugLog.logDebug("CoreController_ loadInter l1")
                loadInterstitialAds("in_app")
            } else {
                DebugLog.logDebug("CoreController_ loadInter nl1")
            }
        }
    }

    /**
     * Set true only by onOpenAdsLoadFail and cleared at the start of each showFirstOpenAds call,
     * so it describes the current first-open attempt.
     */
    var openAdsLoadFailed: Boolean = false

    /** Backup ad unit of each format, used when a screen has none of its own. */
    var backupBanner: BackUpAdsDto = BackUpAdsDto()
    var backupNative: BackUpAdsDto = BackUpAdsDto()
    var backupNativeBanner: BackUpAdsDto = BackUpAdsDto()
    var backupFull: BackUpAdsDto = BackUpAdsDto()
    var backupOpen: BackUpAdsDto = BackUpAdsDto()
    var backupReward: BackUpAdsDto = BackUpAdsDto()

    /**
     * These read-only aliases return the backup fields themselves, so assigning a backup var
     * changes what they return.
     */
    val otherOpenAds: BackUpAdsDto
        get() = backupOpen

    val otherBannerAds: BackUpAdsDto
        get() = backupBanner

    val otherReward: BackUpAdsDto
        get() = backupReward

    /** Sent with the start-time event: whether the first-ads type came from the remote config. */
    var firstAdFromRemote: Boolean = false

    var isAutoCheckUpdateEnabled: Boolean = false

    fun loadInterstitialAds(screenAds: String) {
        // Uses screenAds as both placement and tracking screen, as an IN_APP first load. Because
        // IN_APP is neither START nor START_CUSTOM, this call also starts the backup interstitial
        // job.
        loadInterstitialAds(screenAds, ScreenAds.IN_APP, screenAds, true, false)
    }

    /** Checks the cached ad config again (the bundled defaults when it is incomplete). */
    fun validCacheAds(context: Context?) {
        // A null context returns without loading anything.
        val ctx = context ?: return
        scope.launch(Dispatchers.IO) { InitDataLoader(this@CoreController, ctx).load() }
    }

    /**
     * Reads the update config 3 s later; when the installed version is below its minimum, shows the update
     * dialog on the given or current activity. The callback gets whether an update is due.
     */
    fun checkNewVersionAppUpdate(activity: Activity? = null, updateCallback: ((Boolean) -> Unit)? = null) {
        // With no activity given, the first non-null activity tracked by CoreController2 is used;
        // when there is none, the method returns and updateCallback is never called.
        val target: Activity = activity
            ?: CoreController2.activities.values.firstOrNull { it != null } as Activity?
            ?: return
        // The check runs in scope, so this method returns before the update decision is made.
        scope.launch { checkUpdateApp(this@CoreController, target, updateCallback) }
    }

    /**
     * Takes the FullAdsDetails of screen from the repository. Only an existing, enabled entry is
     * handed to the interstitial controller with listener. Every other path ends in resetAdsState,
     * and listener hears nothing of those failures.
     */
    suspend fun showFullAdsWithDetails(
        activity: Activity?,
        screen: String,
        trackingScreen: String,
        listener: AdsShowCallback?
    ) {
        // A WeakReference built from a local and read at once returns the activity itself, so this
        // is in effect a null check on activity.
        val context = WeakReference(activity).get()
        if (context == null) {
            DebugLog.log("CoreController_ showFullAds context null")
            resetAdsState()
            return
        }
        if (isAnOtherAdsShowing()) {
            resetAdsState()
            DebugLog.log("CoreController_ showFullAds block is ads showing")
            return
        }
        DebugLog.log("CoreController_ showFullAds tracking show FullAds")
        try {
            // The check sits inside try, so an exception from canShowAds also ends in
            // resetAdsState.
            if (!IkmSdkUtils.canShowAds()) {
                DebugLog.log("CoreController_ showFullAds internet")
                resetAdsState()
                return
            }
            // a failed lookup is treated like missing details
            val details: FullAdsDetails? = try {
                getAdsDataRepository()?.findFullAdsDetails(screen)
            } catch (e: Exception) {
                null
            }
            // Three outcomes. Details present and enabled: show. Present but disabled: reset.
            // Absent or lookup failed: reset.
            if (details != null) {
                if (details.enableAds) {
                    getInterAdsController()?.showFullAds(context, screen, trackingScreen, details, listener)
                    return
                }
                DebugLog.log("CoreController_ showFullAds ads disable")
                resetAdsState()
                return
            }
            DebugLog.log("CoreController_ showFullAds objsize null ")
            resetAdsState()
        } catch (e: Exception) {
            DebugLog.log(e.message.toString())
            resetAdsState()
        }
    }

    /**
     * The interstitial path is taken only when firstAdsType is not OPEN_AD and an interstitial is
     * ready. For example, a non-open type with no interstitial loaded still falls to the open-ad
     * path with its tracking event.
     */
    fun checkShowFirstAds(activity: Activity, callback: AdsShowCallback?) {
        if (firstAdsType != FirstAdsType.OPEN_AD.value && isInterstitialAdReady(null, null)) {
            DebugLog.log("CoreController_ checkShowFullAds1")
            // A null callback is replaced by a FirstAdsShowCallback bound to this controller, so
            // startScreenAds always gets one.
            scope.launch { startScreenAds(this@CoreController, activity, callback ?: FirstAdsShowCallback(this@CoreController)) }
        } else {
            TrackingEventLogger.trackAllAppEvent(
                activity,
                TrackingEventName.FLOW_CUSTOM_FIRST_ADS_INTER,
                "action_name" to "start_show_first_ads",
                "action_type" to "show_open"
            )
            // The open ad is shown on Dispatchers.Main; callback may be null here.
            scope.launch(Dispatchers.Main) { showOpenAdsCoroutine(activity, callback) }
        }
    }

    /** Shows the start-screen open ad with no callback (OpenAdShowCoroutine2). */
    suspend fun showOpenAd(activity: Activity) = showOpenAdsCoroutine(activity, null)

    /** Loads the first ad for the activity (AppOpenPreloadCoroutine). */
    suspend fun preloadAds(activity: Activity) = LoadFirstAdsJob(this, activity).run()

    /**
     * A null activity returns silently; the load runs on Main with no listener.
     */
    override fun loadRewardedAds(activity: Activity?, screen: String) {
        if (activity == null) return
        scope.launch(Dispatchers.Main) { rewardAdsLoadCoroutine(this@CoreController, activity, screen, null) }
    }

    /**
     * Starts the in-app interstitial load on a tracked activity and, for a first load outside the
     * start screens, the backup interstitial job. isOpenScreen is not read.
     */
    override fun loadInterstitialAds(
        screenAds: String,
        screenType: ScreenAds,
        trackingScreen: String,
        isFirstLoad: Boolean,
        isOpenScreen: Boolean
    ) {
        // Takes the first non-null registered activity. Iteration order follows the map held in
        // CoreController2.
        val activity: Activity? =
            CoreController2.activities
                .filterValues { it != null }
                .values
                .firstOrNull() as Activity?
        if (activity == null) {
            // With no tracked activity, neither load starts.
            DebugLog.logInfo("CoreController_ loadBackupInterstitialAds, act null")
            return
        }
        val ctx = WeakReference(activity).get() ?: return
        // The in-app load is requested for every screenType; only the backup job depends on the
        // check below.
        getInterAdsController()?.loadInAppAds(ctx, screenAds, trackingScreen)
        // Examples: START or START_CUSTOM never start the backup job; IN_APP with isFirstLoad true
        // does; any type with isFirstLoad false does not.
        if (screenType != ScreenAds.START &&
            screenType != ScreenAds.START_CUSTOM
            && isFirstLoad
        ) {
            DebugLog.logInfo("CoreController_ loadBackupInterstitialAds, start")
            scope.launch(Dispatchers.Main) { LoadBackupInterstitialJob(this@CoreController, ctx).run() }
        }
    }

    /**
     * Returns the countdown timer it started, or null. Null comes when the flow stops early, with
     * callback told the error code and a preShow event logged, or when it hands off to
     * checkShowFirstAds.
     */
    fun showFirstOpenAds(
        activity: Activity?,
        callback: AdsShowCallback?
    ): CountDownTimer? {
        // The splash activity's class name is stored under "SPLASH_NAME_SHF". runCatching keeps a
        // preferences failure from stopping the flow.
        activity?.let {
            runCatching {
                val actName = it::class.java.name
                AdsPreferences.init(it)
                AdsPreferences.setString("SPLASH_NAME_SHF", actName)
            }
        }
        // Per-attempt state is reset before any early return, so a failed attempt does not leave
        // the last attempt's flags behind.
        openAdsLoadFailed = false
        resetFirstOpenFlags()

        if (activity == null) {
            callback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
            TrackingEventLogger.trackEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to SDKErrorCode.CONTEXT_NOT_VALID.code.toString(),
                "screen" to "start"
            )
            return null
        }
        // FirstOpenActivityJob runs on Dispatchers.Default alongside the rest of this method and
        // is not awaited.
        getCoroutineScope().launch(Dispatchers.Default) { FirstOpenActivityJob(activity).run() }
        // Makes sure AdsPreferences has an instance before the reads below.
        if (AdsPreferences.instance == null) {
            AdsPreferences.instance = AdsPreferences()
        }
        // The guards run in order: the disable flag first, then canShowAds; each one returns null
        // before any timer exists.
        if (AdsPreferences.getBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", false)) {
            callback?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.code)
            TrackingEventLogger.trackEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to SDKErrorCode.DISABLE_SHOW.code.toString(),
                "screen" to "start"
            )
            return null
        }

        // The detected network type is stored in CoreController2 for other code to read.
        val networkType = IkmSdkUtils.getNetworkType(activity)
        CoreController2.networkType = networkType
        CoreController2.debugMode = (networkType != SDKNetworkType.NotConnect)
        if (IkmSdkUtils.canShowAds().not()) {
            callback?.onAdsShowFail(SDKErrorCode.USER_PREMIUM.code)
            TrackingEventLogger.trackEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to SDKErrorCode.USER_PREMIUM.code.toString(),
                "screen" to "start"
            )
            return null
        }
        initFirstOpenState()

        // The pre-show event is tracked as FULL for every firstAdsType except OPEN_AD.
        if (firstAdsType != FirstAdsType.OPEN_AD.value) {
            TrackingEventLogger.trackAdsAction(
                ActionAdsName.FULL,
                StatusAdsResult.PRE_SHOW,
                "start",
                ActionWithAds.SHOW_ADS,
                null
            )
        } else {
            TrackingEventLogger.trackAdsAction(
                ActionAdsName.OPEN,
                StatusAdsResult.PRE_SHOW,
                "start",
                ActionWithAds.SHOW_ADS,
                null
            )
        }
        DebugLog.log("CoreController_FirstOpenApp time First Ads startTime")
        val startTime = System.currentTimeMillis()
        // These Ref holders give the actions, listener and timer one shared mutable slot. The
        // timer is stored into countDownTimer.element only after they are built, and they reach it
        // through the same holder.
        val countDownTimer = Ref.ObjectRef<CountDownTimer?>()
        val onTrackingCatch = Ref.ObjectRef<((Int) -> Unit)?>()
        // Both actions get the same timer holder and startTime.
        onTrackingCatch.element = FirstAdsTrackingAction(activity, countDownTimer, startTime, this, callback)
        val onStart = Ref.ObjectRef<((Int, String) -> Unit)?>()
        onStart.element = FirstOpenAdShowAction(activity, countDownTimer, startTime, this, callback)
        val pendingResult = Ref.ObjectRef<CountDownTimer?>()
        AdsInitializer.setEnabled(true)
        // The listener receives the holders themselves, not their current values; pendingResult is
        // not read again in this method.
        addFirstOpenListener(
            FirstOpenAdListener(activity, countDownTimer, onStart, onTrackingCatch, this, pendingResult, callback)
        )

        // timeouts below 6 seconds fall back to 12 seconds
        val longTimeOut = AdsPreferences.getLong("ik_sdk_timeout_first_ad", 12000L).let {
            // Examples: a stored 5000 becomes 12000, a stored 8000 stays 8000, and a missing key
            // gives the 12000 default.
            if (it < 6000L) {
                return@let 12000L
            } else {
                return@let it
            }
        }

        // The extend timeout defaults to the base timeout when unset and follows the same 6 s
        // floor.
        var timeOutShfExtend =
            AdsPreferences.getLong("ik_sdk_timeout_first_ad_extend", longTimeOut).let {
                if (it < 6000L) {
                    return@let 12000L
                } else {
                    return@let it
                }
            }

        // The reload timeout follows the same default and floor, so after this it is never below
        // 6000.
        val timeOutShfReloadAds =
            AdsPreferences.getLong("ik_sdk_timeout_first_ad_reload", longTimeOut).let {
                if (it < 6000L) {
                    return@let 12000L
                } else {
                    return@let it
                }
            }

        DebugLog.log("FirstOpenApp:timeOut:$longTimeOut,TimeExtend:$timeOutShfExtend,TimeReload:$timeOutShfReloadAds")
        // LongRef lets FirstOpenCountDownTimer read the timeout chosen below through the same
        // holder.
        val longTimeOutShf = Ref.LongRef()
        longTimeOutShf.element = longTimeOut
        // Both flags start false. isReloadShf becomes true only on the reload path; isShowAds is
        // only handed to the timer.
        val isShowAds = Ref.BooleanRef()
        val isReloadShf = Ref.BooleanRef()

        // While "first_init_ads_bmiksdk" is true or unset, the timeout is the larger of base and
        // extend. For example, base 12000 and extend 20000 give 20000.
        if (AdsPreferences.getBoolean("first_init_ads_bmiksdk", true)) {
            longTimeOutShf.element =
                if (timeOutShfExtend < longTimeOutShf.element) longTimeOutShf.element else timeOutShfExtend
        }
        // The flag is cleared right away, so later launches start from the base timeout.
        AdsPreferences.setBoolean("first_init_ads_bmiksdk", false)

        // Three load paths: reload of the first ads (c1), open-ad preload (c2), or the fallback
        // loader (c3) when no first ads are available.
        if (checkAvailableFirstAds()) {
            // When NotificationHelper.handleActive is set, no timer is started: the first ads are
            // shown at once and null is returned.
            if (NotificationHelper.handleActive) {
                countDownTimer.element?.cancel()
                countDownTimer.element = null
                checkShowFirstAds(
                    activity, FirstAdsShowCallback(this)
                )
                return null
            }
            // typeActive is true when the check with enableBackup = true reports nothing
            // available.
            val typeActive = !checkAvailableFirstAds(enableBackup = true)
            if (typeActive && firstAdsType == FirstAdsType.OPEN_AD.value) {
                var timeOutShfReloadAds = timeOutShfReloadAds
                // without a reload timeout above 6 seconds, shorten the current timeout by 30%
                if (timeOutShfReloadAds <= 6000L) {
                    timeOutShfReloadAds = longTimeOutShf.element - (longTimeOutShf.element * 0.3).toInt()
                }
                // The timer will run for this value, and isReloadShf marks the reload case for it.
                longTimeOutShf.element = timeOutShfReloadAds
                isReloadShf.element = true
                getCoroutineScope().launch(Dispatchers.Main) { ReloadFirstAdsJob(this@CoreController, activity).run() }
                DebugLog.log("FirstOpenApp c1")
            } else {
                DebugLog.log("FirstOpenApp c2")
                getCoroutineScope().launch(Dispatchers.Main) { AppOpenPreloadCoroutine(this@CoreController, activity)() }
            }
        } else {
            DebugLog.log("FirstOpenApp c3")
            getCoroutineScope().launch(Dispatchers.Main) { LoadFirstAdsFallbackJob(this@CoreController, activity).run() }
        }

        DebugLog.log("FirstOpenApp:last timeOut:${longTimeOutShf.element}, isShowAds=${isShowAds.element}")

        // The tick interval is a tenth of the timeout: 12000 ms ticks every 1200 ms.
        countDownTimer.element =
            FirstOpenCountDownTimer(
                longTimeOutShf,
                longTimeOutShf.element / 10,
                countDownTimer,
                this,
                isReloadShf,
                isShowAds,
                activity
            )
        countDownTimer.element?.start()

        // The native detail fetch starts only when one of the two flags is enabled and loading is
        // allowed, and it uses the application context.
        val isCanFetchAds = AdsInitializer.isOpenNclEnabled() || AdsInitializer.isInterNclEnabled()
        if (isCanFetchAds && IkmSdkUtils.canLoadAds()) {
            val context = SdkApplication.instance?.applicationContext
            if (context != null) {
                getNativeAdsController()?.fetchNativeAdsDetail(context)
            }
        }
        FirstOpenActivityTracker.track(activity)
        // The caller gets the running timer and can cancel it.
        return countDownTimer.element
    }

    /**
     * Read by the first-open flow; showFirstOpenAds clears it again.
     */
    override fun onOpenAdsLoadFail() {
        openAdsLoadFailed = true
    }

    fun launchHostAdsJob() {
        // With no host nothing runs. The job uses the host's lifecycleScope, so it is cancelled
        // when that lifecycle is destroyed.
        val host = adsHost ?: return
        host.lifecycleScope.launch(Dispatchers.Main) { LifecycleOwnerAdsJob(host).run() }
    }

    fun hasNativeAdsReady(): Boolean {
        return getNativeAdsController()?.hasLoadedAd() != null
    }

    /**
     * The activity parameter is not used; the lookup uses the application context. With no native
     * controller or no application context, callback is never called.
     */
    fun loadBannerAds(
        activity: Context,
        screen: String,
        trackingScreen: String,
        callback: AdsShowCallback?
    ) {
        val adsController = getNativeAdsController()
        if (adsController != null) {
            val context = WeakReference(SdkApplication.instance?.applicationContext).get()
            if (context != null) {
                adsConfig.L().getBannerAdsDto(
                    screen,
                    BannerAdsDtoCallback(adsController, context, screen, trackingScreen, callback)
                )
            }
        }
    }

    /** Loads the banner config (banner and native entries) of screen from the cache for callback. */
    fun getBannerAdsDto(screen: String?, callback: (BannerAdsDto?) -> Unit) {
        // A null screen is looked up as "".
        scope.launch { BannerFetchCoroutine(this@CoreController, screen ?: "", callback).run() }
    }

    /** The banner controller the widget shows banners with (one per process). */
    val bannerAdsController: BannerAdsController?
        get() = BannerAdsController.instance ?: BannerAdsController().also { BannerAdsController.instance = it }

    /** The remote "other_config_data" map (custom-collapse flag, other product ids, ...). */
    val mOtherConfig: HashMap<String, Any>
        get() = extraConfig ?: HashMap<String, Any>().also { extraConfig = it }

    /**
     * Whether the widgets may show ads although IkmSdkUtils.canShowAds() refuses (the remote
     * "other_config_data" flag "force_show_ads"); off unless the config sets it.
     */
    fun canForceShowAds(): Boolean = mOtherConfig["force_show_ads"] as? Boolean ?: false

    /** When an open ad was last shown (ms); the open-ad controller keeps shows this far apart. */
    @JvmField
    var mLastTimeShowOpenAds: Long = 0L

    /** The SDK's own open-ad screen (for an app that is not live) may start only when no other ad shows. */
    fun canShowOpenAdActivity(): Boolean = !isAnOtherAdsShowing()

    /** The activity the user sees now (the last live one the SDK tracked), or null. */
    fun currentContext(): Activity? =
        CoreController2.activities.values.lastOrNull { it != null && !it.isFinishing && !it.isDestroyed }

    /** The first enabled native entry of screen's banner config, for callback. */
    fun getNativeAdsDetailDto(screen: String?, callback: (AdsDetail?) -> Unit) {
        // Goes through getBannerAdsDto, so callback runs in a scope coroutine.
        getBannerAdsDto(screen) { dto -> callback(dto.firstNativeDetail()) }
    }

    /** The cached mediation config (the network ad unit of each format), for callback. */
    fun getMediationDto(callback: (SdkMediationDto?) -> Unit) {
        scope.launch {
            // A missing repository, a failed load or a value of another type all reach callback as
            // null.
            val dto = runCatching { adsData?.loadSdkMediation() as? SdkMediationDto }.getOrNull()
            callback(dto)
        }
    }

    /** The cached open-ads config (open_ads_dto, the "open_ads_config" value), for callback. */
    fun getOpenAds(callback: (OpenAdsDetails?) -> Unit) {
        scope.launch { OpenFetchCoroutine(this@CoreController, callback).run() }
    }

    /** The cached banner/native bid floors, for callback. */
    fun getBannerBidAds(callback: (BannerFloorAdsDto?) -> Unit) {
        scope.launch {
            // Same handling as getMediationDto: any failure reaches callback as null.
            val dto = runCatching { adsData?.loadBannerFloorAds() as? BannerFloorAdsDto }.getOrNull()
            callback(dto)
        }
    }

    /** The SDK's billing manager (one per process). */
    fun billingManager(): BillingManager? = BillingManager.getInstance()

    /** The user's billing records kept by the SDK (UserBillingDetailLoader). */
    suspend fun getListUserBilling(): List<UserBillingDetail> {
        // Without a repository an empty list is returned before any dispatcher switch.
        val data = adsData ?: return emptyList()
        return withContext(Dispatchers.IO) {
            // The safe cast checks only that the result is a List, not its element type. A failure
            // or a non-list result gives an empty list.
            @Suppress("UNCHECKED_CAST")
            runCatching { runCoroutineBody(UserBillingDetailLoader(data, null)) as? List<UserBillingDetail> }
                .getOrNull() ?: emptyList()
        }
    }

    /** The SDK's native loads into a layout; their bodies are NativeAdLoadCoroutine's and NativeAdsLoadCoroutine's. */
    suspend fun loadNativeAd(
        screen: String, layout: android.view.ViewGroup?, listener: callbacks.AdsLoadedCallback?, activity: Activity,
        type: com.meltato.android.sdk.model.dto.AdsLayoutType
    ) = com.google.sdk_bmik.loadNativeAdCoroutine(screen, this, layout, listener, activity, type)

    suspend fun loadNativeAds(
        placement: String, adTag: String, container: android.view.ViewGroup?, activity: Activity,
        listener: com.google.sdk_bmik.HideContainerAdsListener, layoutType: com.meltato.android.sdk.model.dto.AdsLayoutType,
        autoShow: Boolean
    ) = loadNativeAdsCoroutine(placement, adTag, container, activity, listener, layoutType, autoShow)

    /**
     * Preloads the native ad of screen (the splash preloads the language and permission screens'
     * bottom natives); the screen's widget shows it later.
     */
    fun preloadNativeAd(activity: Activity?, screen: String, trackingScreen: String) {
        // Nothing is preloaded while loading is not allowed.
        if (!IkmSdkUtils.canLoadAds()) return
        // Context order: the activity's application context, then SdkApplication's; with neither,
        // the method returns.
        val context = activity?.applicationContext ?: SdkApplication.instance?.applicationContext ?: return
        // A NativeAdLoader is created when none exists and then read back through
        // getNativeAdsController.
        if (nativeAdsController == null) {
            nativeAdsController = NativeAdLoader()
        }
        val loader = getNativeAdsController() ?: return
        // The load itself happens in the callback once the screen's banner config arrives.
        getBannerAdsDto(screen, PreloadBannerAdsDtoCallback(loader, context, screen, trackingScreen, null))
    }

    /**
     * Loads a native ad of screen for a view slot (a list row): a ready one of the screen's network,
     * or a new one; listener gets the IkmNativeAdView to show.
     */
    fun loadNativeAd(context: Context, screen: String, trackingScreen: String, listener: AdViewListener?) =
        getBannerAdsDto(screen, LoadNativeAdsTask(NativeAdsController.getInstance(), context, screen, trackingScreen, listener))

    // Names the app calls the show and load entries by.
    fun showAd(activity: Activity?, adId: String, screen: String, callback: AdsShowCallback) =
        showFullAds(activity, adId, screen, callback)

    fun showAds(activity: Activity?, adId: String, screen: String, callback: AdsShowCallback) =
        showFullAds(activity, adId, screen, callback)

    fun showInterstitialAds(activity: Activity?, adId: String, screen: String, callback: AdsShowCallback) =
        showFullAds(activity, adId, screen, callback)

    fun showInterstitialAd(activity: Activity?, adId: String, screen: String, callback: AdsShowCallback) =
        showFullAds(activity, adId, screen, callback)

    /**
     * The reward alias goes to showRewardedAds; the others above go to showFullAds.
     */
    fun showRewardAd(activity: Activity?, adId: String, screen: String, callback: AdsShowCallback) =
        showRewardedAds(activity, adId, screen, callback)

    /**
     * loadAd loads rewarded ads, not interstitials.
     */
    fun loadAd(activity: Activity?, screen: String) = loadRewardedAds(activity, screen)

    /**
     * Runs the whole first-open show flow and returns its timer.
     */
    fun loadSplashAd(activity: Activity?, callback: AdsShowCallback?): CountDownTimer? =
        showFirstOpenAds(activity, callback)

    fun loadBannerAdsAsync(activity: Activity?, adId: String?) {
        // A null activity does nothing; the banner job runs on Main with no callback.
        if (activity == null) return
        scope.launch(Dispatchers.Main) { LoadBannerAdsJob(this@CoreController, activity, adId, null).run() }
    }

    /**
     * The activity parameter is not used. Nothing happens when loading is not allowed or there is
     * no application context or native controller.
     */
    fun preloadBannerAds(activity: Activity, screen: String?, trackingScreen: String?) {
        if (!IkmSdkUtils.canLoadAds()) return
        val context = SdkApplication.instance?.applicationContext
        if (context != null) {
            val controller = getNativeAdsController()
            if (controller != null) {
                CoreController.adsConfig.L().getBannerAdsDto(
                    screen,
                    PreloadBannerAdsDtoCallback(
                        controller,
                        context,
                        screen,
                        trackingScreen,
                        null
                    )
                )
            }

        }
    }

    /**
     * onAdsPreShow is always called first. Then the guards run in order: no context, another ad
     * showing, too soon after the last show, canShowAds refusing, a thrown exception. Each calls
     * onAdsShowFail with its own code and resets the ad state, and all but the canShowAds refusal
     * also log a preShow event.
     */
    fun showFullAds(activity: Activity?, adId: String, screen: String, callback: AdsShowCallback) {
        // The interval is read once, before any guard.
        val timeDelayShowAds = showAdsInterval
        val context = WeakReference(activity).get()
        callback.onAdsPreShow()
        when {
            context == null -> {
                DebugLog.log("CoreController_ showFullAds context null")
                callback.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
                TrackingEventLogger.trackEvent(
                    null,
                    "ikshowad_track",
                    "adNetwork" to "preShow",
                    "adFormat" to "Interstitial",
                    "code" to SDKErrorCode.CONTEXT_NOT_VALID.code.toString(),
                    "screen" to screen
                )
                resetAdsState()
            }

            isAnOtherAdsShowing() -> {
                callback.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.code)
                resetAdsState()
                TrackingEventLogger.trackEvent(
                    null,
                    "ikshowad_track",
                    "adNetwork" to "preShow",
                    "adFormat" to "Interstitial",
                    "code" to SDKErrorCode.OTHER_ADS_SHOWING.code.toString(),
                    "screen" to screen
                )
                DebugLog.log("CoreController_ showFullAds block is ads showing")
            }

            else -> {
                DebugLog.log("CoreController_ showFullAds tracking show FullAds")
                val currentTime = System.currentTimeMillis()
                var errorTracking: Throwable? = null
                // Example: with a 30000 ms interval and the last show 10 s ago, an in-app id fails
                // with SHOW_ADS_FAST. START and START_CUSTOM ids skip this check.
                if (adId != ScreenAds.START.value && adId != ScreenAds.START_CUSTOM.value
                    && currentTime - getLastShowTime() < timeDelayShowAds
                ) {
                    callback.onAdsShowFail(SDKErrorCode.SHOW_ADS_FAST.code)
                    resetAdsState()
                    TrackingEventLogger.trackEvent(
                        null,
                        "ikshowad_track",
                        "adNetwork" to "preShow",
                        "adFormat" to "Interstitial",
                        "code" to SDKErrorCode.SHOW_ADS_FAST.code.toString(),
                        "screen" to screen
                    )
                    DebugLog.log("CoreController_ showFullAds block time: ${currentTime - getLastShowTime()}")
                } else {
                    // try covers only the readiness check and the launch; an exception thrown
                    // inside the launched routine is not caught here.
                    try {
                        if (!IkmSdkUtils.canShowAds()) {
                            callback.onAdsShowFail(SDKErrorCode.USER_PREMIUM.code)
                            DebugLog.log("CoreController_ showFullAds error, cannot show")
                            resetAdsState()
                            TrackingEventLogger.trackEvent(
                                null,
                                "ikshowad_track",
                                "adNetwork" to "preShow",
                                "adFormat" to "Interstitial",
                                "code" to SDKErrorCode.USER_PREMIUM.code.toString(),
                                "screen" to screen
                            )
                            return
                        }
                        val isReadyFullAds = Ref.BooleanRef()
                        // A missing interstitial controller counts as not ready.
                        val isLoadReady = getInterAdsController()?.let { InterAdsController.hasAdsReady(it) } ?: false
                        if (isLoadReady) {
                            isReadyFullAds.element = true
                        }
                        getCoroutineScope().launch {
                            // isReadyFullAds is passed as a holder, so the routine reads and
                            // writes the same flag.
                            ShowFullAdsRoutine(this@CoreController, adId, callback, screen, true, isReadyFullAds, null, context).show()
                        }
                        // This return skips the RUNNING_EXCEPTION block below, which runs only
                        // after a caught exception.
                        return
                    } catch (t: Exception) {
                        errorTracking = t
                    }
                    callback.onAdsShowFail(SDKErrorCode.RUNNING_EXCEPTION.code)
                    DebugLog.log(errorTracking?.message.toString())
                    resetAdsState()
                    TrackingEventLogger.trackEvent(
                        null,
                        "ikshowad_track",
                        "adNetwork" to "preShow",
                        "adFormat" to "Interstitial",
                        "code" to SDKErrorCode.RUNNING_EXCEPTION.code.toString(),
                        "screen" to screen
                    )
                }
            }
        }
    }

    /**
     * Unlike showFullAds, this does not call onAdsPreShow, has no interval check and never calls
     * resetAdsState.
     */
    fun showRewardedAds(activity: Activity?, adId: String, screen: String, callback: AdsShowCallback) {
        val context = WeakReference(activity).get()
        when {
            context == null -> {
                DebugLog.log("CoreController_ showRewardedAds context null")
                callback.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
                TrackingEventLogger.trackEvent(
                    null,
                    "ikshowad_track",
                    "adNetwork" to "preShow",
                    "adFormat" to "Rewarded",
                    "code" to SDKErrorCode.CONTEXT_NOT_VALID.code.toString(),
                    "screen" to screen
                )
            }

            isAnOtherAdsShowing() -> {
                callback.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.code)
                TrackingEventLogger.trackEvent(
                    null,
                    "ikshowad_track",
                    "adNetwork" to "preShow",
                    "adFormat" to "Rewarded",
                    "code" to SDKErrorCode.OTHER_ADS_SHOWING.code.toString(),
                    "screen" to screen
                )
                DebugLog.log("CoreController_ showRewardedAds block is ads showing")
            }

            else -> {
                DebugLog.log("CoreController_ showRewardedAds tracking show Reward")
                // context and activity are the same object here, so both getRewardAdsController
                // calls get the same argument.
                val controller = getRewardAdsController(context)
                if (controller == null) {
                    DebugLog.log("CoreController_ showRewardedAds controller null")
                    callback.onAdsShowFail(SDKErrorCode.NOT_READY_CONTROLLER.code)
                    TrackingEventLogger.trackEvent(
                        null,
                        "ikshowad_track",
                        "adNetwork" to "preShow",
                        "adFormat" to "Rewarded",
                        "code" to SDKErrorCode.NOT_READY_CONTROLLER.code.toString(),
                        "screen" to screen
                    )
                    return
                }
                // A null controller or no loaded ad counts as not ready.
                val isAdsReady = getRewardAdsController(activity)?.isRewardedReady() ?: false
                val isReadyFullAds = Ref.BooleanRef()
                if (isAdsReady) {
                    isReadyFullAds.element = true
                }
                // The show runs on Main and gets readiness both as a value and as a holder.
                scope.launch(Dispatchers.Main) {
                    showRewardAds(isAdsReady, isReadyFullAds, this@CoreController, context, adId, screen, callback)
                }
            }
        }
    }

}

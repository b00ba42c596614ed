/*
 * Loads and shows full-screen interstitial ads from three sources: an AdMob controller, an Ad
 * Manager controller and a shared MAX loader. Loading goes through loadFullFirstAds for the start
 * placement, or through preloadFullAds and loadInAppAds for in-app placements. Each picks a
 * network from a FullAdsDto and often also loads an AdMob backup ad described by the SDK manager's
 * backupFull config. showFullAds walks a fixed cascade over whatever those sources hold, with a
 * stored priority string reordering its middle part, and falls back to startInterstitialActivity
 * when nothing is ready. Two main-thread timers are posted 60 seconds ahead: one when the showing
 * flag is set, one when a load starts, and each is removed when its phase ends.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.meltato.android.sdk.activity.IkmInterAdActivity
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import core.CoreController
import app.ads.core.SdkApplication
import listener.AdsShowCallback

/**
 * The listener passed in is shared with the lazily created AdMob and Ad Manager controllers, so
 * load and show events from both reach the same RewardedAdsListener.
 */
class InterAdsController(iListener: RewardedAdsListener) {

    /**
     * Config for in-app loads, set through setFullAdsDto. loadInAppAds does nothing but stop the
     * dismiss timer while it is null, so it must be set before in-app loads can happen.
     */
    @JvmField
    var fullAdsDto: FullAdsDto? = null

    /**
     * True while a MAX ad is being shown from showFullAds. loadFullFirstAds refuses to load while
     * it is set. Write it through setAdsShowing so that the show timer follows the flag.
     */
    @JvmField
    var adsShowing = false

    /**
     * MAX's showAd takes no callback, so the caller's callback for a MAX show is stored here
     * instead of being passed along.
     */
    @JvmField
    var showCallback: AdsShowCallback? = null

    @JvmField
    val listener: RewardedAdsListener = iListener

    /**
     * The same MAX loader instance is used for both readiness checks and shows, so a ready ad
     * found during load is the one shown later.
     */
    @JvmField
    val maxLoader: MaxInterstitialManager = InterstitialManagerProvider.getInstance()

    /**
     * Starts as the AdMob default. Before each MAX show, showFullAds overwrites adsName, extraInfo
     * and trackingScreen, and nothing here resets them afterwards.
     */
    @JvmField
    val adsConfig = DefaultInterScreenAd(
        ActionAdsName.FULL,
        AdsName.AD_MOB.value,
        AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value
    )

    /**
     * Holds the screen name and tracking screen of the latest showFullAds call that passed the
     * busy and disabled checks. The first value is "unknown" when itemAds.screenName is null.
     */
    @JvmField
    var screenInfo: Pair<String, String> = Pair("unknown", "unknown")

    /**
     * The handler is bound to the main looper and created on first use, so timers posted from any
     * thread run on the main thread.
     */
    @JvmField
    val handlerLazy: Lazy<Handler?> = lazy { Handler(Looper.getMainLooper()) }

    /**
     * Posted by setAdsShowing(true) to run 60 seconds later, and removed by setAdsShowing(false).
     */
    @JvmField
    val showTimeoutTask = DeferredResetRunnable(this)

    /**
     * Posted by setDismissTimer(true) when a load starts, and removed by setDismissTimer(false)
     * when a load ends early or finds an ad already ready.
     */
    @JvmField
    val dismissTimeoutTask = ScheduledAdsRunnable(this)

    /**
     * Nothing in this class posts this task. It is only removed, through cancelResetTask.
     */
    @JvmField
    val resetTask = RefreshRunnable(this)

    /**
     * Built on first access, so an unused network's controller is never created. Both controllers
     * receive the shared listener.
     */
    @JvmField
    val admobLazy: Lazy<InterstitialAdMobController> = lazy { InterstitialAdMobController(listener) }

    @JvmField
    val gamLazy: Lazy<InterstitialAdManager> = lazy { InterstitialAdManager(listener) }


    /**
     * The timer is re-armed rather than stacked. Removing before posting means repeated true calls
     * leave one pending task, due 60 seconds after the last call. The lazy always yields a
     * constructed Handler, so the null checks only satisfy the declared nullable type.
     */
    fun setAdsShowing(isAdsShowing: Boolean) {
        DebugLog.logWithBoolean("InterstitialAds FullAds: set isAdsShowing=", isAdsShowing)
        if (isAdsShowing) {
            val handler: Handler? =
                this.handler
            handler?.removeCallbacks(showTimeoutTask)
            val handler2: Handler? =
                this.handler
            handler2?.postDelayed(showTimeoutTask, 60000L)
        } else {
            val handler3: Handler? =
                this.handler
            handler3?.removeCallbacks(showTimeoutTask)
        }

        adsShowing = isAdsShowing
    }

    /**
     * Uses the same remove-then-post pattern for the dismiss task. For example, a load starts at 0
     * s and another at 10 s: the first task is removed and one task remains, due at 70 s. It logs
     * the setAdsShowing message but never changes adsShowing.
     */
    fun setDismissTimer(isStartShow: Boolean) {
        DebugLog.logWithBoolean("InterstitialAds FullAds: set isAdsShowing=", isStartShow)
        if (isStartShow) {
            val handler: Handler? = this.handler
            handler?.removeCallbacks(dismissTimeoutTask)
            val handler2: Handler? = this.handler
            handler2?.postDelayed(dismissTimeoutTask, 60000L)
        } else {
            val handler3: Handler? = this.handler
            handler3?.removeCallbacks(dismissTimeoutTask)
        }
    }


    val handler: Handler?
        get() {
            return handlerLazy.value
        }

    fun isAdsShowing(): Boolean {
        return adsShowing
    }

    /**
     * Only removes a pending resetTask. Despite the log text, adsShowing is left unchanged.
     */
    fun cancelResetTask() {
        DebugLog.log("InterstitialAds FullAds: set isAdsShowing=false")
        val handler: Handler? = this.handler
        handler?.removeCallbacks(resetTask)
    }

    val admobAds: InterstitialAdMobController
        get() = admobLazy.value


    /**
     * A null activity stops everything. When ads may be requested, the SDK manager is asked for
     * floor ads with a LoadFloorAdsAction bound to this controller and screen. loadInAppAds then
     * runs in every non-null case, repeats its own canRequestAds check, and returns early if
     * fullAdsDto is unset.
     */
    fun preloadFullAds(activity: Activity?, screenAds: String, trackingScreen: String) {
        DebugLog.log("InterstitialAds loadFullAds, before Load")
        if (activity == null) {
            DebugLog.log("InterstitialAds loadFullAds, context null")
            return
        }
        if (IkmSdkUtils.canRequestAds()) {
            CoreController.adsConfig.getSdkManager()
                .getInterFloorAds(LoadFloorAdsAction(this, activity, screenAds))
        }
        loadInAppAds(activity, screenAds, trackingScreen)
    }

    fun loadFullFirstAds(
        activity: Activity,
        screen: ScreenAds,
        dto: FullAdsDto?,
        onAdReady: (() -> Unit)?,
        onAdFail: (() -> Unit)?
    ) {
        // Kept as a Context for the fallback used when SdkApplication.instance is null.
        val context: Context = activity

        // check fullLoadAds not load when showing ads
        if (adsShowing) {
            DebugLog.log("InterstitialAds loadFullFirstAds block is ads showing")
            onAdFail?.invoke()
            return
        }
        DebugLog.log("InterstitialAds loadFullFirstAds, before Load")
        val otherFullAds = CoreController.adsConfig.getSdkManager().backupFull
        // With no dto nothing is loaded. An ad of any kind already held counts as ready, stops the
        // dismiss timer and fires onAdReady. Otherwise the timer is armed even though no load is
        // issued, and onAdFail fires.
        if (dto == null) {
            if (checkAdsAvailable(null, null, false)) {
                setDismissTimer(false)
                DebugLog.log("InterstitialAds loadFullFirstAds but hasExistFullAds,screen:$screen")
                onAdReady?.invoke()
                return
            }
            setDismissTimer(true)
            onAdFail?.invoke()
            return
        }
        DebugLog.log("InterstitialAds loadFullFirstAds,start Load")
        // The timer is armed before the try block, so each path that gives up must disarm it. The
        // MAX-not-initialized, cannot-request and exception paths do this.
        setDismissTimer(true)
        try {
            if (IkmSdkUtils.canRequestAds()) {
                TrackingEventLogger.trackAdsAction(
                    ActionAdsName.FULL,
                    StatusAdsResult.START_LOAD,
                    "start",
                    ActionWithAds.LOAD_ADS,
                    Pair("before_load_first_ads_name",
                    AdsScriptName.INTERSTITIAL_START_NORMAL.value)
                )

                // Picks the loader by comparing the start network with AdsName values. For
                // example, a value equal to AD_MAX selects MAX. After a load is issued, onAdReady
                // is not called here; results arrive through the listener or the network
                // callbacks.
                val startAdsNetwork = dto.getStartAdsNetwork()
                if (startAdsNetwork == AdsName.AD_MAX.value) {
                    if (otherFullAds.adsNetwork == AdsName.AD_MOB.value) {
                        this.admobAds.loadBackupAds(
                            SdkApplication.instance ?: context,
                            otherFullAds
                        )
                    }
                    // This check runs after the AdMob backup load has been issued, so the backup
                    // can still load when MAX is not initialized.
                    val canMaxLoad = MaxSdkInitializer.isInitialized()
                    if (!canMaxLoad) {
                        setDismissTimer(false)
                        onAdFail?.invoke()
                        return
                    }
                    val screenValue = screen.value
                    // A MAX ad that is already ready is reported straight to the listener with
                    // placement "start", and no new load is made. Otherwise a
                    // MaxInterstitialCallback bound to this controller and screen receives the
                    // result.
                    if (maxLoader.interstitialAd?.isReady == true) {
                        setDismissTimer(false)
                        listener.onAdsLoaded(screenValue, AdsName.AD_MAX.value, "start")
                        DebugLog.log("InterstitialAds loadMAXInterstitial: isInterstitialReady")
                    } else {
                        maxLoader.loadInterstitial(
                            activity,
                            screenValue,
                            dto.getStartUnitId(),
                            "start",
                            AdsScriptName.INTERSTITIAL_MAX_START_NORMAL,
                            MaxInterstitialCallback(this, screenValue)
                        )
                    }
                    DebugLog.log("InterstitialAds loadFullFirstAds Load MAX Ad,screen:$screen")
                } else if (startAdsNetwork == AdsName.AD_MANAGER.value) {
                    // The application instance is passed when it exists, falling back to the
                    // activity.
                    gamAds.loadFullAds(
                        SdkApplication.instance ?: context,
                        screen.value,
                        dto.getStartUnitId(),
                        "start",
                        AdsScriptName.INTERSTITIAL_ADMANAGER_START_NORMAL
                    )

                    if (otherFullAds.adsNetwork == AdsName.AD_MOB.value) {
                        admobAds.loadBackupAds(
                            SdkApplication.instance ?: context,
                            otherFullAds
                        )
                    }
                    DebugLog.log("InterstitialAds loadFullFirstAds Load AD_MANAGER,screen:$screen")
                } else if (startAdsNetwork == AdsName.AD_MOB.value) {
                    // Unlike the MAX and Ad Manager branches, this one issues no backup load.
                    admobAds.loadFullAds(
                        SdkApplication.instance ?: context,
                        screen.value,
                        dto.getStartUnitId(),
                        "start",
                        AdsScriptName.INTERSTITIAL_ADMOB_START_NORMAL
                    )

                } else {
                    // For an unrecognised start network, no primary load is made. Only the AdMob
                    // backup is loaded if configured, and the dismiss timer stays armed.
                    if (otherFullAds.adsNetwork == AdsName.AD_MOB.value) {
                        admobAds.loadBackupAds(
                            SdkApplication.instance ?: context,
                            otherFullAds
                        )
                    }
                    DebugLog.log("InterstitialAds loadFullFirstAds Load admod,screen:$screen")
                }
            } else {
                // onAdFail fires before the timer stops here, which is the reverse of the no-dto
                // path.
                onAdFail?.invoke()
                setDismissTimer(false)
                DebugLog.log("InterstitialAds loadFullFirstAds Load ad error: no internet or Purchase,screen:$screen")
            }
        } catch (e: Exception) {
            onAdFail?.invoke()
            setDismissTimer(false)
            DebugLog.log("InterstitialAds loadFullFirstAds Load ad error,screen:$screen: " + e.message)
            DebugLog.log(e.message.toString())
        }
    }

    /**
     * Only stores the dto. Nothing is loaded until preloadFullAds or loadInAppAds runs.
     */
    fun setFullAdsDto(fullAdsDto: FullAdsDto?) {
        this.fullAdsDto = fullAdsDto
    }

    val gamAds: InterstitialAdManager
        get() = gamLazy.value

    //
    // SHOW FULL NORMAL
    //
    fun showFullAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        itemAds: FullAdsDetails,
        showAdsListener: AdsShowCallback?
    ) {
        // The checks run in this order: reject if another ad is showing or itemAds is disabled,
        // then handle the app not being live, then try the target network, then any regular ad,
        // then the priority-specific branches, then generic mediation, floor and backup ads, and
        // finally the activity fallback. Each rejection notifies both the caller's callback and
        // the listener, with an empty network name.
        if (CoreController.adsConfig.getSdkManager().isAnOtherAdsShowing()) {
            if (showAdsListener != null) {
                showAdsListener.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.code)
            }
            listener.onAdsShowFailed(screen, "", trackingScreen)
            DebugLog.log("InterstitialAds showFullAds ads other ad showing")
            return
        }
        if (!itemAds.enableAds) {
            if (showAdsListener != null) {
                showAdsListener.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.code)
            }
            listener.onAdsShowFailed(screen, "", trackingScreen)
            DebugLog.log("InterstitialAds showFullAds ads disable")
            return
        }

        // PRE_SHOW is tracked only after the two rejection checks pass.
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.FULL, StatusAdsResult.PRE_SHOW, trackingScreen,
            ActionWithAds.SHOW_ADS, null
        )
        // The shared AdsPreferences instance is created if missing before the priority is read.
        if (AdsPreferences.instance == null) {
            AdsPreferences.instance = AdsPreferences()
        }
        // The result is an empty string when unset. In that case no inter_floor, inter_mediation
        // or inter_default branch can match, and only the generic order applies.
        val priority = AdsPreferences.getString("default_inter_priority", "")

        screenInfo = Pair(itemAds.screenName ?: "unknown", trackingScreen)

        // When the app is not live, the enable_interNCL flag decides between launching the
        // fallback activity and failing immediately with CONTEXT_NOT_ALIVE. Either way no ad
        // network is touched.
        if (!AppStateTracker.isAppLive) {
            DebugLog.log("InterstitialAds showAdIfAv app not live")

            if (AdsPrefs.getFlag("enable_interNCL")) {
                DebugLog.log("InterstitialAds app not live run1")
                startInterstitialActivity(
                    activity,
                    SDKErrorCode.CONTEXT_NOT_ALIVE.code,
                    showAdsListener
                )
            } else {
                DebugLog.log("InterstitialAds app not live run3")
                if (showAdsListener != null) {
                    showAdsListener.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_ALIVE.code)
                }
                listener.onAdsShowFailed(screen, "", trackingScreen)
            }
            return
        }

        // Each show branch calls onAdReady(0) before showing. The first six branches, for the
        // target and regular ads, do not call preloadFullAds. Every branch from the floor branches
        // onward preloads after showing.
        if (itemAds.targetAdsName == AdsName.AD_MOB.value && admobAds.fullAd != null) {
            showAdsListener?.onAdReady(0)
            admobAds.showFullAd(
                activity,
                screen,
                trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL,
                showAdsListener
            )
            DebugLog.log("InterstitialAds showFullAds show admod 1")
        } else if (itemAds.targetAdsName == AdsName.AD_MANAGER.value && gamAds.interstitialAd != null) {
            showAdsListener?.onAdReady(0)
            gamAds.showAd(
                activity,
                screen,
                trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL,
                showAdsListener
            )
            DebugLog.log("InterstitialAds showFullAds show AD_MANAGER")
        } else if (itemAds.targetAdsName == AdsName.AD_MAX.value && maxLoader.interstitialAd?.isReady == true) {
            showAdsListener?.onAdReady(0)
            val extraInfo: AdsScriptName = AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL
            setAdsShowing(true)
            adsConfig.adsName = AdsName.AD_MAX.value
            adsConfig.extraInfo = extraInfo.value
            adsConfig.trackingScreen = trackingScreen
            showCallback = showAdsListener
            maxLoader.interstitialAd?.showAd()
            DebugLog.log("InterstitialAds showFullAds show AD_MAX")
        } else if (admobAds.fullAd != null) {
            showAdsListener?.onAdReady(0)
            admobAds.showFullAd(
                activity,
                screen,
                trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL,
                showAdsListener
            )
            DebugLog.log("InterstitialAds showFullAds show admod 2")
        } else if (gamAds.interstitialAd != null) {
            showAdsListener?.onAdReady(0)
            gamAds.showAd(
                activity,
                screen,
                trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL,
                showAdsListener
            )
            DebugLog.log("InterstitialAds showFullAds show AD_MANAGER")
        } else if (maxLoader.interstitialAd?.isReady == true) {
            showAdsListener?.onAdReady(0)
            val extraInfo: AdsScriptName = AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL
            setAdsShowing(true)
            adsConfig.adsName = AdsName.AD_MAX.value
            adsConfig.extraInfo = extraInfo.value
            adsConfig.trackingScreen = trackingScreen
            showCallback = showAdsListener
            maxLoader.interstitialAd?.showAd()
            DebugLog.log("InterstitialAds showFullAds show AD_MAX")
        } else if (priority == "inter_floor" && admobAds.hasLoadedAds()) {
            showAdsListener?.onAdReady(0)
            admobAds.showLoadedAds(
                activity,
                screen,
                trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMOB_FLOOR,
                showAdsListener
            )
            DebugLog.log("InterstitialAds showFullAds show floor")
            // Preloading passes screen as both screen and tracking screen, not trackingScreen.
            preloadFullAds(activity, screen, screen)
        } else if (priority == "inter_floor" && gamAds.hasLoadedAds()) {
            showAdsListener?.onAdReady(0)
            gamAds.showLoadedAds(
                activity,
                screen,
                trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMOB_FLOOR,
                showAdsListener
            )
            DebugLog.log("InterstitialAds showFullAds show floor")
            preloadFullAds(activity, screen, screen)
        } else if (priority == "inter_mediation" && admobAds.mediationAd != null) {
            // The content callback is attached before show and the field is cleared right after.
            // The same mediation ad is therefore not shown twice, and later availability checks no
            // longer count it.
            showAdsListener?.onAdReady(0)
            val admob = admobAds
            admob.mediationAd?.fullScreenContentCallback =
                AdMobInterstitialCallback3(admob, screen, trackingScreen, showAdsListener)
            admob.mediationAd?.show(activity)
            admob.mediationAd = null
            preloadFullAds(activity, screen, screen)
            DebugLog.log("InterstitialAds showFullAds MediationInterstitialAdmob")
        } else if (priority == "inter_default" && admobAds.fullAd != null) {
            showAdsListener?.onAdReady(0)
            admobAds.showFullAd(
                activity,
                screen,
                trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL,
                showAdsListener
            )
            preloadFullAds(activity, screen, screen)
            DebugLog.log("InterstitialAds showFullAds show admod 3")
        } else if (priority == "inter_mediation" && gamAds.mediationAd != null) {
            showAdsListener?.onAdReady(0)
            val gam = gamAds
            gam.mediationAd?.fullScreenContentCallback =
                GamInterstitialCallback2(gam, screen, trackingScreen, showAdsListener)
            gam.mediationAd?.show(activity)
            gam.mediationAd = null
            preloadFullAds(activity, screen, screen)
            DebugLog.log("InterstitialAds showFullAds MediationInterstitialGam")
        } else if (priority == "inter_default" && gamAds.interstitialAd != null) {
            showAdsListener?.onAdReady(0)
            gamAds.showAd(
                activity,
                screen,
                trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL,
                showAdsListener
            )
            preloadFullAds(activity, screen, screen)
            DebugLog.log("InterstitialAds showFullAds show GAM 3")
        } else if (admobAds.mediationAd != null) {
            showAdsListener?.onAdReady(0)
            val admob = admobAds
            admob.mediationAd?.fullScreenContentCallback =
                AdMobInterstitialCallback3(admob, screen, trackingScreen, showAdsListener)
            admob.mediationAd?.show(activity)
            admob.mediationAd = null
            DebugLog.log("InterstitialAds showFullAds MediationInterstitialAdmob")
            preloadFullAds(activity, screen, screen)
        } else if (admobAds.hasLoadedAds()) {
            showAdsListener?.onAdReady(0)
            admobAds.showLoadedAds(
                activity,
                screen,
                trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMOB_FLOOR,
                showAdsListener
            )
            preloadFullAds(activity, screen, screen)
        } else if (gamAds.hasLoadedAds()) {
            showAdsListener?.onAdReady(0)
            gamAds.showLoadedAds(
                activity,
                screen,
                trackingScreen,
                AdsScriptName.INTERSTITIAL_ADMOB_FLOOR,
                showAdsListener
            )
            preloadFullAds(activity, screen, screen)
        } else if (gamAds.mediationAd != null) {
            showAdsListener?.onAdReady(0)
            val gam = gamAds
            gam.mediationAd?.fullScreenContentCallback =
                GamInterstitialCallback2(gam, screen, trackingScreen, showAdsListener)
            gam.mediationAd?.show(activity)
            gam.mediationAd = null
            DebugLog.log("InterstitialAds showFullAds mAdGam mediation")
            preloadFullAds(activity, screen, screen)
        } else if (admobAds.backupAd != null) {
            showAdsListener?.onAdReady(0)
            val admob = admobAds
            admob.backupAd?.fullScreenContentCallback =
                AdMobInterstitialCallback2(admob, screen, trackingScreen, showAdsListener)
            admob.backupAd?.show(activity)
            admob.backupAd = null
            DebugLog.log("InterstitialAds showFullAds BackupInterstitialAdmob")
            preloadFullAds(activity, screen, screen)
        } else if (gamAds.backupAd != null) {
            showAdsListener?.onAdReady(0)
            val gam = gamAds
            gam.backupAd?.fullScreenContentCallback =
                InterstitialAdMobCallback(gam, screen, trackingScreen, showAdsListener)
            gam.backupAd?.show(activity)
            gam.backupAd = null
            DebugLog.log("InterstitialAds showFullAds BackupInterstitialGam")
            preloadFullAds(activity, screen, screen)
        } else {
            // No source holds an ad, so the fallback is tried with NOT_VALID_ADS_TO_SHOW. It
            // either opens IkmInterAdActivity or fails the callback with that code, and a preload
            // follows either way.
            DebugLog.log("InterstitialAds showFullAds unknonw: no ads found run1")
            startInterstitialActivity(
                activity,
                SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                showAdsListener
            )
            preloadFullAds(activity, screen, screen)
        }
    }


    // normalAdsOnly limits the check to the regular AdMob, Ad Manager and MAX ads
    fun checkAdsAvailable(
        onAdReady: (() -> Unit)?,
        onAdFail: (() -> Unit)?,
        normalAdsOnly: Boolean
    ): Boolean {
        // The method returns at the first source holding an ad, so exactly one of onAdReady and
        // onAdFail is invoked, once. The order only affects which source is checked first, not the
        // result. The full check counts the same ad kinds showFullAds can show, apart from the
        // activity fallback.
        if (normalAdsOnly) {
            return if (admobAds.fullAd != null) {
                onAdReady?.invoke()
                true
            } else if (gamAds.interstitialAd != null) {
                onAdReady?.invoke()
                true
            } else if (maxLoader.interstitialAd?.isReady == true) {
                onAdReady?.invoke()
                true
            } else {
                onAdFail?.invoke()
                false
            }
        }
        return if (admobAds.fullAd != null) {
            onAdReady?.invoke()
            true
        } else if (gamAds.interstitialAd != null) {
            onAdReady?.invoke()
            true
        } else if (maxLoader.interstitialAd?.isReady == true) {
            onAdReady?.invoke()
            true
        } else if (admobAds.hasLoadedAds()) {
            onAdReady?.invoke()
            true
        } else if (gamAds.hasLoadedAds()) {
            onAdReady?.invoke()
            true
        } else if (admobAds.mediationAd != null) {
            onAdReady?.invoke()
            true
        } else if (gamAds.mediationAd != null) {
            onAdReady?.invoke()
            true
        } else if (admobAds.backupAd != null) {
            onAdReady?.invoke()
            true
        } else if (gamAds.backupAd != null) {
            onAdReady?.invoke()
            true
        } else {
            onAdFail?.invoke()
            false
        }
    }



    // Load but not show

    fun loadInAppAds(
        activity: Activity,
        screenFrom: String,
        screenName: String
    ) {
        // Network selection mirrors loadFullFirstAds but uses the stored dto's in-app network and
        // unit, takes no callbacks, and reports only through the listener or the network
        // controllers.
        if (fullAdsDto == null) {
            setDismissTimer(false)
            return
        }
        DebugLog.log("InterstitialAds loadFullAds,start Load")
        val otherFullAds = CoreController.adsConfig.getSdkManager().backupFull

        try {
            if (IkmSdkUtils.canRequestAds()) {

                // The timer is armed only after canRequestAds passes, unlike loadFullFirstAds,
                // where it is armed before the check.
                setDismissTimer(true)

                val inAppAdsNetwork = fullAdsDto?.getInAppAdsNetwork()
                if (inAppAdsNetwork == AdsName.AD_MAX.value) {
                    val canMaxLoad = MaxSdkInitializer.isInitialized()
                    // Unlike the start path, an uninitialized MAX does not return early. The timer
                    // is stopped and the AdMob backup below is still loaded.
                    if (!canMaxLoad) {
                        setDismissTimer(false)
                    } else {
                        // The unit id may be null here, and it is passed to the MAX loader as it
                        // is.
                        val unitId = fullAdsDto?.getInAppUnitId()
                        if (maxLoader.interstitialAd?.isReady == true) {
                            setDismissTimer(false)
                            listener.onAdsLoaded(screenFrom, AdsName.AD_MAX.value, screenName)
                            DebugLog.log("InterstitialAds loadMAXInterstitial: isInterstitialReady")
                        } else {
                            maxLoader.loadInterstitial(
                                activity,
                                screenFrom,
                                unitId,
                                screenName,
                                AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL,
                                MaxInterstitialCallback(this, screenFrom)
                            )
                        }
                    }
                    if (otherFullAds.adsNetwork == AdsName.AD_MOB.value) {
                        admobAds.loadBackupAds(
                            SdkApplication.instance ?: activity,
                            otherFullAds
                        )
                    }
                    DebugLog.log("InterstitialAds loadFullAds Load MAX Ad,screen:$screenFrom")
                } else if (inAppAdsNetwork == AdsName.AD_MANAGER.value) {
                    // A missing in-app unit id is passed as an empty string.
                    gamAds.loadFullAds(
                        SdkApplication.instance ?: activity,
                        screenFrom,
                        fullAdsDto?.getInAppUnitId() ?: "",
                        screenName,
                        AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL
                    )

                    if (otherFullAds.adsNetwork == AdsName.AD_MOB.value) {
                        admobAds.loadBackupAds(
                            SdkApplication.instance ?: activity,
                            otherFullAds
                        )
                    }
                    DebugLog.log("InterstitialAds loadFullAds Load AD_MANAGER,screen:$screenFrom")
                } else if (inAppAdsNetwork == AdsName.AD_MOB.value) {
                    admobAds.loadFullAds(
                        SdkApplication.instance ?: activity,
                        screenFrom,
                        fullAdsDto?.getInAppUnitId() ?: "",
                        screenName,
                        AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL
                    )

                } else {
                    if (otherFullAds.adsNetwork == AdsName.AD_MOB.value) {
                        admobAds.loadBackupAds(
                            SdkApplication.instance ?: activity,
                            otherFullAds
                        )
                    }
                    DebugLog.log("InterstitialAds loadFullAds Load admod,screen:$screenFrom")
                }
            } else {
                setDismissTimer(false)
                DebugLog.log("InterstitialAds loadFullAds Load ad error: no internet or Purchase,screen:$screenFrom")
            }
        } catch (e: Exception) {
            setDismissTimer(false)
            DebugLog.log("InterstitialAds loadFullAds Load ad error,screen:$screenFrom: " + e.message)
            DebugLog.log(e.message.toString())
        }
    }

    fun loadFullAdsWithId(activity: Context, adsDto: BackUpAdsDto) {
        // Proceeds only when the unit id for the dto's own network is non-blank and requests are
        // allowed. Only Ad Manager and AdMob are handled. Neither timer is touched, and exceptions
        // are only logged.
        if (!adsDto.adUnitId(adsDto.adsNetwork).isBlank() && IkmSdkUtils.canRequestAds()) {
            try {
                if (adsDto.adsNetwork == AdsName.AD_MANAGER.value) {
                    gamAds.loadBackupAds(activity, adsDto)
                } else if (adsDto.adsNetwork == AdsName.AD_MOB.value) {
                    admobAds.loadBackupAds(activity, adsDto)
                } else {
                    DebugLog.log("InterstitialAds loadFullAdsWithId  Load ad error: ads disable")
                }
            } catch (e: Exception) {
                DebugLog.log("InterstitialAds loadFullAdsWithId Load ad error, " + e.message)
                DebugLog.log(e.message.toString())
            }
            return
        }
        // Reached when the unit id is blank or ads cannot be requested.
        DebugLog.log("InterstitialAds loadFullAdsWithId,block 1003")
    }

    companion object {

        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField
        val lock: Companion = Companion

        /**
         * A static slot for a controller. Nothing in this class assigns or reads it.
         */
        @JvmField
        var instance: InterAdsController? =
            null

        /**
         * The activity is launched only if both the inter-NCL setting and the SDK manager allow
         * it. Otherwise the caller just receives the given errorCode.
         */
        @JvmStatic
        fun startInterstitialActivity(
            context: Context?,
            errorCode: Int,
            loadCbk: AdsShowCallback?
        ) {
            if (OtherAdsHolder.isInterNclEnabled() && CoreController.adsConfig.getSdkManager().canShowInterNcl()) {
                // The callback is placed in the activity's static field before launch so the
                // activity can reach it. It is cleared on every failure path here.
                IkmInterAdActivity.adsCallback = loadCbk
                runCatching {
                    // Because runCatching is inline, this return exits startInterstitialActivity
                    // itself, so onFailure does not also run for a null context.
                    if (context == null) {
                        loadCbk?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
                        IkmInterAdActivity.adsCallback = null
                        return
                    }

                    val intent = Intent(context, IkmInterAdActivity::class.java)
                    // Any exception thrown while starting the activity is reported as
                    // RUNNING_EXCEPTION through the stored callback.
                    context.startActivity(intent)
                }.onFailure {
                    IkmInterAdActivity.adsCallback?.onAdsShowFail(SDKErrorCode.RUNNING_EXCEPTION.code)
                    IkmInterAdActivity.adsCallback = null
                }
            } else {
                loadCbk?.onAdsShowFail(errorCode)
            }
        }

        /**
         * Runs the full availability check with no callbacks. The parameter is a controller
         * despite its name.
         */
        @JvmStatic
        fun hasAdsReady(context: InterAdsController): Boolean {
            return context.checkAdsAvailable(null, null, false)
        }

    }
}

/*
 * Holds process-wide ad state and runs startup. initSdk sets up native loading, Mobile Ads,
 * preferences, the process lifecycle observer, Adjust and Firebase when the Application starts,
 * and onAppStart runs the I/O startup tasks in order. trackActivity keeps a map of live activities
 * keyed by class name. resolveDisplay, showUpdateAppDialog and onHandleFirstAd read that map to
 * find an activity to use. onHandleFirstAd gates an open ad on consent, AdsInitializer, exclusion
 * and the loadingAds flag; it sets that flag, and clearLoadingAds resets it.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Build
import android.view.Display
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import app.purchase.RefreshListener
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.listener.SDKLifecycleObserver
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import app.ads.core.ConsentGate
import core.CoreController
import imagine.ai.art.photo.image.generator.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.AdsLifecycleCallbackAdapter
import listener.AdsShowCallback
import com.google.sdk_bmik.DebugLog

object CoreController2 {
    @JvmField
    var adsConfig: CoreController? = null

    /**
     * The app's listener (MyApp sets it); its payload is the MyApp instance.
     */
    @JvmField
    var f: RefreshListener? = null

    /**
     * Activity classes on which no resume ad is shown (MyApp fills it).
     */
    @JvmField
    val d = ArrayList<Class<*>>()

    @JvmField
    var connectivityManager: ConnectivityManager? = null

    @JvmField
    var tracker: NetworkChangeCallback? = null

    @JvmField
    var listener: AdsShowCallback? = null

    /**
     * Computed on the first getAppName call, with SdkConfigGetter acting as the lazy initializer
     * function; later calls return the cached string.
     */
    private val appNameValue: String by lazy(SdkConfigGetter)

    @JvmStatic
    fun getAppName(): String {
        return appNameValue
    }

    /**
     * onHandleFirstAd sets this to true just before it tries an open ad, and while it is true
     * later calls return early, so clearLoadingAds must run afterwards or no further resume ad is
     * attempted.
     */
    @JvmField
    var loadingAds = false

    // Network state
    @JvmField
    var networkType = SDKNetworkType.TypeOther

    @JvmField
    var enabled: Boolean = true

    @JvmField
    var sdkReady: Boolean = false

    @JvmField
    var debugMode: Boolean = true

    @JvmStatic
    fun clearLoadingAds() {
        loadingAds = false
    }

    // Track all known activities by class name
    @JvmField
    val activities = LinkedHashMap<String, Activity?>()

    @JvmField
    val trackedItems = ArrayList<Any>()

    @JvmField
    val pendingItems = ArrayList<Any>()

    @JvmField
    val registeredItems = ArrayList<Any>()

    @JvmStatic
    fun onAdsInitialized(status: InitializationStatus) {

    }

    @JvmStatic
    fun onAttributionChanged(attribution: AdjustAttribution?) {
    }

    @JvmStatic
    fun getCallback(): RefreshListener? {
        return f
    }

    @JvmStatic
    fun getEnabled(): Boolean {
        return enabled
    }

    @JvmStatic
    fun getSdkReady(): Boolean {
        return sdkReady
    }

    @JvmStatic
    fun getDebugMode(): Boolean {
        return debugMode
    }


    /**
     * Returns the live map itself rather than a copy, so any caller that modifies it changes the
     * shared tracking state.
     */
    @JvmStatic
    fun getActivities(): LinkedHashMap<String, Activity?> {
        return activities
    }

    /**
     * On API 30+ the context's own display is used, or the first tracked activity's when the
     * context has none (an application context). Below that, the context is used if it is an
     * Activity, otherwise the first tracked activity. Returns null on older versions when no
     * activity is available.
     */
    @JvmStatic
    fun resolveDisplay(context: Context): Display? {
        var d: Display? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // firstOrNull on the LinkedHashMap takes the earliest-inserted activity, and a null
            // activity or null window manager yields a null display.
            d = runCatching { context.display }.getOrElse { getActivities().values.firstOrNull()?.windowManager?.defaultDisplay }
        } else {
            var baseActivity: Activity? = if (context is Activity) context else null
            if (baseActivity == null) baseActivity = getActivities().values.firstOrNull()
            if (baseActivity != null) {
                val wm = baseActivity.windowManager


                    d = wm?.defaultDisplay

            }
        }
        return d
    }


    // Shows the update dialog on the given activity, falling back to another tracked activity
    @JvmStatic
    fun showUpdateAppDialog(activity: Activity?, forceUpdate: Boolean, message: String?) {
        // A non-AppCompat activity counts as unusable here, because the dialog is shown through
        // supportFragmentManager.
        var target: AppCompatActivity? = activity as? AppCompatActivity
        if (target == null || target.isDestroyed || target.isFinishing) {
            val fallback: Activity? = runCatching {
                // filterValues drops null entries, and the first remaining activity is taken even
                // if it is finishing; the next lines check that.
                getActivities().filterValues { it != null }.values.firstOrNull()
            }.getOrNull()
            if (fallback != null) {
                try {
                    // If the fallback is not an AppCompatActivity, target keeps its previous
                    // value, so the final check below decides whether anything is shown.
                    if (!fallback.isDestroyed && !fallback.isFinishing) {
                        target = fallback as? AppCompatActivity
                    }
                } catch (e: Exception) {
                }
            }
        }
        // This check is repeated because target may still be the original unusable activity when
        // no fallback qualified.
        if (target != null && !target.isDestroyed && !target.isFinishing) {
            DebugLog.logInfo("CoreController_ RemoteConfig checkUpdateApp showDialog")
            // The factory builds the dialog from message and forceUpdate, and the tag names it in
            // the fragment manager.
            BaseAdsFragmentFactory.newInstance(message, forceUpdate).show(target.supportFragmentManager, "BaseAdsDialogFragment")
        } else {
            try {
                DebugLog.logInfo(
                    "CoreController_ RemoteConfig checkUpdateApp show error:" + target?.localClassName
                )
            } catch (e: Throwable) {
            }
        }
    }

    @JvmStatic
    fun initSdk(context: Application, check1: Boolean, check2: Boolean) {
        try {
            System.loadLibrary("nativelib")
        } catch (e: Throwable) {
        }

        try {
            SDKDataHolder.FFun.pxx()
        } catch (e: Throwable) {
        }

        try {
            MobileAds.initialize(context) { status -> onAdsInitialized(status) }
        } catch (e: Throwable) {
        }

        // The AdsPreferences instance is created only on the first call, so a repeated initSdk
        // reuses it.
        if (AdsPreferences.instance == null) {
            AdsPreferences.instance = AdsPreferences()
            AdsPreferences.init(context)
        }
        AdsPreferences.init(context)


        // The observer is added to the process lifecycle, which reports app-wide foreground and
        // background transitions rather than per-activity ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(SDKLifecycleObserver(

            AdsLifecycleCallbackAdapter(context)


        ))

        // Initialize Adjust tracking
        val yourAppDevKey = "YOUR_ADJUST_APP_TOKEN"
        val appName: String = yourAppDevKey.trim().toString()
        val appToken = appName
        // The production environment is fixed, and attribution changes are routed to
        // onAttributionChanged.
        val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config: AdjustConfig = AdjustConfig(context, appToken, environment)
        config.setOnAttributionChangedListener { attribution -> onAttributionChanged(attribution) }
        Adjust.onCreate(config)
        // check1 and check2 are passed through unchanged to AppActivityLifecycleCallbacks.
        context.registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks(check1, check2))
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Records the SDK version as a Firebase Analytics user property under the SDK_VERSION key.
        firebaseAnalytics.setUserProperty(
            TrackingEventName.SDK_VERSION.value,
            "2.6.670-beta"
        )


    }

    /**
     * Runs three I/O startup tasks one after another, each awaited before the next. Exceptions
     * from them reach the caller, unlike the debug block below, which swallows its errors.
     */
    suspend fun onAppStart(context: ConfigRepository) {
        withContext(Dispatchers.IO) {
            StartupTasks.fetchUuid()
        }
        withContext(Dispatchers.IO) {
            StartupTasks.subscribeTopic(context)
        }
        withContext(Dispatchers.IO) {
            StartupTasks.fetchFcmToken(context)
        }
        try {
            // A missing ApplicationInfo is treated like a debuggable build
            val applicationInfo: ApplicationInfo? = context.applicationInfo
            // Infix and binds tighter than !=, so this tests whether the debuggable bit is set;
            // for example, flags with FLAG_DEBUGGABLE (0x2) set give true, and flags 0 give false.
            val isDebug = applicationInfo == null || 0 != applicationInfo.flags and
                    ApplicationInfo.FLAG_DEBUGGABLE
            if (AdsPreferences.instance == null) {
                AdsPreferences.instance = AdsPreferences()
            }
            // bm_sdk_dm defaults to false, so the token is requested only after that preference
            // has been stored as true.
            val dm =
                AdsPreferences.getBoolean("bm_sdk_dm", false)
            // Both a debuggable build and the preference are required, and the token is only
            // written to the debug log by tokenFcm.
            if (isDebug && dm) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    OnCompleteListener { task: Task<String> -> tokenFcm(task) })
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * task.result throws when the task failed, and the catch drops that case without logging it.
     */
    private fun tokenFcm(task: Task<String>) {
        try {
            val token: String? = task.result
            DebugLog.logDebug("ftoken:$token")
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun trackActivity(activity: Activity) {
        try {
            // Only the first instance of a class is stored. For example, a recreated activity is
            // skipped here while its old finishing instance is then pruned, and the new one is
            // added only on its next call.
            if (!getActivities().containsKey(activity.javaClass.name)) {
                getActivities().put(activity.javaClass.name, activity)
            }
            // Filtering into a new map and copying it back avoids removing entries from the live
            // map while iterating it.
            val filteredEntries: MutableMap<String, Activity?> = LinkedHashMap()
            for ((key, value) in getActivities().entries) {
                if (value != null && !value.isDestroyed && !value.isFinishing) {
                    filteredEntries[key] = value
                }
            }
            getActivities().clear()
            getActivities().putAll(filteredEntries)
        } catch (e: Throwable) {
        }
    }


    /**
     * Returns early, without touching loadingAds, unless consent is checked, AdsInitializer is not
     * enabled, a live non-excluded activity exists and no open ad is loading. isEnabled is checked
     * again after the first switch because it can change while suspended.
     */
    suspend fun onHandleFirstAd() {
        if (!ConsentGate.consent) {
            DebugLog.logWithBoolean("sdkLifecycle,enableShowAds=", ConsentGate.consent)
            return
        }
        if (AdsInitializer.isEnabled()) {
            DebugLog.logDebug("sdkLifecycle,onHandleFirstAd running 1")
            return
        }


        // The lookup switches to Main, and lastOrNull picks the most recently inserted live
        // activity, unlike resolveDisplay, which takes the first.
        val activity = withContext(Dispatchers.Main) {
            getActivities().values.lastOrNull { it != null && !it.isDestroyed && !it.isFinishing }
        }
        if (AdsInitializer.isEnabled()) {
            DebugLog.logDebug("sdkLifecycle,onHandleFirstAd running 2")
            return
        }

        if (activity == null) {
            DebugLog.logDebug("sdkLifecycle,no activity found")
            return
        }

        // ExcludedTargetsRegistry decides, off the main thread, whether this activity may show a
        // resume ad.
        val excluded = withContext(Dispatchers.IO) {
            ExcludedTargetsRegistry.isActivityExcluded(
                activity
            )
        }
        if (excluded) {
            DebugLog.logDebug("sdkLifecycle, activity show resume ads not valid:$activity")
            return
        }

        if (loadingAds) {
            DebugLog.logDebug("sdkLifecycle, LoadingAds")
            return
        }
        // The flag is set before the checks below, so a failure there (another ad showing, premium
        // user, no controller) still leaves it true.
        loadingAds = true
        val currentCallback = f
        if (currentCallback != null) {
            currentCallback.payload as MyApp
        }

        DebugLog.logDebug("sdkLifecycle,start showing")
        val adsManager = CoreController.getInstance()
        // This is the screen name used for tracking; a blank value, such as "" or "  ", becomes
        // "in_app".
        var resul = CoreController.getInstance().openAdResumeTrackingScreen
        if (resul.isBlank()) {
            resul = "in_app"
        }

        // A new callback is made for each call and receives either a pre-show failure below or the
        // result of openAdShowCoroutine.
        val adsCallback =
            AdsLifecycleCallback()

        activity?.let { controllerActivity ->
            DebugLog.logDebug(
                "CoreController_ loadAndShowOpenAds: " +
                        adsManager.isAnOtherAdsShowing()
            )
            // Three pre-show checks run in this order. Each one reports its error code to
            // adsCallback, logs an ikshowad_track event with that code and the screen, and
            // returns.
            if (adsManager.isAnOtherAdsShowing()) {
                adsCallback.onAdsShowFail(SDKErrorCode.OTHER_ADS_SHOWING.code)
                val code = SDKErrorCode.OTHER_ADS_SHOWING
                TrackingEventLogger.trackEvent(
                    null,
                    "ikshowad_track",
                    Pair("adNetwork", "preShow"),
                    Pair("adFormat", "Open_Ad"),
                    Pair("code", code.code.toString()),
                    Pair("screen", resul)
                )
                return
            }
            // A false canShowAds is reported with the USER_PREMIUM code.
            if (!IkmSdkUtils.canShowAds()) {
                adsCallback.onAdsShowFail(SDKErrorCode.USER_PREMIUM.code)
                val code = SDKErrorCode.USER_PREMIUM
                TrackingEventLogger.trackEvent(
                    null,
                    "ikshowad_track",
                    Pair("adNetwork", "preShow"),
                    Pair("adFormat", "Open_Ad"),
                    Pair("code", code.code.toString()),
                    Pair("screen", resul)
                )
                return
            }
            if (adsManager.openAdsController == null) {
                adsCallback.onAdsShowFail(SDKErrorCode.NOT_READY_CONTROLLER.code)
                val code = SDKErrorCode.NOT_READY_CONTROLLER
                TrackingEventLogger.trackEvent(
                    null,
                    "ikshowad_track",
                    Pair("adNetwork", "preShow"),
                    Pair("adFormat", "Open_Ad"),
                    Pair("code", code.code.toString()),
                    Pair("screen", resul)
                )
                return
            }
            // The PRE_SHOW action is recorded only after every check has passed.
            TrackingEventLogger.trackAdsAction(
                ActionAdsName.OPEN, StatusAdsResult.PRE_SHOW,
                "in_app", ActionWithAds.SHOW_ADS, null
            )

            // The show is launched in the controller's own scope on Main, so onHandleFirstAd
            // returns without waiting for it, and 0L is passed as the second argument.
            adsManager.scope.launch(Dispatchers.Main) {
                adsManager.openAdShowCoroutine(controllerActivity, 0L, resul, adsCallback)

            }


        }
    }
}

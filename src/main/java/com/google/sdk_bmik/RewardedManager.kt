/*
 * Keeps up to four loaded Google rewarded ads plus a lazily created maxManager, and shows
 * whichever is ready first. loadRewardedFromList picks the IN_APP entry of a config list and sends
 * it by network name to a private loader. When that network is unknown, loadBackupRewarded uses
 * CoreController's otherReward setting instead. Each loader gives this manager to a load callback
 * object. Status goes to the RewardedAdsListener passed to the constructor as start, fail and show
 * events. The outcome of a show goes to the AdsShowCallback stored by the latest showRewardedAds
 * call, which clears the ad it shows and then asks CoreController to load the next one.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import core.CoreController
import app.ads.core.SdkApplication
import listener.AdsShowCallback
import java.lang.ref.WeakReference

internal class RewardedManager(
    adsLoadListener: RewardedAdsListener
) {

    val callback: RewardedAdsListener = adsLoadListener
    /**
     * Reading value creates the manager on first use, and isRewardedReady reads it too. A null
     * result means no such manager, and every use here is null-safe.
     */
    val maxManager: Lazy<RewardedAdManager?> = lazy(MaxRewardedFactory)
    /**
     * The ad slots are public, so load callbacks built with this manager can reach them.
     * showRewardedAds empties each slot after showing its ad.
     */
    var admobNormalAd: RewardedAd? = null
    var adManagerAd: RewardedAd? = null
    var admobDefaultAd: RewardedAd? = null
    var admobBackupAd: RewardedAd? = null
    /**
     * Replaced on every show, so the reward lambdas and the companion accessors report to the
     * listener of the most recent show.
     */
    var adsListener: AdsShowCallback? = null
    /**
     * Replaced on every loadBackupRewarded call. Loaders called with isFallback=true send their
     * start and fail events here instead of to callback.
     */
    var fallbackListener: AdMobTrackingCallback? = null
    /**
     * Holds the tracking screen of the latest show. loadBackupRewarded reports its events under
     * this field, not under its own trackingScreen argument.
     */
    var trackingScreen: String = ""

    companion object {
        /**
         * Shared slot for an instance; nothing in this file assigns it.
         */
        var instance: RewardedManager? = null

        /**
         * R8's static accessors of the reward lambdas of showRewardedAds, under the names the
         * merged reward listener (app.ads2.UserRewardListener) calls: each tells the show
         * listener of the reward.
         */
        @JvmStatic
        fun notifyRewarded(manager: RewardedManager, item: com.google.android.gms.ads.rewarded.RewardItem?) {
            // The reward item is ignored; only the fact that a reward happened reaches the
            // listener.
            manager.adsListener?.onAdsRewarded()
        }

        @JvmStatic
        fun notifyRewardedNormal(manager: RewardedManager, item: com.google.android.gms.ads.rewarded.RewardItem?) =
            notifyRewarded(manager, item)

        @JvmStatic
        fun notifyRewardedBackup(manager: RewardedManager, item: com.google.android.gms.ads.rewarded.RewardItem?) =
            notifyRewarded(manager, item)

        @JvmStatic
        fun notifyRewardedDefault(manager: RewardedManager, item: com.google.android.gms.ads.rewarded.RewardItem?) =
            notifyRewarded(manager, item)
    }

    /**
     * Shows one ready rewarded ad and then asks for the next in-app one. A failed context or
     * permission check reports a show event, fails the listener and returns before that reload.
     */
    fun showRewardedAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        adsListener: AdsShowCallback
    ) {
        this.trackingScreen = trackingScreen
        this.adsListener = adsListener
        val weakRef = WeakReference(activity)
        val mContext = weakRef.get()
        DebugLog.logDebug("RewardedManagershowRewardedAds start show ")
        if (mContext == null) {
            DebugLog.logDebug("RewardedManagershowRewardedAds context fail")
            callback.onEventShow(screen, AdsName.AD_MOB.value, trackingScreen)
            this.adsListener?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
            return
        }
        // When canShowAds is false, the listener fails with NOT_VALID_ADS_TO_SHOW and the PRE_SHOW
        // tracking below is skipped.
        if (!IkmSdkUtils.canShowAds()) {
            DebugLog.logDebug("RewardedManagershowRewardedAds can not valid show")
            callback.onEventShow(screen, AdsName.AD_MOB.value, trackingScreen)
            this.adsListener?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.REWARDED,
            StatusAdsResult.PRE_SHOW,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            null
        )
        DebugLog.logDebug("RewardedManagershowRewardedAds start check")
        // The branches are tried in a fixed priority: normal AdMob, Ad Manager, maxManager,
        // backup, then default. For example, with adManagerAd and admobDefaultAd both loaded, only
        // adManagerAd is shown and the default ad stays for the next call.
        when {
            admobNormalAd != null -> {
                admobNormalAd?.show(mContext) {
                    this.adsListener?.onAdsRewarded()
                }
                // The slot is emptied right after show, so the same ad object is not offered again
                // and isRewardedReady no longer counts it.
                admobNormalAd = null
            }

            adManagerAd != null -> {
                adManagerAd?.show(mContext) {
                    this.adsListener?.onAdsRewarded()
                }
                adManagerAd = null
            }

            // Nothing is cleared in this branch; readiness and consumption of this ad are left to
            // maxManager.
            maxManager.value?.isAdReady() == true -> {
                maxManager.value?.rewardedAd?.showAd()
            }

            admobBackupAd != null -> {
                admobBackupAd?.show(mContext) {
                    this.adsListener?.onAdsRewarded()
                }
                admobBackupAd = null
            }

            admobDefaultAd != null -> {
                admobDefaultAd?.show(mContext) {
                    this.adsListener?.onAdsRewarded()
                }
                admobDefaultAd = null
            }

            else -> {
                // With no ad in any slot, the listener fails first and the show event is reported
                // after it; the reload below still runs.
                DebugLog.logDebug("RewardedManagershowRewardedAds not ready an ads")
                this.adsListener?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
                callback.onEventShow(screen, AdsName.AD_MOB.value, trackingScreen)
            }
        }
        // Load the next in-app rewarded ads after a show attempt
        CoreController.getInstance().loadRewardedAds(activity, "inapp")
    }

    /**
     * Checks the same five sources as showRewardedAds, so true means a show call would reach a
     * real ad branch. Reading maxManager.value here creates that manager if it did not exist yet.
     */
    fun isRewardedReady(): Boolean {
        return admobNormalAd != null ||
                adManagerAd != null ||
                maxManager.value?.isAdReady() == true ||
                admobBackupAd != null ||
                admobDefaultAd != null
    }

    /**
     * Loads one rewarded ad from CoreController's otherReward setting. Every rejection reports
     * onEventFail with the AdMob name, whatever network is configured.
     */
    fun loadBackupRewarded(
        screen: String,
        trackingScreen: String,
        listener: AdsShowCallback?
    ) {
        if (WeakReference(SdkApplication.instance).get() == null) {
            DebugLog.logDebug("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            callback.onEventFail(screen, AdsName.AD_MOB.value, this.trackingScreen)
            return
        }
        // An ad already held in any slot counts as success, and the start event is sent without a
        // new request.
        if (isRewardedReady()) {
            callback.onEventStart(screen, AdsName.AD_MOB.value, this.trackingScreen)
            return
        }

        val otherAds = CoreController.getInstance().otherReward
        // Both the network name and that network's unit id must be non-blank. For example, network
        // set to AdMob but an empty AdMob id fails here.
        if (otherAds.adsNetwork.isBlank() || otherAds.adUnitId(otherAds.adsNetwork).isBlank()) {
            DebugLog.logDebug("RewardedManager ${SDKErrorCode.LOAD_ADS_NOT_VALID}")
            callback.onEventFail(screen, AdsName.AD_MOB.value, this.trackingScreen)
            return
        }
        if (!IkmSdkUtils.canLoadAds()) {
            DebugLog.logDebug("RewardedManager ${SDKErrorCode.USER_PREMIUM}")
            callback.onEventFail(screen, AdsName.AD_MOB.value, this.trackingScreen)
            return
        }
        // A new tracking callback is built for this call, so fallback events from the loaders
        // below carry this screen and listener.
        fallbackListener = AdMobTrackingCallback(this, screen, listener)
        when (otherAds.adsNetwork) {
            AdsName.AD_MOB.value -> {
                // In this branch the tracking screen passed on is the screen argument itself, and
                // the show listener is null.
                loadAdmobAd(
                    screen = screen,
                    adUnitId = otherAds.adUnitId(AdsName.AD_MOB.value),
                    isFallback = true,
                    trackingScreen = screen,
                    actionName = AdsScriptName.REWARDED_ADMOB_BACKUP,
                    listener = null
                )
            }

            AdsName.AD_MANAGER.value -> {
                loadAdManagerAd(
                    screen = screen,
                    adUnitId = otherAds.adUnitId(AdsName.AD_MANAGER.value),
                    isFallback = true,
                    trackingScreen = screen,
                    actionName = AdsScriptName.REWARDED_ADMANAGER_BACKUP,
                )
            }

            else -> {
                // A network name other than AdMob or Ad Manager fails with LOAD_ADS_NAME_NULL.
                DebugLog.logDebug("RewardedManager ${SDKErrorCode.LOAD_ADS_NAME_NULL}")
                callback.onEventFail(screen, AdsName.AD_MOB.value, this.trackingScreen)
            }
        }
    }

    /**
     * Loads the primary rewarded ad from the IN_APP entry of the given list, routed by its network
     * name. After a successful dispatch it also starts the default AdMob preload and the mediation
     * request. Any early rejection returns before both of them.
     */
    fun loadRewardedFromList(
        activity: Activity,
        screen: String,
        rewardedAdsList: ArrayList<RewardedAdsDetails>,
        trackingScreen: String,
        listener: AdsShowCallback?
    ) {
        val weakRef = WeakReference(activity)
        val mContext = weakRef.get()
        if (mContext == null) {
            DebugLog.logDebug("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            callback.onEventFail(screen, AdsName.AD_MOB.value, trackingScreen)
            return
        }
        if (isRewardedReady()) {
            callback.onEventStart(screen, AdsName.AD_MOB.value, trackingScreen)
            return
        }
        // An exception thrown during the search is treated the same as finding no IN_APP entry.
        val dataRewarded = try {
            rewardedAdsList.find { it.screenName == ScreenAds.IN_APP.value }
        } catch (e: Exception) {
            null
        }
        if (
            rewardedAdsList.isEmpty() ||
            dataRewarded == null
        ) {
            DebugLog.logDebug("RewardedManager ${SDKErrorCode.NOT_VALID_ADS_TO_SHOW}")
            callback.onEventFail(screen, AdsName.AD_MOB.value, trackingScreen)
            return
        }
        if (!IkmSdkUtils.canLoadAds()) {
            DebugLog.logDebug("RewardedManager ${SDKErrorCode.USER_PREMIUM}")
            callback.onEventFail(screen, AdsName.AD_MOB.value, trackingScreen)
            return
        }
        DebugLog.logDebug("RewardedManager otherAdsName = ${dataRewarded.adsNetwork}")
        val otherAdsName = dataRewarded.adsNetwork
        when (otherAdsName) {
            AdsName.AD_MOB.value -> {
                // Only the two reward ad types start a load; any other type sends no event here,
                // and the method goes on to the default preload.
                if (dataRewarded.adsType == AdsType.REWARD_INTERSTITIAL_AD.value ||
                    dataRewarded.adsType == AdsType.REWARD_AD.value
                ) {
                    loadAdmobAd(
                        screen = screen,
                        adUnitId = dataRewarded.getAdUnitId(),
                        isFallback = false,
                        trackingScreen = trackingScreen,
                        actionName = AdsScriptName.REWARDED_ADMOB_NORMAL,
                        listener = listener,
                    )
                }
            }

            AdsName.AD_MANAGER.value -> {
                if (dataRewarded.adsType == AdsType.REWARD_INTERSTITIAL_AD.value ||
                    dataRewarded.adsType == AdsType.REWARD_AD.value
                ) {
                    loadAdManagerAd(
                        screen = screen,
                        adUnitId = dataRewarded.getAdUnitId(),
                        isFallback = false,
                        trackingScreen = trackingScreen,
                        actionName = AdsScriptName.REWARDED_ADMANAGER_NORMAL,
                    )
                }
            }

            // The activity is passed through because the max loader takes an Activity, unlike the
            // Google loaders, which use the application instance.
            AdsName.AD_MAX.value -> {
                loadMaxAd(
                    context = mContext,
                    screen = screen,
                    adUnitId = dataRewarded.getAdUnitId(),
                    trackingScreen = trackingScreen,
                )
            }

            else -> {
                // An unrecognised network falls back to the otherReward setting with no show
                // listener.
                loadBackupRewarded(
                    screen = screen,
                    trackingScreen = trackingScreen,
                    listener = null
                )
            }
        }
        // After the primary dispatch, an AdMob default ad is preloaded from otherReward under the
        // IN_APP screen. The check looks only at the unit id for whatever network otherReward
        // names; that id is then loaded through AdMob.
        val otherAds = CoreController.getInstance().otherReward
        if (otherAds.adUnitId(otherAds.adsNetwork).isNotBlank()) {
            val defaultAds = CoreController.getInstance().otherReward
            loadAdmobDefaultAd(
                screen = ScreenAds.IN_APP.value,
                adUnitId = defaultAds.adUnitId(defaultAds.adsNetwork),
                actionName = AdsScriptName.REWARDED_ADMOB_DEFAULT
            )
        }
        // A mediation config is requested last, with a RewardMediationHandler bound to this
        // manager.
        CoreController.getInstance().getMediationDto(RewardMediationHandler(this))
    }

    /**
     * Starts an AdMob rewarded load into a callback bound to this manager. isFallback chooses
     * whether events go to fallbackListener or to callback. The busy check looks at admobNormalAd
     * for both kinds of call.
     */
    private fun loadAdmobAd(
        screen: String,
        adUnitId: String,
        isFallback: Boolean,
        trackingScreen: String,
        actionName: AdsScriptName,
        listener: AdsShowCallback?
    ) {
        val mContext = WeakReference(SdkApplication.instance).get()
        if (mContext == null) {
            if (isFallback) {
                fallbackListener?.onEventFail(screen, AdsName.AD_MOB.value, trackingScreen)
            } else {
                callback.onEventFail(screen, AdsName.AD_MOB.value, trackingScreen)
            }
            DebugLog.logDebug("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            return
        }
        // A normal AdMob ad already held is reported as started instead of loading another one.
        if (admobNormalAd != null) {
            if (isFallback) {
                fallbackListener?.onEventStart(screen, AdsName.AD_MOB.value, trackingScreen)
            } else {
                callback.onEventStart(screen, AdsName.AD_MOB.value, trackingScreen)
            }
            return
        }
        // Only the part before the first slash is logged. For example, "abc/123/x" logs "abc", and
        // an id with no slash is logged whole.
        val adsIdPrefix = runCatching { adUnitId.split("/").first() }.getOrDefault("")
        DebugLog.logDebug("RewardedManager admob normal start load:$adsIdPrefix")
        val adRequest: AdRequest = AdRequest.Builder().build()
        // The request start time is taken just before the load and handed to the callback.
        val timeRequest = System.currentTimeMillis()
        RewardedAd.load(
            mContext,
            adUnitId,
            adRequest,
            AdMobRewardedLoadCallback(
                this,
                isFallback,
                screen,
                trackingScreen,
                listener,
                actionName,
                timeRequest,
                adUnitId
            )
        )
    }

    /**
     * Same flow as loadAdmobAd, but for Ad Manager. It has no show listener, uses busy slot
     * adManagerAd and passes its result to RewardedLoadCallback.
     */
    private fun loadAdManagerAd(
        screen: String,
        adUnitId: String,
        isFallback: Boolean,
        trackingScreen: String,
        actionName: AdsScriptName
    ) {
        val mContext = WeakReference(SdkApplication.instance).get()
        if (mContext == null) {
            if (isFallback) {
                fallbackListener?.onEventFail(screen, AdsName.AD_MANAGER.value, trackingScreen)
            } else {
                callback.onEventFail(screen, AdsName.AD_MANAGER.value, trackingScreen)
            }
            DebugLog.logDebug("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            return
        }
        if (adManagerAd != null) {
            if (isFallback) {
                fallbackListener?.onEventStart(screen, AdsName.AD_MANAGER.value, trackingScreen)
            } else {
                callback.onEventStart(screen, AdsName.AD_MANAGER.value, trackingScreen)
            }
            return
        }
        // Ad Manager units are requested with an AdManagerAdRequest instead of the plain AdRequest
        // the AdMob loaders build.
        val request = AdManagerAdRequest.Builder().build()
        val timeRequest = System.currentTimeMillis()
        RewardedAd.load(
            mContext,
            adUnitId,
            request,
            RewardedLoadCallback(
                this,
                isFallback,
                screen,
                trackingScreen,
                actionName,
                timeRequest,
                adUnitId
            )
        )
    }

    /**
     * Loads through maxManager and reports only to callback; this loader has no fallback path. A
     * null activity argument fails with CONTEXT_NOT_VALID.
     */
    private fun loadMaxAd(
        context: Activity?,
        screen: String,
        adUnitId: String,
        trackingScreen: String,
    ) {
        val weakRef = WeakReference(context)
        val mContext = weakRef.get()
        if (mContext == null) {
            DebugLog.logDebug("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            callback.onEventFail(screen, AdsName.AD_MAX.value, trackingScreen)
            return
        }
        // A ready max ad reports start, and no second load is made. When maxManager is null,
        // neither this branch nor the load below does anything.
        if (maxManager.value?.isAdReady() == true) {
            callback.onEventStart(screen, AdsName.AD_MAX.value, trackingScreen)
            return
        }
        maxManager.value?.loadRewardedAd(
            mContext,
            screen,
            adUnitId.trim(),
            trackingScreen,
            AdsEventListener(this)
        )
    }

    /**
     * Preloads the default AdMob ad. A missing context or an already filled admobDefaultAd returns
     * silently, with no event to either listener.
     */
    private fun loadAdmobDefaultAd(
        screen: String,
        adUnitId: String,
        actionName: AdsScriptName
    ) {
        val context = WeakReference(SdkApplication.instance).get()
        if (context == null) {
            DebugLog.logDebug("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            return
        }
        if (admobDefaultAd != null) {
            return
        }
        val adsIdPrefix = runCatching { adUnitId.split("/").first() }.getOrDefault("")
        DebugLog.logDebug("RewardedManager admob default start load:$adsIdPrefix")
        val timeRequest = System.currentTimeMillis()
        val adRequest: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(
            context,
            adUnitId,
            adRequest,
            BackupRewardedAdCallback(this, actionName, timeRequest, adUnitId, screen),
        )
    }

    /**
     * Public loader for the backup AdMob slot, with the same silent guards as the default loader.
     * Its result goes to AdMobRewardedLoadCallback2.
     */
    fun loadAdmobBackupAd(
        screen: String,
        adUnitId: String,
        actionName: AdsScriptName
    ) {
        val context = WeakReference(SdkApplication.instance).get()
        if (context == null) {
            DebugLog.logDebug("RewardedManager ${SDKErrorCode.CONTEXT_NOT_VALID}")
            return
        }
        if (admobBackupAd != null) {
            return
        }
        val adsIdPrefix = runCatching { adUnitId.split("/").first() }.getOrDefault("")
        DebugLog.logDebug("RewardedManager admob mediation start load:$adsIdPrefix")
        val timeRequest = System.currentTimeMillis()
        val adRequest: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(
            context,
            adUnitId,
            adRequest,
            AdMobRewardedLoadCallback2(this, actionName, timeRequest, adUnitId, screen)
        )
    }

}

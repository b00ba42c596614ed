/*
 * Direct loads (loadOpenAd with a unit id, loadDefaultAds) go to loadMaxAd, while requestOpenAd
 * and a blank id in loadOpenAd go through the controller's stored config first. loadMaxAd checks
 * the context, whether ads may be shown and the unit id, skips when a ready ad exists or a load is
 * running, then hands a new MaxAppOpenAd to AppOpenMaxListener. showOpenAd takes the first ready,
 * unexpired ad, removes it from the list and shows it.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import com.applovin.mediation.ads.MaxAppOpenAd
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import core.CoreController
import listener.AdsShowCallback
import java.lang.ref.WeakReference

/**
 * The AppLovin MAX app-open ad manager of AppOpenController. One unit loads at a time (the
 * `loaded` flag, cleared by AppOpenMaxListener on both outcomes); each loaded ad is kept with
 * priority 0. AppOpenMaxListener reports the load, the show failure and the close, and starts the
 * next load when the ad closes.
 */
class AppOpenMaxAds(mContext: WeakReference<Context>) :
    BaseAdsManager<MaxAppOpenAd>(mContext) {

    override fun requestAd(forceLoad: Boolean): Boolean {
        // Example: one ready, fresh item of priority 0 with bidding on gives false for
        // requestAd(true) but true for requestAd(false). An item counts only if its MAX ad reports
        // ready and isNotExpired(4, loadedTime) holds.
        return loadedAds.any {
            // With bidding on and forceLoad set, units of priority 0 or below do not count, as in
            // the other open-ad managers.
            if (forceLoad && isBidEnabled && it.priority <= 0) {
                return@any false
            }
            it.loadedAd?.isReady == true && isNotExpired(4, it.loadedTime)
        }
    }

    /**
     * The first load (start or default-local config). A blank unit id takes the first unit of the
     * stored open-ads config instead.
     */
    fun loadOpenAd(adUnitId: String, isSplash: Boolean, trackingScreen: String, adsFrom: String) {
        // A blank unit id hands the choice to the stored config through AppOpenMaxAdsHandler and
        // returns without loading here.
        if (adUnitId.isBlank()) {
            CoreController.getInstance().getOpenAds(
                AppOpenMaxAdsHandler(this, isSplash, trackingScreen, adsFrom, false)
            )
            return
        }
        loadMaxAd(adUnitId, isSplash, trackingScreen, adsFrom, false)
    }

    /**
     * An in-app load: the in-app unit of the stored open-ads config, or adUnitId when the config
     * has none.
     */
    fun requestOpenAd(
        adUnitId: String,
        isSplash: Boolean,
        trackingScreen: String,
        adsFrom: String,
        isMediation: Boolean
    ) {
        // Unlike loadOpenAd, this always consults the stored config first, even when adUnitId is
        // set.
        CoreController.getInstance().getOpenAds(
            MaxOpenAdsHandler(this, adUnitId, isSplash, trackingScreen, adsFrom, isMediation)
        )
    }

    /** Loads the default unit (the "other open ads" config). */
    fun loadDefaultAds(adUnitId: String) {
        // Never a splash load and never forced, so a ready ad or a running load makes it a no-op.
        loadMaxAd(adUnitId, false, "in_app", "from_default", false)
    }

    /** Once an ad is ready (AppOpenController polls requestAd), the load callback hears of it. */
    fun setLoadAdCallback() {
        adCallback?.onResult(true)
    }

    /**
     * Loads one MAX app-open ad. A ready ad stops a new load unless forceLoad is set; a load in
     * flight always does.
     */
    fun loadMaxAd(
        adUnitId: String,
        isSplash: Boolean,
        trackingScreen: String,
        adsFrom: String,
        forceLoad: Boolean
    ) {
        // Every early return before the ready check reports false to adCallback, so a waiting
        // caller gets an answer; the ready and loading skips report nothing.
        val context = contextRef.get() ?: run {
            adCallback?.onResult(false)
            DebugLog.log("AppOpenMax context null")
            return
        }
        if (!IkmSdkUtils.canShowAds()) {
            DebugLog.log("AppOpenMax IsPurchase")
            adCallback?.onResult(false)
            return
        }
        if (adUnitId.isBlank()) {
            adCallback?.onResult(false)
            return
        }
        // With forceLoad a new ad is requested even when one is ready.
        if (!forceLoad && requestAd(false)) {
            DebugLog.log("AppOpenMax isAdAvailable")
            return
        }
        if (loaded) {
            DebugLog.log("AppOpenMax IsLoadingAds")
            return
        }
        // Set before the request, so a second call while this load runs returns at the check
        // above.
        loaded = true
        // Stored so that showOpenAd's fallback reload can reuse the last unit id.
        this.adUnitId = adUnitId
        DebugLog.log("AppOpenMax Will load ad, splash=$isSplash")
        val adsTypeValue = AdsName.AD_MAX.value
        // The same start time goes to the START_LOAD event and to the listener, so the load result
        // is timed from this moment.
        val startTime = System.currentTimeMillis()
        TrackingEventLogger.trackLoad(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsTypeValue,
            startTime,
            AdsScriptName.OPEN_MAX_NORMAL.value
        )
        // A new MaxAppOpenAd for every load, bound to the context from contextRef.
        val appOpenAd = MaxAppOpenAd(adUnitId, context)
        appOpenAd.setListener(
            AppOpenMaxListener(
                this,
                startTime,
                appOpenAd,
                adsFrom,
                adCallback,
                trackingScreen,
                adsTypeValue,
                System.currentTimeMillis(),
                adUnitId
            )
        )
        appOpenAd.loadAd()
    }

    /**
     * Shows the ready ad. AppOpenMaxListener reports a failed show and the close to callback
     * (kept as showListener) and then loads the next ad; with no ready ad the show fails and a
     * new load starts.
     */
    fun showOpenAd(
        activity: Activity,
        trackingScreen: String,
        callback: AdsShowCallback?,
        beforeShow: (() -> Unit)? = null
    ) {
        // The first matching item in list order wins; expired or not-ready items stay in the list.
        val adItem = loadedAds.firstOrNull {
            it.loadedAd?.isReady == true && isNotExpired(4, it.loadedTime)
        }
        val appOpenAd = adItem?.loadedAd
        if (adItem == null || appOpenAd == null) {
            DebugLog.log("AppOpenMax ads not Available")
            // With nothing to show, the failure is reported before a new in-app load starts with
            // the last unit id, so the caller hears at once and a later show may find an ad.
            callback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            requestOpenAd(adUnitId, false, trackingScreen, "from_inapp", false)
            return
        }
        beforeShow?.invoke()
        showListener = callback
        // The showing flag is set before showAd, so checks made while the ad opens already see it.
        setAdsShowingSecondary(true)
        // The shown ad leaves the list at once, so it cannot be shown twice.
        loadedAds.remove(adItem)
        appOpenAd.showAd()
        // AppOpenMaxListener leaves onAdDisplayed empty, so the showed event is sent here.
        adsListener?.onAdsShowed(adItem.priority)
        callback?.onAdsShowed(adItem.priority)
    }
}

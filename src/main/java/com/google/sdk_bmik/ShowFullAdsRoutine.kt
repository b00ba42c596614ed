/*
 * Decides whether a full-screen ad may be shown for a screen, then shows it. It looks up the
 * screen's FullAdsDetails and fails early when there are none or ads are disabled. Next it applies
 * a frequency cap by changing displayTimeCount and firstTimeShow on that details object. Requests
 * that pass go through a loading coroutine on the controller's scope, or straight to the
 * interstitial controller. Each failure path reports the code to showCallback, logs an
 * ikshowad_track event and resets the controller's ad state.
 */
package com.google.sdk_bmik

import android.app.Activity
import core.CoreController
import listener.AdsShowCallback
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowFullAdsRoutine(
    private val controller: CoreController,
    private val screenId: String,
    private val showCallback: AdsShowCallback?,
    private val screenName: String,
    private val showLoading: Boolean,
    private val loadingRef: Ref.BooleanRef,
    private val adsListener: AdsShowCallback?,
    private val activity: Activity,
) {
    suspend fun show() {
        // The second lookup is only tried when the first one throws.
        val adsDetail: FullAdsDetails? = try {
            controller.adsData?.findFullAdsDetails(screenId)
        } catch (e: Exception) {
            try {
                controller.adsData?.findFullAdsDetailsByScreen(screenId)
            } catch (e: Exception) {
                // When both lookups throw, the details are null and the request fails with
                // NO_SCREEN_ID_AD.
                null
            }
        }
        if (adsDetail == null || !adsDetail.enableAds) {
            // Null details give NO_SCREEN_ID_AD, and disabled ones give DISABLE_SHOW.
            val err = if (adsDetail == null) SDKErrorCode.NO_SCREEN_ID_AD.code
                else if (!adsDetail.enableAds) SDKErrorCode.DISABLE_SHOW.code
                else SDKErrorCode.NO_SCREEN_ID_AD.code
            showCallback?.onAdsShowFail(err)
            TrackingEventLogger.trackEvent(
                null, "ikshowad_track",
                Pair("adNetwork", "preShow"),
                Pair("adFormat", "Interstitial"),
                Pair("code", err.toString()),
                Pair("screen", screenName)
            )
            DebugLog.logDebug("CoreController_ showFullAds item ads valid $screenId ,errorCode=$err")
            controller.resetAdsState()
        } else {
            // A fresh count of 0 is raised to 1, so the first request is checked as request number
            // 1.
            if (adsDetail.displayTimeCount == 0) {
                adsDetail.displayTimeCount += 1
            }
            // The ad shows only when the count divides by nextTimeShow. With nextTimeShow 3 and
            // firstTimeShow 0, counts 1 and 2 fail and 3 shows, so every third request shows. A
            // nextTimeShow of 0 makes this modulo throw.
            val check = adsDetail.displayTimeCount % adsDetail.nextTimeShow != 0
            var isShowFail = check
            // firstTimeShow lets the very first request show once and is then cleared; the count
            // stays at 1, so the next two requests fail and the fourth shows.
            if (isShowFail && adsDetail.displayTimeCount == 1 && adsDetail.firstTimeShow == 1) {
                adsDetail.firstTimeShow = 0
                isShowFail = false
            } else {
                // The count advances after each check that does not use the first-time exemption,
                // whether the result is show or fail.
                adsDetail.displayTimeCount += 1
            }
            val logTime = "CoreController_ showFullAds show time count," +
                "first=${adsDetail.firstTimeShow}," +
                "displayTimeCount=${adsDetail.displayTimeCount}," +
                "next=${adsDetail.nextTimeShow}"
            DebugLog.logDebug(logTime)
            if (isShowFail) {
                controller.resetAdsState()
                showCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
                TrackingEventLogger.trackEvent(
                    null, "ikshowad_track",
                    Pair("adNetwork", "preShow"),
                    Pair("adFormat", "Interstitial"),
                    Pair("code", SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code.toString()),
                    Pair("screen", screenName)
                )
            } else if (showLoading) {
                DebugLog.logDebug("CoreController_ showFullAds showLoading pre start")
                val adLoadingRef = Ref.BooleanRef()
                // adLoadingRef starts false and is only passed to SetFlagAction when loadingRef is
                // set.
                if (loadingRef.element) {
                    DebugLog.logDebug("CoreController_ showFullAds showLoading start")
                    val setFlag = SetFlagAction(adLoadingRef)
                    setFlag.invoke()
                }
                // The job holder starts empty and is shared with the wrapped callback.
                val dismissWrapper = Ref.ObjectRef<kotlinx.coroutines.Job?>()
                val wrappedCallback = InterstitialListenerWrapper(null, controller, showCallback, dismissWrapper, screenName)
                // The loading coroutine runs on the main dispatcher in the controller's scope, so
                // show() returns without waiting for the ad.
                controller.scope.launch(Dispatchers.Main) {
                    FullAdsLoadingCoroutine(
                        loadingRef, adLoadingRef, null,
                        controller, activity, screenId, screenName, adsDetail, wrappedCallback
                    )()
                }
            } else {
                // A null interAdsController shows nothing and sends no callback from here.
                controller.interAdsController?.showFullAds(activity, screenId, screenName, adsDetail, showCallback)
            }
        }
    }
}

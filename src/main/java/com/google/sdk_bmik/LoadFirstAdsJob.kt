/*
 * Three coroutine steps for the splash ad. ReloadFirstAdsJob clears openAdsLoadFailed and then
 * runs LoadFirstAdsJob. LoadFirstAdsFallbackJob starts the open-ad and interstitial loads together
 * and, unlike LoadFirstAdsJob, skips a missing controller without reporting a failure.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.FirstAdsType
import com.meltato.android.sdk.model.dto.ScreenAds
import core.CoreController

/**
 * Loads the first (splash) ad: the start-screen interstitial when the first ads type is not the
 * open ad, otherwise the open ad. A failed interstitial load is reported to the controller.
 */
class LoadFirstAdsJob(
    private val controller: CoreController,
    private val activity: Activity
) {
    suspend fun run() {
        // Any value other than the open-ad one, unknown values included, takes the interstitial
        // path.
        if (controller.firstAdsType != FirstAdsType.OPEN_AD.value) {
            val interController = controller.getInterAdsController()
            // A missing interstitial controller goes down the same onOpenAdsLoadFail path as a
            // failed load.
            if (interController == null) {
                controller.onOpenAdsLoadFail()
                return
            }
            // The trailing lambda is the failure hook; fullAdsDto is null whenever the repository
            // is.
            interController.loadFullFirstAds(
                activity,
                ScreenAds.START,
                controller.getAdsDataRepository()?.fullAdsDto,
                null
            ) { controller.onOpenAdsLoadFail() }
        } else {
            val openController = controller.openAdsController
            if (openController == null) {
                controller.onOpenAdsLoadFail()
                return
            }
            openController.startLoadDefaultOpenAds()
        }
    }
}

/**
 * Reloads the first ad when the cached one is only available with backup ads enabled.
 */
class ReloadFirstAdsJob(
    private val controller: CoreController,
    private val activity: Activity
) {
    suspend fun run() {
        // Cleared before the new attempt so the flag reports only on this load.
        controller.openAdsLoadFailed = false
        LoadFirstAdsJob(controller, activity).run()
    }
}

/**
 * Used when no first ad is available at all: the default open ad and the start-screen interstitial
 * are both requested, so whichever loads first can be shown.
 */
class LoadFirstAdsFallbackJob(
    private val controller: CoreController,
    private val activity: Activity
) {
    suspend fun run() {
        // Both requests start without waiting for each other; only the interstitial half reports a
        // failed load.
        controller.openAdsController?.startLoadDefaultOpenAds()
        controller.getInterAdsController()?.loadFullFirstAds(
            activity,
            ScreenAds.START,
            controller.getAdsDataRepository()?.fullAdsDto,
            null
        ) { controller.onOpenAdsLoadFail() }
    }
}

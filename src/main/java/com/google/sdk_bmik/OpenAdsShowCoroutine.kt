/*
 * Shows an app-open ad for the START screen through the open ads controller. The details lookup
 * runs on the IO dispatcher. The chosen details are passed with OpenAdsLoadAction wrapping the
 * callback and EmptyAction as the other action. Nothing is shown when openAdsController is null.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.ScreenAds
import core.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.AdsShowCallback

suspend fun CoreController.showOpenAdsCoroutine(activity: Activity, callback: AdsShowCallback?) {
    val screenName = ScreenAds.START.value
    // Falls back to the default open ads when no config or no details for the screen
    val openAds = adsData?.let { loader ->
        withContext(Dispatchers.IO) {
            loader.findOpenAdsDetailsByScreen(screenName)
        }
    } ?: OpenAdsItemDetails(
        true,
        this.otherOpenAds.adsName ?: "",
        this.otherOpenAds.adUnitId(this.otherOpenAds.adsName ?: ""),
        screenName
    )
    this.openAdsController?.showAdIfAvailable(
        activity,
        1000L,
        "start",
        openAds,
        OpenAdsLoadAction(callback),
        EmptyAction,
        true,
        true
    )
}

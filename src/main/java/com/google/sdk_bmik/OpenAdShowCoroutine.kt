/*
 * Shows an open ad through openAdsController. Details are looked up on the IO dispatcher for the
 * in-app screen value, not for the screenName argument. If there is no ads data or the lookup
 * returns null, default details are built from otherOpenAds, using an empty name when adsName is
 * null. If openAdsController is null, nothing is shown and the callback is never invoked.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.ScreenAds
import core.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import listener.AdsShowCallback

internal suspend fun CoreController.openAdShowCoroutine(
    activity: Activity,
    delayMillisecond: Long,
    screenName: String,
    callback: AdsShowCallback?,
) {
    var openAdItemDetails: OpenAdsItemDetails? = null
    val mData = adsData
    if (mData != null) {
        openAdItemDetails =
            withContext(Dispatchers.IO) {
                mData.findOpenAdsDetailsByScreen(ScreenAds.IN_APP.value)
            }
    }
    if (openAdItemDetails == null) {
        openAdItemDetails =
            OpenAdsItemDetails(
                true,
                otherOpenAds.adsName ?: "",
                otherOpenAds.adUnitId(otherOpenAds.adsName ?: ""),
                ScreenAds.IN_APP.value,
            )
    }
    val finalOpenAdItemDetails: OpenAdsItemDetails? = openAdItemDetails

    // The Runnable reference starts empty and is passed to OpenAdsShowCallback, which receives the
    // caller's callback and the screen name.
    val runnableObj = Ref.ObjectRef<Runnable>()
    openAdsController?.let {
        it.showAdIfAvailable(
            activity,
            delayMillisecond,
            screenName,
            finalOpenAdItemDetails,
            OpenAdsShowCallback(
                callback,
                this@openAdShowCoroutine,
                runnableObj,
                screenName,
            ),
            null,
            false,
            false,
        )
    }
}

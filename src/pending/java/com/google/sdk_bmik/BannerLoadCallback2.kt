/*
 * Reacts to a banner load by showing the custom collapse ad through the loader. With retryOnLoad
 * set, each load uses one of the counter's remaining shows, and nothing is shown once it reaches
 * zero. Otherwise every load shows the ad.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class BannerLoadCallback2(
    private val loader: AdmobBannerAds,
    private val retryOnLoad: Boolean,
    private val retryCounter: Ref.IntRef,
    private val context: Context,
    private val adsDetail: AdsDetail,
    private val callback: AdClickListener?,
    private val container: ViewGroup?
) : AdLoadListener2 {

    override fun onAdClicked(adName: String) {}

    override fun onAdLoaded(adName: String, ad: Any?) {
        // Any exception thrown while showing is caught and dropped by runCatching.
        runCatching {
            if (retryOnLoad) {
                if (retryCounter.element > 0) {
                    retryCounter.element--
                    loader.showCustomCollapseAd(context, adsDetail, callback, container)
                }
            } else {
                loader.showCustomCollapseAd(context, adsDetail, callback, container)
            }
        }
    }
}

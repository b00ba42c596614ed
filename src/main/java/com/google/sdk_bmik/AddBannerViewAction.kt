/*
 * Makes the banner view the only child of the container when invoked. If adding the view throws,
 * the error is logged with the Ad Manager name and is not rethrown.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsName
import com.google.android.gms.ads.admanager.AdManagerAdView

class AddBannerViewAction(
    val container: ViewGroup,
    val adView: AdManagerAdView
) : () -> Unit {
    fun addBannerView() {
        try {
            // Existing children are removed first, so calling this again leaves one banner rather
            // than stacking copies.
            container.removeAllViews()
            container.addView(adView)
        } catch (e: Throwable) {
            DebugLog.logError("banner " + AdsName.AD_MANAGER.value + " cant add ads")
        }
    }

    override fun invoke() {
        this.addBannerView()
    }
}

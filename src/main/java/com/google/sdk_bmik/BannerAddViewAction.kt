/*
 * Puts a banner view into its container as a Function0 action: invoke clears the container and
 * adds the view, and any exception from either step is caught and logged instead of thrown.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsName
import com.google.android.gms.ads.AdView

class BannerAddViewAction(
    private val container: ViewGroup,
    private val adView: AdView,
) : Function0<Unit> {
    override fun invoke() {
        addBannerView()
    }

    fun addBannerView() {
        val viewResult = runCatching {
            container.removeAllViews()
            container.addView(adView)
        }
        if (viewResult.exceptionOrNull() != null) {
            DebugLog.logError(
                "banner " +
                AdsName.AD_MOB.getValue() +
                " cant add ads"
            )
        }
    }
}

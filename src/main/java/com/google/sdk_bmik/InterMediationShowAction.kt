/*
 * Callback on an optional mediation config: if it and its inter entry are non-null, it loads that
 * entry through the controller's gamAds, and otherwise does nothing.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.SdkMediationDto

class InterMediationShowAction(
    private val controller: InterAdsController,
    private val context: Context
) : (SdkMediationDto?) -> Unit {
    override fun invoke(value: SdkMediationDto?) {
        value?.inter?.let { inter ->
            controller.gamAds.loadMediationAds(context, inter)
        }
    }
}

/*
 * Casts its argument to SdkMediationDto and, when that DTO and its inter part are both non-null,
 * loads mediation ads for it.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.SdkMediationDto

class MediationInterShower(
    private val interAds: InterAdsController,
    private val context: Context
) : (Any?) -> Unit {
    override fun invoke(dto: Any?) {
        (dto as SdkMediationDto?)?.inter?.let { inter ->
            interAds.admobAds.loadMediationAds(context, inter)
        }
    }
}

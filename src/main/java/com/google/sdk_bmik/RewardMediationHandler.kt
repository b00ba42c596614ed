/*
 * Handles a mediation config by loading an AdMob rewarded backup ad for the in-app screen. It acts
 * only when the config has a reward entry that yields a non-blank ad unit id for that entry's own
 * network; the id is then passed along with REWARDED_ADMOB_MEDIATION.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.SdkMediationDto

internal class RewardMediationHandler(private val manager: RewardedManager) : (SdkMediationDto?) -> Unit {
    override fun invoke(dto: SdkMediationDto?) {
        if (dto?.reward != null) {
            val reward = dto.reward
            val adUnitId = reward?.adUnitId(dto.reward?.adsNetwork ?: "")
            if (!adUnitId.isNullOrBlank()) {
                val screen = ScreenAds.IN_APP.value
                val reward2 = dto.reward
                val adUnitId2 = reward2?.adUnitId(dto.reward?.adsNetwork ?: "") ?: ""
                this.manager.loadAdmobBackupAd(screen, adUnitId2, AdsScriptName.REWARDED_ADMOB_MEDIATION)
            }
        }
    }
}

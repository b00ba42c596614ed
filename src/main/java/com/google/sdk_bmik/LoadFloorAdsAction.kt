/*
 * Acts once a floor config arrives: it starts a floor interstitial load for the screen on the
 * network the config names, then requests the mediation config with the show action that belongs
 * to that network.
 */
package com.google.sdk_bmik

import android.app.Activity
import core.CoreController
import app.ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.InterFloorAdsDto

class LoadFloorAdsAction(
    private val adsController: InterAdsController,
    private val activity: Activity,
    private val screenId: String,
) : (InterFloorAdsDto?) -> Unit {

    override fun invoke(floorDto: InterFloorAdsDto?) {
        // A null floor config does nothing, so no load or mediation request is made.
        if (floorDto != null) {
            DebugLog.logDebug("InterstitialAds loadFullAds, start load floor")
            // Only the Ad Manager name routes to the GAM loader; any other name, unknown ones
            // included, goes to AdMob.
            if (floorDto.adsName == AdsName.AD_MANAGER.value) {
                // The application instance is used when present, and the activity only as a
                // fallback.
                val ctx = SdkApplication.instance ?: activity
                adsController.gamAds.loadFloorAds(ctx, screenId, floorDto)
                CoreController.getDataManager().getMediationDto(InterMediationShowAction(adsController, ctx))
            } else {
                val ctx = SdkApplication.instance ?: activity
                adsController.admobAds.loadFloorAds(ctx, screenId, floorDto)
                CoreController.getDataManager().getMediationDto(MediationInterShower(adsController, ctx))
            }
        }
    }
}

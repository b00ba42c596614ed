/*
 * Concrete tracker that adds nothing of its own and passes screen, action, ads name and script
 * straight to AdsActionBase.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class AdsActionTracker extends AdsActionBase {
    public AdsActionTracker(String trackingScreen, ActionAdsName actionAdsName, String adsName, AdsScriptName adsScriptName) {
        super(trackingScreen, actionAdsName, adsName, adsScriptName);
    }
}

/*
 * Interstitial AdsActionBase with no added behaviour; it only passes screen, action name, ad name
 * and script name to the base constructor.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class InterstitialActionTracker extends AdsActionBase {

    public InterstitialActionTracker(String trackingScreen, ActionAdsName actionAdsName, String adsName, AdsScriptName adsScriptName) {
        super(trackingScreen, actionAdsName, adsName, adsScriptName);
    }
}

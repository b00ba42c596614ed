/*
 * Concrete AdsActionBase with no behaviour of its own; it passes the screen, action name, action
 * type and script name to the base constructor.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class PrimaryActionAdsScript extends AdsActionBase {
    public PrimaryActionAdsScript(String scriptScreen, ActionAdsName actionAdsName, String actionAdsType, AdsScriptName adsScriptName) {
        super(scriptScreen, actionAdsName, actionAdsType, adsScriptName);
    }
}

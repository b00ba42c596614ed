package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ScriptAdsRequest extends AdsActionBase {

    public ScriptAdsRequest(String eventName, ActionAdsName actionAdsName, String placement, AdsScriptName adsScriptName) {
        super(eventName, actionAdsName, placement, adsScriptName);
    }
}

/*
 * Final subclass of AdsActionBase that adds no behaviour: its constructor passes all four
 * arguments straight to the base class.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ActionAdsWrapper extends AdsActionBase {
    public ActionAdsWrapper(String str, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
    }
}

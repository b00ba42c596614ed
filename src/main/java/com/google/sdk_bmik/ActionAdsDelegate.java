/*
 * Concrete final subclass of AdsActionBase that adds no behavior of its own; its constructor hands
 * all four arguments straight to the base constructor.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ActionAdsDelegate extends AdsActionBase {
    public ActionAdsDelegate(String str, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
    }
}

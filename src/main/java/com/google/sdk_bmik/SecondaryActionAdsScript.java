/*
 * Concrete AdsActionBase whose trackFailed and trackShowed overrides only call the base versions
 * with the same flag, so tracking behaves exactly as in AdsActionBase.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class SecondaryActionAdsScript extends AdsActionBase {
    public SecondaryActionAdsScript(String scriptScreen, ActionAdsName actionAdsName, String actionAdsType, AdsScriptName adsScriptName) {
        super(scriptScreen, actionAdsName, actionAdsType, adsScriptName);
    }

    @Override
    public final void trackFailed(boolean z) {
        super.trackFailed(z);
    }

    @Override
    public final void trackShowed(boolean z) {
        super.trackShowed(z);
    }
}

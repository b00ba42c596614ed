/*
 * Tracking event fixed to the name default_inter_screen. The action and both strings go straight
 * to AdsTrackingBase.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class DefaultInterScreenAd extends AdsTrackingBase {
    public DefaultInterScreenAd(ActionAdsName actionAdsName, String str, String str2) {
        super("default_inter_screen", actionAdsName, str, str2);
    }
}

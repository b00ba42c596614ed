/*
 * Hands AdsTrackingBase the fixed label "default_inter_screen" together with the caller's action
 * name and both strings, unchanged.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class DefaultInterScreenAd2 extends AdsTrackingBase {
    public DefaultInterScreenAd2(ActionAdsName actionAdsName, String str, String str2) {
        super("default_inter_screen", actionAdsName, str, str2);
    }
}

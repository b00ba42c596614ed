/*
 * Hands AdsTrackingBase the fixed label "backup_inter_screen" together with the caller's action
 * name and both strings, unchanged.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class BackupInterScreenAd2 extends AdsTrackingBase {
    public BackupInterScreenAd2(ActionAdsName actionAdsName, String str, String str2) {
        super("backup_inter_screen", actionAdsName, str, str2);
    }
}

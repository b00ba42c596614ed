/*
 * Builds an AdsTrackingBase whose screen argument is always "backup_inter_screen" and passes the
 * other three through.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class BackupInterAdsPrimary extends AdsTrackingBase {

    public BackupInterAdsPrimary(ActionAdsName actionAdsName, String str, String str2) {
        super("backup_inter_screen", actionAdsName, str, str2);
    }
}

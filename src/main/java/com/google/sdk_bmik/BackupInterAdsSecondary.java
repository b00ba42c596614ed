/*
 * Fixes the screen argument to "backup_inter_screen" and forwards the remaining three arguments to
 * AdsTrackingBase unchanged.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class BackupInterAdsSecondary extends AdsTrackingBase {

    public BackupInterAdsSecondary(ActionAdsName actionAdsName, String str, String str2) {
        super("backup_inter_screen", actionAdsName, str, str2);
    }

}

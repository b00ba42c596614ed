/*
 * Uses the same fixed "backup_inter_screen" event name as BackupInterScreenAd, with the action,
 * placement and ad name supplied by the caller.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class BackupInterScreenAdAlt extends AdsTrackingBase {

    public BackupInterScreenAdAlt(ActionAdsName actionAdsName, String placement, String adName) {
        super("backup_inter_screen", actionAdsName, placement, adName);
    }
}

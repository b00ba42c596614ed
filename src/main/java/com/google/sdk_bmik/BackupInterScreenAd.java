/*
 * Tracking record fixed to the event name "backup_inter_screen", with the action, placement and ad
 * name supplied by the caller.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class BackupInterScreenAd extends AdsTrackingBase {

    public BackupInterScreenAd(ActionAdsName actionAdsName, String placement, String adName) {
        super("backup_inter_screen", actionAdsName, placement, adName);
    }
}

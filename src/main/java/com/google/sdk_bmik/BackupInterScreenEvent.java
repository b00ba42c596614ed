/*
 * Tracking event named backup_inter_screen, carrying the action type, position name and ad partner
 * name to AdsTrackingBase.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class BackupInterScreenEvent extends AdsTrackingBase {

  public BackupInterScreenEvent(ActionAdsName actionAdsName, String positionName,
                                String adsPartnerName) {
    super("backup_inter_screen", actionAdsName, positionName, adsPartnerName);
  }

}

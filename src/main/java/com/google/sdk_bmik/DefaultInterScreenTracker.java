/*
 * A tracking record fixed to the "default_inter_screen" screen name, with the action and both name
 * values passed to the base.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;

public final class DefaultInterScreenTracker extends AdsTrackingBase {
	public DefaultInterScreenTracker(ActionAdsName actionAdsName, String name, String name2) {
		super("default_inter_screen", actionAdsName, name, name2);
	}
}

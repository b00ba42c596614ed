// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/** Only its class is used: as the key of AdRequest.Builder.addNetworkExtrasBundle (collapsible banners). */
public final class AdMobAdapter implements MediationExtrasReceiver {
}

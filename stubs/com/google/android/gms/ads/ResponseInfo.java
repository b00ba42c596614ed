// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads;

import java.util.UUID;

/** The stand-in's ads all come from "AdMob" itself: no mediation adapter. */
public final class ResponseInfo {
    /**
     * The real SDK's id comes from the ad server; here each instance gets a random UUID.
     */
    private final String responseId = UUID.randomUUID().toString();

    /** Not public in the real SDK; the stand-in's ads make their own. */
    public ResponseInfo() {}

    public String getMediationAdapterClassName() {
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }

    public String getResponseId() {
        return responseId;
    }

    @Override
    public String toString() {
        return "{ \"Response ID\": \"" + responseId + "\", \"Mediation Adapter Class Name\": \"" + getMediationAdapterClassName() + "\" }";
    }
}

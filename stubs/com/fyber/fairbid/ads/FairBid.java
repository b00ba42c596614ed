// Stand-in for Fyber FairBid's SDK (com.fyber:fairbid-sdk), which no registry reached here serves.
package com.fyber.fairbid.ads;

import android.app.Activity;

/** FairBid's start: configured with the app id, then started; here it only records that it started. */
public final class FairBid {
    public static String startedAppId;

    private final String appId;

    private FairBid(String appId) {
        this.appId = appId;
    }

    public static FairBid configureForAppId(String appId) {
        return new FairBid(appId);
    }

    public void start(Activity activity) {
        startedAppId = appId;
    }
}

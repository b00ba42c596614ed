// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): the ad a stand-in load reports (banner or native), no revenue.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.nativeAds.MaxNativeAd;

/** A loaded ad of the given format and unit. */
public class StandInLoadedAd implements MaxAd {
    private final MaxAdFormat format;
    private final String unitId;
    private final MaxNativeAd nativeAd;

    public StandInLoadedAd(MaxAdFormat format, String unitId, MaxNativeAd nativeAd) {
        this.format = format;
        this.unitId = unitId;
        this.nativeAd = nativeAd;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return unitId;
    }

    public String getNetworkName() {
        // Always the same name in this stub, while a real MaxAd names the network that served the
        // fill.
        return "AppLovin";
    }

    public String getPlacement() {
        return null;
    }

    public double getRevenue() {
        return 0;
    }

    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }
}

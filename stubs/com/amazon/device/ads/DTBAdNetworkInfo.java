// Stand-in for Amazon's ad SDK (Amazon Publisher Services, com.amazon.device.ads), which no registry serves.
package com.amazon.device.ads;

/** The mediation that APS bids for. */
public class DTBAdNetworkInfo {
    public final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }
}

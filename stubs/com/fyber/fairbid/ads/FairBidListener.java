// Stand-in for Fyber FairBid's SDK (com.fyber:fairbid-sdk, com.fyber.fairbid.ads), which no registry reached here serves.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.mediation.MediatedNetwork;

/** FairBid's start-up listener: the whole mediation's start and each network's. */
public interface FairBidListener {
    void mediationStarted();

    void mediationFailedToStart(String errorMessage, int errorCode);

    void onNetworkStarted(MediatedNetwork network);

    void onNetworkFailedToStart(MediatedNetwork network, String errorMessage);
}

// Stand-in for Fyber FairBid's SDK (com.fyber:fairbid-sdk), which no registry reached here serves.
package com.fyber.fairbid.ads.mediation;

/** A network that FairBid mediates; the SDK reads no member of it. */
public class MediatedNetwork {
}

// Stand-in for Amazon's ad SDK (Amazon Publisher Services, com.amazon.device.ads), which no registry serves.
package com.amazon.device.ads;

/** Receives the outcome of a bid request: a response or an error. */
public interface DTBAdCallback {
    void onSuccess(DTBAdResponse dtbAdResponse);

    void onFailure(AdError adError);
}

/*
 * Receives an Amazon DTB bid result and stores it in static fields of MediationConfigHolder:
 * failures go to lastError, and successes go to cachedResponse paired with the receive time in
 * milliseconds. Neither callback clears the other field.
 */
package com.google.sdk_bmik;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

public final class DtbBidCallback implements DTBAdCallback {
    @Override
    public final void onFailure(AdError adError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "adError");
        MediationConfigHolder.lastError = adError;
    }

    @Override
    public final void onSuccess(DTBAdResponse dTBAdResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dTBAdResponse, "dtbAdResponse");
        long currentTimeMillis = System.currentTimeMillis();
        MediationConfigHolder.cachedResponse = new kotlin.Pair(Long.valueOf(currentTimeMillis), dTBAdResponse);
    }
}

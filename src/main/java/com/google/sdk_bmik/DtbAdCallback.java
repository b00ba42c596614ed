/*
 * Stores the outcome of an Amazon DTB bid request in static fields of MediationConfigHolder, where
 * other code can read it.
 */
package com.google.sdk_bmik;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class DtbAdCallback implements DTBAdCallback {
    @Override
    public final void onSuccess(DTBAdResponse dtbAdResponse) {
        Intrinsics.checkNotNullParameter(dtbAdResponse, "dtbAdResponse");
        // The response is kept with the wall-clock time it arrived, and each success replaces the
        // previous pair.
        MediationConfigHolder.cachedResponse =
                new Pair(System.currentTimeMillis(), dtbAdResponse);
    }

    @Override
    public final void onFailure(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Failures go to a separate field, so a failure leaves an earlier cached response in
        // place.
        MediationConfigHolder.lastError = adError;
    }
}

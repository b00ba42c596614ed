/*
 * Stores the outcome of a DTB ad request in static fields of MediationConfigHolder: a failure
 * replaces lastError, and a success replaces cachedResponse with the response paired with
 * System.currentTimeMillis() at arrival. Neither branch clears the other field.
 */
package com.google.sdk_bmik;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

import kotlin.jvm.internal.Intrinsics;

public final class DtbAdCallbackHandler implements DTBAdCallback {
    @Override
    public final void onFailure(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        MediationConfigHolder.lastError = adError;
    }

    @Override
    public final void onSuccess(DTBAdResponse dtbAdResponse) {
        Intrinsics.checkNotNullParameter(dtbAdResponse, "dtbAdResponse");
        MediationConfigHolder.cachedResponse = new kotlin.Pair(System.currentTimeMillis(), dtbAdResponse);
    }
}

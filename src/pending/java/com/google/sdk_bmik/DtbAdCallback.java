package com.google.sdk_bmik;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

import checks.ParamChecks;
import lang.Pair;

/**
 * Keeps only the latest bid response, stamped in epoch milliseconds, or the latest error, in
 * static fields. A success does not clear an earlier lastError.
 */
public final class DtbAdCallback implements DTBAdCallback {
    @Override
    public final void onSuccess(DTBAdResponse dtbAdResponse) {
        ParamChecks.checkNotNullParameter(dtbAdResponse, "dtbAdResponse");
        MediationConfigHolder.lastResponse =
                new Pair(System.currentTimeMillis(), dtbAdResponse);
    }

    @Override
    public final void onFailure(AdError adError) {
        ParamChecks.checkNotNullParameter(adError, "adError");
        MediationConfigHolder.lastError = adError;
    }
}

package com.google.sdk_bmik;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

import checks.ParamChecks;

/**
 * Keeps only the latest DTB outcome. Each callback overwrites its own static field on
 * MediationConfigHolder and leaves the other one untouched.
 */
public final class DtbAdCallbackHandler implements DTBAdCallback {
    @Override
    public final void onFailure(AdError adError) {
        ParamChecks.checkNotNullParameter(adError, "adError");
        MediationConfigHolder.lastAdError = adError;
    }

    @Override
    public final void onSuccess(DTBAdResponse dtbAdResponse) {
        ParamChecks.checkNotNullParameter(dtbAdResponse, "dtbAdResponse");
        // The response is paired with the wall-clock time in milliseconds at which it arrived.
        MediationConfigHolder.lastAdResponse = new basics.Pair(System.currentTimeMillis(), dtbAdResponse);
    }
}

package com.google.sdk_bmik;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;

/**
 * Keeps only the latest bid outcome, in static MediationConfigHolder fields: one field for errors
 * and one for responses.
 */
public final class DtbBidCallback implements DTBAdCallback {
    @Override
    public final void onFailure(AdError adError) {
        eh.d_2.E(adError, "adError");
        MediationConfigHolder.dtbAdError = adError;
    }

    @Override
    public final void onSuccess(DTBAdResponse dTBAdResponse) {
        eh.d_2.E(dTBAdResponse, "dtbAdResponse");
        // The response is stored with the wall-clock time it arrived, in milliseconds.
        long currentTimeMillis = System.currentTimeMillis();
        MediationConfigHolder.dtbAdResult = new ji.i_2(Long.valueOf(currentTimeMillis), dTBAdResponse);
    }
}

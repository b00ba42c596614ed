/*
 * Turns a raw ad exchange response into a parsed response and ad content, then hands both to
 * AdLoadRunnable. A parser and a content creator are each looked up by the same response key in
 * the factory singleton; the parser gets the headers and body before parsing, and the result takes
 * the flow's tracking data and is then validated. Parse, validation and unsupported-type failures
 * are each reported through adFlow.reportError with their own reason, and the load is posted via
 * q_2.b only when both parsing and content creation succeeded.
 */
package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.flow.e0_2;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.inneractive.sdk.util.q_2;

import java.util.Map;

import adloading.AdErrorReason;
import adloading.AdLoadCallback;
import network.ResponseData;

public final class AdResponseHandler implements Runnable {
    public final AdLoadCallback adLoadListener;
    public final InneractiveUnitController unitController;
    public final  com.fyber.inneractive.sdk.response.a_2 response;
    public final Map headers;
    public final String responseData;
    public final AdFlowController adFlow;


    public AdResponseHandler(AdFlowController adFlow, AdLoadCallback adLoadListener, com.fyber.inneractive.sdk.response.a_2 response, String str, Map map, e0_2 unitController) {
        this.adFlow = adFlow;
        this.adLoadListener = adLoadListener;
        this.response = response;
        this.responseData = str;
        this.headers = map;
        this.unitController = unitController;
    }

    @Override
    public final void run() {
        AdLoadCallback adLoadListener = this.adLoadListener;
        AdFlowController adFlow = this.adFlow;
        // Dereferences adFlow so a null flow throws here, before any parsing.
        adFlow.getClass();
        com.fyber.inneractive.sdk.factories.b_2 factory = com.fyber.inneractive.sdk.factories.b_2.a_2.a;
        com.fyber.inneractive.sdk.response.a_2 response = this.response;
        com.fyber.inneractive.sdk.response.b_2 parser = factory.a(response);
        IAlog.a("IA Exchange response handler: final headers: %s", this.headers);
        // With no parser, the later call parser.a(this.responseData) throws NullPointerException,
        // which the catch reports as FAILED_TO_PARSE_AD_CONTENT.
        if (parser != null) {
            ResponseData rawResponse = new ResponseData(this.headers, this.responseData);
            parser.a = parser.a();
            parser.c = new com.fyber.inneractive.sdk.response.k_2(rawResponse);
        }
        com.fyber.inneractive.sdk.response.e_2 adResponse = null;
        try {
            adResponse = parser.a(this.responseData);
            com.fyber.inneractive.sdk.dv.g_2 trackingData = adFlow.trackingData;
            if (trackingData != null) {
                adResponse.s = trackingData;
            }
            // Validation runs with no request; any non-null code means the response is rejected
            // and dropped.
            InneractiveErrorCode errorCode = adResponse.a((InneractiveAdRequest) null);
            if (errorCode != null) {
                adFlow.reportError(AdErrorReason.RESPONSE_VALIDATION_FAILED, adLoadListener);
                IAlog.a("failed parsing response data with error: %s", errorCode.toString());
                adResponse = null;
            }
        } catch (Exception e) {
            adFlow.reportError(AdErrorReason.FAILED_TO_PARSE_AD_CONTENT, adLoadListener);
            if (e.getMessage() != null) {
                IAlog.a("failed parsing response data with error: %s", e.getMessage());
            }
            adResponse = null;
        }

        com.fyber.inneractive.sdk.factories.b_2.b_3 creator = com.fyber.inneractive.sdk.factories.b_2.a_2.a.a.get(response);
        com.fyber.inneractive.sdk.interfaces.a_2 adContent = null;
        if (creator != null) {
            adContent = creator.a();
        }
        // This check runs even after a parse failure, so one run can report two errors.
        if (adContent == null) {
            adFlow.reportError(AdErrorReason.UNSUPPORTED_AD_TYPE, adLoadListener);
        }
        // Both must be present; otherwise nothing is posted and only the reported errors remain.
        if (!(adResponse == null || adContent == null)) {
            q_2.b.post(new AdLoadRunnable(this.unitController, adContent, adResponse, adLoadListener, adFlow));
        }

    }


}

/*
 * Implements both UMP update listeners in one class. Success logs the current canRequestAds answer
 * of the held ConsentInformation, and failure logs the FormError message. Neither changes consent
 * state or starts any loading.
 */
package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.sdk_bmik.DebugLog;

/**
 * UMP listeners of the splash consent refresh in the branch where ads may already be requested
 * (the splash ad is loading meanwhile): kind 8 is the success listener, kind 20 the failure
 * listener. Both only log the outcome; nothing waits on them.
 */
public final class ConsentInfoCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentInformation consentInformation;
    public final int kind;

    public ConsentInfoCallback(ConsentInformation consentInformation, int kind) {
        this.consentInformation = consentInformation;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // canRequestAds is read when success arrives, after the refresh has updated the stored
        // consent.
        DebugLog.logDebug("cmp, update success, canRequestAds=" + consentInformation.canRequestAds());
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // A null formError logs an empty message instead of throwing.
        DebugLog.logDebug("cmp, update fail: " + (formError == null ? "" : formError.getMessage()));
    }
}

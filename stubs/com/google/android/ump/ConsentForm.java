// Stand-in for Google UMP (user-messaging-platform), which no registry serves: no consent is required here.
package com.google.android.ump;

/**
 * This stub has no show method, unlike UMP's ConsentForm.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}

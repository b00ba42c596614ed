/*
 * Handles the dismissal of the consent form. It checks whether ads may now be requested and passes
 * the result to the callback held in a shared Ref.ObjectRef. It then clears that Ref, so each
 * stored callback is invoked at most once. On success it also starts the Mobile Ads SDK if the
 * stored flag is not yet set.
 */
package app.ads.core

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.sdk_bmik.DebugLog
import com.google.sdk_bmik.AdsPreferences
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.TrackingEventLogger
import core.CoreController

class ConsentFormListener(
    val consentInfo: ConsentInformation,
    val activity: Activity,
    val callback: Ref.ObjectRef<Any?>,
    val owner: CoreController
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(error: FormError?) {
        val callbackFunction = callback

        // The decision rests only on the current consent state, not on the error argument, so a
        // dismissal with an error can still count as success.
        if (consentInfo.canRequestAds()) {
            DebugLog.a("cmp check showForm canLoadAd")
            TrackingEventLogger.trackCustomEvent(activity, "cmp_track", Pair("action", "confirmed"))
            @Suppress("UNCHECKED_CAST")
            (callbackFunction.element as ((Boolean) -> Unit)?)?.invoke(true)
            // Emptying the shared holder means a later dismissal through the same Ref finds null
            // and invokes nothing.
            callbackFunction.element = null
            // The sdk_cmp_status flag limits MobileAds.initialize to the first success seen while
            // the flag is false. It prefers the application from SdkApplication.instance and falls
            // back to the activity when that is null.
            if (!AdsPreferences.getBoolean("sdk_cmp_status", false)) {
                AdsPreferences.setBoolean("sdk_cmp_status", true)
                val application = SdkApplication.instance
                MobileAds.initialize(application ?: activity)
            }
        } else {
            DebugLog.a("cmp check showForm disable")
            TrackingEventLogger.trackCustomEvent(activity, "cmp_track", Pair("action", "confirm_fail"))
            @Suppress("UNCHECKED_CAST")
            (callbackFunction.element as ((Boolean) -> Unit)?)?.invoke(false)
            callbackFunction.element = null
        }
    }
}

package app.ads.core

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.sdk_bmik.DebugLog as fk
import com.google.sdk_bmik.AdsPreferences as fv
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.TrackingEventLogger as EventLogger
import core.CoreController as ConsentManager

class ConsentFormListener(
    val consentInfo: ConsentInformation,
    val activity: Activity,
    val callback: Ref.ObjectRef<Any?>,
    val owner: ConsentManager
) : ConsentForm.OnConsentFormDismissedListener {

    /**
     * Whatever the dismissal error, the outcome follows canRequestAds alone: the callback receives
     * true or false and is then cleared so it fires once.
     */
    override fun onConsentFormDismissed(error: FormError?) {
        val callbackFunction = callback

        if (consentInfo.canRequestAds()) {
            fk.a("cmp check showForm canLoadAd")
            EventLogger.trackCustomEvent(activity, "cmp_track", Pair("action", "confirmed"))
            @Suppress("UNCHECKED_CAST")
            (callbackFunction.element as ((Boolean) -> Unit)?)?.invoke(true)
            callbackFunction.element = null
            // The persisted flag makes sure MobileAds.initialize runs only once across launches
            // after consent is first granted.
            if (!fv.getBoolean("sdk_cmp_status", false)) {
                fv.setBoolean("sdk_cmp_status", true)
                val application = SdkApplication.instance
                // The application context is preferred so the activity is not held; the activity
                // is used only when no instance has been set.
                MobileAds.initialize(application ?: activity)
            }
        } else {
            fk.a("cmp check showForm disable")
            EventLogger.trackCustomEvent(activity, "cmp_track", Pair("action", "confirm_fail"))
            @Suppress("UNCHECKED_CAST")
            (callbackFunction.element as ((Boolean) -> Unit)?)?.invoke(false)
            callbackFunction.element = null
        }
    }
}

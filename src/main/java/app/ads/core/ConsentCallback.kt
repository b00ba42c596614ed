package app.ads.core

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.sdk_bmik.DebugLog
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.TrackingEventLogger
import core.CoreController

// type picks the consumer variant in accept; the other callbacks use the captured values directly
// The Firebase In-App Messaging, Remote Config internals and Smaato VAST cases of this R8-merged
// class are in ConsentCallback.library-cases.kt.
class ConsentCallback(
    val receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val type: Int
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Runs when the consent info update succeeds. It marks the form as checked before loading and
     * shows the form only if the platform requires it.
     */
    override fun onConsentInfoUpdateSuccess() {
        val activity = receiver as Activity
        val isFormChecked = firstArg as Ref.BooleanRef
        val consentInfo = secondArg as ConsentInformation
        @Suppress("UNCHECKED_CAST")
        val callbackFunction = thirdArg as Ref.ObjectRef<Any?>
        val callback = fourthArg as CoreController

        DebugLog.a("cmp checkForm onUpdate")
        TrackingEventLogger.trackCustomEvent(activity, "cmp_track", Pair("action", "needed"))
        // This is set before the form loads, so callers watching the flag see the check as done
        // even while the form is still open.
        isFormChecked.element = true
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentFormListener(consentInfo, activity, callbackFunction, callback)
        )
    }
}

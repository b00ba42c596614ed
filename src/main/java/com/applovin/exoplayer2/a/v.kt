package com.applovin.exoplayer2.a

import android.app.Activity

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.sdk_bmik.DebugLog
import com.google.sdk_bmik.TrackingEventLogger

import kotlin.jvm.internal.Ref

/**
 * Shared callback holder: [b] selects which callback body runs, while [c], [d] and [e]
 * carry the values that body works on. Kind 3 is the splash screen's UMP consent-update failure
 * listener; the library kinds of this R8-merged class are in v.library-cases.kt.
 */
@Suppress("UNCHECKED_CAST")
class v(
    @JvmField val c: Any?,
    @JvmField val b: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * A failed consent update is treated as needing no form. The flag is set, the callback gets
     * true, and the callback is then cleared so this path invokes it at most once.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val activity = this.c as Activity
        val isFormChecked = this.d as Ref.BooleanRef
        val callbackFunction = this.e as Ref.ObjectRef<((Boolean) -> Unit)?>
        DebugLog.logDebug("cmp check onFail")
        TrackingEventLogger.trackAppEvent(activity, "cmp_track", Pair("action", "no_need"))
        isFormChecked.element = true
        val callback = callbackFunction.element
        if (callback != null) {
            callback.invoke(true)
        }
        callbackFunction.element = null
    }
}

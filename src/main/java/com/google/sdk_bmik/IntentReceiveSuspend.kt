/*
 * Handles an incoming push intent. It returns early when the intent has no extras. Otherwise it
 * parses the extras into a map and logs a receive event. It then runs AdLaunchSuspendLambda on the
 * Default dispatcher with a shared flag. The handler's normal intent handling and a "normal" event
 * follow only if the flag is still true afterwards.
 */
package com.google.sdk_bmik

import android.content.Intent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.meltato.android.sdk.core.fcm.BaseIkFirebaseMessagingService

// on receiver
class IntentReceiveSuspend(val intent: Intent, val handler: BaseIkFirebaseMessagingService) {
    suspend operator fun invoke() {
        val extra = intent.extras ?: return
        var map: Map<*, *>? = null
        try {
            // A parse failure is swallowed and leaves map null, which is still passed to the
            // lambda below.
            map = handler.parse(extra) as Map<*, *>?
        } catch (e: Exception) {
        }
        TrackingEventLogger.trackEvent(handler, "ikn_f_tr", Pair("act", "receive"))

        val mFlag = Ref.BooleanRef()
        // The flag starts true, so normal handling runs unless the lambda clears it.
        mFlag.element = true

        // withContext suspends until the lambda finishes, so the flag check below sees its final
        // value.
        withContext(Dispatchers.Default) { AdLaunchSuspendLambda(map as Map<String, String>?, handler, mFlag, extra)(this) }
        if (mFlag.element) {
            handler.handleIntentSdk(intent)
            TrackingEventLogger.trackEvent(handler, "ikn_f_tr", Pair("act", "normal"))
        }
    }
}

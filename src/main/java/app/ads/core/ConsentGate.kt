/*
 * Gates the splash flow on consent by placing the next action in a shared Ref and handing it to
 * the SDK inside a ConsentResumeAction.
 */
package app.ads.core

import com.meltato.android.sdk.core.SDKDataHolder
import com.google.sdk_bmik.ConsentResumeAction
import imagine.ai.art.photo.image.generator.Activity.SplashActivity
import imagine.ai.art.photo.image.generator.Activity.SplashNextAction
import kotlin.jvm.internal.Ref

object ConsentGate {

    @JvmField
    var consent = false

    @JvmStatic
    fun checkConsent(activity: SplashActivity, mode: SplashNextAction) {
        val callback = Ref.ObjectRef<(() -> Any?)?>()
        callback.element = mode
        val onResume = ConsentResumeAction(callback)
        // getOrNull turns any thrown exception into null, so a failing call is handled exactly
        // like a false result.
        val granted = runCatching {
            SDKDataHolder.FFun.pxxCxxFx(activity, onResume)
        }.getOrNull()
        // Runs the callback here when the SDK call fails or does not take over
        if (granted != true) {
            callback.element?.invoke()
            callback.element = null
        }
    }
}

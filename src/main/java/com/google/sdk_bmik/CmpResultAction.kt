/*
 * canRequestAds is only logged; each invoke runs the action, so two results would run it twice.
 */
package com.google.sdk_bmik

/**
 * Wraps the splash's CMP-timeout action as the consent result callback the UMP listeners and the
 * timeout call with canRequestAds. The splash goes on whatever the result: the ad request itself
 * is gated by the stored consent status.
 */
class CmpResultAction(private val action: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(canRequestAds: Boolean) {
        DebugLog.logDebug("cmp, result canRequestAd=$canRequestAds")
        action.invoke()
    }
}

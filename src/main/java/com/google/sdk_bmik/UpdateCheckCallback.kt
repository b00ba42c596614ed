/*
 * A stateless singleton. Each invocation writes one debug line containing the Boolean it received
 * and does nothing else.
 */
package com.google.sdk_bmik

/**
 * Result of the automatic update check that runs after the first-open ad is dismissed; the dialog
 * itself is shown by the check, so the result is only logged.
 */
internal object UpdateCheckCallback : (Boolean) -> Unit {
    override fun invoke(canUpdate: Boolean) {
        DebugLog.log("CoreController_ checkNewVersionAppUpdate result:$canUpdate")
    }
}

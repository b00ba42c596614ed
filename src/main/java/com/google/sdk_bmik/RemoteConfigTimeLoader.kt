/*
 * Reads the stored last remote config fetch time into a shared ref, then sets the shared flag to
 * true when that value is not blank.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

internal class RemoteConfigTimeLoader(
    private val forceUpdateFlag: Ref.BooleanRef,
    private val lastTimeHolder: Ref.ObjectRef<String?>,
) : () -> Unit {

    override fun invoke() {
        // Read failures are swallowed, keeping the ref's earlier value.
        runCatching {
            val value = AdsPreferences.getString("last_time_get_remote_config_pf", "")
            lastTimeHolder.element = value
        }
        forceUpdateFlag.element = !(lastTimeHolder.element as CharSequence).isBlank()
    }
}

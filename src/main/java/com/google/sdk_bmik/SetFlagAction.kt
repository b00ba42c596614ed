package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

/**
 * Set a [Ref.BooleanRef] to `true`.
 */
internal class SetFlagAction(
    private val flagHolder: Ref.BooleanRef
) : Function0<Unit> {
    override fun invoke() {
        // Running it more than once leaves the flag true; it never resets it.
        flagHolder.element = true
    }
}

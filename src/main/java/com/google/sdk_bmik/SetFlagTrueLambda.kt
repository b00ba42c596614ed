/*
 * Sets the shared boolean reference to true on every call; repeated calls change nothing.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

internal class SetFlagTrueLambda(private val flagRef: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        flagRef.element = true
    }
}

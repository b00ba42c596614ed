/*
 * Sets a shared BooleanRef to true when invoked, so its creator sees the change.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

internal class SetFlagTrueAction2(
    private val flag: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        flag.element = true
    }
}

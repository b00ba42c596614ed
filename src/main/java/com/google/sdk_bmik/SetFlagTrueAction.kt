/*
 * Sets the shared BooleanRef to true, visible to every holder of it.
 */
package com.google.sdk_bmik

class SetFlagTrueAction(private val flagHolder: kotlin.jvm.internal.Ref.BooleanRef) : (() -> Unit) {
    override fun invoke() {
        flagHolder.element = true
    }
}

/*
 * Runs the action held in holder, if there is one, once, then clears the holder.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class PendingActionClearer(val holder: Ref.ObjectRef<(() -> Unit)?>) : () -> Unit {
    override fun invoke() {
        val pending = holder.element
        if (pending != null) {
            pending()
        }
        holder.element = null
    }
}

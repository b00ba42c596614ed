/*
 * A zero-argument callback that cancels the pending reload Runnable held in the shared Ref on the
 * container; with a null container it does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class RemoveReloadCallbacks(
        private val container: ViewGroup?,
        private val reloadRunner: Ref.ObjectRef<Runnable?>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element)
    }
}

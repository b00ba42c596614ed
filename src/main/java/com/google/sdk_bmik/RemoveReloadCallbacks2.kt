/*
 * Cancels any pending post of the current reload task on viewGroup, and does nothing when the view
 * group is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveReloadCallbacks2(
    val viewGroup: ViewGroup?,
    val reloadTaskRef: Ref.ObjectRef<Runnable?>,
) : () -> Unit {

    override fun invoke() {
        viewGroup?.removeCallbacks(reloadTaskRef.element)
    }
}

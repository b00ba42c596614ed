/*
 * Stops a scheduled native reload once the ad view leaves the window. On detach it unregisters
 * itself and removes the task stored in reloadTask from the parent's queue; attach events are
 * ignored.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class NativeMaxDetachListener(
    private val view: ViewGroup,
    private val parent: ViewGroup,
    private val reloadTask: Ref.ObjectRef<Runnable>,
    private val screenName: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        // Only the runnable held in the ref at detach time is removed, so a task that was swapped
        // in earlier stays queued.
        parent.removeCallbacks(reloadTask.element)
        DebugLog.log("NativeAdsController_ rLod showNativeMAXCustom s:$screenName, doOnDetach")
    }
}

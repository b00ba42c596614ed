/*
 * Stops a scheduled banner reload when the container leaves the window. The Runnable must have
 * been posted on parent for removeCallbacks to find it. The listener removes itself, so it acts
 * once.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/** Cancels the pending banner reload once the view is detached, then unregisters itself. */
class BannerDetachListener(
    private val container: View,
    private val parent: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
    private val screen: String,
) : View.OnAttachStateChangeListener {
    /**
     * Attaching is ignored; only detaching matters here.
     */
    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        container.removeOnAttachStateChangeListener(this)
        // The element is read at detach time, so the Runnable cancelled is whichever one is stored
        // then.
        parent.removeCallbacks(reloadRunner.element)
        DebugLog.logDebug("BaseBannerAds BannerAdsMob rLod showAds s:$screen, doOnDetach")
    }
}

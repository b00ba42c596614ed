/*
 * Cancels a banner's pending reload when its view leaves the window. It reads the runnable from a
 * shared holder at detach time, so the latest assigned runnable is the one removed.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * Stops the banner reload when the view is detached from the window.
 */
internal class AttachStateListener(
    private val view: ViewGroup,
    private val container: ViewGroup,
    private val runnableHolder: Ref.ObjectRef<Runnable?>,
    private val adsKey: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Unregistering here makes the cleanup run at most once per registration, even if the view
        // is attached and detached again.
        this.view.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(runnableHolder.element)
        DebugLog.log("BaseBannerAds BannerGam rLod showAds s:" + adsKey + ", doOnDetach")
    }
}

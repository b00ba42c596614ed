package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * Posts the runnable held in callback two seconds after the view first attaches, then stops
 * listening, so later attaches never repost.
 */
class BannerAttachListener(
    private val view: View,            // view this listener is attached to
    private val container: ViewGroup,  // container for removeCallbacks/postDelayed
    private val callback: Ref.ObjectRef<*>, // holds the Runnable to post
    private val tag: String            // name used in the log message
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // remove listener and stop previous runnable
        view.removeOnAttachStateChangeListener(this)
        // Cancels any pending post of the same runnable first, so attaching never leaves two
        // copies queued.
        container.removeCallbacks(callback.element as Runnable)
        runCatching {
            // A callback.element that is not a Runnable throws here and is swallowed by
            // runCatching, so nothing gets posted.
            container.postDelayed(callback.element as Runnable, 2000L)

            DebugLog.log("BaseBannerAds BannerGam rLod showAds s:$tag, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // intentionally empty
    }
}

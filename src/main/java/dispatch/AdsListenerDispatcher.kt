/*
 * Forwards only clicks. onAdLoaded is empty, onAdClicked calls onAdClick on the callback, and a
 * null callback turns clicks into no-ops too.
 */
package dispatch

import callbacks.AdsLoadedCallback
import com.google.sdk_bmik.AdLoadListener2

/**
 * Listener that IkmWidgetAdView sets on a loaded native ad it takes from the cache (reCallLoadAd,
 * variant 1): the ad's clicks reach the widget's load callback. The ad is shown by the widget,
 * which reports the load itself, so a load reported through the ad adds nothing. kind is the
 * variant number the SDK passes (1).
 */
class AdsListenerDispatcher(private val callback: AdsLoadedCallback?, private val kind: Int) : AdLoadListener2 {

    override fun onAdLoaded(adName: String, ad: Any?) {
    }

    override fun onAdClicked(adName: String) {
        callback?.onAdClick()
    }
}

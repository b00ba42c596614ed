/*
 * Forwards onReady and onStateChanged unchanged to the wrapped callback; with a null callback both
 * calls do nothing.
 */
package com.google.sdk_bmik

/**
 * The caller's callback of a first-ads load that runs the default and the bid loads side by side:
 * the two load callbacks share it through one ref and hand it the single final result.
 */
class LoadCompleteCallback(private val callback: AdsCallback?) : AdsCallback {
    override fun onReady() {
        callback?.onReady()
    }

    override fun onStateChanged(z: Boolean) {
        callback?.onStateChanged(z)
    }
}

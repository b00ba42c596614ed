package app.ads.banner

import callbacks.AdsLoadedCallback

/** Tells the listener that loading failed; yields null when there is no listener. */
internal class AdLoadFailLambda(
    private val callback: AdsLoadedCallback?,
    private val variant: Int,
) : () -> Unit? {
    override fun invoke(): Unit? {
        // Returns Unit after notifying, so a null result shows that no listener was there to be
        // told.
        return callback?.onAdsLoadFail()
    }
}

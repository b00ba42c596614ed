package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as NextAdLoader

internal class AdLoadFailureCallback(
    private val callback: NextAdLoader
) : () -> Unit {

    /**
     * Always passes false, and no error detail reaches the loader.
     */
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}

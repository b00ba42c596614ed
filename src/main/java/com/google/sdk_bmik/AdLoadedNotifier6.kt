/*
 * Lets an AdLoadListener be passed and stored wherever a plain Function0 callback is expected.
 */
package com.google.sdk_bmik


/** Invokes adLoadListener.onAdLoaded(false). */
class AdLoadedNotifier6(
    private val adLoadListener: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        adLoadListener.onAdLoaded(false)
    }
}

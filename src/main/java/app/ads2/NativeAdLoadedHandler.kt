/*
 * Receives each native ad that Google Mobile Ads reports as loaded and passes it, along with the
 * ObjectRef given at construction, to one static method picked by kind. Kinds 0 to 12 each map to
 * a fixed method on NativeAdLoader, NativeGamLoadCallback2 or NativeAdsGam, and any other value
 * falls through to MediationDtoCallback.a.
 */
package app.ads2

import com.google.android.gms.ads.nativead.NativeAd
import com.google.sdk_bmik.NativeAdLoader
import com.google.sdk_bmik.NativeGamLoadCallback2
import com.google.sdk_bmik.NativeAdsGam
import com.google.sdk_bmik.MediationDtoCallback
import kotlin.jvm.internal.Ref.ObjectRef

class NativeAdLoadedHandler : NativeAd.OnNativeAdLoadedListener {

    /**
     * Fixed for the handler's life, so one instance always routes to the same target; for example,
     * kind 9 always reaches NativeAdsGam.d.
     */
    private val kind: Int
    private val callback: ObjectRef<Any?>

    constructor(kind: Int, callback: ObjectRef<Any?>) {
        this.kind = kind
        this.callback = callback
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            1 -> NativeAdLoader.f(callback, nativeAd)
            2 -> NativeAdLoader.a(callback, nativeAd)
            3 -> NativeAdLoader.e(callback, nativeAd)
            4 -> NativeAdLoader.b(callback, nativeAd)
            5 -> NativeAdLoader.d(callback, nativeAd)
            6 -> NativeGamLoadCallback2.a(callback, nativeAd)
            7 -> NativeAdsGam.c(callback, nativeAd)
            8 -> NativeAdsGam.f(callback, nativeAd)
            9 -> NativeAdsGam.d(callback, nativeAd)
            10 -> NativeAdsGam.a(callback, nativeAd)
            11 -> NativeAdsGam.b(callback, nativeAd)
            12 -> NativeAdsGam.e(callback, nativeAd)
            0 -> NativeAdLoader.c(callback, nativeAd)
            else -> MediationDtoCallback.a(callback, nativeAd)
        }
    }
}

package app.ads2

import com.google.android.gms.ads.nativead.NativeAd
import com.google.sdk_bmik.NativeAdLoader as cm
import com.google.sdk_bmik.NativeGamLoadCallback2 as gl
import com.google.sdk_bmik.NativeAdsGam as qu
import com.google.sdk_bmik.MediationDtoCallback as tt
import kotlin.jvm.internal.Ref.ObjectRef as y_2

/**
 * Routes a loaded native ad to one of several handlers chosen by the kind code given at
 * construction.
 */
class NativeAdLoadedHandler : NativeAd.OnNativeAdLoadedListener {

    private val kind: Int
    private val callback: y_2<Any?>

    constructor(kind: Int, callback: y_2<Any?>) {
        this.kind = kind
        this.callback = callback
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Kinds 0 to 12 map to fixed handlers; any other kind, including negatives, goes to the
        // fallback handler.
        when (kind) {
            1 -> cm.f(callback, nativeAd)
            2 -> cm.a(callback, nativeAd)
            3 -> cm.e(callback, nativeAd)
            4 -> cm.b(callback, nativeAd)
            5 -> cm.d(callback, nativeAd)
            6 -> gl.a(callback, nativeAd)
            7 -> qu.c(callback, nativeAd)
            8 -> qu.f(callback, nativeAd)
            9 -> qu.d(callback, nativeAd)
            10 -> qu.a(callback, nativeAd)
            11 -> qu.b(callback, nativeAd)
            12 -> qu.e(callback, nativeAd)
            0 -> cm.c(callback, nativeAd)
            else -> tt.a(callback, nativeAd)
        }
    }
}

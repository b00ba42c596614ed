package com.fyber

import com.meltato.android.sdk.widgets.IkmNativeAdView

import imagine.ai.art.photo.image.generator.Package.Records

import app.ui.AdViewHolder2
import app.ui.RecordAdapter

import listeners.AdViewListener

/**
 * Holder shared by several small behaviours: [b] selects the behaviour and
 * [c], [d] and [e] hold the values that behaviour works on. What is kept here is the native-ad
 * callback of [RecordAdapter] ([c] the ad's Records row, [d] its AdViewHolder2, [e] the adapter);
 * the library behaviours of this R8-merged class are in a_2.library-cases.kt.
 */
@Suppress("UNCHECKED_CAST")
open class a_2 :
    AdViewListener {

    @JvmField
    var b: Int = 0

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    constructor(primary: Any?, kind: Int, secondary: Any?, tertiary: Any?) {
        b = kind
        c = primary
        d = secondary
        e = tertiary
    }

    final override fun onNativeAdLoaded(nativeAdView: IkmNativeAdView) {
        try {
            // The ad is bound only when the list is non-empty, the ad position is valid, and that
            // slot has not shown an ad yet. Otherwise it does nothing.
            if ((e as RecordAdapter).records.size > 0 && (e as RecordAdapter).isValidPosition((e as RecordAdapter).adPosition,
                    (e as RecordAdapter).records) && ((e as RecordAdapter).records[(e as RecordAdapter).adPosition] as Records).getIsAdShown() == 0) {
                val position = (e as RecordAdapter).adPosition
                (c as Records).setIkmNativeAdView(nativeAdView)
                (e as RecordAdapter).records[(e as RecordAdapter).adPosition] = (c as Records)
                (e as RecordAdapter).bindNativeAd(
                    d as AdViewHolder2?,
                    c as Records,
                    (e as RecordAdapter).adPosition,
                    (e as RecordAdapter).adLayout,
                    (e as RecordAdapter).adPlacement
                )
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    final override fun onAdFailedToLoad() {
        (e as RecordAdapter).adLoaded = false
    }
}

/*
 * A FrameLayout slot whose createMediaView swaps in a fresh media view on each bind. The two
 * nullable settings hold scaling choices for the media's images, with null meaning unset.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.nativead.MediaView
import com.meltato.android.sdk.model.dto.AdsName

/**
 * Slot of a native-ad layout (IkmWidgetAdLayout) that receives the ad's media view (image or
 * video) when the SDK binds a native ad.
 */
open class IkmWidgetMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /** adjustViewBounds for the media's image views; null leaves them as they are. */
    var mediaAdjustViewBounds: Boolean? = null

    /** Scale type for the media's image views; null leaves them as they are. */
    var mediaScaleType: ImageView.ScaleType? = null

    /**
     * Puts the network's media view (AdMob and Ad Manager share the Google MediaView) in this slot
     * and returns it for NativeAdView.setMediaView; null for a network without one here.
     */
    fun createMediaView(adsName: AdsName): View? {
        // Only AD_MOB and AD_MANAGER get a view; any other AdsName returns null before the slot's
        // current children are touched.
        val view = when (adsName) {
            AdsName.AD_MOB, AdsName.AD_MANAGER -> MediaView(context)
            else -> return null
        }
        // Old children are removed first, so binding twice leaves only the newest MediaView, which
        // fills the slot at full width and height.
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return view
    }
}

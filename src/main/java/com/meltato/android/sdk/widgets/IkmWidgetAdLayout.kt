/*
 * A FrameLayout that only holds view references and two display settings. It has no logic of its
 * own, so the app must assign the fields before the SDK binds an ad for them to be used.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Root of a custom native-ad layout. The app inflates its own layout with this as root and names
 * the views that show each asset; the SDK fills them when it binds a native ad and moves the
 * layout into an IkmWidgetAdView.
 */
open class IkmWidgetAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Each asset view starts null until the app assigns it.
     */
    var titleView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    /**
     * Typed IkmWidgetMediaView because that class creates the network's media view inside itself.
     */
    var mediaView: IkmWidgetMediaView? = null
    var priceView: View? = null
    var starRatingView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null

    /** Extra view that also acts as the call to action. */
    var customActionView: View? = null

    /** View animated to draw attention to the call to action. */
    var customAnimateView: View? = null

    /** View shown instead of the animation for an ad without video. */
    var customAnimateView2: View? = null

    /** Corner radius (px) the icon is drawn with; 0 draws it square. */
    var roundIcon: Int = 0

    /** Whether a video ad starts muted. */
    var isMute: Boolean = true
}

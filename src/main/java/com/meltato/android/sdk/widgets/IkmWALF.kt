/*
 * Extends IkmWidgetAdLayout with extra named views, so one inflated layout can hold several
 * arrangements side by side while the inherited fields stay available. Every field is a plain
 * mutable property with no logic. Each starts null, and adAspectRatio starts at 0, which matches
 * none of its listed shapes.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Native-ad layout with two arrangements, one for portrait media ("Por") and one for square media
 * ("Square"); the SDK fills the set that suits the ad's media aspect ratio.
 */
open class IkmWALF @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : IkmWidgetAdLayout(context, attrs, defStyle) {
    /**
     * Portrait counterparts of the base class's asset views, with their own media slot; like
     * those, each stays null until the app names it.
     */
    var titleViewPor: View? = null
    var bodyViewPor: View? = null
    var callToActionViewPor: View? = null
    var iconViewPor: View? = null
    var mediaViewPor: IkmWidgetMediaView? = null
    var priceViewPor: View? = null
    var starRatingViewPor: View? = null
    var storeViewPor: View? = null
    var advertiserViewPor: View? = null
    var customActionViewPor: View? = null

    /** Portrait set used for an ad with video. */
    var titleViewPor2: View? = null
    /**
     * The second portrait set has no media, price, advertiser or custom-action view.
     */
    var bodyViewPor2: View? = null
    var callToActionViewPor2: View? = null
    var iconViewPor2: View? = null
    var starRatingViewPor2: View? = null
    var storeViewPor2: View? = null

    /**
     * Square counterparts of the same ten views as the first portrait set.
     */
    var titleViewSquare: View? = null
    var bodyViewSquare: View? = null
    var callToActionViewSquare: View? = null
    var iconViewSquare: View? = null
    var mediaViewSquare: IkmWidgetMediaView? = null
    var priceViewSquare: View? = null
    var starRatingViewSquare: View? = null
    var storeViewSquare: View? = null
    var advertiserViewSquare: View? = null
    var customActionViewSquare: View? = null

    /** Parts of the layout shown for landscape, square and portrait media. */
    var landscapeView: View? = null
    var squareView: View? = null
    var portraitView: View? = null

    /** Media shape the layout was last arranged for: 2 landscape, 3 portrait, 4 square. */
    var adAspectRatio: Int = 0
}

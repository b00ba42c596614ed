/*
 * Builds its page in code: a white frame holding the native ad view, with a timer label in the
 * top-right corner. onCreate wires the label's click and a back callback, then starts a countdown
 * timer and the ad load. The timer, the loading callback and the back callback all receive this
 * activity and share the flag b, which onCreate sets to true before either the timer or the load
 * can clear it. The running timer is kept so onDestroy can stop it, while the static callback d
 * belongs to the class and outlives any single instance.
 */
package com.meltato.android.sdk.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.applovin.impl.a.a.c_2
import com.google.sdk_bmik.InterAdBackCallback
import com.google.sdk_bmik.InterAdCountDownTimer
import com.google.sdk_bmik.InterAdLoadingCallback
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import listener.AdsShowCallback

/**
 * The SDK's fallback interstitial ("inter NCL"): opened by InterAdsController.startInterstitialActivity
 * when no interstitial is ready. It shows a full-screen native ad with an 11 s countdown; until the
 * countdown ends (or the ad fails to load) neither the close label nor back closes it. Closing
 * tells the static callback onAdsDismiss (click handler c_2, case 3).
 */
class IkmInterAdActivity : AppCompatActivity() {

    /** True while closing is blocked (countdown running, ad loading). */
    @JvmField
    var b: Boolean = true

    /**
     * Holds the started countdown so that onDestroy can cancel it; a CountDownTimer keeps running
     * until it is cancelled, even after its activity is gone.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null

    /** The close-blocked flag [b] under the name the SDK's close-button delay uses. */
    var isCloseButtonHidden: Boolean
        get() = b
        set(value) {
            b = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.WHITE)
        val adView = IkmWidgetAdView(this, null, 0)
        root.addView(
            adView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val timerView = TextView(this)
        timerView.setPadding(24, 24, 24, 24)
        root.addView(
            timerView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            )
        )
        setContentView(root)
        timerView.setOnClickListener(c_2(this, 3))
        onBackPressedDispatcher.addCallback(this, InterAdBackCallback(this))
        // Set before the timer and the load start, because either one may clear it from its own
        // callback.
        b = true
        // start() returns the same timer, so the field holds the countdown that is actually
        // running.
        countDownTimer = InterAdCountDownTimer(timerView, this).start()
        adView.loadAd(SCREEN, SCREEN, InterAdLoadingCallback(timerView, this))
    }

    override fun onDestroy() {
        // The field is null only if onCreate did not get as far as starting the timer.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val SCREEN = "inter_ncl"

        /** Show callback of the interstitial this activity stands in for; cleared once notified. */
        @JvmField
        var d: AdsShowCallback? = null

        /**
         * A property view of d: reading or writing either name touches the one static field that
         * every instance shares.
         */
        var adsCallback: AdsShowCallback?
            get() = d
            set(value) {
                d = value
            }
    }
}

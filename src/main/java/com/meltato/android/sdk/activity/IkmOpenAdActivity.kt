/*
 * Builds in code a frame that stacks the native ad view, then a white loading cover with a spinner
 * (given the id rootContainer), then a close icon that starts hidden. onCreate sets isShowingAd to
 * true, which also sets b and backPressBlocked. It then starts the ad load with OpenAdViewListener
 * and launches DelayedViewSwitch on the main scope. Those two helpers receive the close view, and
 * DelayedViewSwitch also receives the cover, so they can change them. The three flags are plain
 * public fields, and only the isShowingAd setter keeps them equal. onDestroy cancels the scope so
 * that a pending switch no longer runs.
 */
package com.meltato.android.sdk.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.applovin.impl.a.a.c_2
import com.google.sdk_bmik.DelayedViewSwitch
import com.google.sdk_bmik.OpenAdBackPressCallback
import com.google.sdk_bmik.OpenAdViewListener
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import imagine.ai.art.photo.image.generator.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listener.AdsShowCallback

/**
 * The SDK's fallback open ad ("open NCL"): opened by AppOpenController when no open ad can be
 * shown. It shows a full-screen native ad under a loading cover; for the first 3 s (DelayedViewSwitch)
 * neither the close button nor back closes it. Closing tells the static callback onAdsDismiss
 * (click handler c_2, case 5).
 */
class IkmOpenAdActivity : AppCompatActivity() {

    /** True while closing is blocked; read by the close click (c_2 case 5). */
    @JvmField
    var b: Boolean = true

    /** Back is swallowed while true (OpenAdBackPressCallback). */
    @JvmField
    var backPressBlocked: Boolean = true

    /**
     * Normally written through isShowingAd; writing this field directly leaves b and
     * backPressBlocked unchanged.
     */
    @JvmField
    var isAdShowing: Boolean = true

    /** Cleared by OpenAdViewListener when the ad fails to load. */
    @JvmField
    var isLoadingAd: Boolean = true

    /** The ad-showing state under the name DelayedViewSwitch sets; it also unblocks closing. */
    var isShowingAd: Boolean
        get() = isAdShowing
        set(value) {
            // A single write moves all three flags together: for example, isShowingAd = false
            // unblocks both the close click and the back button at the same moment.
            isAdShowing = value
            b = value
            backPressBlocked = value
        }

    /**
     * Main-thread scope for DelayedViewSwitch; it is cancelled in onDestroy.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.WHITE)
        val adView = IkmWidgetAdView(this, null, 0)
        root.addView(
            adView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // The loading cover, hidden by OpenAdViewListener once the ad has loaded.
        val loadingView = FrameLayout(this)
        loadingView.id = R.id.rootContainer
        loadingView.setBackgroundColor(Color.WHITE)
        loadingView.addView(
            ProgressBar(this),
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        root.addView(
            loadingView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val closeView = ImageView(this)
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeView.setPadding(24, 24, 24, 24)
        // GONE, so the icon takes no space and cannot be clicked until one of the helpers makes it
        // visible.
        closeView.visibility = View.GONE
        root.addView(
            closeView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            )
        )
        setContentView(root)
        closeView.setOnClickListener(c_2(this, 5))
        onBackPressedDispatcher.addCallback(this, OpenAdBackPressCallback(this))
        // Set before the load and the delayed switch start, because either may change the flags
        // from its callback.
        isShowingAd = true
        adView.loadAd(SCREEN, SCREEN, OpenAdViewListener(this, closeView))
        // Launched after loadAd, so the load is already under way when the delayed switch begins
        // counting.
        scope.launch { DelayedViewSwitch(this@IkmOpenAdActivity, loadingView, closeView).run() }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val SCREEN = "open_ncl"

        /** Show callback of the open ad this activity stands in for; cleared once notified. */
        @JvmField
        var c: AdsShowCallback? = null

        var showCallback: AdsShowCallback?
            get() = c
            set(value) {
                c = value
            }
    }
}

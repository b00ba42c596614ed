/*
 * Builds in code a white screen with a centred spinner and a close icon in the top-right corner.
 * Each onResume clears isCancelled, sets activityWindowFocus and launches a new LoadingAdDelayTask
 * on the activity's main scope, and onPause sets isCancelled so that a task already running can
 * see the pause. showAd is reached from that task or from d. It starts the app's launch intent and
 * always finishes the screen. onDestroy cancels the scope and removes timeoutRunnable from the
 * handler, and instanceCount counts instances between their onCreate and onDestroy.
 */
package com.meltato.android.sdk.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.applovin.impl.a.a.c_2
import com.google.sdk_bmik.LoadingAdDelayTask
import com.google.sdk_bmik.LoadingAdTimeoutRunnable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The SDK's "loading ad" screen: a full-screen progress page that stands in front of the app while
 * an ad is being prepared. Once it has stayed in the foreground for about a second (LoadingAdDelayTask,
 * started on every resume), or when its close button is clicked (click handler c_2, case 4), it
 * brings the app's launch screen back, where the ad is shown, and closes.
 */
class IkmLoadingAdActivity : AppCompatActivity() {

    /** Main-thread handler, made on first use. */
    @JvmField
    val handler: Lazy<Handler?> = lazy { Handler(Looper.getMainLooper()) }

    /** Repeating 2 s tick on [handler] (it re-posts itself); removed when the screen goes away. */
    @JvmField
    val timeoutRunnable: LoadingAdTimeoutRunnable = LoadingAdTimeoutRunnable(this)

    /** Set while the screen is paused: a pending LoadingAdDelayTask then does not show the ad. */
    var isCancelled: Boolean = false

    /** Set on resume; cleared by LoadingAdDelayTask when the screen was paused meanwhile. */
    var activityWindowFocus: Boolean = false

    /**
     * Main-thread scope owned by this activity; cancelling it in onDestroy stops any
     * LoadingAdDelayTask that is still pending.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Raised here and lowered in onDestroy; with a second loading screen open on top of the
        // first, the count is 2.
        instanceCount++
        supportActionBar?.hide()
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.WHITE)
        root.addView(
            ProgressBar(this),
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        val closeView = ImageView(this)
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeView.setPadding(24, 24, 24, 24)
        root.addView(
            closeView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            )
        )
        setContentView(root)
        closeView.setOnClickListener(c_2(this, 4))
    }

    override fun onResume() {
        super.onResume()
        isCancelled = false
        activityWindowFocus = true
        // A fresh task starts on every resume and earlier ones are not stopped here; only the
        // scope's cancel in onDestroy ends them.
        scope.launch { LoadingAdDelayTask(this@IkmLoadingAdActivity)() }
    }

    override fun onPause() {
        super.onPause()
        isCancelled = true
    }

    override fun onDestroy() {
        scope.cancel()
        // The isInitialized check avoids creating a Handler only to remove a callback that was
        // never posted to it.
        if (handler.isInitialized()) {
            handler.value?.removeCallbacks(timeoutRunnable)
        }
        // Lowered before super.onDestroy, so the count already excludes this screen while the
        // activity finishes being destroyed.
        instanceCount--
        super.onDestroy()
    }

    /** Close click (c_2 case 4): leaves the loading screen for the app at once. */
    fun d() {
        showAd()
    }

    /** Brings the app's launch screen to the front, where the waiting ad is shown, and closes this one. */
    fun showAd() {
        // getLaunchIntentForPackage returns null when the package has no launcher activity; in
        // that case nothing is started, but the screen still finishes.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            // CLEAR_TOP brings an existing launch screen forward and removes the activities above
            // it; NEW_TASK lets the start work even outside the current task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // Runs whether or not an intent was found, so showAd never leaves the loading screen open.
        finish()
    }

    companion object {
        /** Number of live loading screens. */
        @JvmField
        var instanceCount: Int = 0
    }
}

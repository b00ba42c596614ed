/*
 * onCreate shares one Ref between the button's click listener and a coroutine launched in
 * lifecycleScope, so both hold the same target slot. The coroutine is cancelled with the
 * activity's lifecycle. d resolves the target, starts it in a new, cleared-top task, and always
 * finishes this screen.
 */
package com.meltato.android.sdk.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.clicks.SwitchClickListener
import com.google.sdk_bmik.ActivityAdsUiCoroutine
import com.google.sdk_bmik.NotificationHelper
import imagine.ai.art.photo.image.generator.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The SDK's side screen, opened from the SDK's push notifications: ActivityAdsUiCoroutine fills it
 * from the "ikn_mby" extra (title, text, image, button text); its button opens the screen named in
 * the intent (or the app's splash, NotificationHelper.handleClass) and closes this one.
 */
class IkmASideC : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikm_side_screen)
        val target = Ref.ObjectRef<Class<*>?>()
        // The !! throws at start-up if the layout has no tvCta view.
        findViewById<TextView>(R.id.tvCta)!!.setOnClickListener(SwitchClickListener(0, this, target))
        lifecycleScope.launch { ActivityAdsUiCoroutine(this@IkmASideC, target)() }
    }

    /** Opens the given screen (the app's splash when none is given) and closes the side screen. */
    fun d(activityClass: Class<*>?) {
        val target = activityClass ?: NotificationHelper.handleClass
        // When both the argument and NotificationHelper.handleClass are null, nothing is started
        // but the screen still closes.
        if (target != null) {
            // runCatching swallows a failed start, such as an undeclared activity, so finish still
            // runs.
            runCatching {
                startActivity(Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        }
        finish()
    }
}

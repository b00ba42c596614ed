package com.meltato.android.sdk.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.clicks.SwitchClickListener
import com.google.sdk_bmik.NotificationHelper
import com.meltato.android.sdk.core.SDKDataHolder
import kotlin.jvm.internal.Ref

/**
 * The SDK's side screen, opened from the SDK's push notifications: it shows the message (title and
 * text from the "ikn_mby" extra), its "Open" button opens the screen named in the intent (or the
 * app's splash, NotificationHelper.handleClass) and closes this one.
 */
class IkmASideC : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = runCatching { intent?.getSerializableExtra("ikn_mby") as HashMap<*, *>? }.getOrNull()
        val target = Ref.ObjectRef<Class<*>?>()
        val className = runCatching { intent?.getStringExtra(SDKDataHolder.FFun.getCActCLNKey() ?: "") }.getOrNull()
        runCatching { target.element = Class.forName(className ?: "") }
        if (target.element == null) target.element = NotificationHelper.handleClass

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
        root.setPadding(48, 48, 48, 48)
        val title = TextView(this)
        title.text = data?.get("ikn_title") as String? ?: ""
        title.textSize = 20f
        root.addView(title)
        val body = TextView(this)
        body.text = data?.get("ikn_des") as String? ?: ""
        root.addView(body)
        val open = Button(this)
        open.text = "Open"
        open.setOnClickListener(SwitchClickListener(0, this, target))
        root.addView(open)
        setContentView(root)
    }

    /** Opens the given screen (the app's splash when none is given) and closes the side screen. */
    fun d(activityClass: Class<*>?) {
        val target = activityClass ?: NotificationHelper.handleClass
        if (target != null) {
            runCatching {
                startActivity(Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
        }
        finish()
    }
}

/*
 * Turns a reminder broadcast into a high-priority notification. The JSON extra is parsed for its
 * texts, and the saved app language picks which text is shown. The same JSON goes on unchanged to
 * the lock-screen activity through one PendingIntent, which serves as both the tap action and the
 * full-screen intent. The channel is created before posting so that a channel exists on API 26 and
 * up.
 */
package imagine.ai.art.photo.image.generator.widget.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import imagine.ai.art.photo.image.generator.Activity.KeyguardHelper
import imagine.ai.art.photo.image.generator.R
import imagine.ai.art.photo.image.generator.utils.PrefManager
import imagine.ai.art.photo.image.generator.widget.LockscreenWidgetActivity
import imagine.ai.art.photo.image.generator.widget.modelWidget.NotificationData

/**
 * A scheduled reminder (extra `MyModel`, one NotificationData as JSON) fires: notification 20000 in
 * the app's language, whose full-screen intent shows LockscreenWidgetActivity over the lock screen.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val model = intent.getStringExtra("MyModel")
        // A missing extra makes fromJson return null, and every text then resolves to null through
        // the safe calls.
        val data = Gson().fromJson(model, NotificationData::class.java)
        val language = PrefManager.getString(context, "languages", "en")
        val screen = Intent(context, LockscreenWidgetActivity::class.java)
            .putExtra("MyModel", model)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 20000 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a newer
        // reminder's JSON replaces the previous extras.
        val show = PendingIntent.getActivity(
            context, 20000, screen,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(KeyguardHelper.createChannel())
        }
        // Each text tries the saved language first, then "en"; for example, with "fr" saved and
        // only "en" in the map, the English text is shown.
        val notification = NotificationCompat.Builder(context, "channel_id")
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(data?.title?.get(language) ?: data?.title?.get("en"))
            .setContentText(data?.message?.get(language) ?: data?.message?.get("en"))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setContentIntent(show)
            .setFullScreenIntent(show, true)
            .setAutoCancel(true)
            .build()
        // The fixed id 20000 means a new reminder replaces one that is still shown.
        manager.notify(20000, notification)
    }
}

/*
 * Cancels a posted notification by its id through the system NotificationManager, for example the
 * reminder posted under id 20000.
 */
package imagine.ai.art.photo.image.generator.widget

import android.app.NotificationManager
import android.content.Context

/** The reminder's notification (id 20000, posted by AlarmReceiver). */
object AppNotificationManager {
    fun cancelNotification(context: Context, id: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
    }
}

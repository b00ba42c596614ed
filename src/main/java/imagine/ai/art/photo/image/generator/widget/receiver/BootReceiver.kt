/*
 * Reacts only to ACTION_BOOT_COMPLETED and hands over to
 * AppAlarmManager.scheduleLockscreenWidgets; any other action delivered to this receiver is
 * ignored.
 */
package imagine.ai.art.photo.image.generator.widget.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import imagine.ai.art.photo.image.generator.widget.AppAlarmManager

/** Alarms do not survive a reboot: the stored schedule is set again. */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            AppAlarmManager.scheduleLockscreenWidgets(context)
        }
    }
}

/*
 * Schedules exact wake-up alarms that deliver a chosen notification item to AlarmReceiver, using a
 * schedule model stored as JSON in preferences. scheduleLockscreenWidgets reads the model and
 * cancels earlier alarms. It then passes each active schedule entry to scheduleLockscreenWidget,
 * which works out the target time and calls setAlaram. setAlaram picks an item, serializes it into
 * the intent and records the PendingIntent request code. The recorded codes are kept in
 * notificationRequestId and saved under "notification_request_id", so cancelLockscreenWidgets can
 * rebuild matching PendingIntents later, even after a restart.
 */
package imagine.ai.art.photo.image.generator.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.util.Calendar
import android.util.Log
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import imagine.ai.art.photo.image.generator.utils.PrefManager
import imagine.ai.art.photo.image.generator.widget.modelWidget.AlaramWidgetModel
import imagine.ai.art.photo.image.generator.widget.modelWidget.NotificationData
import imagine.ai.art.photo.image.generator.widget.modelWidget.NotificationScheduler
import imagine.ai.art.photo.image.generator.widget.receiver.AlarmReceiver
import imagine.ai.art.photo.image.generator.widget.receiver.BootReceiver
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.random.Random

object AppAlarmManager {
    private val TAG = "AppAlarmManager"
    /**
     * Request codes of alarms set since the last clear: setAlaram appends to it,
     * scheduleLockscreenWidgets saves and clears it, and cancelLockscreenWidgets may reload it
     * from preferences.
     */
    private var notificationRequestId = ArrayList<Int>()
    /**
     * Offset added to the day of year when setAlaram rotates through items for id -1, so several
     * alarms set on the same day get different items; it only ever increases.
     */
    var cnt = 0


    /**
     * Returns the first item with a matching id, or a random item if none matches; an empty list
     * makes Random.nextInt(0) throw IllegalArgumentException.
     */
    private fun<T : NotificationData> getItemById(items: ArrayList<T>, id: Int): T {
        var index = items.indexOfFirst { item -> item.id == id }
        return if (index == -1) {
            val randomIndex = Random.nextInt(items.size)
            items[randomIndex]
        } else {
            items[index]
        }
    }

    /**
     * An in-range position returns that item, otherwise a random one; an empty list throws as in
     * getItemById.
     */
    private fun<T : NotificationData>  getItemByPositionOrRandom(items: ArrayList<T>, position: Int): T {
        if (position in items.indices) {
            return items[position]
        } else {
            val randomIndex = Random.nextInt(items.size)
            Log.d("AppAlarmManager", "position$randomIndex")
            val rendomItem = items[randomIndex]
            return rendomItem
        }
    }


    /**
     * Builds the target moment from schedule.time on today's date shifted by schedule.day days,
     * and only sets an alarm if that moment is still ahead; for example "07:30 PM" with day 1
     * becomes tomorrow at 19:30:00. An unparseable time schedules nothing.
     */
    private fun scheduleLockscreenWidget(
        context: Context,
        schedule: NotificationScheduler,
        modelList:ArrayList<NotificationData>
    ) {

        val timeData = parseTimeToHourMinuteAmPm(schedule.time)
        val calendar = Calendar.getInstance()
        if (timeData != null) {
            // HOUR is the 12-hour field (0 to 11), so the AM_PM field set below is what completes
            // the 24-hour time; milliseconds keep the current value.
            calendar[Calendar.HOUR] = timeData.first
            calendar[Calendar.MINUTE] = timeData.second
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.AM_PM] = if (timeData.third != 0) Calendar.PM else Calendar.AM
            calendar[Calendar.DAY_OF_YEAR] =
                calendar[Calendar.DAY_OF_YEAR] + schedule.day!!
            // Times already in the past are skipped, not moved to a later day.
            if (Calendar.getInstance().before(calendar)) {
                calendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR]
                setAlaram(context, calendar, schedule.notificationDataId.toInt(),modelList)
            }
        }

    }


    /**
     * A non-empty stored list replaces the in-memory ids; otherwise the ids in memory are used.
     * Each PendingIntent is rebuilt with the same request code and an Intent for AlarmReceiver,
     * and intent matching ignores extras, so AlarmManager.cancel finds the alarm that setAlaram
     * registered.
     */
    fun cancelLockscreenWidgets(context: Context) {
        val gson = Gson()
        if (PrefManager.getString(context, "notification_request_id", "") != null) {
            if (PrefManager.getString(context, "notification_request_id", "").length > 0) {
                val listType: Type = object : TypeToken<ArrayList<Int?>?>() {}.type
                val storedData = PrefManager.getString(context, "notification_request_id", "")
                notificationRequestId = gson.fromJson(storedData, listType)
            }
        }
        for (i in notificationRequestId.indices) {
            val id = notificationRequestId[i]
            val intent = Intent(context, AlarmReceiver::class.java)
            val pd = PendingIntent.getBroadcast(
                context, id, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            am.cancel(pd)
        }
    }

    // Function to check if the given date is the current date
    fun isGivenDateCurrentDate(givenDate: Calendar): Boolean {
        // Compares year, month and day of month in the default time zone, ignoring the time of
        // day.
        val currentDate = Calendar.getInstance()
        return currentDate[Calendar.YEAR] == givenDate[Calendar.YEAR] && currentDate[Calendar.MONTH] == givenDate[Calendar.MONTH] && currentDate[Calendar.DAY_OF_MONTH] == givenDate[Calendar.DAY_OF_MONTH]
    }

    fun isIndexWithinBounds(position: Int, array: Array<*>): Boolean {
        return position >= 0 && position < array.size
    }

    /**
     * Parses "hh:mm aa" in the US locale, so "09:05 PM" gives (9, 5, 1) and "12:00 AM" gives (0,
     * 0, 0) because HOUR maps 12 to 0. Null or malformed input throws inside parse and returns
     * null.
     */
    fun parseTimeToHourMinuteAmPm(input: String?): Triple<Int, Int, Int>? {
        val timeFormat: DateFormat = SimpleDateFormat("hh:mm aa", Locale.US)
        try {
            val inputTime = timeFormat.parse(input)
            val calendar = Calendar.getInstance()
            if (inputTime != null) {
                calendar.time = inputTime

                val hour = calendar[Calendar.HOUR]
                val minute = calendar[Calendar.MINUTE]
                val amPm = calendar[Calendar.AM_PM] // 0 for AM, 1 for PM

                return Triple(
                    hour, minute, amPm
                )
            }
        } catch (e: Exception) {
            // An unparseable time yields null
        }
        return null
    }



    /**
     * Acts only when the stored model is active and has at least one schedule entry; otherwise
     * existing alarms and saved ids are left untouched.
     */
    fun scheduleLockscreenWidgets(context: Context) {
        if (PrefManager.getString(context, "notification_widget", "") != null) {
            if (PrefManager.getString(context, "notification_widget", "").length > 0) {


                val storedData = PrefManager.getString(context, "notification_widget", "")
                val storedAlaramWidgetModel =
                    Gson().fromJson(storedData, AlaramWidgetModel::class.java)
                if (storedAlaramWidgetModel.isActive == true) {


                    if (storedAlaramWidgetModel.notificationScheduler != null && storedAlaramWidgetModel.notificationScheduler.size > 0) {
                        // Cancelling has to come before the clear below, because it reads the ids
                        // that the clear removes.
                        cancelLockscreenWidgets(context)

                        // Clear the request ids in memory and in the preferences before scheduling again.
                        notificationRequestId.toString()
                        notificationRequestId.clear()
                        PrefManager.SaveString(context, "notification_request_id", "")
                        if (storedAlaramWidgetModel.notificationScheduler.isNotEmpty()) {
                            // Becomes false once any entry is active, which enables BootReceiver
                            // below; nothing here ever disables it again.
                            var isDisableBootReceiver = true
                            for (i in 0 until storedAlaramWidgetModel.notificationScheduler.size) {
                                val item = storedAlaramWidgetModel.notificationScheduler[i]

                                if (item.isActive == true) {

                                    scheduleLockscreenWidget(context, item,storedAlaramWidgetModel.notificationData as ArrayList<NotificationData>)
                                    isDisableBootReceiver = false
                                }
                            }
                            // If every active entry was in the past, no ids were added and the
                            // preference stays empty.
                            if (notificationRequestId.size > 0) {
                                PrefManager.SaveString(
                                    context,
                                    "notification_request_id",
                                    Gson().toJson(notificationRequestId)
                                )
                            }
                            notificationRequestId.toString()
                            if (!isDisableBootReceiver) {
                                val pm = context.packageManager
                                val componentName = ComponentName(context, BootReceiver::class.java)
                                pm.setComponentEnabledSetting(
                                    componentName,
                                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                    PackageManager.DONT_KILL_APP
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For id -1 the item is chosen by rotation: position = (dayOfYear + cnt) % size, for example
     * day 45, cnt 2 and 10 items give position 7. Any other id is looked up by id, falling back to
     * a random item. An empty list throws ArithmeticException on the modulo.
     */
    fun setAlaram(context: Context, calendar: Calendar, notificationDataId: Int, notificationData:ArrayList<NotificationData>
                   ) {
        var selectedItem= NotificationData()
        if (notificationDataId==-1){
            val currentDay: Int = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
            val position = (currentDay + cnt) % notificationData.size
            selectedItem =getItemByPositionOrRandom(notificationData, position)
            cnt++
        }else {
            selectedItem = getItemById(notificationData, notificationDataId)

        }
        // The request code is the day-of-year digits followed by a random 0 to 99, for example day
        // 45 and 7 give "457", and day 45 and 17 give 4517.
        val postNotificationId =
            "" + calendar[Calendar.DAY_OF_YEAR] + Random.nextInt(100)
        // The chosen item travels as JSON in the "MyModel" extra for AlarmReceiver to decode.
        val modelJsonStr = Gson().toJson(selectedItem)
        val intent = Intent(context, AlarmReceiver::class.java)
            .putExtra("MyModel", modelJsonStr)
        val pi = PendingIntent.getBroadcast(
            context,
            postNotificationId.toInt(),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        // Recorded so a later cancelLockscreenWidgets can rebuild this PendingIntent.
        notificationRequestId.add(postNotificationId.toInt())
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // An exact RTC_WAKEUP alarm at wall-clock time that still fires while the device is idle.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pi
        )
        Log.d(TAG, "scheduleFullscreenReminder: alarm scheduled at " + calendar.time)
    }




}

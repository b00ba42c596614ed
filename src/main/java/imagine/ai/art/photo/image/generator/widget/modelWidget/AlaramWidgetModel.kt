package imagine.ai.art.photo.image.generator.widget.modelWidget

/** Remote Config `notification_widget`: whether reminders run, their schedule and their contents. */
class AlaramWidgetModel(
    val isActive: Boolean? = null,
    val notificationScheduler: List<NotificationScheduler>? = null,
    val notificationData: List<NotificationData>? = null,
)

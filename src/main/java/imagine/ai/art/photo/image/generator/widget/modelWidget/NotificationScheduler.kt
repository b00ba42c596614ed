package imagine.ai.art.photo.image.generator.widget.modelWidget

/** One reminder: its time ("hh:mm aa"), days after today, the content id (-1 rotates) and whether it runs. */
class NotificationScheduler(
    val time: String? = null,
    val day: Int? = null,
    val notificationDataId: Int = -1,
    val isActive: Boolean? = null,
)

/*
 * Gson fills these fields; AlarmReceiver reads title and message by the saved language code,
 * falling back to "en".
 */
package imagine.ai.art.photo.image.generator.widget.modelWidget

/** One reminder's content; each text and the image are maps from language code to value. */
open class NotificationData {
    var id: Int = 0
    var title: Map<String, String>? = null
    var message: Map<String, String>? = null
    var btn_text: Map<String, String>? = null
    var image: Map<String, String>? = null
}

/*
 * Forwards the URI and input event to the listener client's click call.
 */
package app.coroutine

import android.net.Uri
import android.view.InputEvent

suspend fun clickCoroutine(scope: AdLoadListener, uri: Uri, event: InputEvent) {
    scope.client.click(uri, event)
}

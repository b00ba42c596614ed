/*
 * Hands the URI to the listener client's open call, returning nothing.
 */
package app.coroutine

import android.net.Uri

suspend fun openCoroutine(scope: AdLoadListener, uri: Uri) {
    scope.client.open(uri)
}

/*
 * Wraps a request as a suspending function whose invoke ignores the scope and returns
 * app.loader.x(request).
 */
package app.suspend

import kotlinx.coroutines.CoroutineScope
import request.Request

class SuspendLoader(
    val app: LoaderHost,
    val request: Request
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return app.loader.x(request)
    }
}

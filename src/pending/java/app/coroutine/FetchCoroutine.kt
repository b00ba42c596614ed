/*
 * Returns whatever the listener client's fetch call yields, null included.
 */
package app.coroutine

suspend fun fetchCoroutine(scope: AdLoadListener): Any? {
    return scope.client.fetch()
}

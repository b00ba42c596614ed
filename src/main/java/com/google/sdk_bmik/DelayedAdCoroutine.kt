/*
 * Coroutine body that suspends for 500 ms without blocking its thread, then runs the deferred
 * action.
 */
package com.google.sdk_bmik

import action.DeferredAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAdCoroutine(
    private val target: DeferredAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        target.execute()
    }
}

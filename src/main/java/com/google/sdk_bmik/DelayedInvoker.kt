/*
 * Suspends three seconds, then runs the task in the caller's coroutine context.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.delay
import java.lang.Runnable

class DelayedInvoker(
    private val task: Runnable
) {
    suspend fun run() {
        delay(3000L)
        task.run()
    }
}

/*
 * Waits two seconds and then calls task.b(), unless task.context is null at the start.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.delay

class DelayedCallCoroutine(val task: t6.a_2) {
    suspend fun run() {
        task.context  ?: return
        delay(2 * 1000L)
        val data =  t6.a_2.b
        task.b()
    }
}

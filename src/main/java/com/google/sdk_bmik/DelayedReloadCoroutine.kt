package com.google.sdk_bmik

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

// Runs the pending callback after 30 seconds unless it was cleared in the meantime
internal suspend fun delayedReload(callbackRef: Ref.ObjectRef<(() -> Unit)?>) {
    // runCatching also swallows coroutine cancellation, so a cancelled wait returns quietly
    // without invoking the callback.
    runCatching {
        delay(30000L)
        callbackRef.element?.invoke()
        callbackRef.element = null
    }
}

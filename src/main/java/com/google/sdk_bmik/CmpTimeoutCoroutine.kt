package com.google.sdk_bmik

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 7 seconds and, if the `isFormShowed` flag is still false,
 * invokes the stored `AdsStatusCallback` with `false`, then clears the holder.
 *
 * @param isFormShowed mutable boolean flag indicating whether the form was shown.
 * @param formCallback reference holder containing an `AdsStatusCallback` to be invoked on timeout.
 */
internal suspend fun cmpTimeoutCoroutine(isFormShowed: Ref.BooleanRef, formCallback: Ref.ObjectRef<((Boolean) -> Unit)?>) {
    // Fires 7000 ms after start regardless of how the form finished; the flag decides whether to
    // report.
    delay(7_000)
    DebugLog.logWithBoolean("cmp check timeout isFormShowed:", isFormShowed.element)
    if (isFormShowed.element) return
    // Clearing after the call means a later timeout or handler cannot invoke it twice.
    formCallback.element?.invoke(false)
    formCallback.element = null
}

/**
 * The timeout as the block the splash launches on the controller's scope: the shared ref holds the
 * consent result callback (a `(Boolean) -> Unit`) until one of the consent listeners or the timeout
 * takes it. The completion argument of the decompiled constructor is not used.
 */
class CmpTimeoutCoroutine(
    private val isFormShowed: Ref.BooleanRef,
    private val formCallback: Ref.ObjectRef<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        cmpTimeoutCoroutine(isFormShowed, formCallback as Ref.ObjectRef<((Boolean) -> Unit)?>)
    }
}

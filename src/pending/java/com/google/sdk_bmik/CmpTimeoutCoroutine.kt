package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import logging.LogUtils

/**
 * Waits 7 seconds and, if the `isFormShowed` flag is still false,
 * invokes the stored `AdsStatusCallback` with `false`, then clears the holder.
 *
 * @param isFormShowed mutable boolean flag indicating whether the form was shown.
 * @param formCallback reference holder containing an `AdsStatusCallback` to be invoked on timeout.
 */
internal suspend fun cmpTimeoutCoroutine(isFormShowed: Ref.BooleanRef, formCallback: Ref.ObjectRef<AdsStatusCallback?>) {
    // Fires 7000 ms after start regardless of how the form finished; the flag decides whether to
    // report.
    delay(7_000)
    LogUtils.logBoolean("cmp check timeout isFormShowed:", isFormShowed.element)
    if (isFormShowed.element) return
    // Clearing after the call means a later timeout or handler cannot invoke it twice.
    formCallback.element?.invoke(false)
    formCallback.element = null
}

package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.delay
import com.google.sdk_bmik.AppUtils.hasAdsActivity

/** Waits up to two times 200 ms while [hasAdsActivity] holds, then returns the last non-null activity. */
class ActiveActivityLookupCoroutine {
    suspend fun lookupActivity(): Activity? {
        if (hasAdsActivity()) {
            delay(200)
        }
        // Checked again after waiting, so the total wait is 0, 200 or 400 ms.
        if (hasAdsActivity()) {
            delay(200)
        }
        // With no non-null activity, last() throws and the result is null.
        return runCatching {
            CoreController2.activities
                .filterValues { it != null }
                .let { nonNull -> nonNull.values.last() as Activity }
        }.getOrNull()
    }
}

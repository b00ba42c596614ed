/*
 * Suspend function that passes a collected parameter map and a bundle to the messaging service's
 * handleIntent, with null as the middle argument; the scope argument is unused.
 */
package com.google.sdk_bmik

import android.os.Bundle
import com.meltato.android.sdk.core.fcm.BaseIkFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope

class LogEventCoroutine(
    val parser: BaseIkFirebaseMessagingService,
    val params: MutableMap<String, Any>,
    val bundle: Bundle,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        parser.handleIntent(params, null, bundle)
    }
}

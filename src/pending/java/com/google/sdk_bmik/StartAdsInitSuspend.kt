/*
 * Initialises ads in two steps. First CacheAdsLoader runs on the IO dispatcher with the shared
 * flag and config refs, and the call suspends until it finishes. Then the controller's ad
 * initialisation runs with true as its second argument.
 */
package com.google.sdk_bmik

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// start coroutine init ads
class StartAdsInitSuspend(private val context: Context, private val manager: CoreController, private val flagRef: Ref.BooleanRef, private val configRef: Ref.ObjectRef<*>) {
    suspend operator fun invoke() {
        val clz = CacheAdsLoader(context, manager, flagRef, configRef)
        withContext(Dispatchers.IO) { clz() }

        // Runs only after the cache loader has returned, so initialisation sees whatever it wrote
        // into the shared refs.
        manager.initAds(context, true)
    }
}

/*
 * Holds a per-instance ArrayCache and an AtomicReference slot, plus one shared ResourcePath whose
 * classes are all Any. That ResourcePath has a single DecodeStep, and the step's own list is
 * empty.
 */
package app.config

import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.b0_2
import loading.DecodeStep
import loading.ResourcePath
import maps.ArrayCache

class SharedConfig {
    @JvmField
    val cache: ArrayCache = ArrayCache()
    @JvmField
    val pending = AtomicReference<Any?>()

    companion object {
        @JvmField
        val defaultConfig: ResourcePath =
            ResourcePath(
                Any::class.java,
                Any::class.java,
                Any::class.java,
                Collections.singletonList(
                    DecodeStep(
                        Any::class.java,
                        Any::class.java,
                        Any::class.java,
                        Collections.emptyList(),
                        b0_2(),
                        null,
                    )
                ),
                null
            )
    }
}

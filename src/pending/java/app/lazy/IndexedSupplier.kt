package app.lazy

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Branch 0 yields the holder's computed value; any other branch yields the holder itself.
class IndexedSupplier(
    private val owner: ValueHolder,
    private val branch: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any branch value other than 0 returns the owner itself, so only 0 triggers a computation.
     */
    override fun invoke(): Any? {
        return when (branch) {
            0 -> owner.computeValue()
            else -> owner
        }
    }
}

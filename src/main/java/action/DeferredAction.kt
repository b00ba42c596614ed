/*
 * A single-method interface, so a Kotlin or Java lambda can stand in for it.
 */
package action

/** An action the SDK runs later (DelayedAdCoroutine runs it after 500 ms); the SDK class is missing from the first commit. */
fun interface DeferredAction {
    fun execute()
}

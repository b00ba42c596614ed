// Library cases of the R8-merged class ads.widget.BannerLoadAction, moved here unchanged: kinds 0 and 1
// (Compose DisposableEffect results), 3, 6 and the rest (kotlinx.coroutines channel internals: a closed
// channel's undelivered elements) and 4 (Coil's ViewSizeResolver pre-draw listener removal). Their
// internals are not public API; no built code reaches them. They stay out of the build.
package ads.widget

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import channels.ChannelMarkers
import channels.ClosedMarker
import channels.ElementChannel
import channels.ElementQueue
import effect.EffectTarget
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.UndeliveredElementException
import node.Values
import queue.QueueOwner
import runtime.SnapshotValue
import sizing.PreDrawCallback
import sizing.ViewSizeTracker
import state.StateHolder

/**
 * One class serves several callbacks chosen by kind; the three properties are untyped and each
 * kind casts them to what it needs, so a wrong pairing of kind and arguments fails only with a
 * ClassCastException when invoked.
 */
class BannerLoadAction(
    val target: Any?,
    val kind: Int,
    val `$registerBackHandler`: Any?,
    val `$viewModel`: Any?,
) {
    /**
     * Fixes kind 1 and leaves `$registerBackHandler` null. `target` is the state checked on
     * dispose, and `$viewModel` is the state that gets cleared.
     */
    constructor(checkedState: StateHolder, targetState: StateHolder) : this(
        checkedState,
        1,
        null,
        targetState,
    )

    /**
     * Builds the DisposableEffect results. Only kind 0 gets the helper; every other kind falls
     * into the state-clearing branch.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Dispatch depends on kind alone; neither branch reads scope.
        when (kind) {
            // Kind 0 casts target to a StateHolder, $registerBackHandler to a Map and $viewModel
            // to an EffectTarget, and hands all three to AdsCallbackHelper as the result.
            0 ->
                return AdsCallbackHelper(
                    target as StateHolder,
                    `$registerBackHandler` as Map<*, *>,
                    `$viewModel` as EffectTarget,
                )

            else -> {
                // The state is cleared only while active. A result bound to `$viewModel` is
                // returned either way, so disposal still has a handle on it.
                if (EffectStates.isActive(target as StateHolder)) {
                    val state = `$viewModel` as StateHolder
                    Values.use(`$registerBackHandler`)
                    (state as SnapshotValue).update(null)
                }
                return StateEffectResult(`$viewModel` as StateHolder, 0)
            }
        }
    }

    /**
     * Kinds 0 and 1 go to the scope overload and return its DisposableEffectResult; every other
     * kind goes to the Throwable overload and returns Unit. A value of the wrong type for the kind
     * ends in a ClassCastException.
     */
    fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return invoke(value as DisposableEffectScope)
            1 -> return invoke(value as DisposableEffectScope)
            3 -> {
                invoke(value as Throwable)
                return Unit
            }
            4 -> {
                invoke(value as Throwable)
                return Unit
            }
            6 -> {
                invoke(value as Throwable)
                return Unit
            }
            else -> {
                invoke(value as Throwable)
                return Unit
            }
        }
        return Unit
    }

    /**
     * Kind 3 delivers the error and then drains, kind 4 unregisters a pre-draw listener, and kind
     * 6 and the default deal with an undelivered element. Nothing is returned and handler results
     * are dropped.
     */
    fun invoke(e: Throwable) {
        when (kind) {
            // The handler runs first. The queue is then closed with the same error, so no new
            // element arrives while the rest is drained.
            3 -> {
                (target as (Throwable) -> Any?).invoke(e)
                val owner = `$registerBackHandler` as QueueOwner
                (owner.queue as ElementQueue).close(e)
                // Hand every element still queued to the handler until the queue is drained.
                do {
                    var element: Any? = (owner.queue as ElementQueue).poll()
                    // The closed marker counts as the end of the queue, not as an element to
                    // deliver.
                    if (element is ClosedMarker) {
                        element = null
                    }
                    // delivered is Unit after a hand-off and null otherwise, so a null poll result
                    // or the closed marker ends the loop, and each delivered element is passed
                    // with the same error e.
                    val delivered = if (element == null) {
                        null
                    } else {
                        (`$viewModel` as (Any?, Throwable) -> Any?).invoke(element, e)
                        Unit
                    }
                } while (delivered != null)
            }
            4 -> {
                val tracker = target as ViewSizeTracker
                val observer = `$registerBackHandler` as ViewTreeObserver
                val callback = `$viewModel` as PreDrawCallback?
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(callback)
                } else {
                    tracker.view.viewTreeObserver.removeOnPreDrawListener(callback)
                }
            }
            // The sentinel means there is no element to hand back.
            6 -> if (target !== ChannelMarkers.SENTINEL) {
                (`$registerBackHandler` as ElementChannel).onUndeliveredElement
                Values.use(`$viewModel`)
                throw NullPointerException()
            }
            else -> {
                // The casts fix the roles: target is the handler, $viewModel the coroutine
                // context, and $registerBackHandler goes through to c_2.J as it is.
                val handler = target as (Any?) -> Unit
                val context = `$viewModel` as CoroutineContext
                // A non-null result is passed on with the coroutine context instead of being
                // thrown from here.
                val error: UndeliveredElementException? = com.bumptech.glide.c_2.J(handler, `$registerBackHandler`, null)
                // A null result means there is nothing to report.
                if (error != null) {
                    com.bumptech.glide.c_2.c0(context, error)
                }
            }
        }
    }
}

// Library case of the R8-merged class ads.widget.NativeLoadAction, moved here unchanged: kind 0,
// a Compose runtime effect (a state event updates snapshot states and launches an effect job) under
// invented names whose Compose internals are not public. No built code reaches it; it stays out of the build.
package ads.widget

import config.EffectConfig
import effect.EffectTarget
import events.StateEvent
import events.StateEventImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import node.Values
import runtime.SnapshotValue
import state.StateHolder

/**
 * The seven properties are untyped and get their meaning from kind; only kind 0 acts, and every
 * other kind returns Unit without touching them.
 */
class NativeLoadAction(
    val `owner`: Any?,
    val `$adViewState`: Any?,
    val `$view`: Any?,
    val `$adNativeStyle`: Any?,
    val `$showAdsModel`: Any?,
    val `$styleCode`: Any?,
    val `$adLayoutParams`: Any?,
    val kind: Int,
) {
    fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 reads enabled through StateEventImpl, so an event of any other
                // implementation fails the cast.
                val event = value as StateEvent
                val state = `$view` as StateHolder
                // The state is written before isActive reads it, so the check sees the new value.
                val enabled = (event as StateEventImpl).enabled()
                (state as SnapshotValue).update(enabled)
                if (EffectStates.isActive(state)) {
                    val pendingState = `$adNativeStyle` as StateHolder
                    Values.use(owner)
                    (pendingState as SnapshotValue).update(null)
                    // Both branches cast $adViewState to the coroutine scope, $showAdsModel to the
                    // target state and $styleCode to the EffectTarget; they differ in the job
                    // type, the argument order and whether $adLayoutParams is used.
                    val scope = `$adViewState` as CoroutineScope
                    val targetState = `$showAdsModel` as StateHolder
                    val effectTarget = `$styleCode` as EffectTarget
                    val config = `$adLayoutParams` as EffectConfig
                    // Only the active job receives the effect config. Both branches clear the
                    // pending state before launching.
                    scope.launch(block = ActiveStateJob(targetState, effectTarget, config, null))
                } else {
                    // The inactive branch reads the pending value before clearing it and passes
                    // that value to Values.use, where the active branch passes owner.
                    val pendingValue = (`$adNativeStyle` as StateHolder) as SnapshotValue
                    Values.use(pendingValue.value)
                    pendingValue.update(null)
                    val scope = `$adViewState` as CoroutineScope
                    val targetState = `$showAdsModel` as StateHolder
                    val effectTarget = `$styleCode` as EffectTarget
                    // InactiveStateJob takes the effect target before the state, the reverse of
                    // the order ActiveStateJob uses.
                    scope.launch(block = InactiveStateJob(effectTarget, targetState, null))
                }
                return Unit
            }
        }
        return Unit
    }
}

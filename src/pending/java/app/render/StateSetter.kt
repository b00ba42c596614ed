package app.render

import state.StateValue

// Stores the new value on the RenderState, marks it dirty and invalidates it.
object StateSetter : Function2<Any?, Any?, Unit> {
    override operator fun invoke(receiver: Any?, newValue: Any?) {
        val state = receiver as RenderState
        // Throws ClassCastException unless newValue is a StateValue.
        val value = (newValue as StateValue).value
        state.value = value
        // The value and dirty flag are written before invalidate() runs.
        state.dirty = true
        state.invalidate()
    }
}

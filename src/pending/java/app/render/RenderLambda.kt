/*
 * Holds every argument of one RenderContent call so Compose can replay that call when the scope
 * restarts. invoke receives the composer untyped, casts it back to Composer, and passes it on with
 * the stored arguments.
 */
package app.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart lambda that re-invokes RenderContent with the captured arguments.
class RenderLambda(
    private val label: String,
    private val paddingStart: Float,
    private val paddingTop: Float,
    private val paddingEnd: Float,
    private val paddingBottom: Float,
    private val cornerRadius: Float,
    private val borderWidth: Float,
    private val elevation: Float,
    private val items: List<Any?>,
    private val onClick: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Any?, Int, Unit> {
    override operator fun invoke(composerArg: Any?, force: Int) {
        val composer = composerArg as Composer
        // Adding 1 sets the low bit, which Compose reads as a forced recomposition.
        // updateChangedFlags adjusts the flags for the restarted call, and defaults is passed on
        // unchanged.
        RenderContent(label, paddingStart, paddingTop, paddingEnd, paddingBottom, cornerRadius, borderWidth, elevation, items, onClick, composer, updateChangedFlags(changed or 1), defaults)
    }
}

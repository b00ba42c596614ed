/*
 * Restarts several composables during recomposition. The two-argument invoke unboxes the changed
 * flags into an Int and delegates to the typed overload, which picks a target by `kind`, then
 * always returns Unit. Kinds 0, 1 and the else case re-call their content with `dirty or 1`. Kind
 * 2 may skip its group and then builds its flags from `dirty`.
 */
package ads.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.c1_2
import androidx.compose.ui.platform.u0_2
import effect.EffectTarget
import holder.ContentHolder
import kotlin.jvm.internal.Lambda
import node.ComposeOwner
import scope.ScopeRunner
import state.StateHolder

// Recomposition callbacks for several composables; `kind` selects which one runs.
class ComposeContentAction(
    val `$modifier`: Any?,
    val `$model`: Any?,
    val `$onClick`: Any?,
    val dirty: Int,
    val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            // All branches make the same call, and the real choice by kind happens inside the
            // typed overload.
            0 -> this.invoke(composer as Composer, (changed as Number).toInt())
            1 -> this.invoke(composer as Composer, (changed as Number).toInt())
            2 -> this.invoke(composer as Composer, (changed as Number).toInt())
            else -> this.invoke(composer as Composer, (changed as Number).toInt())
        }

        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Setting the lowest bit of dirty before updateChangedFlags forces the restarted
                // content to run again.
                ScopeRunner.stateContent(
                    `$modifier` as EffectTarget,
                    `$model` as StateHolder,
                    `$onClick` as Map<*, *>,
                    composer,
                    ScopeRunner.updateChangedFlags(dirty or 1),
                )
            }
            1 -> {
                (`$modifier` as ContentHolder).provideContent(`$model`, `$onClick`, composer, dirty or 1)
            }
            2 -> {
                // Masking with 0xb keeps bits 0, 1 and 3. Only the result 2 allows a skip, for
                // example changed = 6 gives 0b110 and 0b1011 = 2, and even then only while the
                // composer reports skipping.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Bits 4 to 6 of dirty move to bits 7 to 9 and are combined with 0x48. For
                // example, dirty = 0x10 gives 0x80 or 0x48 = 0xC8.
                c1_2.a(
                    `$modifier` as AndroidComposeView,
                    `$model` as u0_2,
                    `$onClick` as Function2<Composer, Int, Unit>,
                    composer,
                    ((dirty shl 3) and 0x380) or 0x48,
                )
            }
            else -> {
                c1_2.a(
                    `$modifier` as ComposeOwner,
                    `$model` as b2_2,
                    `$onClick` as Function2<Composer, Int, Unit>,
                    composer,
                    ScopeRunner.updateChangedFlags(dirty or 1),
                )
            }
        }
    }
}

/*
 * Acts as a three-argument callback that runs inside a GroupComposer, with its behaviour chosen by
 * _version. Cases 0 and 1 hand the modifier and composer to compose. In compose, case 0 remembers
 * a ViewRectProvider for the current local View and a ResponderNode built from that provider, and
 * registers the node with a parent BringIntoViewResponder. Every other version of compose
 * remembers an ElementState and chains a CallbackElement onto the modifier. Each startGroup is
 * paired with an endGroup in nesting order, which keeps the composer's group stack balanced.
 */
package app.bringintoview

import android.view.View
import androidx.compose.ui.platform.l0_2
import composed.ComposedModifiers
import effects.EffectLaunchers
import element.CallbackElement
import element.ElementState
import functions.IndexedSuspendBlock
import kotlin.jvm.internal.b0_2
import modifier.UiModifier
import node.NodeSetters
import runtime.GroupComposer
import runtime.GroupComposerImpl
import runtime.NodeUpdater
import updates.NodeUpdates

class ModifierLambda(
    @JvmField val source: Any?, @JvmField val _version: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?, p2: Any?, p3: Any?
    ): Any? {
        return when (_version) {
            0 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as GroupComposer?
                (p3 as Number).toInt()
                compose(modifier, composer)
            }
            1 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as GroupComposer?
                (p3 as Number).toInt()
                compose(modifier, composer)
            }
            else -> {
                val nodeComposer = (p1 as NodeUpdater).composer
                val composer = p2 as GroupComposer?
                (p3 as Number).toInt()
                // source is materialized against the incoming composer, but the result is written
                // through the NodeUpdater's own composer.
                val materialized = ComposedModifiers.materialize(composer, source as UiModifier?)
                val composerImpl = nodeComposer as GroupComposerImpl
                composerImpl.startGroup(509942095)
                NodeUpdates.update(nodeComposer, materialized, NodeSetters.modifierSetter)
                composerImpl.endGroup(false)
                Unit
            }
        }
    }

    fun compose(modifier: UiModifier, composer: GroupComposer?): UiModifier {
        // empty is compared by identity with storedValue() to detect a slot that has never been
        // written.
        val empty = b0_2.o
        return when (_version) {
            0 -> {
                val composerImpl = composer as GroupComposerImpl
                composerImpl.startGroup(-992853993)
                composerImpl.startGroup(-1031410916)
                // The View read here, inside group -1031410916, is the key that decides whether
                // the provider is rebuilt.
                val localView = composerImpl.readLocal(l0_2.f) as View?
                composerImpl.startGroup(1157296644)
                // A stored value is recreated when its key changed or nothing was stored yet
                val viewChanged = composerImpl.hasChanged(localView)
                var storedProvider = composerImpl.storedValue()
                if (viewChanged || storedProvider === empty) {
                    storedProvider = ViewRectProvider(localView)
                    composerImpl.storeValue(storedProvider)
                }
                composerImpl.endGroup(false)
                val viewRectProvider = storedProvider as ViewRectProvider
                composerImpl.endGroup(false)
                composerImpl.startGroup(1157296644)
                // The responder is keyed on the provider instance, so a new View yields a new
                // provider and therefore a new ResponderNode.
                val providerChanged = composerImpl.hasChanged(viewRectProvider)
                var storedResponder = composerImpl.storedValue()
                if (providerChanged || storedResponder === empty) {
                    storedResponder = ResponderNode(viewRectProvider)
                    composerImpl.storeValue(storedResponder)
                }
                composerImpl.endGroup(false)
                val parentResponder = storedResponder as ResponderNode
                val parentBringIntoViewRequester = source as BringIntoViewRequester?
                if (parentBringIntoViewRequester is BringIntoViewResponder) {
                    EffectLaunchers.launchedEffect(
                        parentBringIntoViewRequester,
                        IndexedSuspendBlock(5, parentBringIntoViewRequester, parentResponder),
                        composerImpl
                    )
                }
                composerImpl.endGroup(false)
                parentResponder
            }
            else -> {
                val composerImpl = composer as GroupComposerImpl
                composerImpl.startGroup(-1689569019)
                composerImpl.startGroup(-492369756)
                var storedState = composerImpl.storedValue()
                // This slot has no key, so the ElementState is created once and kept across
                // recompositions.
                if (storedState === empty) {
                    storedState = ElementState()
                    composerImpl.storeValue(storedState)
                }
                composerImpl.endGroup(false)
                val sourceState = storedState as ElementState
                @Suppress("UNCHECKED_CAST")
                val target = modifier.then(
                    CallbackElement(sourceState, source as Function1<Any?, Any?>?)
                )
                composerImpl.endGroup(false)
                target
            }
        }
    }
}

/*
 * Runs the wrapped action when invoked, and does nothing if it is null.
 */
package com.google.sdk_bmik

import core.CoreController

class ChainedCallback(
    private val action: (() -> Unit)?,
    private val adsManager: CoreController
) : () -> Unit {
    override fun invoke() {
        if (action != null) action.invoke()
    }

}

/*
 * Declared to return Nothing: invoke reads owner.cacheMap and then always throws
 * NullPointerException, so it never returns a value.
 */
package com.google.sdk_bmik

import core.CoreController

class MapLookupAction(private val pending: u6.e_2?, private val owner: CoreController) : Function0<Nothing> {
    override fun invoke(): Nothing {
        val map = owner.cacheMap

        throw NullPointerException()
    }
}

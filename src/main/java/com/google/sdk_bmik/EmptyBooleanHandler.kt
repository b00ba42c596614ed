/*
 * A Boolean callback that does nothing, for callers that require a handler.
 */
package com.google.sdk_bmik

object EmptyBooleanHandler : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {}
    }

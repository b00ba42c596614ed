/*
 * A shared no-op action for any place that expects a () -> Unit.
 */
package com.google.sdk_bmik

object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}

/*
 * Invoking it sets the shared BooleanRef to true and never resets it.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class SetFlagCallback(private val flag: Ref.BooleanRef) : () -> Unit { override fun invoke() { flag.element = true } }

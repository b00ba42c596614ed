/*
 * a_2 is cloneable. Clone failure is rethrown as RuntimeException. Equality first requires the
 * other object to be an a_2 and then defers to c. The hash comes from d, which reads only the
 * shared b0_2.j and no instance state.
 */
package com.bumptech.glide

import androidx.work.t_2
import kotlin.jvm.internal.b0_2
import util.ObjectUtils

class a_2 : Cloneable {
    public override fun clone(): a_2 =
        try {
            super.clone() as a_2
        } catch (e: CloneNotSupportedException) {
            throw RuntimeException(e)
        }

    fun c(other: Any?): Boolean {
        if (other is a_2) {
            val value: t_2 = b0_2.j
            return ObjectUtils.nullSafeEquals(value, value)
        }
        return false
    }

    fun d(): Int = b0_2.j.hashCode()

    override fun equals(other: Any?): Boolean =
        other is a_2 && c(other)

    override fun hashCode(): Int = d()
}

/*
 * Each invoke creates a new AdsHelper, returned as Any.
 */
package com.google.sdk_bmik

object AdsHelperFactory : Function0<Any> {
    override fun invoke(): Any = AdsHelper()
}

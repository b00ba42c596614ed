/*
 * Status callback that accepts a string and ignores it.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsStatusCallback

object IgnoreStringCallback : AdsStatusCallback {
    override fun invoke(value: String) {
        // no-op
    }
}

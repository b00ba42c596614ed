package com.google.sdk_bmik

import com.google.sdk_bmik.AppUtils as ConfigHolder

/**
 * Exposes the device name as a no-argument function value.
 */
object SdkConfigGetter : () -> String {
    override fun invoke(): String = ConfigHolder.getDeviceName()
}
